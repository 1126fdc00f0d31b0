package sjirsrsuebM.jrmjritjm.iueb.trpijMthM.iittr;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

/** The code's name for QMUI's QMUIDialogView, as the builder hands it to its hooks. */
public final class rspii_2 {
    public final QMUIDialogView view;

    public rspii_2(QMUIDialogView view) {
        this.view = view;
    }
}
