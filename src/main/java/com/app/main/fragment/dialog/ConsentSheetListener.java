package com.app.main.fragment.dialog;

// Closes the sheet and forwards the permission result to its callback.
public final class ConsentSheetListener implements ConsentListener {
   public final ConsentSheet sheet;

   public ConsentSheetListener(ConsentSheet sheet) {
      this.sheet = sheet;
   }

   @Override
   public void confirm() {
      // On both paths the sheet is dismissed before the callback hears the answer.
      this.sheet.dismiss();
      this.sheet.notifyConfirm();
   }

   @Override
   public void cancel() {
      this.sheet.dismiss();
      this.sheet.notifyCancel();
   }
}
