/*
 * Shows a float formatted through formatPattern, in a font loaded by name when the view is built.
 * Once setLastText has run, later setNumber calls leave the shown text unchanged. Detaching from
 * the window cancels the animator if one is set.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.base.common.widget.font.FontLoader;
import evladex.iueb.iueb.core.TextCodec;

import java.util.Objects;

import kotlin.text.StringsKt;

import common.ui.widget.BaseTextView;

public final class AnimatedNumberTextView extends BaseTextView {
    public static final String placeholder;
    public boolean hasLastText;
    public ValueAnimator animator;
    public String formatPattern = TextCodec.decode("");

    static {
        TextCodec.decode("");
        TextCodec.decode("");
        placeholder = TextCodec.decode("");
    }

    public AnimatedNumberTextView(Context context, AttributeSet set) {
        super(context, set);
        loadFont(context, TextCodec.decode(""));
    }

    public final ValueAnimator getAnimator() {
        return animator;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is read into a local so the null check and the cancel use the same reference.
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Returns without change when fontName is empty or FontLoader yields no typeface, so the view
     * keeps its current typeface.
     */
    public final void loadFont(Context context, String fontName) {
        if (TextUtils.isEmpty(fontName)) {
            return;
        }
        Typeface typeface = FontLoader.load(context, fontName);
        if (typeface == null) {
            return;
        }
        setTypeface(typeface);
    }

    public final void setDuration(long duration) {}

    /**
     * The flag is set before the text and nothing in this class clears it, so this text stays
     * against any later setNumber call.
     */
    public final void setLastText(String text) {
        hasLastText = true;
        setText(text);
    }

    public final void setNumber(float number) {
        if (hasLastText) {
            return;
        }
        setText(formatNumber(number));
    }

    /**
     * When formatPattern equals placeholder, a decoded substring is removed from the formatted
     * text, case-sensitively because ignoreCase is false. Otherwise the String.format result is
     * returned as is.
     */
    public final String formatNumber(float number) {
        String text = String.format(formatPattern, number);
        return Objects.equals(placeholder, formatPattern) ? StringsKt.replace(text, TextCodec.decode(""), "", false) : text;
    }
}
