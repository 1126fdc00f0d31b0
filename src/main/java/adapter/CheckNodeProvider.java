package adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.core.base.ui.LayoutIds;
import app.core.base.ui.ViewIds;
import app.learning.course.catalog.tree.ItemNode;
import app.text.SizeFormatter;
import common.ui.list.adapter.tree.TreeNodeAdapter;
import common.ui.list.adapter.tree.model.node.TreeNode;
import common.ui.list.adapter.tree.provider.TreeNodeProvider;

/** A checkable entry row of the cleanup tree: its title, its size and its check view. */
public final class CheckNodeProvider extends TreeNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.cleanup_tree_entry;
    }

    @Override
    public void convert(BaseViewHolder helper, TreeNode data) {
        ItemNode node = (ItemNode) data;
        helper.setText(ViewIds.entry_title, node.getTitle());
        helper.setText(ViewIds.entry_size, SizeFormatter.format(node.getItem().getSize()));
        helper.setImageResource(ViewIds.check_view, node.isChecked()
                ? evladex.iueb.iueb.tuebsmii.MipmapIds.cleanSelectOn : evladex.iueb.iueb.tuebsmii.MipmapIds.cleanSelectOff);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, TreeNode data, int position) {
        TreeNodeAdapter adapter = getAdapter();
        if (adapter != null) {
            TreeNodeAdapter.toggleExpand$default(adapter, position, false, false, null, 14, null);
        }
    }
}
