/*
 * Binds top-level content rows in a node tree list. A full bind sets the title and then calls
 * bindCheckView, which fills the progress time text from the node's entry and hides the check
 * icon. A refresh that carries a payload can rerun just bindCheckView, so a progress update skips
 * rebinding the title. Clicking a row toggles its expansion through the attached adapter.
 */
package app.learning.course.catalog.tree;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import defPackage.SelectableItemView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.learning.course.catalog.R;
import evladex.iueb.iueb.core.TextCodec;

import com.chad.library.adapter.base.BaseNodeAdapter;
import common.ui.list.adapter.tree.NodeAdapterDefaults;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

/**
 * Root content node provider
 * Binds the node's title and time view and toggles expansion on click
 */
public final class ItemNodeProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        Intrinsics.checkNotNullParameter(helper, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(data, TextCodec.decode(""));
        // Data bound here is always treated as a RootNode, so any other node type reaching this
        // provider fails the cast.
        RootNode node = (RootNode) data;
        helper.setText(R.id.tv_title, node.getTitle());
        bindCheckView(helper, data);
    }

    @Override
    public int getItemViewType() {
        // The node adapter hands items of view type 0 to this provider.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_content_node;
    }

    public final void bindCheckView(BaseViewHolder helper, BaseNode data) {
        RootNode node = (RootNode) data;
        SelectableItemView itemView = helper.getView(R.id.item_view);
        // Shows the entry's selected size against its total size.
        itemView.setTimeText(true, node.getItem().getSelectedSize(), node.getItem().getTotalSize());
        itemView.setShowCheckIcon(false);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        Intrinsics.checkNotNullParameter(helper, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(view, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(data, TextCodec.decode(""));
        BaseNodeAdapter adapter = this.getAdapter();
        // No adapter exists until this provider is attached; in that case the click does nothing.
        if (adapter != null) {
            NodeAdapterDefaults.expandOrCollapse$default(adapter, position, false, false, null, 14, null);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(helper, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(data, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(payloads, TextCodec.decode(""));
        // Only the one recognized payload narrows the refresh to the progress view; any other
        // payload list falls back to a full bind.
        if (payloads.contains(TextCodec.decode(""))) {
            this.bindCheckView(helper, data);
        } else {
            this.convert(helper, data);
        }
    }
}
