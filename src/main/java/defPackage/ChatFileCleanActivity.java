package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.cleaner.base.BaseBindingActivity;
import app.cleaner.base.BindingInsets;
import evladex.iueb.iueb.core.TextCodec;
import app.cleaner.engine.delete.FileCleaner;
import app.cleaner.ui.Colors;
import app.cleaner.ui.ConfirmDialog;
import app.cleaner.ui.Drawables;
import app.cleaner.ui.Layouts;
import app.cleaner.ui.LoadingDialog;
import app.cleaner.ui.SelectionStore;
import app.cleaner.ui.adapter.ChatFileAdapter;
import app.cleaner.ui.databinding.ActivityChatFileCleanBinding;
import app.cleaner.ui.state.Payload;

import cleaner.scan.model.ContentItem;
import common.data.file.FileItem;
import common.data.file.result.ScanData;
import scanner.model.result.source.ScanResult;
import scanner.model.clean.CleanType;
import common.tools.util.CollectionUtil;
import common.tools.util.ColorUtil;
import common.tools.util.LogUtil;
import common.widget.ext.bar.StatusBarExt;
import common.widget.ext.click.ViewClickKt;

public final class ChatFileCleanActivity extends BaseBindingActivity<ActivityChatFileCleanBinding> {
    public static final String EXTRA_SOURCE_TYPE = TextCodec.decode("");

    public static final String EXTRA_MSG_ID = TextCodec.decode("");

    public static final String EXTRA_TALKER = TextCodec.decode("");

    public static final String EXTRA_ENABLED = TextCodec.decode("");

    public static final String EXTRA_TITLE = TextCodec.decode("");

    public static final Launcher companion = new Launcher(null);

    public FileCleaner scanner;

    public CleanType sourceType = CleanType.WECHAT;

    public Integer msgId = 0;

    public String talker = "";

    public Boolean enabled = Boolean.FALSE;

    public ChatFileAdapter adapter;

    public List<FileItem> items = new ArrayList<>();

    public boolean selectAll;

    public final LoadingDialog loadingDialog = new LoadingDialog();

    public static final ChatFileAdapter getAdapter(ChatFileCleanActivity activity) {
        return activity.adapter;
    }

    public static final boolean getSelectAll(ChatFileCleanActivity activity) {
        return activity.selectAll;
    }

    public static final void setSelectAll(ChatFileCleanActivity activity, boolean selectAll) {
        activity.selectAll = selectAll;
    }

    public static final LoadingDialog getLoadingDialog(ChatFileCleanActivity activity) {
        return activity.loadingDialog;
    }

    public static final FileCleaner getScanner(ChatFileCleanActivity activity) {
        return activity.scanner;
    }

    public static final CleanType getSourceType(ChatFileCleanActivity activity) {
        return activity.sourceType;
    }

    public static final Integer getMsgId(ChatFileCleanActivity activity) {
        return activity.msgId;
    }

    public static final List getItems(ChatFileCleanActivity activity) {
        return activity.items;
    }

    public static final void callUpdateConfirmButton(ChatFileCleanActivity activity) {
        activity.updateConfirmButton();
    }

    public static final void callUpdateSelectAllIcon(ChatFileCleanActivity activity) {
        activity.updateSelectAllIcon();
    }

    public final void updateConfirmButton() {
        if (!CollectionUtil.isEmpty(items)) {
            boolean z = false;
            for (FileItem item : items) {
                if (item.selected) {
                    z = true;
                    break;
                }
            }
            ((ActivityChatFileCleanBinding) getBinding()).deleteButton.setEnabled(z);
        }
    }

    public final void updateSelectAllIcon() {
        updateConfirmButton();
        if (!CollectionUtil.isEmpty(items)) {
            boolean z = true;
            for (FileItem item : items) {
                if (!item.selected) {
                    z = false;
                    break;
                }
            }
            selectAll = z;
            if (z) {
                ((ActivityChatFileCleanBinding) getBinding()).selectAllIcon.setImageResource(Drawables.menuLayout);
            } else {
                ((ActivityChatFileCleanBinding) getBinding()).selectAllIcon.setImageResource(Drawables.rootLayout);
            }
        }
    }

    public final void deleteItems(final List<FileItem> selectedItems) {
        ThreadsKt.thread(true, false, null, null, -1, new RemoveItemsAction(selectedItems, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sourceType == CleanType.WECHAT) {
            if (talker != null) {
                SelectionStore.Companion.saveForTalker(this, selectAll, talker);
            }
        } else {
            if (msgId != null) {
                SelectionStore.Companion.saveForMessage(this, selectAll, msgId.intValue());
            }
        }

    }

    @Override
    public ActivityChatFileCleanBinding inflateBinding(LayoutInflater layoutInflater) {
        ActivityChatFileCleanBinding binding = ActivityChatFileCleanBinding.inflate(layoutInflater);
        return binding;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView(ActivityChatFileCleanBinding binding, Bundle savedInstanceState) {
        StatusBarExt.setTransparentStatusBar(this);
        getWindow().setStatusBarColor(ColorUtil.getColor(Colors.statusBar));
        BindingInsets.fitStatusBar(binding);
        ImageView imageView = binding.backButton;
        ViewClickKt.onSingleClick$default(imageView, 0L, new BackClick(), 1, null);
        Serializable serializableExtra = getIntent().getSerializableExtra(EXTRA_SOURCE_TYPE);
        if (serializableExtra != null) {
            sourceType = (CleanType) serializableExtra;
            msgId = getIntent().getIntExtra(EXTRA_MSG_ID, 0);
            talker = getIntent().getStringExtra(EXTRA_TALKER);
            enabled = getIntent().getBooleanExtra(EXTRA_ENABLED, false);
            binding.titleView.setText(getIntent().getStringExtra(EXTRA_TITLE));
            scanner = FileCleanActivity.companion.getScanner();
            Payload payloadHolder = FileCleanActivity.companion.getScanPayload();
            Object payload = payloadHolder == null ? null : payloadHolder.getPayload();
            if (payload == null) {
                throw new NullPointerException(TextCodec.decode(""));
            }
            ScanData scanData = ((ScanResult) payload).getSource();
            loadItems(scanData);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ChatFileAdapter chatAdapter = new ChatFileAdapter(Layouts.itemChatFile, sourceType, items,
                    new ChatFileAdapter.OnSelectionChangedListener() {
                        @Override
                        public void onSelectionChanged() {
                            ChatFileCleanActivity.callUpdateSelectAllIcon(ChatFileCleanActivity.this);
                        }
                    });
            adapter = chatAdapter;
            binding.recyclerView.setAdapter(chatAdapter);
            TextView textView = ((ActivityChatFileCleanBinding) getBinding()).deleteButton;
            Boolean bool = enabled;
            if (bool == null) {
                throw new NullPointerException(TextCodec.decode(""));
            }
            textView.setEnabled(bool);
            Boolean bool2 = enabled;
            if (bool2 == null) {
                throw new NullPointerException(TextCodec.decode(""));
            }
            if (selectAll = bool2.booleanValue()) {
                ((ActivityChatFileCleanBinding) getBinding()).selectAllIcon.setImageResource(Drawables.menuLayout);
            } else {
                ((ActivityChatFileCleanBinding) getBinding()).selectAllIcon.setImageResource(Drawables.rootLayout);
            }
            LinearLayout linearLayout = binding.selectAllLayout;
            ViewClickKt.onSingleClick$default(linearLayout, 0L, new SelectAllClick(binding), 1, null);
            TextView textView2 = binding.deleteButton;
            ViewClickKt.onSingleClick$default(textView2, 0L, new DeleteClick(scanData), 1, null);
            return;
        }
        throw new NullPointerException(TextCodec.decode(""));
    }

    // Collects the files of the requested chat or message type; each starts selected as EXTRA_ENABLED says.
    public final void loadItems(final ScanData scanData) {
        if (scanData.getData() != null) {
            ArrayList<ContentItem> data = scanData.getData();
            if (!CollectionUtil.isEmpty(data)) {
                for (ContentItem group : data) {
                    switch (sourceType) {
                        case WECHAT:
                            if (TextUtils.equals(talker, group.talker) && !CollectionUtil.isEmpty(group.children)) {
                                for (FileItem item : group.children) {
                                    Boolean bool = enabled;
                                    if (bool == null) {
                                        throw new NullPointerException(TextCodec.decode(""));
                                    }
                                    item.selected = bool.booleanValue();
                                    items.add(item);
                                }
                            }
                            break;
                        case QQ:
                        case DOCUMENT:
                        case AUDIO: {
                            Integer id = msgId;
                            if (id == null || group.pageSize != id.intValue()
                                    || CollectionUtil.isEmpty(group.children)) {
                                break;
                            }
                            for (FileItem item : group.children) {
                                Boolean bool = enabled;
                                if (bool == null) {
                                    throw new NullPointerException(TextCodec.decode(""));
                                }
                                item.selected = bool.booleanValue();
                                items.add(item);
                            }
                            break;
                        }
                        case APK: {
                            ArrayList<FileItem> children = group.children;
                            if (!CollectionUtil.isEmpty(children)) {
                                for (FileItem child : children) {
                                    Integer id = msgId;
                                    if (id == null || child.msgType != id.intValue()
                                            || CollectionUtil.isEmpty(child.children)) {
                                        continue;
                                    }
                                    for (FileItem item : child.children) {
                                        Boolean bool2 = enabled;
                                        if (bool2 == null) {
                                            throw new NullPointerException(TextCodec.decode(""));
                                        }
                                        item.selected = bool2.booleanValue();
                                        items.add(item);
                                    }
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }

    public final class SelectAllClick extends Lambda implements Function1 {
        private final ActivityChatFileCleanBinding binding;

        public SelectAllClick(ActivityChatFileCleanBinding binding) {
            super(1);
            this.binding = binding;
        }

        @Override
        public Object invoke(Object object) {
            onClick((View) object);
            return Unit.INSTANCE;
        }

        public final void onClick(View view) {
            selectAll = !selectAll;
            if (selectAll) {
                binding.selectAllIcon.setImageResource(Drawables.menuLayout);
            } else {
                binding.selectAllIcon.setImageResource(Drawables.rootLayout);
            }
            if (!CollectionUtil.isEmpty(items)) {
                for (FileItem item : items) {
                    item.selected = selectAll;
                }
                RecyclerView.Adapter listAdapter = adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            }
            updateConfirmButton();
        }
    }

    public final class BackClick extends Lambda implements Function1 {

        public BackClick() {
            super(1);
        }

        @Override
        public Object invoke(Object object) {
            onClick((View) object);
            return Unit.INSTANCE;
        }

        public final void onClick(View view) {
            finish();
        }
    }

    public final class DeleteClick extends Lambda implements Function1 {
        private final ScanData scanData;

        public DeleteClick(ScanData scanData) {
            super(1);
            this.scanData = scanData;
        }

        @Override
        public Object invoke(Object object) {
            onClick((View) object);
            return Unit.INSTANCE;
        }

        public final void onClick(View view) {
            final List<FileItem> selectedItems = new ArrayList<>();
            if (!CollectionUtil.isEmpty(items)) {
                for (FileItem item : items) {
                    if (item.selected) {
                        selectedItems.add(item);
                    }
                }
            }
            if (!CollectionUtil.isEmpty(selectedItems)) {
                new ConfirmDialog("", TextCodec.decode("") + selectedItems.size() + TextCodec.decode(""),
                        new ConfirmDeleteListener(ChatFileCleanActivity.this, scanData, selectedItems))
                        .show(getSupportFragmentManager(), "");
            }
        }
    }

    public static final class ConfirmDeleteListener implements ConfirmDialog.OnConfirmListener {
        public final ChatFileCleanActivity activity;
        public final ScanData scanData;
        public final List<FileItem> selectedItems;

        public ConfirmDeleteListener(ChatFileCleanActivity activity, ScanData scanData, List<FileItem> selectedItems) {
            this.activity = activity;
            this.scanData = scanData;
            this.selectedItems = selectedItems;
        }

        public static final void onFilesDeleted(ChatFileCleanActivity activity, List list, long size) {
            getLoadingDialog(activity).dismiss();
            LogUtil.debug(TextCodec.decode(""), new Object[0]);
            // Walk backwards so removing selected entries keeps the remaining indices valid
            int index = getItems(activity).size() - 1;
            if (index >= 0) {
                while (true) {
                    int next = index - 1;
                    if (((FileItem) getItems(activity).get(index)).selected) {
                        getItems(activity).remove(index);
                    }
                    if (next < 0) {
                        break;
                    }
                    index = next;
                }
            }
            activity.deleteItems(list);
            if (!CollectionUtil.isEmpty(getItems(activity))) {
                RecyclerView.Adapter listAdapter = getAdapter(activity);
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            } else {
                activity.finish();
            }
        }

        @Override
        public void onConfirm() {
            getLoadingDialog(activity).show(activity.getSupportFragmentManager(), "");
            FileCleaner cleaner = getScanner(activity);
            if (cleaner != null) {
                long totalSize = scanData.getTotalSize();
                final List<FileItem> list = selectedItems;
                cleaner.deleteFiles(activity, totalSize, (ArrayList<FileItem>) list,
                        size -> onFilesDeleted(activity, list, size));
            }
        }
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void startForMessage(Context context, CleanType sourceType, int i, boolean z, String str) {
            Intent intent = new Intent(context, ChatFileCleanActivity.class);
            intent.putExtra(TextCodec.decode(""), sourceType);
            intent.putExtra(TextCodec.decode(""), i);
            intent.putExtra(TextCodec.decode(""), z);
            intent.putExtra(TextCodec.decode(""), str);
            context.startActivity(intent);
        }

        public final void startForTalker(Context context, CleanType sourceType, String str, boolean z, String str2) {
            Intent intent = new Intent(context, ChatFileCleanActivity.class);
            intent.putExtra(TextCodec.decode(""), sourceType);
            intent.putExtra(TextCodec.decode(""), str);
            intent.putExtra(TextCodec.decode(""), z);
            intent.putExtra(TextCodec.decode(""), str2);
            context.startActivity(intent);
        }
    }
}
