package adapter;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.core.base.ui.ViewIds;
import app.learning.course.catalog.tree.ItemNodeProvider;
import app.learning.course.catalog.tree.RootNode;
import com.chad.library.adapter.base.BaseNodeAdapter;

/**
 * The cleanup tree's adapter: a row per group (RootNode, expands on a click) and a checkable row
 * per entry (ItemNode). Its list is the tree flattened as far as it is expanded.
 */
public final class ItemAdapter extends BaseNodeAdapter {
    public ItemAdapter() {
        addNodeProvider(new ItemNodeProvider());
        // getItemType yields 0 and 1, and each type needs a provider added here; CheckNodeProvider
        // serves type 1.
        addNodeProvider(new CheckNodeProvider());
        // Without this id, taps on a row's check view would not reach setOnItemClick's listener.
        addChildClickViewIds(ViewIds.check_view);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Any node other than a RootNode goes to CheckNodeProvider, which casts it to ItemNode.
        return data.get(position) instanceof RootNode ? 0 : 1;
    }

    /** Tells the listener of a click on a row's check view, with that view. */
    public final void setOnItemClick(OnItemChildClickListener listener) {
        setOnItemChildClickListener(listener);
    }

    public final List<BaseNode> getItems() {
        return getData();
    }

    public final void setItems(List<? extends BaseNode> items) {
        // Replaces the whole list, not a merge with the old one.
        setList(items);
    }

    public final void notifyRangeChanged(int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(positionStart, itemCount, payload);
    }
}
