package common.ui.list.adapter.tree.model.node;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

/** The code's name for BRVAH's BaseExpandNode: its children are getChildNodes(), handed to BRVAH as getChildNode(). */
public abstract class ExpandableTreeNode extends TreeNode {
    public abstract List<TreeNode> getChildNodes();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<BaseNode> getChildNode() {
        return (List) getChildNodes();
    }
}
