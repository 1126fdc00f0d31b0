/*
 * Re-exports the CircleProgressView styleable array and its attribute indexes, so the view can
 * read its XML attributes through this class.
 */
package app.base.common.widget;

import com.velvoro.wxqlzjhorcts.R;

/** The styleable attributes of the app's custom views. */
public final class StyleableIds {
    private StyleableIds() {
    }

    /**
     * The array is passed to obtainStyledAttributes; each int below is an index into the returned
     * TypedArray, not an attribute id.
     */
    public static final int[] CircleProgressView = R.styleable.CircleProgressView;
    public static final int CircleProgressView_startPosition = R.styleable.CircleProgressView_startPosition;
    public static final int CircleProgressView_strokeWidth = R.styleable.CircleProgressView_strokeWidth;
    public static final int CircleProgressView_progressColorStart = R.styleable.CircleProgressView_progressColorStart;
    public static final int CircleProgressView_progressColorEnd = R.styleable.CircleProgressView_progressColorEnd;
}
