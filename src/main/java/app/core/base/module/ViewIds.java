package app.core.base.module;

import com.velvoro.wxqlzjhorcts.R;

public final class ViewIds {
    public static final int sortButton = 2131231523;
    public static final int headerTitle = 2131230958;
    public static final int bottomBar = 2131231500;
    public static final int checkBox = 2131230957;
    public static final int dateText = 2131231510;
    public static final int emptyView = 2131231328;
    public static final int rootView = 2131230909;
    public static final int container = 2131230931;
    public static final int toolbar = 2131230826;
    public static final int titleView = 2131231577;
    public static final int moreButton = 2131231476;
    public static final int divider = 2131231249;
    public static final int footer = 2131231578;
    public static final int iconView = 2131231050;
    public static final int header = 2131231247;
    public static final int selectAllBox = 2131230956;
    public static final int countText = 2131231576;
    public static final int checkArea = 2131231248;
    public static final int hintText = 2131231575;
    public static final int sizeText = 2131231509;
    public static final int listView = 2131231579;
    public static final int pathText = 2131231508;
    public static final int cancelButton = 2131231444;
    public static final int refreshLayout = 2131231246;
    public static final int nameText = 2131231507;
    public static final int selectButton = 2131230962;
    public static final int progressBar = 2131230853;
    // ids the audio bindings read that had no number
    public static final int selectCheckBox = R.id.audio_preview_check;
    public static final int thumbnail = R.id.audio_preview_thumbnail;
    public static final int countLabel = R.id.audio_preview_date;
    public static final int subtitle = R.id.audio_summary_text;
}
