package common.ui.list.adapter.tree.provider;

import android.view.View;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import common.ui.list.adapter.tree.TreeNodeAdapter;
import common.ui.list.adapter.tree.model.node.TreeNode;

/** The code's name for BRVAH's BaseNodeProvider, over the tree's nodes. */
public abstract class TreeNodeProvider extends BaseNodeProvider {
    public abstract void convert(BaseViewHolder helper, TreeNode data);

    public void convert(BaseViewHolder helper, TreeNode data, List<? extends Object> payloads) {
        convert(helper, data);
    }

    public void onClick(BaseViewHolder helper, View view, TreeNode data, int position) {
    }

    @Override
    public final void convert(BaseViewHolder helper, BaseNode item) {
        convert(helper, (TreeNode) item);
    }

    @Override
    public final void convert(BaseViewHolder helper, BaseNode item, List<? extends Object> payloads) {
        convert(helper, (TreeNode) item, payloads);
    }

    @Override
    public final void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        onClick(helper, view, (TreeNode) data, position);
    }

    @Override
    public TreeNodeAdapter getAdapter() {
        return (TreeNodeAdapter) super.getAdapter();
    }
}
