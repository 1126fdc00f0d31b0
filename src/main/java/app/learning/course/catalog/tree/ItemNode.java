package app.learning.course.catalog.tree;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

import common.data.file.FileItem;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * Content entry node, displays the entry's info
 *
 * @property item entry shown by this node
 * @property depth depth of this node in the tree
 * @property parent parent node
 * @property checked whether the entry counts as done; also written back to the entry
 * @property title node display title, resolved from the entry's title
 * @property summary node display summary, resolved from the entry's summary
 * @property children sub nodes
 */
public final class ItemNode extends BaseExpandNode {
    public boolean checked;

    public FileItem item;

    public int depth;

    public BaseNode parent;

    public String title;

    public String summary;

    public List<BaseNode> children;

    public ItemNode(FileItem item, int depth, BaseNode parent) {
        super();
        Intrinsics.checkNotNullParameter(item, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(parent, TextCodec.decode(""));
        this.item = item;
        this.depth = depth;
        this.parent = parent;
        title = "";
        summary = "";
        children = new ArrayList<>();
        setExpanded(false);
        title = FileItem.Companion.localize(platform.app.context.AppContextHolder.getContext(), this.item.getName());
        FileItem.Companion companion = FileItem.Companion;
        Context context = platform.app.context.AppContextHolder.getContext();
        String summaryText = this.item.getDescription();
        if (summaryText == null) {
            summaryText = "";
        }

        summary = companion.localize(context, summaryText);
        // Without progress the entry's own finished flag decides; otherwise progress must reach the total
        boolean done;
        if (this.item.getSelectedSize() == 0L) {
            done = this.item.isSelected();
        } else {
            done = this.item.getSelectedSize() == this.item.getSize();
        }

        this.setChecked(done);
    }

    public final BaseNode getParent() {
        return this.parent;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final void addChild(BaseNode child) {
        Intrinsics.checkNotNullParameter(child, TextCodec.decode(""));
        this.children.add(child);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setChecked(boolean value) {
        this.item.setSelected(value);
        this.checked = value;
    }

    public final FileItem getItem() {
        return this.item;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final String getSummary() {
        return this.summary;
    }
}
