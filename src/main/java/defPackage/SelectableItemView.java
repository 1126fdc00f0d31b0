/*
 * A row view that inflates a layout with a text label and a check icon into itself and offers
 * setters for the label text and the icon's image and visibility. setTimeText chooses the label
 * from the finished flag: a finished item with a positive finish time shows a prefix plus the
 * formatted finish time, and every other case formats the given time.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import evladex.iueb.iueb.core.TextCodec;
import app.base.common.item.DrawableIds;
import app.base.common.item.LayoutIds;
import app.base.common.item.ViewIds;
import app.core.core.common.TimeFormat;

public final class SelectableItemView
extends ConstraintLayout {

    public SelectableItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Inflating with this as root attaches the layout's children here, so bindViews can look
        // them up.
        bindViews(View.inflate(context, LayoutIds.selectableItem, this));
    }

    public ImageView checkIcon;
    public TextView textView;

    /**
     * Must run before any setter; until then both view fields are null.
     */
    public final void bindViews(View view) {
        this.textView = view.findViewById(ViewIds.textView);
        this.checkIcon = view.findViewById(ViewIds.checkIcon);
    }

    public final void setIsCheck(boolean checked) {
        // Switches between the checked and unchecked drawables.
        this.checkIcon.setImageResource(checked ? DrawableIds.iconChecked : DrawableIds.iconUnchecked);
    }

    public final void setSize(String size) {
        this.textView.setText(size);
    }

    public final void setShowCheckIcon(boolean show) {
        this.checkIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void setTimeText(
            boolean isFinished,
            long timeMillis,
            long finishTimeMillis
    ) {
        if (isFinished) {
            String text;
            // A finish time of zero or less falls back to formatting timeMillis without the
            // prefix.
            if (finishTimeMillis > 0L) {
                text = TextCodec.decode("") + TimeFormat.format(finishTimeMillis);
                this.textView.setText(text);
            } else {
                text = TimeFormat.format(timeMillis);
                this.textView.setText(text);
            }
        } else {
            this.textView.setText(TimeFormat.format(timeMillis));
        }
    }
}
