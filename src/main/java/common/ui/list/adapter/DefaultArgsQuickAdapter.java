package common.ui.list.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * BRVAH's BaseQuickAdapter with its Kotlin default-argument constructor, which Java can't call
 * on BaseQuickAdapter itself (it is synthetic).
 */
public abstract class DefaultArgsQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /** Kotlin's default-argument form: bit 2 of mask leaves the data out. */
    public DefaultArgsQuickAdapter(int layoutResId, List<T> data, int mask, DefaultConstructorMarker marker) {
        // Only the data bit is read; layoutResId goes up whatever the mask holds, e.g. mask 3
        // passes layoutResId and null data.
        super(layoutResId, (mask & 2) != 0 ? null : data);
    }
}
