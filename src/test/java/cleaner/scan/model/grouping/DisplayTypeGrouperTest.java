/*
 * Checks how DisplayTypeGrouper nests scanned groups under parent types. A GroupConfig lists the
 * first-level types and maps other display types onto a parent type, and group() turns a flat list
 * of groups into a tree whose parents add up the sizes of the groups they take in. In the first
 * test no DOCUMENT group is given, so a parent titled "Documents" has to be made. In the second, a
 * DOCUMENT group follows the mapped one, and that same object is expected to become the parent.
 */
package cleaner.scan.model.grouping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cleaner.scan.model.ContentItem;
import common.core.type.FileCategory;
import common.data.file.FileItem;
import scanner.StorageFiles;

@RunWith(RobolectricTestRunner.class)
public class DisplayTypeGrouperTest {

    /**
     * Builds a group whose displayType is the category's ordinal and whose size is given, with one
     * empty FileItem child so the group is never without children.
     */
    private static ContentItem group(FileCategory kind, long size) {
        ContentItem group = new ContentItem();
        group.displayType = kind.ordinal();
        group.totalSize = size;
        group.children = new ArrayList<>();
        group.children.add(new FileItem());
        return group;
    }

    @Test
    public void mappedTypesAreNestedUnderAParentThatAddsUpTheirSizes() {
        // The privacy agreement is set before any grouping runs, in each test.
        StorageFiles.agreeToPrivacy();
        // GroupConfig is created through an empty anonymous subclass, so its type list and map
        // start as the base class leaves them.
        GroupConfig config = new GroupConfig() {
        };
        config.firstLevelTypes.add(FileCategory.DOCUMENT.ordinal());
        config.firstLevelTypes.add(FileCategory.IMAGE.ordinal());
        // IMAGE is both listed and mapped to DOCUMENT, and the single top node expected below
        // shows that the mapping decides where it goes.
        config.displayTypeMap.put(FileCategory.IMAGE.ordinal(), FileCategory.DOCUMENT.ordinal());
        config.displayTypeMap.put(FileCategory.VIDEO.ordinal(), FileCategory.DOCUMENT.ordinal());
        ArrayList<ContentItem> groups = new ArrayList<>();
        groups.add(group(FileCategory.IMAGE, 10));
        groups.add(group(FileCategory.VIDEO, 5));

        ArrayList<ContentItem> tree = new DisplayTypeGrouper(config).group(groups);

        assertEquals(1, tree.size());
        ContentItem parent = tree.get(0);
        assertEquals("Documents", parent.title);
        // 10 from IMAGE plus 5 from VIDEO gives the parent's 15.
        assertEquals(15L, parent.totalSize);
        assertEquals(138, parent.children.get(0).msgType);
        assertEquals(140, parent.children.get(1).msgType);
    }

    @Test
    public void aListedGroupOfAParentTypeAfterAMappedOneKeepsItsOwnAndTheNestedChildren() {
        StorageFiles.agreeToPrivacy();
        GroupConfig config = new GroupConfig() {
        };
        config.firstLevelTypes.add(FileCategory.DOCUMENT.ordinal());
        config.displayTypeMap.put(FileCategory.IMAGE.ordinal(), FileCategory.DOCUMENT.ordinal());
        ArrayList<ContentItem> groups = new ArrayList<>();
        groups.add(group(FileCategory.IMAGE, 10));
        ContentItem documents = group(FileCategory.DOCUMENT, 7);
        groups.add(documents);

        ArrayList<ContentItem> tree = new DisplayTypeGrouper(config).group(groups);

        assertEquals(1, tree.size());
        assertSame(documents, tree.get(0));
        // The group's own 7 bytes plus the nested IMAGE group's 10 give 17, and the nested group
        // is added after the group's own child, at index 1.
        assertEquals(17L, documents.totalSize);
        assertEquals(2, documents.children.size());
        assertEquals(138, documents.children.get(1).msgType);
    }
}
