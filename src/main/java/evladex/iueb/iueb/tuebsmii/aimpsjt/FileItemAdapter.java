/*
 * Binds FileItem rows into a list through BaseQuickAdapter. Each row shows the name, formatted
 * date, path and formatted size, plus a file icon. The icon comes from the item's category or from
 * its file name, depending on sourceType. A toggle image reflects item.selected. Tapping anywhere
 * on the row flips selected on the FileItem itself, redraws the whole list and then tells the
 * SelectionListener, so the listener sees items that are already updated.
 */
package evladex.iueb.iueb.tuebsmii.aimpsjt;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

import app.base.ui.common.FileTypeResolver;
import evladex.iueb.iueb.tuebsmii.MipmapIds;
import app.main.feature.ui.ResourceIds;
import app.text.SizeFormatter;

import shared.util.text.time.TimeFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import common.data.file.FileItem;
import common.core.type.FileCategory;
import scanner.model.clean.CleanType;

public final class FileItemAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; convert uses it to choose between category-based and
     * name-based icons.
     */
    public final CleanType sourceType;
    /**
     * Called after every toggle, once the list has been redrawn; onItemClick calls it with no null
     * check.
     */
    public final SelectionListener listener;

    public FileItemAdapter(
            int layoutResId,
            CleanType sourceType,
            List<FileItem> entries,
            SelectionListener listener
    ) {
        // The entries are cast to a Kotlin mutable list and handed to BaseQuickAdapter as its
        // data.
        super(layoutResId, TypeIntrinsics.asMutableList(entries));
        this.sourceType = sourceType;
        this.listener = listener;
    }

    /**
     * Flips the flag in place, then redraws every row so the toggle image is rebound, and only
     * then notifies the listener.
     */
    public static final void onItemClick(FileItem item, FileItemAdapter adapter, View view) {
        item.selected = !item.selected;
        adapter.notifyDataSetChanged();
        adapter.listener.onSelectionChanged();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder holder, FileItem item) {
        holder.setText(ResourceIds.nameText, item.name);
        holder.setText(ResourceIds.timeText, TimeFormatter.format(item.date));
        holder.setText(ResourceIds.infoText, item.path);
        holder.setText(ResourceIds.sizeText, SizeFormatter.format(item.size));
        // For these three types the icon comes from the item's category. For any other type it is
        // resolved from the file name, and a null name sets no icon, so a recycled view keeps its
        // previous one.
        if (sourceType == CleanType.APK || sourceType == CleanType.DOCUMENT || sourceType == CleanType.AUDIO) {
            int iconViewId = ResourceIds.fileIcon;
            FileTypeResolver icons = FileTypeResolver.INSTANCE;
            FileCategory category = item.category;
            holder.setImageResource(iconViewId, icons.resolveIconForCategory(category));
        } else {
            String name = item.name;
            if (name != null) {
                int iconRes = FileTypeResolver.INSTANCE.resolveIconForName(name);
                holder.setImageResource(ResourceIds.fileIcon, iconRes);
            }
        }
        // The click listener is set again on every bind because views are recycled, and capturing
        // item ties the click to the row's current data.
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(item, this, view);
        });
        int toggleViewId;
        int toggleRes;
        // Selected rows show the "on" image and others the "off" image; both branches target the
        // same view.
        if (item.selected) {
            toggleViewId = ResourceIds.toggleIcon;
            toggleRes = MipmapIds.cleanSelectOn;
        } else {
            toggleViewId = ResourceIds.toggleIcon;
            toggleRes = MipmapIds.cleanSelectOff;
        }
        holder.setImageResource(toggleViewId, toggleRes);
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
