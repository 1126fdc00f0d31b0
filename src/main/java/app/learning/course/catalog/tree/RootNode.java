package app.learning.course.catalog.tree;

import java.util.ArrayList;
import java.util.List;

import cleaner.scan.model.ContentItem;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * A content group at the top of the tree; its children are the nodes of the group's entries.
 * Starts collapsed.
 */
public final class RootNode extends BaseExpandNode {
    public final ContentItem item;
    /**
     * getChildNode returns this same list. addChild changes the tree directly and does nothing
     * else.
     */
    public final List<BaseNode> children = new ArrayList<>();
    /** Whether every child is checked. */
    public boolean allChecked;

    public RootNode(ContentItem item) {
        this.item = item;
        setExpanded(false);
    }

    public final ContentItem getItem() {
        return this.item;
    }

    public final String getTitle() {
        return this.item.getTitle();
    }

    public final void addChild(BaseNode child) {
        this.children.add(child);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return this.children;
    }

    /**
     * Only stores the flag. Nothing here keeps it in step with the children's states.
     */
    public final void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }
}
