/*
 * Checks TargetActivity's app list and its selection totals. The real list must include this app's
 * own package. Three AppItems of sizes 100, 50 and 25 then replace it. Select-all puts 175 at the
 * end of the button text, and unticking the second item leaves 100 + 25 = 125 with two selected.
 * Clicking the box again clears the selection and restores the plain delete label.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.data.model.AppItem;

import app.files.manager.feature.util.FileSizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class TargetActivityTest {

    @Test
    public void theAppsListShowsTheInstalledAppsAndSelectAllSelectsThemWithTheirSize() {
        // created, not laid out: the rows' inflater is looked up under a hidden service name
        TargetActivity apps = Robolectric.buildActivity(TargetActivity.class).create().get();
        boolean listed = false;
        // Looks through the adapter's items for this app's own package, which the installed-apps
        // list must hold.
        for (AppItem app : apps.adapter.getItems()) {
            listed |= app.getPackageName().equals(apps.getPackageName());
        }
        assertTrue(listed);

        // The fourth AppItem argument is the size that the totals below add up.
        apps.adapter.setItems(Arrays.asList(new AppItem("a", "p.a", null, 100, 0), new AppItem("b", "p.b", null, 50, 0), new AppItem("c", "p.c", null, 25, 0)));
        apps.binding.checkBox.performClick();
        assertTrue(apps.adapter.isAllSelected());
        assertEquals(175L, apps.adapter.getSelectedTotalSize());
        assertTrue(apps.binding.button.getText().toString().endsWith(FileSizeFormatter.instance.format(175L)));

        apps.adapter.toggleSelection(1);
        assertEquals(125L, apps.adapter.getSelectedTotalSize());
        assertEquals(2, apps.adapter.getSelectedItems().size());

        // With only some rows ticked, the box click clears every selection instead of selecting
        // all.
        apps.binding.checkBox.performClick();
        assertTrue(apps.adapter.isNoneSelectedNonEmpty());
        assertEquals(apps.getString(com.velvoro.wxqlzjhorcts.R.string.clean_delete_button), apps.binding.button.getText().toString());
    }
}
