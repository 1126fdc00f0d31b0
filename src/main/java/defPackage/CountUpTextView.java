/*
 * Animates a displayed number from its last shown value to a target and formats each frame with a
 * format string. animateTo cancels any running animation, stores the format, and runs an
 * ease-in-out animator from currentNumber to the target. Every frame goes through setNumber, which
 * records the value and renders it through a Formatter. That Formatter and its buffer are static,
 * so all instances share one buffer that setNumber clears before each format call.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import common.ui.widget.BaseTextView;

import java.util.Formatter;

import evladex.iueb.iueb.core.TextCodec;
import app.base.common.widget.font.FontLoader;

public class CountUpTextView extends BaseTextView {
    public static final
    String defaultText = TextCodec.decode("");

    static {
        // the decoded value is not used
        TextCodec.decode("");
    }

    public static final String stripText = TextCodec.decode("");
    /**
     * Shared by every instance; the Formatter appends its output here.
     */
    public static final StringBuilder formatBuilder = new StringBuilder();
    public static final Formatter formatter = new Formatter(formatBuilder);

    public ValueAnimator animator;
    public String numberFormat;
    /**
     * Starting point of the next animateTo, so successive calls continue from the last shown
     * value.
     */
    public float currentNumber;
    /**
     * Milliseconds, read only when animateTo builds an animator, so setDuration affects later
     * animations only.
     */
    public long duration = 1500L;

    public CountUpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadTypeface(
                context,
                TextCodec.decode("")
        );
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Stops frame updates from reaching a view that has left the window.
            animator.cancel();
        }
    }

    public void animateTo(float toNumber, String numberFormat) {
        // A null or empty format falls back to defaultText.
        this.numberFormat = TextUtils.isEmpty(numberFormat) ? defaultText : numberFormat;

        if (animator != null) animator.cancel();

        this.animator = ValueAnimator.ofFloat(this.currentNumber, toNumber);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setNumber(
                        (Float) animation.getAnimatedValue()
                );
            }
        });
        animator.setDuration(duration);

        // 指定插值器为 AccelerateDecelerateInterpolator,表示动画速度在开始和结束时较慢，在中间时较快。
        // 也可以使用其他插值器来控制动画的速度曲线，例如 LinearInterpolator（匀速）或 AccelerateInterpolator（慢速到快速）等。
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumber(float number) {
        this.currentNumber = number;

        // Without clearing, the Formatter would append to the previous frame's text.
        formatBuilder.delete(0, formatBuilder.length());
        String text = formatter.format(this.numberFormat, number).toString();
        // Only for this one format, a fixed substring is removed from the formatted text.
        if (stripText.equals(this.numberFormat)) {
            text = text.replace(TextCodec.decode(""), "");
        }

        setText(text);
    }

    public void loadTypeface(Context context, String typefaceName) {
        if (TextUtils.isEmpty(typefaceName)) return;

        Typeface typeface = FontLoader.load(context, typefaceName);
        // If loading fails the current typeface is kept.
        if (typeface == null) return;

        setTypeface(typeface);
    }
}
