/*
 * Binds one checkable entry row of the cleanup tree from an ItemNode: the title, the item's size
 * run through SizeFormatter, and an on or off check icon. A payload bind redraws the whole row the
 * same way. A click on the row expands or collapses the node at that position through the adapter.
 * A click on the check view itself goes to ItemAdapter's child-click listener, since ItemAdapter
 * registers that view id.
 */
package adapter;

import android.view.View;

import java.util.List;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.core.base.ui.LayoutIds;
import app.core.base.ui.ViewIds;
import app.learning.course.catalog.tree.ItemNode;
import app.text.SizeFormatter;
import com.chad.library.adapter.base.BaseNodeAdapter;
import common.ui.list.adapter.tree.NodeAdapterDefaults;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

/** A checkable entry row of the cleanup tree: its title, its size and its check view. */
public final class CheckNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // This must equal what ItemAdapter.getItemType returns for a non-RootNode row, which is 1,
        // or such rows are not routed to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.cleanup_tree_entry;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // ItemAdapter gives type 1 to every node that is not a RootNode, so any other node class
        // reaching this row throws ClassCastException here.
        ItemNode node = (ItemNode) data;
        helper.setText(ViewIds.entry_title, node.getTitle());
        helper.setText(ViewIds.entry_size, SizeFormatter.format(node.getItem().getSize()));
        helper.setImageResource(ViewIds.check_view, node.isChecked()
                ? evladex.iueb.iueb.tuebsmii.MipmapIds.cleanSelectOn : evladex.iueb.iueb.tuebsmii.MipmapIds.cleanSelectOff);
    }

    /** A payload (the tree's check state changed) binds the row again, as a full bind would. */
    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<? extends Object> payloads) {
        convert(helper, data);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        BaseNodeAdapter adapter = getAdapter();
        // getAdapter can be null while the provider is not attached to an adapter; the click is
        // then ignored.
        if (adapter != null) {
            // This goes through the Kotlin default-argument bridge, and the mask picks which of
            // the passed arguments are replaced by their declared defaults.
            NodeAdapterDefaults.expandOrCollapse$default(adapter, position, false, false, null, 14, null);
        }
    }
}
