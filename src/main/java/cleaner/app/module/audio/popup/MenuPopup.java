/*
 * A focusable, wrap-content popup offers four mutually exclusive options, using each TextView's
 * selected state to mark the current one. The third option starts selected. A click on an option
 * that is not already selected moves the selection to it and notifies the listener. selectTab
 * moves the selection without any callback, so callers can use it to restore a choice made
 * earlier.
 */
package cleaner.app.module.audio.popup;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.core.base.module.ViewIds;

public class MenuPopup extends PopupWindow implements View.OnClickListener {
    public final TextView firstTab;
    public final TextView secondTab;
    public final TextView thirdTab;
    public final TextView fourthTab;

    /**
     * While the listener is null, clicks do nothing at all; the selection does not move either.
     */
    public Listener listener;
    
    public MenuPopup(View contentView) {
        // The focusable flag makes the popup take input focus. Together with outside touch and the
        // background set below, this lets a tap outside dismiss it.
        super(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // contentView must contain all four ids. If one is missing, findViewById returns null and
        // the setOnClickListener calls below throw.
        firstTab = contentView.findViewById(ViewIds.sortLargest);
        secondTab = contentView.findViewById(ViewIds.sortSmallest);
        thirdTab = contentView.findViewById(ViewIds.sortNewest);
        fourthTab = contentView.findViewById(ViewIds.sortOldest);

        secondTab.setOnClickListener(this);
        firstTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
        fourthTab.setOnClickListener(this);

        // The initial selection is set without notifying the listener, which has not been set yet
        // anyway.
        thirdTab.setSelected(true);

        setTouchable(true);
        setOutsideTouchable(true);
        // The no-argument BitmapDrawable has no bitmap, so it draws nothing. It only gives the
        // popup a non-null background alongside outside-touchable.
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicking the option that is already selected is ignored, so each callback fires only on
        // a real change. Example: at start the third option is selected; tapping sortNewest does
        // nothing, while tapping sortOldest selects the fourth option and calls onFourthTab once.
        if (id == ViewIds.sortLargest && listener != null && !firstTab.isSelected()) {
            firstTab.setSelected(true);
            secondTab.setSelected(false);
            thirdTab.setSelected(false);
            fourthTab.setSelected(false);
            listener.onFirstTab();
        }

        if (id == ViewIds.sortSmallest && listener != null && !secondTab.isSelected()) {
            firstTab.setSelected(false);
            secondTab.setSelected(true);
            thirdTab.setSelected(false);
            fourthTab.setSelected(false);
            listener.onSecondTab();
        }

        if (id == ViewIds.sortNewest && listener != null && !thirdTab.isSelected()) {
            secondTab.setSelected(false);
            firstTab.setSelected(false);
            thirdTab.setSelected(true);
            fourthTab.setSelected(false);
            listener.onThirdTab();
        }

        if (id == ViewIds.sortOldest && listener != null && !fourthTab.isSelected()) {
            secondTab.setSelected(false);
            firstTab.setSelected(false);
            thirdTab.setSelected(false);
            fourthTab.setSelected(true);
            listener.onFourthTab();
        }
    }

    /**
     * Indexes 0 to 3 map to the first through fourth options; any other value leaves the selection
     * unchanged. The listener is never called from here.
     */
    public void selectTab(int index) {
        switch (index) {
            case 0:
                firstTab.setSelected(true);
                secondTab.setSelected(false);
                thirdTab.setSelected(false);
                fourthTab.setSelected(false);
                break;
            case 1:
                firstTab.setSelected(false);
                secondTab.setSelected(true);
                thirdTab.setSelected(false);
                fourthTab.setSelected(false);
                break;
            case 2:
                secondTab.setSelected(false);
                firstTab.setSelected(false);
                thirdTab.setSelected(true);
                fourthTab.setSelected(false);
                break;
            case 3:
                secondTab.setSelected(false);
                firstTab.setSelected(false);
                thirdTab.setSelected(false);
                fourthTab.setSelected(true);
                break;
        }
    }

    /**
     * Each callback corresponds to one option and runs after the selected states have been
     * updated.
     */
    public interface Listener {
        void onFirstTab();
        void onSecondTab();
        void onThirdTab();
        void onFourthTab();
    }
}
