/*
 * Runs the audio scan, shows its files as a sortable, selectable list and sends deletions to the
 * view model. initView wires up the adapter, the sort menu, the select-all box and the delete
 * button, observes the view model's items, and then starts AudioTask with this activity as its
 * listener. onSuccess flattens the scan's groups into one file list for the view model, whose
 * LiveData redraws the list through showItems. Every redraw re-sorts by sortTab and refreshes the
 * subtitle and the select-all box. The preview reports back through onActivityResult for the row
 * kept in previewing.
 */
package cleaner.app.module.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.base.module.ItemLayouts;
import app.core.base.module.adapter.AudioCleanAdapter;
import app.shared.ui.base.BaseActivity;
import cleaner.app.module.audio.databinding.TrackRowBinding;
import cleaner.app.module.audio.popup.MenuPopup;
import cleaner.app.module.audio.util.AudioCleanHelper;
import cleaner.app.module.audio.util.PopupHelper;
import cleaner.app.module.audio.viewmodel.AudioCleanViewModel;
import cleaner.scan.model.ContentItem;
import com.lorvono.app.feature.clean.AudioTask;
import common.data.file.FileItem;
import defPackage.AudioCleanPreviewActivity;
import evladex.iueb.iueb.core.TextCodec;
import kotlin.Unit;
import lib.scanner.api.ScanListener;
import scanner.model.clean.CleanError;
import scanner.model.clean.CleanType;
import scanner.model.result.source.ScanResult;
import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

/**
 * The audio clean list: the audio files the AUDIO scan finds, in the order of the menu's tab
 * (largest, smallest, newest, oldest first); the chosen ones are deleted. A row opens its preview.
 */
public final class AudioCleanActivity extends BaseActivity<TrackRowBinding> implements MenuPopup.Listener, ScanListener {
    private AudioCleanViewModel viewModel;
    private AudioCleanAdapter adapter;
    private MenuPopup menuPopup;
    /** MenuPopup starts on its third tab. */
    private int sortTab = 2;
    /**
     * The row whose preview is open; onActivityResult applies the preview's answer to this row.
     */
    private AudioCleanItemBean previewing;

    public static void open(Context context) {
        Intent intent = new Intent(context, AudioCleanActivity.class);
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public TrackRowBinding inflateBinding(LayoutInflater inflater) {
        return TrackRowBinding.inflate(inflater);
    }

    @Override
    public void initView(TrackRowBinding binding, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(AudioCleanViewModel.class);
        // Each change to a row's box refreshes the subtitle and the select-all box.
        adapter = new AudioCleanAdapter(checked -> {
            showSelection();
            return Unit.INSTANCE;
        });
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            previewing = adapter.getItem(position);
            AudioCleanPreviewActivity.Companion.launch(this, previewing);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        menuPopup = new MenuPopup(getLayoutInflater().inflate(ItemLayouts.sortPopupLayout, null));
        menuPopup.setListener(this);
        binding.sortButton.setOnClickListener(v -> PopupHelper.showDropDown(menuPopup, v, 0, 0));
        binding.selectAllBox.setOnClickListener(v -> chooseAll(binding.selectAllBox.isChecked()));
        binding.deleteButton.setOnClickListener(v -> deleteChosen());

        viewModel.itemsLiveData().observe(this, this::showItems);
        // The scan starts only after the observer is set; its result comes back through onSuccess
        // or onError, and both feed the view model.
        AudioTask.INSTANCE.execute(this);
    }

    private void showItems(ArrayList<AudioCleanItemBean> items) {
        // The sort works in place on the LiveData's own list, so later reads of getValue also see
        // the new order.
        sort(items, sortTab);
        adapter.setList(items);
        binding.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        showSelection();
    }

    private void showSelection() {
        ArrayList<AudioCleanItemBean> chosen = chosen();
        binding.subtitle.setText(AudioCleanHelper.INSTANCE.describe(chosen));
        // The box is ticked only when at least one row is chosen and every row is; an empty list
        // leaves it unticked.
        binding.selectAllBox.setChecked(!chosen.isEmpty() && chosen.size() == adapter.getData().size());
    }

    private ArrayList<AudioCleanItemBean> chosen() {
        ArrayList<AudioCleanItemBean> chosen = new ArrayList<>();
        for (AudioCleanItemBean item : adapter.getData()) {
            if (item.getChose()) {
                chosen.add(item);
            }
        }
        return chosen;
    }

    private void chooseAll(boolean chose) {
        for (AudioCleanItemBean item : adapter.getData()) {
            item.setChose(chose);
        }
        // The whole list redraws because every row's box may have changed.
        adapter.notifyDataSetChanged();
        showSelection();
    }

    private void deleteChosen() {
        ArrayList<AudioCleanItemBean> chosen = chosen();
        // With no row chosen, the button does nothing.
        if (!chosen.isEmpty()) {
            viewModel.deleteItems(chosen, null);
        }
    }

    /** Orders the list by the menu's tab: 0 largest, 1 smallest, 2 newest, 3 oldest first. */
    public static void sort(List<AudioCleanItemBean> items, int tab) {
        // Tabs 0 and 1 compare by size, tabs 2 and 3 by date, and even tabs reverse the ascending
        // order. Example: sizes 5, 9, 2 give 9, 5, 2 on tab 0 and 2, 5, 9 on tab 1.
        Comparator<AudioCleanItemBean> order = tab < 2
                ? (first, second) -> Long.compare(first.getItem().getSize(), second.getItem().getSize())
                : (first, second) -> Long.compare(first.getItem().getDate(), second.getItem().getDate());
        Collections.sort(items, tab % 2 == 0 ? Collections.reverseOrder(order) : order);
    }

    private void sortBy(int tab) {
        sortTab = tab;
        // The menu closes before the redraw. If no items have loaded yet, only the tab is kept,
        // and it applies when the items arrive.
        PopupHelper.dismissSafely(menuPopup);
        ArrayList<AudioCleanItemBean> items = viewModel.itemsLiveData().getValue();
        if (items != null) {
            showItems(items);
        }
    }

    @Override
    public void onFirstTab() {
        sortBy(0);
    }

    @Override
    public void onSecondTab() {
        sortBy(1);
    }

    @Override
    public void onThirdTab() {
        sortBy(2);
    }

    @Override
    public void onFourthTab() {
        sortBy(3);
    }

    /**
     * The preview answers only when its chosen box ends other than it began, or when its delete is
     * confirmed (the flag). Its item travels under the same hidden key as the flag, which overwrites
     * it, so the row that opened the preview is the one changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AudioCleanItemBean item = previewing;
        // Only request 101 with result 202 counts, and only while a previewed row is known.
        if (requestCode != 101 || resultCode != 202 || item == null) {
            return;
        }
        // A set flag means the preview confirmed deleting its item, so that one row is deleted
        // instead of having its box toggled.
        if (data != null && data.getBooleanExtra(TextCodec.decode(""), false)) {
            ArrayList<AudioCleanItemBean> deleted = new ArrayList<>();
            deleted.add(item);
            viewModel.deleteItems(deleted, null);
            return;
        }
        // Otherwise the row's chosen state flips to match the preview's box.
        item.setChose(!item.getChose());
        adapter.notifyDataSetChanged();
        showSelection();
    }

    @Override
    protected void onDestroy() {
        // Closes the menu so it does not outlive the activity's window.
        PopupHelper.dismissSafely(menuPopup);
        super.onDestroy();
    }

    @Override
    public void onSuccess(CleanType type, ScanResult result, boolean emptySuccess) {
        // The scan groups the audio files by album; the list shows them all.
        ArrayList<FileItem> files = new ArrayList<>();
        for (ContentItem group : result.source.getData()) {
            files.addAll(group.children);
        }
        // The flattened files go to the view model, whose LiveData this activity observes.
        viewModel.updateItems(files);
    }

    @Override
    public void onError(CleanError error) {
        // A failed scan reaches the view model as an empty file list.
        viewModel.updateItems(new ArrayList<>());
    }

    @Override
    public void onFailure(CleanType type, String error, long size, Bundle source) {
    }

    @Override
    public void onItemFound(CleanType type, int code, ContentItem item) {
    }

    @Override
    public void onProgress(CleanType type, int progress) {
    }
}
