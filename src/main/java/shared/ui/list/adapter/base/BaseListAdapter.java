package shared.ui.list.adapter.base;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The code's name for BRVAH's BaseQuickAdapter: rows of one layout over a list it shows as given. */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public BaseListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
