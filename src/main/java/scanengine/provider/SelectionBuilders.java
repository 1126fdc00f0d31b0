/*
 * Supplies three SelectionBuilder lambdas that turn a ScanResultBundle into a SelectionState.
 * detail uses the bundle's own node list, group folds the flat items into one parent node per
 * msgType, and default copies the flat items. All three end in state(), which sets the type from
 * the bundle's itemId and sums the total and selected sizes.
 */
package scanengine.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import cleancore.model.item.ScanItemMapping;
import cleaner.scan.display.DisplayTypeNames;
import cleaner.scan.model.SelectionState;
import common.data.file.FileItem;
import scanengine.selection.SelectionBuilder;
import scanner.model.ScanResultBundle;

/**
 * The three ways a scan item's result becomes a SelectionState: the nodes the scan built itself
 * (detail), the files grouped into one node per type code (group), or the files as they are.
 * The state's typeCode is the item's type; its selectedSize is the size selected.
 */
public final class SelectionBuilders {
    private static final SelectionBuilders instance = new SelectionBuilders();

    private SelectionBuilders() {
    }

    public static SelectionBuilders getInstance() {
        return instance;
    }

    public final SelectionBuilder detailBuilder() {
        return bundle -> state(bundle, bundle.detail);
    }

    public final SelectionBuilder groupBuilder() {
        return bundle -> {
            // LinkedHashMap keeps the nodes in the order in which each msgType first appears.
            LinkedHashMap<Integer, FileItem> nodes = new LinkedHashMap<>();
            for (FileItem file : bundle.items) {
                FileItem node = nodes.get(file.msgType);
                if (node == null) {
                    node = new FileItem();
                    node.setMsgType(file.msgType);
                    node.setDisplayType(file.displayType);
                    node.setName(DisplayTypeNames.Companion.nameOf(file.displayType));
                    node.setChildren(new ArrayList<>());
                    nodes.put(file.msgType, node);
                }
                node.getChildren().add(file);
                // Example: files of msgType 3 sized 10 and 20, with only the second selected, give
                // one node of size 30 with selectedSize 20.
                node.setSize(node.getSize() + file.getSize());
                if (file.isSelected()) {
                    node.setSelectedSize(node.getSelectedSize() + file.getSize());
                }
            }
            return state(bundle, new ArrayList<>(nodes.values()));
        };
    }

    public final SelectionBuilder defaultBuilder() {
        // Copies the items, so the state's list is separate from the bundle's; detail hands over
        // bundle.detail itself.
        return bundle -> state(bundle, new ArrayList<>(bundle.items));
    }

    private static SelectionState state(ScanResultBundle bundle, ArrayList<FileItem> items) {
        SelectionState state = new SelectionState();
        state.setTypeCode(ScanItemMapping.typeOf(bundle.itemId));
        state.setItems(items);
        for (FileItem item : items) {
            state.setTotalSize(state.getTotalSize() + item.getSize());
            // A node with children adds its own selectedSize and no ids; a leaf adds its size and
            // path only when selected, so group nodes leave selectedIds empty.
            if (item.getChildren() != null) {
                state.setSelectedSize(state.getSelectedSize() + item.getSelectedSize());
            } else if (item.isSelected()) {
                state.setSelectedSize(state.getSelectedSize() + item.getSize());
                state.getSelectedIds().add(item.getPath());
            }
        }
        return state;
    }
}
