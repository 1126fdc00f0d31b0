package evladex.iueb.iueb.iittr.selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import defPackage.SelectionHelper;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cleaner.app.main.base.BaseListAdapter;
import app.main.media.ui.picker.SelectableItemAdapter;
import cleaner.app.main.feature.databinding.ItemViewHolder;
import cleaner.app.main.feature.util.FileSizeFormatter;
import evladex.iueb.iueb.core.TextCodec;

import data.model.download.DownloadItem;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

public final class DownloadSelectAdapter2 extends BaseListAdapter<ItemViewHolder> {
    public final ArrayList<DownloadItem> items;
    public uebM.iueb.iueb.rspii_2 adapter;
    public long selectedBytes;
    public long totalBytes;
    public ArrayList<DownloadItem> selected;

    public DownloadSelectAdapter2(ArrayList<DownloadItem> items) {
        this.items = items;
        this.selected = new ArrayList<>();
    }

    public static final uebM.iueb.iueb.rspii_2 getAdapter(DownloadSelectAdapter2 owner) {
        return owner.adapter;
    }

    public static final ArrayList<DownloadItem> getSelected(DownloadSelectAdapter2 owner) {
        return owner.selected;
    }

    @Override
    public ItemViewHolder createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ItemViewHolder inflate = ItemViewHolder.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    @Override
    public void bindViews(final ItemViewHolder holder, Bundle bundle) {
        EventBus.getDefault().register(this);
        adapter = new uebM.iueb.iueb.rspii_2(items);
        adapter.sj(DownloadItem.class, new SelectableItemAdapter(selected, 0) {
            @Override
            public void onItemSelected(long j) {
                selectedBytes += j;
                holder.titleView.setText(TextCodec.decode("") + FileSizeFormatter.format(selectedBytes));

                if (getSelectedItems().size() > 0) {
                    holder.titleView.setSelected(true);
                }
                if (DownloadSelectAdapter2.this.getItems().size() > 0 && getSelectedItems().size() == DownloadSelectAdapter2.this.getItems().size()) {
                    holder.checkBox.setChecked(true);
                }
            }

            @Override
            public void onItemDeselected(long j) {
                selectedBytes -= j;
                holder.titleView.setText(TextCodec.decode("") + FileSizeFormatter.format(selectedBytes));

                if (getSelectedItems().size() == 0) {
                    holder.titleView.setSelected(false);
                }
                if (DownloadSelectAdapter2.this.getItems().size() > 0 && getSelectedItems().size() == 0) {
                    holder.checkBox.setChecked(false);
                }
            }

            @Override
            public void onItemCheckChanged(DownloadItem downloadItem, boolean z) {
                companion.notifySelectionChanged(downloadItem);
                Context context = DownloadSelectAdapter2.this.getContext();
                if (context != null) {
                    DownloadSelectAdapter2.this.startActivity(SelectionHelper.Payloads.create(context, downloadItem, z));
                }
            }
        });
        holder.recyclerView.setAdapter(adapter);

        for (final DownloadItem downloadItem : items) {
            totalBytes += downloadItem.getSize();
        }
        holder.subtitleView.setText(FileSizeFormatter.format(totalBytes) + TextCodec.decode("") + items.size() + TextCodec.decode(""));
        if (items == null || items.isEmpty()) {
            View view = holder.checkBox;
            view.setVisibility(View.GONE);
        }
        holder.checkBox.setOnClickListener(view -> {
            if (holder.checkBox.isChecked()) {
                selected.clear();
                selected.addAll(getItems());
                adapter.notifyDataSetChanged();
                holder.titleView.setText(TextCodec.decode("") + FileSizeFormatter.format(totalBytes));
                holder.titleView.setSelected(true);
            } else {
                selected.clear();
                adapter.notifyDataSetChanged();
                holder.titleView.setText(TextCodec.decode(""));
                holder.titleView.setSelected(false);
            }
        });

        holder.titleView.setOnClickListener(view -> {
            if (selected.size() > 0) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    new DeleteConfirmDialog(this, holder, activity, selected.size()).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    public final void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void receiveSound(DownCleanItemBean bean) {
        ArrayList<DownloadItem> arrayList = new ArrayList<>();
        arrayList.add(bean.getItem());
        if (bean.getType() == 0) {
            ListIterator<DownloadItem> listIterator = items.listIterator();
            while (listIterator.hasNext()) {
                Object next = listIterator.next();
                if (Objects.equals(((DownloadItem) next).getPath(), bean.getItem().getPath())) {
                    listIterator.remove();
                }
            }
            ListIterator<DownloadItem> listIterator2 = selected.listIterator();
            while (listIterator2.hasNext()) {
                Object next2 = listIterator2.next();
                if (Objects.equals(((DownloadItem) next2).getPath(), bean.getItem().getPath())) {
                    listIterator2.remove();
                }
            }
        }

        adapter.notifyDataSetChanged();

        new NotifyTask(arrayList);
    }

    public final ArrayList<DownloadItem> getItems() {
        return items;
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void notifySelectionChanged(DownloadItem item) {
            onSelectionChanged(item);
        }
    }

    public static final void onSelectionChanged(DownloadItem item) {
    }
}
