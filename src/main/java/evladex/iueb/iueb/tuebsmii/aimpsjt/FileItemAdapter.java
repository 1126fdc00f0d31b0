package evladex.iueb.iueb.tuebsmii.aimpsjt;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import runtime.collections.util.CollectionUtils;

import app.main.feature.ui.FileIcons;
import evladex.iueb.iueb.tuebsmii.LayoutIds;
import app.main.feature.ui.ResourceIds;
import app.text.SizeFormatter;

import shared.util.text.time.TimeFormatter;
import shared.ui.list.adapter.base.BaseListAdapter;
import shared.model.entry.FileEntry;
import common.core.type.FileCategory;
import shared.model.type.SourceType;

public final class FileItemAdapter extends BaseListAdapter<FileEntry, BaseViewHolder> {

    public final SourceType sourceType;
    public final SelectionListener listener;

    public FileItemAdapter(
            int layoutResId,
            SourceType sourceType,
            List<FileEntry> entries,
            SelectionListener listener
    ) {
        super(layoutResId, CollectionUtils.toMutableList(entries));
        this.sourceType = sourceType;
        this.listener = listener;
    }

    public static final void onItemClick(FileEntry item, FileItemAdapter adapter, View view) {
        item.selected = !item.selected;
        adapter.notifyDataChanged();
        adapter.listener.onSelectionChanged();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder holder, FileEntry item) {
        holder.setText(ResourceIds.nameText, item.name);
        holder.setText(ResourceIds.timeText, TimeFormatter.format(item.modified));
        holder.setText(ResourceIds.infoText, item.info);
        holder.setText(ResourceIds.sizeText, SizeFormatter.format(item.size));
        if (sourceType == SourceType.APK || sourceType == SourceType.DOCUMENT || sourceType == SourceType.AUDIO) {
            int iconViewId = ResourceIds.fileIcon;
            FileIcons icons = FileIcons.INSTANCE;
            FileCategory category = item.category;
            holder.setImageResource(iconViewId, icons.resolveIconForCategory(category));
        } else {
            String name = item.name;
            if (name != null) {
                int iconRes = FileIcons.INSTANCE.resolveIconForName(name);
                holder.setImageResource(ResourceIds.fileIcon, iconRes);
            }
        }
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(item, this, view);
        });
        int toggleViewId;
        int toggleRes;
        if (item.selected) {
            toggleViewId = ResourceIds.toggleIcon;
            toggleRes = LayoutIds.menuLayout;
        } else {
            toggleViewId = ResourceIds.toggleIcon;
            toggleRes = LayoutIds.rootLayout;
        }
        holder.setImageResource(toggleViewId, toggleRes);
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
