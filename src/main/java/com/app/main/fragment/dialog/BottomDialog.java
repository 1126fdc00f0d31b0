/*
 * Base for bottom-anchored dialogs that wrap a view binding and cannot be dismissed by the user.
 * The constructor stretches the window to the full display width at the bottom and blocks both
 * back and outside-touch dismissal. Subclasses fill in their views in bindView, which onCreate
 * calls when the dialog is first created. Buttons report through notifyConfirm and notifyCancel to
 * the listener set with setCallback, while requestPermissions reports to the listener it is given.
 * show and dismiss both guard against a host that is gone.
 */
package com.app.main.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import evladex.iueb.iueb.core.TextCodec;

import app.lib.permission.core.PermissionCallback;
import app.lib.permission.core.guide.PermissionManager;

import res.ui.dialog.style.Themes;

public abstract class BottomDialog<T extends ViewBinding> extends Dialog {
   /**
    * Inflated by the caller and set as content in the constructor, before onCreate, so bindView
    * works on these same views.
    */
   public final T binding;
   /**
    * Optional; while it is null, notifyConfirm and notifyCancel do nothing.
    */
   public ConsentListener callback;

   public BottomDialog(Activity activity, T binding) {
      super(activity, Themes.bottomDialog);
      this.binding = binding;
      this.setCanceledOnTouchOutside(false);
      this.setCancelable(false);
      // Swallow the back key.
      this.setOnKeyListener((dialog, keyCode, event) -> {
         // Returning true consumes only BACK; other keys return false and are handled normally.
         return keyCode == KeyEvent.KEYCODE_BACK;
      });
      this.setContentView(binding.getRoot());
      // Full-width sheet anchored to the bottom of the screen.
      Window dialogWindow = this.getWindow();
      dialogWindow.setGravity(Gravity.BOTTOM);
      WindowManager.LayoutParams params = dialogWindow.getAttributes();
      // Width in pixels of the default display; for example, a 1080-pixel-wide screen gives
      // params.width 1080, while the height follows the content.
      Display display = dialogWindow.getWindowManager().getDefaultDisplay();
      Point outSize = new Point();
      display.getSize(outSize);
      params.width = outSize.x;
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      dialogWindow.setAttributes(params);
   }

   /**
    * Called from onCreate with the binding given to the constructor; implementations wire their
    * click handlers here.
    */
   public abstract void bindView(T binding, Bundle savedInstanceState);

   @Override
   public void dismiss() {
      // Dismisses only while showing and swallows any failure, such as a window that is already
      // gone, so callers may call dismiss more than once.
      try {
         if (this.isShowing()) {
            super.dismiss();
         }
      } catch (Throwable ignored) {
      }
   }

   public final void notifyCancel() {
      ConsentListener listener = this.callback;
      if (listener != null) {
         listener.cancel();
      }

   }

   public void setCallback(ConsentListener callback) {
      this.callback = callback;
   }

   public final void notifyConfirm() {
      ConsentListener listener = this.callback;
      if (listener != null) {
         listener.confirm();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.bindView(this.binding, savedInstanceState);
   }

   /**
    * Unlike the notify methods, this reports to the listener passed in, which must not be null.
    * The result ignores allGranted and checks the permission again, so confirm fires only if the
    * permission is actually held afterwards.
    */
   public final void requestPermissions(ConsentListener listener) {
      PermissionManager.request(this.getContext(), new PermissionCallback() {
         @Override
         public void onResult(boolean allGranted, String... permission) {
            super.onResult(allGranted, permission);
            if (PermissionManager.hasPermissions(BottomDialog.this.getContext(), TextCodec.decode(""))) {
               listener.confirm();
            } else {
               listener.cancel();
            }

         }
      }, TextCodec.decode(""));
   }

   @Override
   public void show() {
      // Prefers the owner activity and otherwise walks the context chain. The Activity test comes
      // first because every Activity is also a ContextWrapper, and the walk ends at a non-wrapper
      // context or a null base context.
      Activity activity = this.getOwnerActivity();
      Context context = this.getContext();

      // Unwrap the context chain until the hosting activity is found.
      while (activity == null && context != null) {
         if (context instanceof Activity) {
            activity = (Activity)context;
         } else if (context instanceof ContextWrapper) {
            context = ((ContextWrapper)context).getBaseContext();
         } else {
            context = null;
         }
      }

      // With no live activity the call does nothing, so no window is attached to a finishing or
      // destroyed activity.
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
         super.show();
      }

   }
}
