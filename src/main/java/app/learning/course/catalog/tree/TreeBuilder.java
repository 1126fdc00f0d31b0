/*
 * Turns content items into a forest for the node list. Each item becomes a root node, and its
 * entries become item nodes at depth 1. buildNode then recurses, so each child sits one level
 * below its parent and keeps that parent as its parent. The shared INSTANCE holds no state.
 */
package app.learning.course.catalog.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

import common.data.file.FileItem;
import cleaner.scan.model.ContentItem;
import com.chad.library.adapter.base.entity.node.BaseNode;

public final class TreeBuilder {
    public static final TreeBuilder INSTANCE = new TreeBuilder();

    // Builds a node for the entry and, recursively, for all of its children one level deeper
    public final ItemNode buildNode(FileItem entry, int depth, BaseNode parent) {
        // Building the node also writes its computed done flag back into the entry.
        ItemNode result = new ItemNode(entry, depth, parent);
        Collection entryChildren = entry.getChildren();
        // A null or empty child list leaves the node a leaf.
        if (Intrinsics.areEqual(entryChildren == null ? null : Boolean.valueOf(!entryChildren.isEmpty()), Boolean.TRUE)) {
            ArrayList<FileItem> children = entry.getChildren();
            Intrinsics.checkNotNull(children);
            for (FileItem child : children) {
                Intrinsics.checkNotNullExpressionValue(child, TextCodec.decode(""));
                result.addChild(buildNode(child, depth + 1, result));
            }
        }
        return result;
    }

    public final List<BaseNode> buildTree(List<? extends ContentItem> contentItems) {
        Intrinsics.checkNotNullParameter(contentItems, TextCodec.decode(""));
        List<BaseNode> roots = new ArrayList<>();
        for (ContentItem contentItem : contentItems) {
            RootNode root = new RootNode(contentItem);
            // Roots with type code 1022 are expanded from the start.
            if (contentItem.getTypeCode() == 1022) {
                root.setExpanded(true);
            }
            roots.add(root);
            ArrayList<FileItem> entries = contentItem.getChildren();
            if (Intrinsics.areEqual(entries == null ? null : Boolean.valueOf(!entries.isEmpty()), Boolean.TRUE)) {
                for (FileItem entry : entries) {
                    Intrinsics.checkNotNullExpressionValue(entry, TextCodec.decode(""));
                    // Entries under a root start at depth 1, with the root as their parent.
                    root.addChild(buildNode(entry, 1, root));
                }
            }
        }
        // Only roots are returned; descendants are reached through each node's child list.
        return roots;
    }
}
