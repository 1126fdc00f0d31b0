package sjirsrsuebM.ii.iueb.iueb;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;

/** The code's name for utilcode's SpanUtils. */
public final class tjt_2 {
    private final SpanUtils spans;

    private tjt_2(SpanUtils spans) {
        this.spans = spans;
    }

    /** with */
    public static tjt_2 ihijisë(TextView textView) {
        return new tjt_2(SpanUtils.with(textView));
    }

    /** append */
    public final tjt_2 ië(CharSequence text) {
        spans.append(text);
        return this;
    }

    /** setForegroundColor */
    public final tjt_2 ttt(int color) {
        spans.setForegroundColor(color);
        return this;
    }

    /** setFontSize */
    public final tjt_2 qualerex(int size, boolean isSp) {
        spans.setFontSize(size, isSp);
        return this;
    }

    /** appendLine */
    public final tjt_2 ës() {
        spans.appendLine();
        return this;
    }

    /** setClickSpan */
    public final tjt_2 eharittpi(int color, boolean underline, View.OnClickListener listener) {
        spans.setClickSpan(color, underline, listener);
        return this;
    }

    /** create */
    public final SpannableStringBuilder rspii() {
        return spans.create();
    }
}
