/*
 * Inflates the consent_sheet layout without a parent and keeps its confirm and cancel buttons as
 * fields, found once in the private constructor. Callers reach it only through inflate and must
 * add getRoot() to their sheet.
 */
package com.app.main.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvoro.wxqlzjhorcts.R;

/** The consent sheet's views. */
public final class ConsentSheetBinding implements ViewBinding {
    public final View root;
    public final TextView confirmButton;
    public final TextView cancelButton;

    private ConsentSheetBinding(View root) {
        this.root = root;
        this.confirmButton = root.findViewById(R.id.consent_confirm_button);
        this.cancelButton = root.findViewById(R.id.consent_cancel_button);
    }

    public static ConsentSheetBinding inflate(LayoutInflater inflater) {
        return new ConsentSheetBinding(inflater.inflate(R.layout.consent_sheet, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
