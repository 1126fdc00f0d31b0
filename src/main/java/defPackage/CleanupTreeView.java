/*
 * Shows a checkable tree of scan results in a RecyclerView, with a button that shows a size total
 * and asks for cleanup. setData builds root nodes through TreeBuilder, drops roots with either of
 * two decoded titles, and refreshes the summary. Tapping a check view toggles an item node, pushes
 * the new state down to its descendants, recomputes flags and sizes up to the root, rebinds every
 * row and refreshes the summary. refreshSummary sets the button label and sizeText, then reports
 * the total and the text to whichever listeners are set.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;

import app.core.base.ui.LayoutIds;
import app.core.base.ui.ViewIds;
import app.learning.course.catalog.tree.ItemNode;
import app.learning.course.catalog.tree.RootNode;
import app.core.scan.ScanType;
import app.learning.course.catalog.tree.TreeBuilder;
import evladex.iueb.iueb.core.TextCodec;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import cleaner.scan.model.ContentItem;
import common.data.file.FileItem;
import app.text.SizeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CleanupTreeView extends LinearLayout {
    public RecyclerView recyclerView;
    /**
     * Run by invokeCleanup when the button is tapped while it shows anything other than emptyText.
     */
    public Function0<Unit> onCleanup;
    public Function1<? super Long, Unit> onTotalSizeChanged;
    public Button button;
    public ScanType scanType;
    public Function1<? super String, Unit> onSizeTextChanged;
    public final ItemAdapter adapter = new ItemAdapter();
    /**
     * Button label for the state with no selection and no positive total; taps are ignored while
     * it is shown.
     */
    public final String emptyText = TextCodec.decode("");
    /**
     * Last summary text; reset to "" in the empty state and passed to onSizeTextChanged on every
     * refresh.
     */
    public String sizeText = "";

    public CleanupTreeView(Context context, AttributeSet set) {
        super(context, set);
        View view = View.inflate(context, LayoutIds.cleanup_tree, this);
        initViews(view);
    }

    public static final void onButtonClick(CleanupTreeView treeView, View clicked) {
        Button button = treeView.button;
        // Cleanup is only requested when the button shows a size text rather than the empty label.
        if (!Objects.equals(button.getText(), treeView.emptyText)) {
            treeView.requestCleanup();
        }
    }

    public static final void onItemClicked(CleanupTreeView treeView, BaseQuickAdapter quickAdapter, View view, int position) {
        // Only taps on the check_view child act; position indexes the adapter's flat item list.
        if (view.getId() == ViewIds.check_view) {
            treeView.toggleNode((BaseNode) treeView.adapter.getItems().get(position));
        }
    }

    // Recomputes the checked state and selected size of the given node from its children, then walks up to the root.
    public final void updateParentChecked(BaseNode node) {
        long size = 0L;
        // An item node counts as checked only if every ItemNode child is checked. Children of
        // other types are ignored, and a node with no children counts as checked. Its selected
        // size is the sum of the selected sizes of its item's FileItem children: for example, 10
        // and 0 give 10.
        if (node instanceof ItemNode) {
            boolean allChecked = true;
            List<BaseNode> children = node.getChildNode();
            if (children != null) {
                for (BaseNode child : children) {
                    if (child instanceof ItemNode && !((ItemNode) child).isChecked()) {
                        allChecked = false;
                        break;
                    }
                }
            }
            ItemNode checkable = (ItemNode) node;
            Iterable<FileItem> files = checkable.getItem().getChildren();
            if (files != null) {
                for (FileItem file : files) {
                    size += file.getSelectedSize();
                }
            }
            checkable.getItem().setSelectedSize(size);
            checkable.setChecked(allChecked);
            // Recursion goes on with the parent until a RootNode is reached; a null parent or a
            // node of any other type matches neither branch and ends the walk.
            updateParentChecked(checkable.getParent());
        } else if (node instanceof RootNode) {
            // A root's total sums the full sizes of its item's children, not their selected sizes;
            // its all-checked flag follows the same ItemNode rule as above.
            RootNode rootNode = (RootNode) node;
            Iterable<FileItem> subItems = rootNode.getItem().getChildren();
            if (subItems != null) {
                for (FileItem subItem : subItems) {
                    size += subItem.getSize();
                }
            }
            rootNode.getItem().setTotalSize(size);
            boolean allChecked = true;
            List<BaseNode> children = node.getChildNode();
            if (children != null) {
                for (BaseNode child : children) {
                    if (child instanceof ItemNode && !((ItemNode) child).isChecked()) {
                        allChecked = false;
                        break;
                    }
                }
            }
            rootNode.setAllChecked(allChecked);
        }
    }

    public final Function1<Long, Unit> getOnTotalSizeChanged() {
        return (Function1<Long, Unit>) onTotalSizeChanged;
    }

    public final Function1<String, Unit> getOnSizeTextChanged() {
        return (Function1<String, Unit>) onSizeTextChanged;
    }

    public final void refreshSummary() {
        boolean anySelected = false;
        long totalSize = 0L;
        // Only RootNode entries count; their item totals are summed and any root with a selection
        // marks the summary as non-empty.
        for (BaseNode node : adapter.getItems()) {
            if (node instanceof RootNode) {
                RootNode rootNode = (RootNode) node;
                totalSize += rootNode.getItem().getTotalSize();
                if (rootNode.getItem().hasSelection()) {
                    anySelected = true;
                }
            }
        }
        // The empty label is shown only when no root has a selection and the total is zero or
        // less. Either a selection or a positive total brings up the size text.
        if (!anySelected && totalSize <= 0L) {
            button.setText(emptyText);
            sizeText = "";
        } else {
            String text = sizeText = TextCodec.decode("") + SizeFormatter.format(totalSize) + TextCodec.decode("");
            button.setText(text);
        }
        // Both listeners, when set, are called on every refresh, including the empty state, where
        // the text is "".
        Function1<? super Long, Unit> totalSizeListener = this.onTotalSizeChanged;
        if (totalSizeListener != null) {
            totalSizeListener.invoke(totalSize);
        }
        Function1<? super String, Unit> sizeTextListener = this.onSizeTextChanged;
        if (sizeTextListener != null) {
            sizeTextListener.invoke(sizeText);
        }
    }

    public final void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(ViewIds.recycler_view);
        button = (Button) view.findViewById(ViewIds.cleanup_button);
        // Item clicks are routed through onItemClicked, which filters by the id of the clicked
        // child view.
        adapter.setOnItemClick((quickAdapter, clickedView, position) -> onItemClicked(this, quickAdapter, clickedView, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The button starts with the empty label, so taps do nothing until refreshSummary shows a
        // size.
        button.setText(emptyText);
        button.setOnClickListener(clicked -> onButtonClick(this, clicked));
    }

    /**
     * Sets each ItemNode in nodes and all of its descendants to the given state, with selected
     * size equal to the full size or 0. Nodes of other types are skipped together with their
     * subtrees.
     */
    public final void setChildrenChecked(boolean checked, List<BaseNode> nodes) {
        for (BaseNode node : nodes) {
            if (node instanceof ItemNode) {
                ItemNode checkable = (ItemNode) node;
                checkable.setChecked(checked);
                if (checked) {
                    checkable.getItem().setSelectedSize(checkable.getItem().getSize());
                } else {
                    checkable.getItem().setSelectedSize(0L);
                }
                List<BaseNode> children = node.getChildNode();
                if (children != null && !children.isEmpty()) {
                    setChildrenChecked(checked, children);
                }
            }
        }
    }

    public final void toggleNode(BaseNode node) {
        // Root nodes and nodes of any other type are ignored; only item nodes toggle.
        if (node instanceof RootNode) {
            return;
        }
        if (!(node instanceof ItemNode)) {
            return;
        }
        ItemNode checkable = (ItemNode) node;
        // The order matters: the node flips first, then its descendants follow it, then the
        // ancestors are recomputed from the flags and sizes just written.
        checkable.setChecked(!checkable.isChecked());
        if (checkable.isChecked()) {
            checkable.getItem().setSelectedSize(checkable.getItem().getSize());
        } else {
            checkable.getItem().setSelectedSize(0L);
        }
        List<BaseNode> children = node.getChildNode();
        if (children != null && !children.isEmpty()) {
            setChildrenChecked(checkable.isChecked(), children);
        }
        updateParentChecked(checkable.getParent());
        // Every row is notified with a payload, since the ancestors' states may have changed along
        // with the tapped node.
        adapter.notifyRangeChanged(0, adapter.getItems().size(), TextCodec.decode(""));
        refreshSummary();
    }

    public final void setData(ArrayList<ContentItem> list) {
        if (list == null || list.isEmpty()) {
            adapter.setItems(CollectionsKt.emptyList());
        } else {
            // The tree is built from a copy, so later changes to the caller's list do not reach
            // TreeBuilder.
            ArrayList<ContentItem> copy = new ArrayList<>(list);
            List<BaseNode> nodes = new ArrayList<>(TreeBuilder.INSTANCE.buildTree(copy));
            ListIterator<BaseNode> iterator = nodes.listIterator();
            while (iterator.hasNext()) {
                // This cast needs every element returned by buildTree to be a RootNode; any other
                // type throws ClassCastException.
                RootNode rootNode = (RootNode) iterator.next();
                // Roots are removed through the ListIterator, so removing while iterating does not
                // throw; the roots dropped are those whose title matches either decoded value.
                if (Objects.equals(rootNode.getItem().getTitle(), TextCodec.decode(""))) {
                    iterator.remove();
                } else if (Objects.equals(rootNode.getItem().getTitle(), TextCodec.decode(""))) {
                    iterator.remove();
                }
            }
            adapter.setItems(nodes);
        }
        // The summary is refreshed in both branches, so the button and the listeners also follow a
        // cleared list.
        refreshSummary();
    }

    public final void setOnTotalSizeChanged(Function1<? super Long, Unit> onTotalSizeChanged) {
        this.onTotalSizeChanged = onTotalSizeChanged;
    }

    public final void setOnCleanup(Function0<Unit> onCleanup) {
        this.onCleanup = onCleanup;
    }

    public final void setOnSizeTextChanged(Function1<? super String, Unit> onSizeTextChanged) {
        this.onSizeTextChanged = onSizeTextChanged;
    }

    public final void setScanType(ScanType scanType) {
        this.scanType = scanType;
    }

    public final void requestCleanup() {
        invokeCleanup();
    }

    public final void invokeCleanup() {
        Function0<Unit> cleanupListener = this.onCleanup;
        // Nothing happens when no cleanup listener is set.
        if (cleanupListener != null) {
            cleanupListener.invoke();
        }
    }
}
