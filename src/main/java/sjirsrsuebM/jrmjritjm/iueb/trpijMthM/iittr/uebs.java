package sjirsrsuebM.jrmjritjm.iueb.trpijMthM.iittr;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

/** The code's name for QMUI's QMUIDialog: hands each call on to the dialog the builder made. */
public final class uebs {
    public final QMUIDialog dialog;

    public uebs(QMUIDialog dialog) {
        this.dialog = dialog;
    }

    public final <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    public final void show() {
        dialog.show();
    }

    public final void dismiss() {
        dialog.dismiss();
    }

    public final boolean isShowing() {
        return dialog.isShowing();
    }

    public final void setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }

    /** The code's name for QMUIDialog.CustomDialogBuilder, with its hooks under the code's names. */
    public abstract static class iueb extends QMUIDialog.CustomDialogBuilder {
        private uebs made;

        public iueb(Context context) {
            super(context);
        }

        private uebs wrap(QMUIDialog dialog) {
            if (made == null || made.dialog != dialog) {
                made = new uebs(dialog);
            }
            return made;
        }

        /** onAfterCreate */
        public void itptiir(uebs dialog, itptiir_2 rootLayout, Context context) {
        }

        /** onCreateTitle */
        public View qualerex(uebs dialog, rspii_2 dialogView, Context context) {
            return null;
        }

        /** onCreateOperatorLayout */
        public View rrMjs(uebs dialog, rspii_2 dialogView, Context context) {
            return null;
        }

        /** setLayout */
        public final iueb etjhmtë(int layoutResId) {
            setLayout(layoutResId);
            return this;
        }

        /** setCancelable */
        public final iueb ihijisë(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        /** setCanceledOnTouchOutside */
        public final iueb tjt(boolean canceledOnTouchOutside) {
            setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        /** create(style) */
        public final uebs ii(int style) {
            return wrap(create(style));
        }

        @Override
        protected void onAfterCreate(QMUIDialog dialog, QMUIDialogRootLayout rootLayout, Context context) {
            super.onAfterCreate(dialog, rootLayout, context);
            itptiir(wrap(dialog), new itptiir_2(rootLayout), context);
        }

        @Override
        protected View onCreateTitle(QMUIDialog dialog, QMUIDialogView dialogView, Context context) {
            return qualerex(wrap(dialog), new rspii_2(dialogView), context);
        }

        @Override
        protected View onCreateOperatorLayout(QMUIDialog dialog, QMUIDialogView dialogView, Context context) {
            return rrMjs(wrap(dialog), new rspii_2(dialogView), context);
        }
    }
}
