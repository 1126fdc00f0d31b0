package sjirsrsuebM.jrmjritjm.iueb.trpijMthM.iittr;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;

/** The code's name for QMUI's QMUIDialogRootLayout, as the builder hands it to its hooks. */
public final class itptiir_2 {
    public final QMUIDialogRootLayout layout;

    public itptiir_2(QMUIDialogRootLayout layout) {
        this.layout = layout;
    }
}
