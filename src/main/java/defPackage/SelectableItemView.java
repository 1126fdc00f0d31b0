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

        View inflate = View.inflate(context, LayoutIds.selectableItem, this);

        bindViews(inflate);
    }

    public ImageView checkIcon;
    public TextView textView;

    public final void bindViews(View mView) {
        View findViewById = mView.findViewById(ViewIds.textView);

        this.textView = (TextView) findViewById;
        findViewById = mView.findViewById(ViewIds.checkIcon);

        this.checkIcon = (ImageView) findViewById;
    }

    public final void setIsCheck(boolean s) {
        ImageView icon = s ? this.checkIcon : this.checkIcon;

        icon.setImageResource(s ? DrawableIds.iconChecked : DrawableIds.iconUnchecked);
    }

    public final void setSize(String size) {
        TextView view = this.textView;

        view.setText(size);
    }

    public final void setShowCheckIcon(boolean show) {
        ImageView icon = show ? this.checkIcon : this.checkIcon;

        int visibility = show ? 0 : 8;
        icon.setVisibility(visibility);
    }

    public final void setTimeText(
            boolean isFinished,
            long timeMillis,
            long finishTimeMillis
    ) {
        if (isFinished) {
            String text;
            if (finishTimeMillis > 0L) {
                text = TextCodec.decode("") + TimeFormat.format(finishTimeMillis);
                TextView view = this.textView;

                view.setText(text);
            } else {
                text = TimeFormat.format(timeMillis);
                TextView view = this.textView;

                view.setText(text);
            }
        } else {
            TextView view = this.textView;

            view.setText(TimeFormat.format(timeMillis));
        }
    }
}
