/*
 * Binds ModuleState rows wrapping an optional ContentItem, with the display chosen by sourceType.
 * For WECHAT, the item's title is shown and matched against fixed strings to pick an icon. AUDIO
 * and DOCUMENT use fixed icons, and any other type picks an icon from the subtitle. Every row
 * shows the formatted totalSize and a select button reflecting the wrapper's flag. The button
 * toggles the flag, redraws the list and notifies the SelectionListener. A tap on the row opens
 * ChatFileCleanActivity either by title (WECHAT) or by typeCode, passing the selection and the
 * label currently shown.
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
import app.base.ui.common.FileTypeResolver;
import evladex.iueb.iueb.tuebsmii.ItemUtils;
import evladex.iueb.iueb.tuebsmii.MipmapIds;
import app.main.feature.ui.ResourceIds;
import app.state.ModuleState;
import app.text.SizeFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import cleaner.scan.model.ContentItem;
import scanner.model.clean.CleanType;

/**
 * 文件选择适配器
 */
public final class ShareTargetAdapter extends BaseQuickAdapter<ModuleState, BaseViewHolder> {

    /**
     * Selects both the branch convert binds with and the launch call onRowClick makes.
     */
    public final CleanType sourceType;
    public final SelectionListener listener;

    public ShareTargetAdapter(int layoutResId, CleanType sourceType, List<ModuleState> items, SelectionListener listener) {
        super(layoutResId, TypeIntrinsics.asMutableList(items));
        this.sourceType = sourceType;
        this.listener = listener;
    }

    /**
     * Same order as the other adapters: flip the flag, redraw the full list, then call the
     * listener.
     */
    public static final void onItemClick(ModuleState entry, ShareTargetAdapter adapter, View view) {
        entry.setSelected(!entry.isSelected());
        adapter.notifyDataSetChanged();
        adapter.listener.onSelectionChanged();
    }

    /**
     * WECHAT rows need a non-null item and a non-null title; other types need only a non-null
     * item. Otherwise the tap does nothing.
     */
    public static final void onRowClick(ShareTargetAdapter adapter, ContentItem contentItem, ModuleState entry, BaseViewHolder holder, View view) {
        if (adapter.sourceType == CleanType.WECHAT) {
            if (contentItem != null) {
                String title = contentItem.title;
                if (title != null) {
                    // The talker is identified by the title, and the label is read back from the
                    // TextView that convert filled.
                    ChatFileCleanActivity.companion.startForTalker(adapter.getContext(), adapter.sourceType, title, entry.isSelected(), ((TextView) holder.getView(ResourceIds.messageText)).getText().toString());
                }
            }
        } else if (contentItem != null) {
            int typeCode = contentItem.typeCode;
            // Non-WECHAT rows are opened by their numeric typeCode instead of a title.
            ChatFileCleanActivity.companion.startForMessage(adapter.getContext(), adapter.sourceType, typeCode, entry.isSelected(), ((TextView) holder.getView(ResourceIds.messageText)).getText().toString());
        }

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder holder, ModuleState item) {
        // May be null; each branch below guards every field read, so a row without an item still
        // binds with null text and no type-specific icon.
        ContentItem value = item.getItem();
        String text;
        if (sourceType == CleanType.WECHAT) {
            text = value == null ? null : value.title;
            if (text != null) {
                // 按标题匹配类型图标
                int hashCode = text.hashCode();
                if (hashCode != 719625) {
                    if (hashCode != 832444) {
                        if (hashCode == 1132427 && text.equals(Strings2.decode(""))) {
                            holder.setImageResource(ResourceIds.typeIcon, MipmapIds.cleanTypeAudio);
                        }
                    } else if (text.equals(Strings2.decode(""))) {
                        holder.setImageResource(ResourceIds.typeIcon, MipmapIds.cleanTypeDocument);
                    }
                } else if (text.equals(Strings2.decode(""))) {
                    holder.setImageResource(ResourceIds.typeIcon, MipmapIds.cleanTypeDocument);
                }
            }

            // The title is read again and shown even when null, which clears the label.
            text = value == null ? null : value.title;
            holder.setText(ResourceIds.messageText, text);
        } else {
            int textViewId;
            if (sourceType == CleanType.AUDIO) {
                holder.setImageResource(ResourceIds.typeIcon, MipmapIds.cleanTypeAudio);
                textViewId = ResourceIds.messageText;
                Integer typeCode = value == null ? null : value.typeCode;
                String subtitle = value == null ? null : value.subtitle;
                // typeCode and subtitle are each passed as null when the row has no item, and
                // ItemUtils.errorMessage builds the label from them.
                text = ItemUtils.errorMessage(typeCode, subtitle);
                holder.setText(textViewId, text);
            } else if (sourceType == CleanType.DOCUMENT) {
                holder.setImageResource(ResourceIds.typeIcon, MipmapIds.cleanTypeDocument);
                textViewId = ResourceIds.messageText;
                // DOCUMENT rows ignore the item's fields for the label and always show the same
                // fixed text.
                text = Strings2.decode("");
                holder.setText(textViewId, text);
            } else {
                // The subtitle serves as the file name for the icon lookup; when it is null the
                // icon is left unchanged.
                String name = value == null ? null : value.subtitle;
                if (name != null) {
                    int iconRes = FileTypeResolver.INSTANCE.resolveIconForName(name);
                    holder.setImageResource(ResourceIds.typeIcon, iconRes);
                }

                textViewId = ResourceIds.messageText;
                // Builds the label the same way as the AUDIO branch; only the icon source differs.
                text = ItemUtils.errorMessage(value == null ? null : value.typeCode, value == null ? null : value.subtitle);
                holder.setText(textViewId, text);
            }
        }
        // Shows totalSize rather than a per-file size; with no item the text is set to null.
        holder.setText(ResourceIds.sizeText, value != null ? SizeFormatter.format(value.totalSize) : (String) null);
        if (item.isSelected()) {
            holder.setImageResource(ResourceIds.selectButton, MipmapIds.cleanSelectOn);
        } else {
            holder.setImageResource(ResourceIds.selectButton, MipmapIds.cleanSelectOff);
        }

        // The button and row listeners are attached again on every bind, capturing the current
        // item, value and holder.
        ImageView selectButton = holder.getView(ResourceIds.selectButton);
        selectButton.setOnClickListener((view) -> {
            onItemClick(item, this, view);
        });
        holder.itemView.setOnClickListener((view) -> {
            onRowClick(this, value, item, holder, view);
        });
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
