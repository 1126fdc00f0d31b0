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
import lang.jvm.internal.CollectionConversions;
import lang.jvm.internal.ConstructorMarker;
import kotlin.jvm.internal.Lambda;
import lang.jvm.internal.Preconditions;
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
    public ContentSource dataSet;
    public ModuleItemAdapter apkAdapter;
    public ShareTargetAdapter shareTargetAdapter;
    public List<ModuleState> items = new ArrayList<>();
    public final LoadingDialogFragment progress = new LoadingDialogFragment();
    public final StatusChangeReceiver selectionListener = new StatusChangeReceiver() {
        @Override
        public void onNetworkChanged(boolean enabled, String key, int id) {
            Preconditions.checkNotNullParameter(key, TextCodec.decode(""));
            if (ItemListFragment.this.getModel() != CleanType.WECHAT) {
                if (ItemListFragment.this.getModel() == CleanType.APK) {
                    // APK entries are matched by the id of their file
                    if (!CollectionUtils.isEmpty(ItemListFragment.this.items)) {
                        List<ModuleState> list = ItemListFragment.this.items;
                        Preconditions.checkNotNull(list);
                        for (ModuleState moduleState : list) {
                            FileItem file = moduleState.getRegistry();
                            Integer fileId = file == null ? null : file.msgType;
                            if (fileId != null && fileId.intValue() == id) {
                                moduleState.setEnabled(enabled);
                                return;
                            }
                        }
                    }
                    return;
                }
                // other entries are matched by the id of their item
                if (!CollectionUtils.isEmpty(ItemListFragment.this.items)) {
                    List<ModuleState> list = ItemListFragment.this.items;
                    Preconditions.checkNotNull(list);
                    for (ModuleState moduleState : list) {
                        ContentItem contentItem = moduleState.getCallback();
                        Integer itemId = contentItem == null ? null : contentItem.typeCode;
                        if (itemId != null && itemId.intValue() == id) {
                            moduleState.setEnabled(enabled);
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
            Preconditions.checkNotNull(list);
            for (ModuleState moduleState : list) {
                ContentItem contentItem = moduleState.getCallback();
                if (TextUtils.equals(contentItem == null ? null : contentItem.talker, key)) {
                    moduleState.setEnabled(enabled);
                    return;
                }
            }
        }
    };

    public static final ItemListBinding access$getBinding(ItemListFragment itemListFragment) {
        return (ItemListBinding) itemListFragment.getBinding();
    }

    public static final void access$updateDeleteButton(ItemListFragment itemListFragment) {
        itemListFragment.updateDeleteButton();
    }

    public static final List access$getItems$p(ItemListFragment itemListFragment) {
        return itemListFragment.items;
    }

    public static final void access$refreshAdapter(ItemListFragment itemListFragment) {
        itemListFragment.refreshAdapter();
    }

    public static final LoadingDialogFragment access$getProgress$p(ItemListFragment itemListFragment) {
        return itemListFragment.progress;
    }

    public static final ContentSource access$getDataSet$p(ItemListFragment itemListFragment) {
        return itemListFragment.dataSet;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        public final ItemListFragment create() {
            return new ItemListFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StatusChangeReceiver.Companion companion = StatusChangeReceiver.Companion;
        Context requireContext = requireContext();
        Preconditions.checkNotNullExpressionValue(requireContext, TextCodec.decode(""));
        companion.unregister(requireContext, this.selectionListener);
    }

    public final void setupRecyclerView() {
        if (!CollectionUtils.isEmpty(this.items)) {
            ((ItemListBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            if (getModel() == CleanType.APK) {
                CleanType model = getModel();
                ModuleItemAdapter apkAdapter2 = null;
                if (!(model == null || this.items == null)) {
                    apkAdapter2 = new ModuleItemAdapter(ResourceIds.context, model, this.items, new ModuleItemAdapter.SelectionListener() {
                        @Override
                        public void onSelectionChanged() {
                            ItemListFragment.this.updateDeleteButton();
                        }
                    });
                }
                this.apkAdapter = apkAdapter2;
                ((ItemListBinding) getBinding()).recyclerView.setAdapter(this.apkAdapter);
            } else {
                CleanType model2 = getModel();
                ShareTargetAdapter shareTargetAdapter2 = null;
                if (!(model2 == null || this.items == null)) {
                    shareTargetAdapter2 = new ShareTargetAdapter(ResourceIds.context, model2, this.items, new ShareTargetAdapter.SelectionListener() {
                        @Override
                        public void onSelectionChanged() {
                            ItemListFragment.this.updateDeleteButton();
                        }
                    });
                }
                this.shareTargetAdapter = shareTargetAdapter2;
                ((ItemListBinding) getBinding()).recyclerView.setAdapter(this.shareTargetAdapter);
            }
        }
        updateDeleteButton();
    }

    public final void updateDeleteButton() {
        if (!CollectionUtils.isEmpty(this.items)) {
            List<ModuleState> list = this.items;
            Preconditions.checkNotNull(list);
            Iterator<ModuleState> it = list.iterator();
            boolean anyEnabled = false;
            while (it.hasNext()) {
                if (it.next().isEnabled()) {
                    anyEnabled = true;
                    break;
                }
            }
            if (anyEnabled) {
                ((ItemListBinding) getBinding()).deleteButton.setVisibility(0);
                return;
            }
        }
        ((ItemListBinding) getBinding()).deleteButton.setVisibility(8);
    }

    public final void refreshAdapter() {
        RecyclerView.Adapter adapter;
        if (getModel() == CleanType.APK) {
            adapter = this.apkAdapter;
            if (adapter == null) {
                return;
            }
        } else {
            adapter = this.shareTargetAdapter;
            if (adapter == null) {
                return;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint({""})
    public void onResume() {
        ArrayList<FileItem> arrayList;
        super.onResume();
        if (isAdded()) {
            SourceProvider findBoundItem = findBoundItem();
            this.dataSet = findBoundItem == null ? null : findBoundItem.getSource();
            long totalSize = totalSize();
            ((ItemListBinding) getBinding()).sizeInfo.sizeText.setText(SizeFormatter.format(totalSize));
            RelativeLayout relativeLayout = ((ItemListBinding) getBinding()).emptyView;
            if (totalSize == 0) {
                relativeLayout.setVisibility(0);
            } else {
                relativeLayout.setVisibility(8);
            }
            if (CollectionUtils.isEmpty(this.items)) {
                List<ModuleState> list2 = this.items;
                if (list2 != null) {
                    list2.clear();
                }
                ContentSource source = this.dataSet;
                if (!CollectionUtils.isEmpty(source == null ? null : source.getData())) {
                    ContentSource contentSource = this.dataSet;
                    ArrayList<ContentItem> data = contentSource == null ? null : contentSource.getData();
                    Preconditions.checkNotNull(data);
                    for (ContentItem contentItem : data) {
                        if (getModel() == CleanType.APK) {
                            if (!CollectionUtils.isEmpty(contentItem.children)) {
                                ArrayList<FileItem> arrayList5 = contentItem.children;
                                Preconditions.checkNotNull(arrayList5);
                                for (FileItem contentFile : arrayList5) {
                                    ModuleState moduleState = new ModuleState();
                                    moduleState.setEnabled(false);
                                    moduleState.setRegistry(contentFile);
                                    List<ModuleState> list3 = this.items;
                                    if (list3 != null) {
                                        list3.add(moduleState);
                                    }
                                }
                            }
                            continue;
                        }
                        if (!CollectionUtils.isEmpty(contentItem.children) && !TextUtils.equals(contentItem.subtitle, TextCodec.decode("")) && !TextUtils.equals(contentItem.subtitle, TextCodec.decode(""))) {
                            ModuleState moduleState2 = new ModuleState();
                            moduleState2.setEnabled(false);
                            moduleState2.setCallback(contentItem);
                            List<ModuleState> list4 = this.items;
                            if (list4 != null) {
                                list4.add(moduleState2);
                            }
                        }
                    }
                }
            }
            Iterable iterable = this.items;
            Collection arrayList6 = new ArrayList();
            for (Object obj : iterable) {
                ModuleState moduleState3 = (ModuleState) obj;
                if (getModel() == CleanType.APK) {
                    FileItem registry = moduleState3.getRegistry();
                    arrayList = registry == null ? null : registry.children;
                } else {
                    ContentItem callback = moduleState3.getCallback();
                    arrayList = callback == null ? null : callback.children;
                }
                if (CollectionUtils.isNotEmpty(arrayList)) {
                    arrayList6.add(obj);
                }
            }
            this.items = CollectionConversions.toMutableList((Collection) arrayList6);
            setupRecyclerView();
        }
    }

    public final long totalSize() {
        Iterable iterable;
        boolean z2;
        ContentSource contentSource = this.dataSet;
        Iterable<ContentItem> data = contentSource == null ? null : contentSource.getData();
        if (data == null) {
            iterable = null;
        } else {
            ArrayList arrayList = new ArrayList();
            for (Object next : data) {
                ContentItem contentItem = (ContentItem) next;
                if (Preconditions.areEqual(contentItem.subtitle, TextCodec.decode("")) || Preconditions.areEqual(contentItem.subtitle, TextCodec.decode(""))) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                if (z2) {
                    arrayList.add(next);
                }
            }
            iterable = arrayList;
        }
        long j = 0;
        if (iterable != null) {
            for (ContentItem contentItem2 : (Iterable<ContentItem>) iterable) {
                j += contentItem2.totalSize;
            }
        }
        return j;
    }

    @Override
    public void onViewCreated(ItemListBinding itemListBinding, Bundle bundle) {
        Preconditions.checkNotNullParameter(itemListBinding, TextCodec.decode(""));
        StatusChangeReceiver.Companion companion = StatusChangeReceiver.Companion;
        Context requireContext = requireContext();
        Preconditions.checkNotNullExpressionValue(requireContext, TextCodec.decode(""));
        companion.register(requireContext, this.selectionListener);
        TextView textView = itemListBinding.deleteButton;
        Preconditions.checkNotNullExpressionValue(textView, TextCodec.decode(""));

        // collects the files of all selected entries and asks before deleting them
        final class OnDeleteClick extends Lambda implements Function1 {
            public OnDeleteClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Preconditions.checkNotNullParameter(view, TextCodec.decode(""));
                List<FileItem> selected = new ArrayList<>();
                if (!CollectionUtils.isEmpty(ItemListFragment.this.items)) {
                    List<ModuleState> list = ItemListFragment.this.items;
                    Preconditions.checkNotNull(list);
                    for (ModuleState moduleState : list) {
                        if (moduleState.isEnabled()) {
                            ArrayList<FileItem> files = null;
                            ArrayList<FileItem> parts;
                            if (ItemListFragment.this.getModel() == CleanType.APK) {
                                FileItem registry = moduleState.getRegistry();
                                if (registry != null) {
                                    files = registry.children;
                                }
                                if (CollectionUtils.isEmpty(files)) {
                                    continue;
                                }
                                FileItem registry1 = moduleState.getRegistry();
                                if (registry1 == null) {
                                    continue;
                                }
                                parts = registry1.children;
                                if (parts == null) {
                                    continue;
                                }
                            } else {
                                ContentItem callback = moduleState.getCallback();
                                if (callback != null) {
                                    files = callback.children;
                                }
                                if (CollectionUtils.isEmpty(files)) {
                                    continue;
                                }
                                ContentItem callback1 = moduleState.getCallback();
                                if (callback1 == null) {
                                    continue;
                                }
                                parts = callback1.children;
                                if (parts == null) {
                                    continue;
                                }
                            }
                            selected.addAll(parts);
                        }
                    }
                }
                if (!CollectionUtils.isEmpty(selected)) {
                    Object[] args = Arrays.copyOf(new Object[]{Integer.valueOf(selected.size())}, 1);
                    String message = String.format(TextCodec.decode(""), args);
                    Preconditions.checkNotNullExpressionValue(message, TextCodec.decode(""));
                    DeleteAction action = new DeleteAction(ItemListFragment.this, selected);
                    new MessageDialogFragment("", message, action).show(ItemListFragment.this.getFragmentManager(), "");
                }
            }
        }
        ViewClickKt.onSingleClick$default(textView, 0L, new OnDeleteClick(), 1, null);
    }

    @Override
    public ItemListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Preconditions.checkNotNullParameter(layoutInflater, TextCodec.decode(""));
        ItemListBinding inflate = ItemListBinding.inflate(layoutInflater);
        Preconditions.checkNotNullExpressionValue(inflate, TextCodec.decode(""));
        return inflate;
    }

    // The clean type the hub shows (set by FileCleanActivity) and the scan result it lists.
    public CleanType model;

    public final CleanType getModel() {
        return this.model;
    }

    public final void setType(CleanType type) {
        this.model = type;
    }

    public final SourceProvider findBoundItem() {
        FlaggedPayload result = FileCleanActivity.companion.getResult();
        Object payload = result == null ? null : result.getPayload();
        return payload instanceof SourceProvider ? (SourceProvider) payload : null;
    }
}
