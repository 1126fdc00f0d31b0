package com.app.main.fragment.dialog;

// Closes the sheet and forwards the permission result to its callback.
public final class ConsentSheet$1$1 implements ConsentListener {
   public final ConsentSheet val$sheet;

   public ConsentSheet$1$1(ConsentSheet sheet) {
      this.val$sheet = sheet;
   }

   @Override
   public void confirm() {
      this.val$sheet.dismiss();
      this.val$sheet.notifyConfirm();
   }

   @Override
   public void cancel() {
      this.val$sheet.dismiss();
      this.val$sheet.notifyCancel();
   }
}
