/*
 * Shows the scan result for one CleanType as a selectable list and lets the user delete the files
 * behind the selected rows. On each resume it reads the ContentSource from FileCleanActivity's
 * result, shows the countable total size, builds ModuleState rows once (one per child file for
 * APK, one per group otherwise) and attaches the adapter for the type. Selection changes arrive
 * from the adapter callbacks and from a StatusChangeReceiver registered for the view's lifetime,
 * and they decide whether the delete button shows. Clicking it gathers the selected rows' child
 * files and opens a confirm dialog whose DeleteAction edits the items, dataSet and progress dialog
 * held here.
 */
package app.base.main.feature.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import android.content.Context;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import evladex.iueb.iueb.core.TextCodec;
import app.text.SizeFormatter;
import evladex.iueb.iueb.tuebsmii.LoadingDialogFragment;
import evladex.iueb.iueb.tuebsmii.MessageDialogFragment;
import evladex.iueb.iueb.tuebsmii.StatusChangeReceiver;
import evladex.iueb.iueb.tuebsmii.ResourceIds;
import evladex.iueb.iueb.tuebsmii.aimpsjt.ModuleItemAdapter;
import evladex.iueb.iueb.tuebsmii.aimpsjt.ShareTargetAdapter;
import cleaner.app.main.ui.databinding.ItemListBinding;
import app.state.ModuleState;
import app.shared.ui.base.BaseFragment;
import defPackage.FileCleanActivity;
import app.state.FlaggedPayload;

import base.util.common.helpers.CollectionUtils;
import common.widget.ext.click.ViewClickKt;
import common.data.file.FileItem;
import cleaner.scan.model.ContentItem;
import cleaner.scan.model.source.ContentSource;
import cleaner.scan.model.source.SourceProvider;
import scanner.model.clean.CleanType;

public final class ItemListFragment extends BaseFragment<ItemListBinding> {
    public static final ItemListFragment.Companion Companion = new ItemListFragment.Companion(null);
    /**
     * Scan result, read again from FileCleanActivity on every resume; it is null when the activity
     * has no SourceProvider payload, and the size shown is then 0.
     */
    public ContentSource dataSet;
    /**
     * Only one of the two adapters is used, picked by getType(): apkAdapter for APK, groupAdapter
     * otherwise; refreshAdapter follows the same choice.
     */
    public ModuleItemAdapter apkAdapter;
    public ShareTargetAdapter groupAdapter;
    /**
     * Rows shown in the list; each ModuleState holds either a file (APK type) or a group item
     * (other types) plus its selected flag. The adapter holds this same list object, and
     * DeleteAction removes rows from it directly.
     */
    public List<ModuleState> items = new ArrayList<>();
    /**
     * A single dialog instance, shown by DeleteAction.onAction and dismissed there or in
     * afterDelete.
     */
    public final LoadingDialogFragment progress = new LoadingDialogFragment();
    public final StatusChangeReceiver selectionListener = new StatusChangeReceiver() {
        @Override
        public void onNetworkChanged(boolean enabled, String key, int id) {
            Intrinsics.checkNotNullParameter(key, TextCodec.decode(""));
            if (ItemListFragment.this.getType() != CleanType.WECHAT) {
                if (ItemListFragment.this.getType() == CleanType.APK) {
                    // APK entries are matched by the id of their file
                    if (!CollectionUtils.isEmpty(ItemListFragment.this.items)) {
                        List<ModuleState> list = ItemListFragment.this.items;
                        Intrinsics.checkNotNull(list);
                        // Only the first row whose file msgType equals id is changed; a row with
                        // no file never matches.
                        for (ModuleState entry : list) {
                            FileItem file = entry.getFile();
                            Integer fileId = file == null ? null : file.msgType;
                            if (fileId != null && fileId.intValue() == id) {
                                entry.setSelected(enabled);
                                return;
                            }
                        }
                    }
                    return;
                }
                // other entries are matched by the id of their item
                if (!CollectionUtils.isEmpty(ItemListFragment.this.items)) {
                    List<ModuleState> list = ItemListFragment.this.items;
                    Intrinsics.checkNotNull(list);
                    for (ModuleState entry : list) {
                        ContentItem contentItem = entry.getItem();
                        Integer itemId = contentItem == null ? null : contentItem.typeCode;
                        if (itemId != null && itemId.intValue() == id) {
                            entry.setSelected(enabled);
                            return;
                        }
                    }
                }
                return;
            }
            // WeChat entries are matched by their key
            if (CollectionUtils.isEmpty(ItemListFragment.this.items)) {
                return;
            }
            List<ModuleState> list = ItemListFragment.this.items;
            Intrinsics.checkNotNull(list);
            for (ModuleState entry : list) {
                ContentItem contentItem = entry.getItem();
                // Only the first row whose item's talker equals key is changed; key was checked
                // non-null above, so rows without an item never match.
                if (TextUtils.equals(contentItem == null ? null : contentItem.talker, key)) {
                    entry.setSelected(enabled);
                    return;
                }
            }
        }
    };

    /**
     * These static helpers only read a field or call a method of the fragment passed in.
     */
    public static final ItemListBinding access$getBinding(ItemListFragment fragment) {
        return fragment.getBinding();
    }

    public static final void access$updateDeleteButton(ItemListFragment fragment) {
        fragment.updateDeleteButton();
    }

    public static final List access$getItems$p(ItemListFragment fragment) {
        return fragment.items;
    }

    public static final void access$refreshAdapter(ItemListFragment fragment) {
        fragment.refreshAdapter();
    }

    public static final LoadingDialogFragment access$getProgress$p(ItemListFragment fragment) {
        return fragment.progress;
    }

    public static final ContentSource access$getDataSet$p(ItemListFragment fragment) {
        return fragment.dataSet;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Each call builds a new fragment whose type is still null; setType must follow before it
         * resumes.
         */
        public final ItemListFragment create() {
            return new ItemListFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StatusChangeReceiver.Companion companion = StatusChangeReceiver.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, TextCodec.decode(""));
        // Undoes the registration made in onViewCreated, so the listener stops touching items once
        // the view is gone.
        companion.unregister(context, this.selectionListener);
    }

    public final void setupRecyclerView() {
        // Nothing is rebuilt for an empty list, so any earlier adapter stays attached; the delete
        // button is still updated below and then hides.
        if (!CollectionUtils.isEmpty(this.items)) {
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            if (getType() == CleanType.APK) {
                CleanType type = getType();
                ModuleItemAdapter adapter = null;
                if (!(type == null || this.items == null)) {
                    // The adapter gets this.items itself, so it sees the rows DeleteAction
                    // removes; if items is reassigned, this method must run again to hand over the
                    // new list.
                    adapter = new ModuleItemAdapter(ResourceIds.cleanResultRow, type, this.items, new ModuleItemAdapter.SelectionListener() {
                        @Override
                        public void onSelectionChanged() {
                            // Selection changes made in the list update the delete button right
                            // away.
                            ItemListFragment.this.updateDeleteButton();
                        }
                    });
                }
                this.apkAdapter = adapter;
                getBinding().recyclerView.setAdapter(this.apkAdapter);
            } else {
                CleanType type = getType();
                ShareTargetAdapter adapter = null;
                // A null type lands in this branch and leaves groupAdapter null, so the list shows
                // nothing and refreshAdapter does nothing.
                if (!(type == null || this.items == null)) {
                    adapter = new ShareTargetAdapter(ResourceIds.cleanResultRow, type, this.items, new ShareTargetAdapter.SelectionListener() {
                        @Override
                        public void onSelectionChanged() {
                            ItemListFragment.this.updateDeleteButton();
                        }
                    });
                }
                this.groupAdapter = adapter;
                getBinding().recyclerView.setAdapter(this.groupAdapter);
            }
        }
        updateDeleteButton();
    }

    public final void updateDeleteButton() {
        // The button shows only when at least one row is selected; a null or empty list, or no
        // selection, hides it. The scan stops at the first selected row.
        if (!CollectionUtils.isEmpty(this.items)) {
            List<ModuleState> list = this.items;
            Intrinsics.checkNotNull(list);
            Iterator<ModuleState> it = list.iterator();
            boolean anyEnabled = false;
            while (it.hasNext()) {
                if (it.next().isSelected()) {
                    anyEnabled = true;
                    break;
                }
            }
            if (anyEnabled) {
                getBinding().deleteButton.setVisibility(View.VISIBLE);
                return;
            }
        }
        getBinding().deleteButton.setVisibility(View.GONE);
    }

    public final void refreshAdapter() {
        RecyclerView.Adapter adapter;
        // Notifies whichever adapter matches the current type; if setupRecyclerView has not
        // created it, nothing happens.
        if (getType() == CleanType.APK) {
            adapter = this.apkAdapter;
            if (adapter == null) {
                return;
            }
        } else {
            adapter = this.groupAdapter;
            if (adapter == null) {
                return;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint({""})
    public void onResume() {
        ArrayList<FileItem> children;
        super.onResume();
        // All work is skipped while the fragment is not attached to an activity.
        if (isAdded()) {
            SourceProvider provider = findSourceProvider();
            // dataSet is replaced on each resume, so sizes and deletes use the activity's latest
            // result.
            this.dataSet = provider == null ? null : provider.getSource();
            // The size is shown before rows are built and counts only the groups that totalSize
            // keeps.
            long totalSize = totalSize();
            getBinding().sizeInfo.sizeText.setText(SizeFormatter.format(totalSize));
            RelativeLayout emptyView = getBinding().emptyView;
            if (totalSize == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            // Rows are built only when the list is empty, so existing rows and their selected
            // flags survive later resumes.
            if (CollectionUtils.isEmpty(this.items)) {
                List<ModuleState> entries = this.items;
                if (entries != null) {
                    entries.clear();
                }
                ContentSource source = this.dataSet;
                if (!CollectionUtils.isEmpty(source == null ? null : source.getData())) {
                    ContentSource dataSource = this.dataSet;
                    ArrayList<ContentItem> data = dataSource == null ? null : dataSource.getData();
                    Intrinsics.checkNotNull(data);
                    for (ContentItem contentItem : data) {
                        // For APK, each child file of every group becomes its own row; the group
                        // itself gets no row.
                        if (getType() == CleanType.APK) {
                            if (!CollectionUtils.isEmpty(contentItem.children)) {
                                ArrayList<FileItem> apkFiles = contentItem.children;
                                Intrinsics.checkNotNull(apkFiles);
                                for (FileItem apkFile : apkFiles) {
                                    ModuleState entry = new ModuleState();
                                    entry.setSelected(false);
                                    entry.setFile(apkFile);
                                    List<ModuleState> list = this.items;
                                    if (list != null) {
                                        list.add(entry);
                                    }
                                }
                            }
                            continue;
                        }
                        // Other types get one row per group that has children and whose subtitle
                        // is neither of the two TextCodec values that totalSize also excludes.
                        if (!CollectionUtils.isEmpty(contentItem.children) && !TextUtils.equals(contentItem.subtitle, TextCodec.decode("")) && !TextUtils.equals(contentItem.subtitle, TextCodec.decode(""))) {
                            ModuleState entry = new ModuleState();
                            entry.setSelected(false);
                            entry.setItem(contentItem);
                            List<ModuleState> list = this.items;
                            if (list != null) {
                                list.add(entry);
                            }
                        }
                    }
                }
            }
            // Keeps only rows whose own children list is non-empty: the file's for APK, the item's
            // otherwise. For example, three APK rows whose files hold 2, 0 and 1 children leave
            // two rows.
            Iterable iterable = this.items;
            Collection withChildren = new ArrayList();
            for (Object obj : iterable) {
                ModuleState entry = (ModuleState) obj;
                if (getType() == CleanType.APK) {
                    FileItem file = entry.getFile();
                    children = file == null ? null : file.children;
                } else {
                    ContentItem item = entry.getItem();
                    children = item == null ? null : item.children;
                }
                if (CollectionUtils.isNotEmpty(children)) {
                    withChildren.add(obj);
                }
            }
            // items becomes a new list on every resume, and setupRecyclerView then builds an
            // adapter around it.
            this.items = CollectionsKt.toMutableList((Collection) withChildren);
            setupRecyclerView();
        }
    }

    /**
     * Sums totalSize over dataSet's groups, skipping any whose subtitle equals either TextCodec
     * value; areEqual copes with null subtitles. It returns 0 with no dataSet or data. For
     * example, groups of 100, 250 and 40 with the 250 one skipped give 140.
     */
    public final long totalSize() {
        Iterable iterable;
        boolean counted;
        ContentSource contentSource = this.dataSet;
        Iterable<ContentItem> data = contentSource == null ? null : contentSource.getData();
        if (data == null) {
            iterable = null;
        } else {
            ArrayList kept = new ArrayList();
            for (Object next : data) {
                ContentItem contentItem = (ContentItem) next;
                if (Intrinsics.areEqual(contentItem.subtitle, TextCodec.decode("")) || Intrinsics.areEqual(contentItem.subtitle, TextCodec.decode(""))) {
                    counted = false;
                } else {
                    counted = true;
                }
                if (counted) {
                    kept.add(next);
                }
            }
            iterable = kept;
        }
        long total = 0;
        if (iterable != null) {
            for (ContentItem item : (Iterable<ContentItem>) iterable) {
                total += item.totalSize;
            }
        }
        return total;
    }

    @Override
    public void onViewCreated(ItemListBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, TextCodec.decode(""));
        StatusChangeReceiver.Companion companion = StatusChangeReceiver.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, TextCodec.decode(""));
        // Pairs with the unregister in onDestroyView, so the listener runs only while the view
        // exists.
        companion.register(context, this.selectionListener);
        TextView deleteButton = binding.deleteButton;
        Intrinsics.checkNotNullExpressionValue(deleteButton, TextCodec.decode(""));

        // collects the files of all selected entries and asks before deleting them
        final class OnDeleteClick extends Lambda implements Function1 {
            /**
             * Arity 1: invoke receives the clicked view, casts it and returns Unit.
             */
            public OnDeleteClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, TextCodec.decode(""));
                // Collects the children of each selected row, not the row's own file or item; rows
                // with a missing file or item, or with null or empty children, add nothing.
                List<FileItem> selected = new ArrayList<>();
                if (!CollectionUtils.isEmpty(ItemListFragment.this.items)) {
                    List<ModuleState> list = ItemListFragment.this.items;
                    Intrinsics.checkNotNull(list);
                    for (ModuleState entry : list) {
                        if (entry.isSelected()) {
                            ArrayList<FileItem> files = null;
                            ArrayList<FileItem> parts;
                            if (ItemListFragment.this.getType() == CleanType.APK) {
                                FileItem file = entry.getFile();
                                if (file != null) {
                                    files = file.children;
                                }
                                if (CollectionUtils.isEmpty(files)) {
                                    continue;
                                }
                                FileItem file1 = entry.getFile();
                                if (file1 == null) {
                                    continue;
                                }
                                parts = file1.children;
                                if (parts == null) {
                                    continue;
                                }
                            } else {
                                ContentItem item = entry.getItem();
                                if (item != null) {
                                    files = item.children;
                                }
                                if (CollectionUtils.isEmpty(files)) {
                                    continue;
                                }
                                ContentItem item1 = entry.getItem();
                                if (item1 == null) {
                                    continue;
                                }
                                parts = item1.children;
                                if (parts == null) {
                                    continue;
                                }
                            }
                            selected.addAll(parts);
                        }
                    }
                }
                // No dialog appears when nothing was collected. The message formats the file
                // count; for example, two selected rows with 3 and 4 children give 7.
                if (!CollectionUtils.isEmpty(selected)) {
                    Object[] args = Arrays.copyOf(new Object[]{Integer.valueOf(selected.size())}, 1);
                    String message = String.format(TextCodec.decode(""), args);
                    Intrinsics.checkNotNullExpressionValue(message, TextCodec.decode(""));
                    // selected is an ArrayList, which DeleteAction.onAction relies on when it
                    // casts; the action is passed as the dialog's ActionCallback.
                    DeleteAction action = new DeleteAction(ItemListFragment.this, selected);
                    new MessageDialogFragment("", message, action).show(ItemListFragment.this.getFragmentManager(), "");
                }
            }
        }
        ViewClickKt.onSingleClick$default(deleteButton, 0L, new OnDeleteClick(), 1, null);
    }

    @Override
    public ItemListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, TextCodec.decode(""));
        // Inflates without a parent ViewGroup; container is not used.
        ItemListBinding binding = ItemListBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, TextCodec.decode(""));
        return binding;
    }

    // The clean type the hub shows (set by FileCleanActivity) and the scan result it lists.
    public CleanType type;

    public final CleanType getType() {
        return this.type;
    }

    /**
     * Must be set before the fragment resumes: a null type takes the non-APK branches everywhere
     * and leaves no adapter set.
     */
    public final void setType(CleanType type) {
        this.type = type;
    }

    /**
     * Returns the activity result's payload only when it is a SourceProvider. No result, no
     * payload or another payload type gives null, and onResume then shows size 0.
     */
    public final SourceProvider findSourceProvider() {
        FlaggedPayload result = FileCleanActivity.companion.getResult();
        Object payload = result == null ? null : result.getPayload();
        return payload instanceof SourceProvider ? (SourceProvider) payload : null;
    }
}
