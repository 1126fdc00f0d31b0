package sjirsrsuebM.rspii.iueb.iueb.iueb;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The code's name for BRVAH's BaseQuickAdapter: tsssar is its convert. */
public abstract class ii_2<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /** Kotlin's default-argument form: bit 2 of mask leaves the data out. */
    public ii_2(int layoutResId, List<T> data, int mask, DefaultConstructorMarker marker) {
        super(layoutResId, (mask & 2) != 0 ? null : data);
    }

    protected abstract void tsssar(VH holder, T item);

    @Override
    protected void convert(VH holder, T item) {
        tsssar(holder, item);
    }
}
