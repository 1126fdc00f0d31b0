/*
 * Shows a themed dialog built from ActionDialogBinding whose counter text includes the number
 * given at construction. Subclasses decide what confirming does by implementing onConfirm. The
 * binding is created in onCreate, so it is null before the dialog is created.
 */
package com.app.client.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import evladex.iueb.iueb.core.TextCodec;
import com.app.client.main.Styles;
import com.app.client.main.databinding.ActionDialogBinding;

// Dialog showing a number; one view dismisses it, the other calls onConfirm().
public abstract class ActionDialog extends AppCompatDialog {
   public final int number;
   public ActionDialogBinding binding;

   public ActionDialog(Context context, int number) {
      // Every instance uses Styles.dialogTheme. Callers can pick the number but not the theme.
      super(context, Styles.dialogTheme);
      this.number = number;
   }

   public abstract void onConfirm();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActionDialogBinding inflated = ActionDialogBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;

      // Must follow inflation, because the root only exists once the binding has been built.
      this.setContentView(this.binding.getRoot());

      // The number is placed between two decoded text pieces, for example 3 becomes prefix, 3,
      // suffix.
      this.binding.counterView.setText(TextCodec.decode("") + this.number + TextCodec.decode(""));

      this.binding.titleView.setOnClickListener((view) -> {
         onCancelClick(this, view);
      });

      this.binding.messageView.setOnClickListener((view) -> {
         onConfirmClick(this, view);
      });
   }

   /**
    * Both handlers take the dialog explicitly and ignore the clicked view, so they depend only on
    * the dialog passed in.
    */
   public static final void onCancelClick(ActionDialog dialog, View it) {
      dialog.dismiss();
   }

   public static final void onConfirmClick(ActionDialog dialog, View it) {
      dialog.onConfirm();
   }
}
