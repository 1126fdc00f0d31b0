package sjirsrsuebM.ii.iueb.iueb;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/** The code's name for utilcode's ClickUtils.OnDebouncingClickListener. */
public abstract class rspii_2 extends ClickUtils.OnDebouncingClickListener {
    /** onDebouncingClick */
    public abstract void ii(View view);

    @Override
    public final void onDebouncingClick(View view) {
        ii(view);
    }
}
