package evladex.iueb.iueb.iittr.selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.DownloadItemActivity;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import app.shared.ui.base.BaseFragment;
import evladex.iueb.iueb.core.TextCodec;
import com.lorvono.app.ui.BaseTask;
import app.main.media.ui.picker.SelectableItemAdapter;
import cleaner.app.ui.download.binding.VideoSelectBinding;
import com.app.client.main.dialog.ActionDialog;
import app.text.SizeFormatter;

import common.data.file.FileItem;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

public final class VideoSelectFragment extends BaseFragment<VideoSelectBinding> {
    public static final Companion COMPANION = new Companion();
    public final ArrayList<FileItem> items;
    public uebM.iueb.iueb.rspii_2 adapter;
    public ArrayList<FileItem> selected;
    public long selectedSize;
    public long totalSize;

    public static final class Companion {
        public Companion() {
        }

        public final void onItemSelected(FileItem item) {
            handleItemSelected(item);
        }
    }

    public VideoSelectFragment(ArrayList<FileItem> items) {
        this.items = items;
        this.selected = new ArrayList<>();
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        eMirirM.eharittpi.iueb.ii_2.ii().tjt();
    }

    public final void refreshAdapter() {
        uebM.iueb.iueb.rspii_2 multiTypeAdapter = this.adapter;
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public VideoSelectBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return VideoSelectBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onViewCreated(VideoSelectBinding holder, Bundle savedInstanceState) {
        eMirirM.eharittpi.iueb.ii_2.ii().ihijisë(this);
        this.adapter = new uebM.iueb.iueb.rspii_2(this.items);
        Class cls = FileItem.class;
        uebM.iueb.iueb.rspii_2 multiTypeAdapter = this.adapter;
        ArrayList<FileItem> arrayList = this.selected;
        multiTypeAdapter.sj(cls, new SelectableItemAdapter(arrayList, 1) {
            @Override
            public void onItemSelected(long size) {
                VideoSelectFragment videoSelectFragment = VideoSelectFragment.this;
                VideoSelectFragment.setSelectedSize(videoSelectFragment, VideoSelectFragment.getSelectedSize(videoSelectFragment) + size);
                holder.sizeView.setText(TextCodec.decode("") + SizeFormatter.format(VideoSelectFragment.getSelectedSize(VideoSelectFragment.this)));
                if (getSelectedItems().size() > 0) {
                    holder.sizeView.setSelected(true);
                }
                if (VideoSelectFragment.this.getItems().size() > 0 && getSelectedItems().size() == VideoSelectFragment.this.getItems().size()) {
                    holder.checkBox.setChecked(true);
                }
            }

            @Override
            public void onItemDeselected(long size) {
                VideoSelectFragment videoSelectFragment = VideoSelectFragment.this;
                VideoSelectFragment.setSelectedSize(videoSelectFragment, VideoSelectFragment.getSelectedSize(videoSelectFragment) - size);
                holder.sizeView.setText(TextCodec.decode("") + SizeFormatter.format(VideoSelectFragment.getSelectedSize(VideoSelectFragment.this)));
                if (getSelectedItems().size() == 0) {
                    holder.sizeView.setSelected(false);
                }
                if (VideoSelectFragment.this.getItems().size() > 0 && getSelectedItems().size() < VideoSelectFragment.this.getItems().size()) {
                    holder.checkBox.setChecked(false);
                }
            }

            @Override
            public void onItemClick(FileItem item, boolean checked) {
                VideoSelectFragment.COMPANION.onItemSelected(item);
                Context context = VideoSelectFragment.this.getContext();
                if (context != null) {
                    VideoSelectFragment.this.startActivity(DownloadItemActivity.Companion.newIntent(context, item, checked));
                }
            }
        });
        RecyclerView recyclerView = holder.recyclerView;
        uebM.iueb.iueb.rspii_2 multiTypeAdapter2 = this.adapter;
        recyclerView.setAdapter(multiTypeAdapter2);
        this.totalSize = 0L;
        for (FileItem item : this.items) {
            this.totalSize += item.getSize();
        }
        holder.summaryView.setText(SizeFormatter.format(this.totalSize) + TextCodec.decode("") + this.items.size() + TextCodec.decode(""));
        holder.checkBox.setOnClickListener(view -> onSelectAllClicked(holder, this, view));
        boolean z = true;
        if (this.items != null && !this.items.isEmpty()) {
            z = false;
        }
        if (z) {
            View view = holder.checkBox;
            view.setVisibility(View.GONE);
        }
        holder.sizeView.setOnClickListener(view2 -> onDeleteClicked(this, holder, view2));
    }

    public static final void onSelectAllClicked(VideoSelectBinding holder, VideoSelectFragment fragment, View view) {
        if (holder.checkBox.isChecked()) {
            fragment.selected.clear();
            fragment.selected.addAll(fragment.getItems());
            fragment.selectedSize = fragment.totalSize;
            uebM.iueb.iueb.rspii_2 multiTypeAdapter = fragment.adapter;
            multiTypeAdapter.notifyDataSetChanged();
            holder.sizeView.setText(TextCodec.decode("") + SizeFormatter.format(fragment.totalSize));
            holder.sizeView.setSelected(true);
            return;
        }
        fragment.selected.clear();
        fragment.selectedSize = 0L;
        uebM.iueb.iueb.rspii_2 multiTypeAdapter2 = fragment.adapter;
        multiTypeAdapter2.notifyDataSetChanged();
        holder.sizeView.setText(TextCodec.decode(""));
        holder.sizeView.setSelected(false);
    }

    public static final void onDeleteClicked(VideoSelectFragment fragment, VideoSelectBinding holder, View view) {
        if (fragment.selected.size() <= 0) {
            return;
        }
        androidx.fragment.app.FragmentActivity handle = fragment.getProgressHandle();
        if (handle != null) {
            new DeleteConfirmDialog(fragment, holder, handle, fragment.selected.size()).show();
        }
    }

    /** Drops the item of a type 0 event from both lists, then refreshes the list. */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onPreviewResult(DownCleanItemBean bean) {
        final ArrayList<FileItem> arrayList = new ArrayList<>();
        arrayList.add(bean.getItem());
        if (bean.getType() == 0) {
            ListIterator<FileItem> itemIterator = this.items.listIterator();
            while (itemIterator.hasNext()) {
                FileItem next = itemIterator.next();
                if (Objects.equals(next.getPath(), bean.getItem().getPath())) {
                    itemIterator.remove();
                }
            }
            ListIterator<FileItem> selectedIterator = this.selected.listIterator();
            while (selectedIterator.hasNext()) {
                FileItem next2 = selectedIterator.next();
                if (Objects.equals(next2.getPath(), bean.getItem().getPath())) {
                    selectedIterator.remove();
                }
            }
        }
        uebM.iueb.iueb.rspii_2 multiTypeAdapter = this.adapter;
        multiTypeAdapter.notifyDataSetChanged();
        refreshTotals();
        // Task over the received item with no follow-up work
        new BaseTask(arrayList) {
            @Override
            public void execute() {
            }
        };
    }

    public final ArrayList<FileItem> getItems() {
        return this.items;
    }

    // after items left the list: the summary, the selected size and the select-all box again
    public final void refreshTotals() {
        this.totalSize = FileItem.totalSize(this.items);
        this.selectedSize = FileItem.totalSize(this.selected);
        VideoSelectBinding holder = getBinding();
        holder.summaryView.setText(SizeFormatter.format(this.totalSize) + TextCodec.decode("") + this.items.size() + TextCodec.decode(""));
        holder.sizeView.setText(this.selected.isEmpty() ? TextCodec.decode("") : TextCodec.decode("") + SizeFormatter.format(this.selectedSize));
        holder.sizeView.setSelected(!this.selected.isEmpty());
        holder.checkBox.setChecked(!this.items.isEmpty() && this.selected.size() == this.items.size());
    }

    public static final uebM.iueb.iueb.rspii_2 getAdapter(VideoSelectFragment videoSelectFragment) {
        return videoSelectFragment.adapter;
    }

    public static final void handleItemSelected(FileItem downloadItem) {
    }

    public static final class DeleteConfirmDialog extends ActionDialog {
        public final VideoSelectFragment fragment;
        public final VideoSelectBinding holder;

        public DeleteConfirmDialog(VideoSelectFragment videoSelectFragment, VideoSelectBinding binding, androidx.fragment.app.FragmentActivity handle, int size) {
            super(handle, size);
            this.fragment = videoSelectFragment;
            this.holder = binding;
        }

        @Override
        public void onConfirm() {
            ArrayList selected = VideoSelectFragment.getSelected(this.fragment);
            final VideoSelectFragment videoSelectFragment = this.fragment;
            final VideoSelectBinding binding = this.holder;
            // Removes the selected items from the list, then closes the dialog
            new BaseTask(selected) {
                @Override
                public void execute() {
                    for (FileItem downloadItem : (Iterable<FileItem>) VideoSelectFragment.getSelected(videoSelectFragment)) {
                        videoSelectFragment.getItems().remove(downloadItem);
                    }
                    uebM.iueb.iueb.rspii_2 adapter = VideoSelectFragment.getAdapter(videoSelectFragment);
                    adapter.notifyDataSetChanged();
                    DeleteConfirmDialog.this.dismiss();
                    binding.sizeView.setText(TextCodec.decode(""));
                    VideoSelectFragment.getSelected(videoSelectFragment).clear();
                    videoSelectFragment.refreshTotals();
                }
            };
        }
    }

    public static final ArrayList getSelected(VideoSelectFragment videoSelectFragment) {
        return videoSelectFragment.selected;
    }

    public static final void setSelectedSize(VideoSelectFragment videoSelectFragment, long j) {
        videoSelectFragment.selectedSize = j;
    }

    public static final long getSelectedSize(VideoSelectFragment videoSelectFragment) {
        return videoSelectFragment.selectedSize;
    }
}
