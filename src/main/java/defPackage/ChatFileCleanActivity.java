/*
 * Shows the files of one conversation or one message type taken from a scan result held by
 * FileCleanActivity.companion, lets the user select them, and deletes the chosen ones. Launcher
 * starts it with a source type, a talker or type code, an initial selection flag and a title;
 * initView reads these, filters the shared scan data into items through loadItems, and binds
 * FileItemAdapter to them. Selection changes come back through updateSelectAllIcon and
 * updateConfirmButton, which keep selectAll, the select-all icon and the delete button in step
 * with items. Deleting runs DeleteClick, a confirm dialog, ConfirmDeleteListener, the cleaner's
 * deleteFiles callback and finally RemoveItemsAction on a worker thread. onPause broadcasts
 * selectAll through StatusChangeReceiver.
 */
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

import app.shared.ui.base.BaseActivity;
import app.cleaner.base.BindingInsets;
import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.feature.clean.BaseCleaner;
import app.cleaner.ui.Colors;
import evladex.iueb.iueb.tuebsmii.MessageDialogFragment;
import evladex.iueb.iueb.tuebsmii.MipmapIds;
import app.cleaner.ui.Layouts;
import evladex.iueb.iueb.tuebsmii.LoadingDialogFragment;
import evladex.iueb.iueb.tuebsmii.StatusChangeReceiver;
import evladex.iueb.iueb.tuebsmii.aimpsjt.FileItemAdapter;
import app.cleaner.ui.databinding.ActivityChatFileCleanBinding;
import app.state.FlaggedPayload;

import cleaner.scan.model.ContentItem;
import common.data.file.FileItem;
import cleaner.scan.model.source.ContentSource;
import scanner.model.result.source.ScanResult;
import scanner.model.clean.CleanType;
import base.util.common.helpers.CollectionUtils;
import common.tools.util.ColorUtil;
import common.tools.util.LogUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import common.widget.ext.click.ViewClickKt;

public final class ChatFileCleanActivity extends BaseActivity<ActivityChatFileCleanBinding> {
    public static final String EXTRA_SOURCE_TYPE = TextCodec.decode("");

    public static final String EXTRA_MSG_ID = TextCodec.decode("");

    public static final String EXTRA_TALKER = TextCodec.decode("");

    public static final String EXTRA_ENABLED = TextCodec.decode("");

    public static final String EXTRA_TITLE = TextCodec.decode("");

    /**
     * Holds the start helpers; the marker constructor only delegates to the no-argument one.
     */
    public static final Launcher companion = new Launcher(null);

    /**
     * Cleaner taken from FileCleanActivity.companion in initView; when it is null, confirming a
     * delete does not call deleteFiles.
     */
    public BaseCleaner scanner;

    /**
     * Chooses how loadItems filters groups and which key onPause sends; replaced by the intent
     * extra in initView.
     */
    public CleanType sourceType = CleanType.WECHAT;

    /**
     * Matched against ContentItem.typeCode for QQ, DOCUMENT and AUDIO, and against
     * FileItem.msgType one level down for APK.
     */
    public Integer msgId = 0;

    /**
     * Conversation key matched against ContentItem.talker when the source type is WECHAT.
     */
    public String talker = "";

    /**
     * Initial selection for every loaded item, the delete button and the select-all icon; a null
     * value makes initView or loadItems throw.
     */
    public Boolean enabled = Boolean.FALSE;

    public FileItemAdapter adapter;

    /**
     * Filtered files handed to the adapter; the selected flag on each FileItem is the selection
     * state that every handler reads.
     */
    public List<FileItem> items = new ArrayList<>();

    /**
     * Set by updateSelectAllIcon from the items, by initView from the enabled extra, or flipped by
     * SelectAllClick; broadcast in onPause.
     */
    public boolean selectAll;

    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();

    /**
     * Static accessors let ConfirmDeleteListener and RemoveItemsAction read and call members of a
     * given activity instance.
     */
    public static final FileItemAdapter getAdapter(ChatFileCleanActivity activity) {
        return activity.adapter;
    }

    public static final boolean getSelectAll(ChatFileCleanActivity activity) {
        return activity.selectAll;
    }

    public static final void setSelectAll(ChatFileCleanActivity activity, boolean selectAll) {
        activity.selectAll = selectAll;
    }

    public static final LoadingDialogFragment getLoadingDialog(ChatFileCleanActivity activity) {
        return activity.loadingDialog;
    }

    public static final BaseCleaner getScanner(ChatFileCleanActivity activity) {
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

    /**
     * Enables the delete button when at least one item is selected; on an empty list the button
     * keeps whatever enabled state it had.
     */
    public final void updateConfirmButton() {
        if (!CollectionUtils.isEmpty(items)) {
            boolean anySelected = false;
            for (FileItem item : items) {
                if (item.selected) {
                    anySelected = true;
                    break;
                }
            }
            getBinding().deleteButton.setEnabled(anySelected);
        }
    }

    /**
     * Refreshes the delete button first, then sets selectAll and the icon from whether every item
     * is selected; with three items whose second is unselected, the loop stops at the second and
     * the icon turns off. An empty list leaves selectAll and the icon unchanged.
     */
    public final void updateSelectAllIcon() {
        updateConfirmButton();
        if (!CollectionUtils.isEmpty(items)) {
            boolean allSelected = true;
            for (FileItem item : items) {
                if (!item.selected) {
                    allSelected = false;
                    break;
                }
            }
            selectAll = allSelected;
            if (allSelected) {
                getBinding().selectAllIcon.setImageResource(MipmapIds.cleanSelectOn);
            } else {
                getBinding().selectAllIcon.setImageResource(MipmapIds.cleanSelectOff);
            }
        }
    }

    public final void deleteItems(final List<FileItem> selectedItems) {
        // Starts a non-daemon thread with no name and default priority that runs
        // RemoveItemsAction, so the shared scan result is pruned off the main thread.
        ThreadsKt.thread(true, false, null, null, -1, new RemoveItemsAction(selectedItems, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Broadcasts selectAll with the talker for WECHAT and with the type code for every other
        // type; a null key sends nothing.
        if (sourceType == CleanType.WECHAT) {
            if (talker != null) {
                StatusChangeReceiver.Companion.sendStatusWithMessage(this, selectAll, talker);
            }
        } else {
            if (msgId != null) {
                StatusChangeReceiver.Companion.sendStatus(this, selectAll, msgId.intValue());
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
        // Makes the status bar translucent, colors it and pads the layout below it before the
        // views are wired.
        QMUIStatusBarHelper.translucent(this);
        getWindow().setStatusBarColor(ColorUtil.getColor(Colors.statusBar));
        BindingInsets.fitStatusBar(binding);
        ImageView backButton = binding.backButton;
        ViewClickKt.onSingleClick$default(backButton, 0L, new BackClick(), 1, null);
        // Without a source type extra the method skips all setup and reaches the throw at its end.
        Serializable typeExtra = getIntent().getSerializableExtra(EXTRA_SOURCE_TYPE);
        if (typeExtra != null) {
            sourceType = (CleanType) typeExtra;
            msgId = getIntent().getIntExtra(EXTRA_MSG_ID, 0);
            talker = getIntent().getStringExtra(EXTRA_TALKER);
            enabled = getIntent().getBooleanExtra(EXTRA_ENABLED, false);
            binding.titleView.setText(getIntent().getStringExtra(EXTRA_TITLE));
            // Scanner and scan result are shared state on FileCleanActivity.companion, so they
            // must be stored there before this screen starts; a missing payload throws here.
            scanner = FileCleanActivity.companion.getScanner();
            FlaggedPayload payloadHolder = FileCleanActivity.companion.getResult();
            Object payload = payloadHolder == null ? null : payloadHolder.getPayload();
            if (payload == null) {
                throw new NullPointerException(TextCodec.decode(""));
            }
            // The payload is cast to ScanResult; loadItems fills items before the adapter is built
            // on them.
            ContentSource scanData = ((ScanResult) payload).getSource();
            loadItems(scanData);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Every selection change in a row goes back through updateSelectAllIcon, which also
            // refreshes the delete button.
            FileItemAdapter chatAdapter = new FileItemAdapter(Layouts.itemChatFile, sourceType, items,
                    new FileItemAdapter.SelectionListener() {
                        @Override
                        public void onSelectionChanged() {
                            ChatFileCleanActivity.callUpdateSelectAllIcon(ChatFileCleanActivity.this);
                        }
                    });
            adapter = chatAdapter;
            binding.recyclerView.setAdapter(chatAdapter);
            TextView deleteButton = getBinding().deleteButton;
            Boolean deleteEnabled = enabled;
            if (deleteEnabled == null) {
                throw new NullPointerException(TextCodec.decode(""));
            }
            // The delete button starts enabled exactly when the items start preselected.
            deleteButton.setEnabled(deleteEnabled);
            Boolean allSelected = enabled;
            if (allSelected == null) {
                throw new NullPointerException(TextCodec.decode(""));
            }
            // selectAll is assigned inside the condition, so the field and the icon both start
            // from the enabled extra.
            if (selectAll = allSelected.booleanValue()) {
                getBinding().selectAllIcon.setImageResource(MipmapIds.cleanSelectOn);
            } else {
                getBinding().selectAllIcon.setImageResource(MipmapIds.cleanSelectOff);
            }
            LinearLayout selectAllLayout = binding.selectAllLayout;
            ViewClickKt.onSingleClick$default(selectAllLayout, 0L, new SelectAllClick(binding), 1, null);
            TextView deleteView = binding.deleteButton;
            // DeleteClick keeps scanData so the confirm step can pass its total size to the
            // cleaner.
            ViewClickKt.onSingleClick$default(deleteView, 0L, new DeleteClick(scanData), 1, null);
            return;
        }
        throw new NullPointerException(TextCodec.decode(""));
    }

    // Collects the files of the requested chat or message type; each starts selected as EXTRA_ENABLED says.
    public final void loadItems(final ContentSource scanData) {
        if (scanData.getData() != null) {
            ArrayList<ContentItem> data = scanData.getData();
            if (!CollectionUtils.isEmpty(data)) {
                for (ContentItem group : data) {
                    // WECHAT takes the children of groups whose talker matches; QQ, DOCUMENT and
                    // AUDIO take children of groups whose typeCode equals msgId; APK looks one
                    // level down for children whose msgType equals msgId and takes their children.
                    // Any other type loads nothing.
                    switch (sourceType) {
                        case WECHAT:
                            if (TextUtils.equals(talker, group.talker) && !CollectionUtils.isEmpty(group.children)) {
                                for (FileItem item : group.children) {
                                    Boolean preselected = enabled;
                                    if (preselected == null) {
                                        throw new NullPointerException(TextCodec.decode(""));
                                    }
                                    item.selected = preselected.booleanValue();
                                    items.add(item);
                                }
                            }
                            break;
                        case QQ:
                        case DOCUMENT:
                        case AUDIO: {
                            Integer id = msgId;
                            if (id == null || group.typeCode != id.intValue()
                                    || CollectionUtils.isEmpty(group.children)) {
                                // A group with another type code or no children leaves the switch,
                                // and the loop moves on to the next group.
                                break;
                            }
                            for (FileItem item : group.children) {
                                Boolean preselected = enabled;
                                if (preselected == null) {
                                    throw new NullPointerException(TextCodec.decode(""));
                                }
                                item.selected = preselected.booleanValue();
                                items.add(item);
                            }
                            break;
                        }
                        case APK: {
                            ArrayList<FileItem> children = group.children;
                            if (!CollectionUtils.isEmpty(children)) {
                                for (FileItem child : children) {
                                    Integer id = msgId;
                                    if (id == null || child.msgType != id.intValue()
                                            || CollectionUtils.isEmpty(child.children)) {
                                        // continue moves to the next child of the same group, not
                                        // to the next group.
                                        continue;
                                    }
                                    for (FileItem item : child.children) {
                                        Boolean preselected = enabled;
                                        if (preselected == null) {
                                            throw new NullPointerException(TextCodec.decode(""));
                                        }
                                        item.selected = preselected.booleanValue();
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

    /**
     * Click handler for the select-all row; as a one-argument Kotlin function, invoke casts the
     * argument to the clicked View and forwards it.
     */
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
            // Flips selectAll, pushes the new value onto every item, redraws all rows and
            // recomputes the delete button; the icon is set here directly instead of through
            // updateSelectAllIcon.
            selectAll = !selectAll;
            if (selectAll) {
                binding.selectAllIcon.setImageResource(MipmapIds.cleanSelectOn);
            } else {
                binding.selectAllIcon.setImageResource(MipmapIds.cleanSelectOff);
            }
            if (!CollectionUtils.isEmpty(items)) {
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

    /**
     * Closes the screen; onPause still runs afterwards and broadcasts selectAll.
     */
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

    /**
     * Collects the selected items and asks for confirmation with their count inside the message;
     * with nothing selected no dialog is shown.
     */
    public final class DeleteClick extends Lambda implements Function1 {
        private final ContentSource scanData;

        public DeleteClick(ContentSource scanData) {
            super(1);
            this.scanData = scanData;
        }

        @Override
        public Object invoke(Object object) {
            onClick((View) object);
            return Unit.INSTANCE;
        }

        public final void onClick(View view) {
            // Built as an ArrayList because onAction later casts this list to ArrayList for
            // deleteFiles.
            final List<FileItem> selectedItems = new ArrayList<>();
            if (!CollectionUtils.isEmpty(items)) {
                for (FileItem item : items) {
                    if (item.selected) {
                        selectedItems.add(item);
                    }
                }
            }
            if (!CollectionUtils.isEmpty(selectedItems)) {
                new MessageDialogFragment("", TextCodec.decode("") + selectedItems.size() + TextCodec.decode(""),
                        new ConfirmDeleteListener(ChatFileCleanActivity.this, scanData, selectedItems))
                        .show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Runs the deletion once the dialog is confirmed, keeping the activity, scan source and
     * selected files for the cleaner's callback.
     */
    public static final class ConfirmDeleteListener implements MessageDialogFragment.ActionCallback {
        public final ChatFileCleanActivity activity;
        public final ContentSource scanData;
        public final List<FileItem> selectedItems;

        public ConfirmDeleteListener(ChatFileCleanActivity activity, ContentSource scanData, List<FileItem> selectedItems) {
            this.activity = activity;
            this.scanData = scanData;
            this.selectedItems = selectedItems;
        }

        /**
         * Called by the cleaner with a size that is not used here. It hides the loading dialog,
         * drops selected entries from items, hands the deleted files to RemoveItemsAction, and
         * then either redraws or closes the screen when nothing is left.
         */
        public static final void onFilesDeleted(ChatFileCleanActivity activity, List list, long size) {
            getLoadingDialog(activity).dismiss();
            LogUtil.debug(TextCodec.decode(""), new Object[0]);
            // Walk backwards so removing selected entries keeps the remaining indices valid
            int index = getItems(activity).size() - 1;
            if (index >= 0) {
                while (true) {
                    int next = index - 1;
                    // With three items where indices 0 and 2 are selected, index 2 is removed,
                    // index 1 kept and index 0 removed, leaving one item.
                    if (((FileItem) getItems(activity).get(index)).selected) {
                        getItems(activity).remove(index);
                    }
                    if (next < 0) {
                        break;
                    }
                    index = next;
                }
            }
            // The list passed on is the confirmed selection, not items, so the background pruning
            // works on exactly what was deleted.
            activity.deleteItems(list);
            if (!CollectionUtils.isEmpty(getItems(activity))) {
                RecyclerView.Adapter listAdapter = getAdapter(activity);
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                // Recomputes selectAll, the icon and the delete button for the items that remain.
                activity.updateSelectAllIcon();
            } else {
                // With every item gone the screen closes, which also triggers onPause.
                activity.finish();
            }
        }

        @Override
        public void onAction() {
            // The loading dialog stays up until onFilesDeleted dismisses it.
            getLoadingDialog(activity).show(activity.getSupportFragmentManager(), "");
            BaseCleaner cleaner = getScanner(activity);
            if (cleaner != null) {
                long totalSize = scanData.getTotalSize();
                final List<FileItem> list = selectedItems;
                // The ArrayList cast holds because DeleteClick builds the list as an ArrayList;
                // the lambda captures the same list for onFilesDeleted.
                cleaner.deleteFiles(activity, totalSize, (ArrayList<FileItem>) list,
                        size -> onFilesDeleted(activity, list, size));
            }
        }
    }

    /**
     * Builds the start intent for the two ways of opening the screen.
     */
    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the source type, type code, selection flag and title into the intent; no talker is
         * added.
         */
        public final void startForMessage(Context context, CleanType sourceType, int typeCode, boolean selected, String title) {
            Intent intent = new Intent(context, ChatFileCleanActivity.class);
            intent.putExtra(TextCodec.decode(""), sourceType);
            intent.putExtra(TextCodec.decode(""), typeCode);
            intent.putExtra(TextCodec.decode(""), selected);
            intent.putExtra(TextCodec.decode(""), title);
            context.startActivity(intent);
        }

        /**
         * Like startForMessage but puts a talker string in place of the type code.
         */
        public final void startForTalker(Context context, CleanType sourceType, String talker, boolean selected, String title) {
            Intent intent = new Intent(context, ChatFileCleanActivity.class);
            intent.putExtra(TextCodec.decode(""), sourceType);
            intent.putExtra(TextCodec.decode(""), talker);
            intent.putExtra(TextCodec.decode(""), selected);
            intent.putExtra(TextCodec.decode(""), title);
            context.startActivity(intent);
        }
    }
}
