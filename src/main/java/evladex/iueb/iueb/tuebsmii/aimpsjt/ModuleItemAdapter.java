/*
 * Binds ModuleState rows, each wrapping an optional FileItem, into a list. Each row gets a default
 * type icon, a label chosen from the file's msgType, the file's formatted size and a select-button
 * image. The select button toggles the ModuleState's own selected flag, redraws the list and
 * notifies the SelectionListener. Tapping the rest of the row opens ChatFileCleanActivity for that
 * msgType, passing the current selection and the label text read back from the row's view. The
 * only state shared between the two click paths is each ModuleState's flag.
 */
package evladex.iueb.iueb.tuebsmii.aimpsjt;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import defPackage.ChatFileCleanActivity;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

import app.main.feature.core.Strings2;
import evladex.iueb.iueb.tuebsmii.MipmapIds;
import app.main.feature.ui.ResourceIds;
import app.state.ModuleState;
import app.text.SizeFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import common.data.file.FileItem;
import scanner.model.clean.CleanType;

/**
 * 文件选择适配器
 */
public final class ModuleItemAdapter extends BaseQuickAdapter<ModuleState, BaseViewHolder> {

    public final CleanType sourceType;
    public final SelectionListener listener;

    /**
     * sourceType does not affect binding here; it is only forwarded when a row is opened.
     */
    public ModuleItemAdapter(int layoutResId, CleanType sourceType, List<ModuleState> items, SelectionListener listener) {
        super(layoutResId, TypeIntrinsics.asMutableList(items));
        this.sourceType = sourceType;
        this.listener = listener;
    }

    /**
     * Toggles the wrapper's flag, not the FileItem's. The whole list is redrawn before the
     * listener runs, so the listener sees the updated state.
     */
    public static final void onItemClick(ModuleState item, ModuleItemAdapter adapter, View view) {
        item.setSelected(!item.isSelected());
        adapter.notifyDataSetChanged();
        adapter.listener.onSelectionChanged();
    }

    /**
     * Does nothing when the row has no FileItem. The label passed on is read from the bound
     * TextView, so it is whatever convert last wrote there.
     */
    public static final void onRowClick(FileItem item, ModuleItemAdapter adapter, ModuleState entry, BaseViewHolder holder, View view) {
        if (item != null) {
            int type = item.msgType;
            ChatFileCleanActivity.companion.startForMessage(adapter.getContext(), adapter.sourceType, type, entry.isSelected(), ((TextView) holder.getView(ResourceIds.messageText)).getText().toString());
        }

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder holder, ModuleState item) {
        FileItem value = item.getFile();
        holder.setImageResource(ResourceIds.typeIcon, MipmapIds.cleanTypeDefault);
        // Null when the row carries no file. That sends the label to the plain empty-text branch
        // and sets the size text to null.
        Integer code = value == null ? null : value.msgType;
        // 特定类型码显示固定文字
        if (code != null && code == 10031) {
            holder.setText(ResourceIds.messageText, Strings2.decode(""));
        } else if (code != null && code == 10032) {
            holder.setText(ResourceIds.messageText, Strings2.decode(""));
        } else {
            holder.setText(ResourceIds.messageText, "");
        }
        // SizeFormatter is only consulted when a file is present.
        holder.setText(ResourceIds.sizeText, value != null ? SizeFormatter.format(value.size) : (String) null);
        if (item.isSelected()) {
            holder.setImageResource(ResourceIds.selectButton, MipmapIds.cleanSelectOn);
        } else {
            holder.setImageResource(ResourceIds.selectButton, MipmapIds.cleanSelectOff);
        }

        // Both listeners are attached again on every bind so that recycled views act on the item
        // currently shown.
        ImageView selectButton = holder.getView(ResourceIds.selectButton);
        selectButton.setOnClickListener((view) -> {
            onItemClick(item, this, view);
        });
        holder.itemView.setOnClickListener((view) -> {
            onRowClick(value, this, item, holder, view);
        });
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
