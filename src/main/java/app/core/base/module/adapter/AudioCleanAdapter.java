/*
 * Binds AudioCleanItemBean rows of an audio-cleaning list. Each row shows an icon chosen from the
 * path's trailing segment, that segment as the name, a formatted date, the full path, a formatted
 * size, and a check box that mirrors the bean's chose flag. A tap on the box writes the new state
 * back to the bean, then reports it through the onCheckChanged callback the owner supplies. Views
 * come from getViewOrNull, so a layout that lacks one of them skips that field.
 */
package app.core.base.module.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import evladex.iueb.iueb.core.TextCodec;
import app.core.base.module.DebugConfig;
import app.core.base.module.ItemLayouts;
import app.core.base.module.ViewIds;
import cleaner.app.module.audio.util.AudioCleanHelper;
import app.text.SizeFormatter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import support.kotlin.StringsKtDefaults;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

import common.ui.list.adapter.DefaultArgsQuickAdapter;

import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

public final class AudioCleanAdapter extends DefaultArgsQuickAdapter<AudioCleanItemBean, BaseViewHolder> {
    /**
     * Called once per check box click with the new state, after the bean has been updated.
     */
    public final Function1<Boolean, Unit> onCheckChanged;

    public AudioCleanAdapter(final Function1<? super Boolean, Unit> onCheckChanged) {
        // Every row is inflated from ItemLayouts.rowLayout.
        super(ItemLayouts.rowLayout, null, 2, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCheckChanged, TextCodec.decode(""));
        // Narrowing the wildcard is sound because the field is only ever invoked with a Boolean.
        this.onCheckChanged = (Function1<Boolean, Unit>) onCheckChanged;
    }

    @Override public void convert(final BaseViewHolder holder, final AudioCleanItemBean item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, TextCodec.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, TextCodec.decode(""));
        if (DebugConfig.INSTANCE.isDebug()) {
            Log.i(TextCodec.decode(""), kotlin.jvm.internal.Intrinsics.stringPlus(TextCodec.decode(""), item));
        }

        // start stays 0 for a null path. If lastIndexOf reports -1 for a missing separator,
        // substring(0) keeps the whole path; a separator at index 4 gives substring(5), the text
        // after it.
        int start = 0;
        String path = item.getItem().getPath();
        if (path != null) {
            start = StringsKtDefaults.lastIndexOf(path, TextCodec.decode(""), 0, false, 6, null);
        }
        path = item.getItem().getPath();
        // A null path leaves the segment empty, so iconFor always receives a non-null string.
        String extension = "";
        if (path != null) {
            String substring = path.substring(start + 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, TextCodec.decode(""));
            extension = substring;
            if (extension == null) {
                extension = "";
            }
        }

        ImageView iconView = holder.getViewOrNull(ViewIds.iconView);
        if (iconView != null) {
            iconView.setImageResource(AudioCleanHelper.INSTANCE.iconFor(extension));
        }

        // The same trailing segment is computed again here and becomes the row's name text.
        path = item.getItem().getPath();
        start = 0;
        if (path != null) {
            start = StringsKtDefaults.lastIndexOf(path, TextCodec.decode(""), 0, false, 6, null);
        }

        path = item.getItem().getPath();
        extension = "";
        if (path != null) {
            String substring = path.substring(start + 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, TextCodec.decode(""));
            extension = substring;
            if (extension == null) {
                extension = "";
            }
        }

        TextView nameView = holder.getViewOrNull(ViewIds.nameText);
        if (nameView != null) {
            nameView.setText(extension);
        }

        TextView dateView = holder.getViewOrNull(ViewIds.dateText);
        if (dateView != null) {
            // SimpleDateFormat is not thread-safe, and building one per bind means no formatter
            // instance is shared.
            dateView.setText(new SimpleDateFormat(TextCodec.decode("")).format(item.getItem().getDate()));
        }

        TextView pathView = holder.getViewOrNull(ViewIds.pathText);
        if (pathView != null) {
            pathView.setText(item.getItem().getPath());
        }

        TextView sizeView = holder.getViewOrNull(ViewIds.sizeText);
        if (sizeView != null) {
            sizeView.setText(SizeFormatter.format(item.getItem().getSize()));
        }

        CheckBox checkBox = holder.getViewOrNull(ViewIds.checkBox);
        if (checkBox != null) {
            // The box is set from the bean on every bind, so a recycled view shows this item's
            // state rather than that of the item it held before.
            checkBox.setChecked(item.getChose());
        }

        CheckBox checkBoxView = holder.getViewOrNull(ViewIds.checkBox);
        // A fresh holder is made on each bind. The new listener replaces the recycled view's old
        // one and acts on this row's item.
        BooleanRef checked = new BooleanRef();
        if (checkBoxView != null) {
            // A click listener rather than a change listener, so the setChecked call above does
            // not fire the callback while binding.
            checkBoxView.setOnClickListener(view ->
                onCheckBoxClicked(checked, checkBoxView, item, this, view));
        }
    }

    /**
     * By the time this runs, the click has already toggled the box. The method reads the new
     * state, stores it in the bean and then notifies the owner. For example, tapping an unchecked
     * box sets chose to true and invokes onCheckChanged(true).
     */
    public static final void onCheckBoxClicked(
            final BooleanRef checked,
            final CheckBox checkBoxView,
            final AudioCleanItemBean item,
            final AudioCleanAdapter adapter,
            final View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checked, TextCodec.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, TextCodec.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, TextCodec.decode(""));
        checked.element = checkBoxView.isChecked();
        item.setChose(checked.element);
        adapter.onCheckChanged.invoke(checked.element);
    }
}
