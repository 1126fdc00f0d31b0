/*
 * Lists the installed apps in a selectable list. installedApps reads them from the PackageManager
 * once in onCreate. The adapter reports back through two callbacks: one shows the selected size on
 * the button, and one keeps the select-all box in step with the rows.
 */
package defPackage;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import com.data.model.AppItem;
import com.velvoro.wxqlzjhorcts.R;

import app.files.manager.feature.util.FileSizeFormatter;
import app.manager.main.apps.databinding.ListBinding;
import app.manager.main.apps.list.SelectableItemListAdapter;

/**
 * The launcher module's screen (the tools tab's apps tile opens it): the installed apps with their
 * size and install date, a select-all box, and a button that asks the system to uninstall the
 * selected apps.
 */
public final class TargetActivity extends AppCompatActivity {
    public ListBinding binding;
    public SelectableItemListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // First callback: with anything selected, the button reads the delete label plus the
        // adapter's selected total size, else just the label. Second callback: sets the box to the
        // adapter's all-selected flag.
        adapter = new SelectableItemListAdapter(this, selected -> {
            binding.button.setText(selected
                    ? getString(R.string.clean_delete_button) + FileSizeFormatter.instance.format(adapter.getSelectedTotalSize())
                    : getString(R.string.clean_delete_button));
            return Unit.INSTANCE;
        }, all -> {
            binding.checkBox.setChecked(all);
            return Unit.INSTANCE;
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        ArrayList<AppItem> apps = installedApps(getPackageManager());
        adapter.setItems(apps);
        binding.emptyView.setText(getString(R.string.cache_list_count, apps.size()));
        // The box has already toggled itself when the click arrives, so its new state is what
        // selectAll gets.
        binding.checkBox.setOnClickListener(v -> adapter.selectAll(binding.checkBox.isChecked()));
        binding.button.setOnClickListener(v -> {
            // One ACTION_DELETE intent per selected app, so the system's uninstall prompt opens
            // once for each.
            for (AppItem app : adapter.getSelectedItems()) {
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName())));
            }
        });
    }

    /** The installed apps: label, package, APK file and its size, first install time. */
    public static ArrayList<AppItem> installedApps(PackageManager pm) {
        ArrayList<AppItem> apps = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // An entry without ApplicationInfo keeps its package name as its label, no APK path
            // and size 0; the size is the APK file's length alone.
            String apk = app == null ? null : app.sourceDir;
            long size = apk == null ? 0L : new File(apk).length();
            String label = app == null ? info.packageName : String.valueOf(app.loadLabel(pm));
            apps.add(new AppItem(label, info.packageName, apk, size, info.firstInstallTime));
        }
        return apps;
    }
}
