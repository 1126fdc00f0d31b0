/*
 * View ids that the list, sort and preview bindings look up. Most are literal resource ints, while
 * the last four are read from the generated R class.
 */
package app.core.base.module;

import com.velvoro.wxqlzjhorcts.R;

public final class ViewIds {
    /**
     * These literals only work while they equal the ids the build puts in R. If they differ,
     * getViewOrNull finds another view or none, and the binding that uses it skips that field.
     */
    public static final int sortButton = 2131231523;
    public static final int headerTitle = 2131230958;
    public static final int bottomBar = 2131231500;
    public static final int checkBox = 2131230957;
    public static final int dateText = 2131231510;
    public static final int recyclerView = 2131231328;
    public static final int deleteBar = 2131230909;
    public static final int player = 2131230931;
    public static final int previewPath = 2131230826;
    public static final int previewName = 2131231577;
    public static final int moreButton = 2131231476;
    public static final int sortNewest = 2131231249;
    public static final int previewConfirm = 2131231578;
    public static final int iconView = 2131231050;
    public static final int sortSmallest = 2131231247;
    public static final int barIcon = 2131230956;
    public static final int previewSize = 2131231576;
    public static final int sortOldest = 2131231248;
    public static final int hintText = 2131231575;
    public static final int sizeText = 2131231509;
    public static final int topBar = 2131231579;
    public static final int pathText = 2131231508;
    public static final int sortLargest = 2131231444;
    public static final int emptyImage = 2131231246;
    public static final int nameText = 2131231507;
    public static final int deleteButton = 2131230962;
    public static final int previewDelete = 2131230853;
    // ids the audio bindings read that had no number
    public static final int previewCheck = R.id.audio_preview_check;
    public static final int thumbnail = R.id.audio_preview_thumbnail;
    public static final int previewDate = R.id.audio_preview_date;
    public static final int summaryText = R.id.audio_summary_text;
}
