/*
 * Bottom consent sheet with a confirm button and a cancel button. Confirm starts a permission
 * request whose outcome goes to a ConsentSheetListener built around this sheet. Cancel closes the
 * sheet and then notifies the callback set with setCallback, if there is one. The views are
 * inflated in the constructor with the activity's layout inflater and wired in bindView when the
 * dialog is created.
 */
package com.app.main.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import evladex.iueb.iueb.core.TextCodec;
import com.app.main.fragment.databinding.ConsentSheetBinding;

import common.widget.ext.click.ViewClickKt;

public final class ConsentSheet extends BottomDialog<ConsentSheetBinding> {
   public ConsentSheet(Activity activity) {
      super(activity, ConsentSheetBinding.inflate(activity.getLayoutInflater()));
   }

   @Override
   public void bindView(ConsentSheetBinding binding, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(binding, TextCodec.decode(""));
      TextView confirmButton = binding.confirmButton;
      Intrinsics.checkNotNullExpressionValue(confirmButton, TextCodec.decode(""));
      // One-argument Kotlin function for the click; the argument is cast to View, and a null view
      // fails the null check.
      final class ConfirmClick extends Lambda implements Function1 {
         public ConfirmClick() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
         }

         public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, TextCodec.decode(""));
            ConsentSheet sheet = ConsentSheet.this;
            // Closing the sheet and acting on the result are left to ConsentSheetListener; this
            // click does not dismiss the sheet itself.
            sheet.requestPermissions(new ConsentSheetListener(sheet));
         }
      }
      ViewClickKt.onSingleClick$default(confirmButton, 0L, new ConfirmClick(), 1, null);
      TextView cancelButton = binding.cancelButton;
      Intrinsics.checkNotNullExpressionValue(cancelButton, TextCodec.decode(""));
      final class CancelClick extends Lambda implements Function1 {
         public CancelClick() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
         }

         public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, TextCodec.decode(""));
            // dismiss runs before notifyCancel, so the sheet is closed before the listener reacts;
            // dismiss is guarded, so this still works if the sheet is already hidden.
            ConsentSheet.this.dismiss();
            ConsentSheet.this.notifyCancel();
         }
      }
      ViewClickKt.onSingleClick$default(cancelButton, 0L, new CancelClick(), 1, null);
   }
}
