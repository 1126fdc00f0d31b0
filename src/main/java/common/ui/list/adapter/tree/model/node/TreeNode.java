package common.ui.list.adapter.tree.model.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;

/** The code's name for a BRVAH node of its trees (BaseNode); every node of these trees can expand. */
public abstract class TreeNode extends BaseExpandNode {
}
