/*
 * Checks how TreeBuilder turns scan groups into expandable nodes and how the cleanup tree reports
 * its size. The first test builds two groups and inspects depth, checked state and which root
 * starts open. It then feeds the roots to ItemAdapter and expands one. The second test sets data
 * on CleanupTreeView twice and records each size text it reports.
 */
package app.learning.course.catalog.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adapter.ItemAdapter;
import app.text.SizeFormatter;
import cleaner.scan.model.ContentItem;
import common.data.file.FileItem;
import common.ui.list.adapter.tree.NodeAdapterDefaults;
import com.chad.library.adapter.base.entity.node.BaseNode;
import defPackage.CleanupTreeView;

@RunWith(RobolectricTestRunner.class)
public class TreeBuilderTest {

    /**
     * Makes a bare FileItem with only name, size and selection set; every other field keeps its
     * default.
     */
    static FileItem file(String name, long size, boolean selected) {
        FileItem item = new FileItem();
        item.name = name;
        item.size = size;
        item.selected = selected;
        return item;
    }

    static ContentItem group(int typeCode, FileItem... children) {
        ContentItem group = new ContentItem();
        group.title = "group" + typeCode;
        group.typeCode = typeCode;
        group.children = new ArrayList<>(Arrays.asList(children));
        return group;
    }

    @Test
    public void theTreeHasAGroupPerItemItsEntriesCheckedAsSelectedAndOnlyGroup1022Open() {
        // Installed in each test, since Robolectric gives every test a fresh application.
        startup.Bootstrap.install(RuntimeEnvironment.getApplication());
        FileItem node = file("logs", 30, false);
        node.children = new ArrayList<>(Arrays.asList(file("a.log", 10, true), file("b.log", 20, false)));
        node.selectedSize = 30; // all of it selected
        // Group 1022 holds a folder node with two files; group 7 holds a single file.
        List<BaseNode> roots = TreeBuilder.INSTANCE.buildTree(Arrays.asList(group(1022, node), group(7, file("c.tmp", 5, false))));

        assertEquals(2, roots.size());
        RootNode open = (RootNode) roots.get(0);
        assertTrue(open.isExpanded());
        assertFalse(((RootNode) roots.get(1)).isExpanded());
        ItemNode logs = (ItemNode) open.getChildNode().get(0);
        // Entries under a group sit at depth 1 and their children at depth 2.
        assertEquals(1, logs.getDepth());
        // logs comes out checked though its own selected flag is false, while each child follows
        // its own flag.
        assertTrue(logs.isChecked());
        assertEquals(2, logs.getChildNode().size());
        assertTrue(((ItemNode) logs.getChildNode().get(0)).isChecked());
        assertFalse(((ItemNode) logs.getChildNode().get(1)).isChecked());
        assertEquals(2, ((ItemNode) logs.getChildNode().get(1)).getDepth());

        // the cleanup tree's adapter shows the open group's entry; a click on a group opens it
        ItemAdapter adapter = new ItemAdapter();
        adapter.setItems(new ArrayList<>(roots));
        // Three items: the two roots plus the one entry under the open group. The folder's two
        // files stay hidden because logs is not expanded.
        assertEquals(3, adapter.getItems().size());
        // Position 2 is the second root; expanding it adds its one file, which makes 4.
        NodeAdapterDefaults.expandOrCollapse$default(adapter, 2, false, false, null, 14, null);
        assertEquals(4, adapter.getItems().size());
    }

    @Test
    public void theCleanupTreeReportsNoSizeOnceItsDataIsEmptied() {
        startup.Bootstrap.install(RuntimeEnvironment.getApplication());
        CleanupTreeView tree = new CleanupTreeView(RuntimeEnvironment.getApplication(), null);
        List<String> reported = new ArrayList<>();
        tree.setOnSizeTextChanged(text -> {
            reported.add(text);
            return kotlin.Unit.INSTANCE;
        });
        ContentItem logs = group(7, file("c.tmp", 5000, false));
        // totalSize is set by hand because group leaves it unset; the first setData reports 5000
        // bytes, formatted.
        logs.totalSize = 5000;
        tree.setData(new ArrayList<>(Arrays.asList(logs)));
        // Emptying the data reports empty text rather than a zero size.
        tree.setData(new ArrayList<>());

        assertEquals(Arrays.asList(SizeFormatter.format(5000), ""), reported);
    }
}
