/*
 * Binds the memory scan screen's layout by looking up each view by id once, when the binding is
 * made, and keeping it in a final field.
 */
package com.tools.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tools.app.main.R;

import defPackage.CircleProgressView;
import defPackage.CountUpTextView;

/** View binding of the memory scan screen. */
public final class ActivityMemoryScanBinding implements ViewBinding {
    private final View root;
    public final View topButton;
    public final ImageView spinnerView;
    public final CircleProgressView progressView;
    public final CountUpTextView percentCounter;
    public final View scanningView;
    public final ViewGroup resultLayout;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView descriptionText;
    public final TextView actionButton;
    public final TextView countdownText;

    /**
     * findViewById gives null for an id missing from the layout, so any field may be null; views
     * are never looked up again.
     */
    private ActivityMemoryScanBinding(View root) {
        this.root = root;
        this.topButton = root.findViewById(R.id.memory_scan_top_button);
        this.spinnerView = root.findViewById(R.id.memory_scan_spinner);
        this.progressView = root.findViewById(R.id.memory_scan_progress);
        this.percentCounter = root.findViewById(R.id.memory_scan_percent);
        this.scanningView = root.findViewById(R.id.memory_scan_scanning);
        this.resultLayout = root.findViewById(R.id.memory_scan_result);
        this.titleText = root.findViewById(R.id.memory_scan_title);
        this.statusText = root.findViewById(R.id.memory_scan_status);
        this.descriptionText = root.findViewById(R.id.memory_scan_description);
        // This view uses the id action_button, not one with the memory_scan_ prefix like the rest.
        this.actionButton = root.findViewById(R.id.action_button);
        this.countdownText = root.findViewById(R.id.memory_scan_countdown);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityMemoryScanBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the layout root's own layout
        // parameters are dropped; the caller must attach the returned root itself, for example
        // with setContentView(binding.getRoot()).
        return new ActivityMemoryScanBinding(inflater.inflate(R.layout.activity_memory_scan, null, false));
    }
}
