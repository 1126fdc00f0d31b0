/*
 * Measures to the full size of the width spec and to the status bar height from ScreenUtils,
 * whatever the height spec says.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core.base.common.screen.ScreenUtils;

/**
 * 继承View，固定高度
 */
public class MeasuredView extends View {
    public MeasuredView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the result of super; under an UNSPECIFIED width spec, getSize may return 0.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), ScreenUtils.getStatusBarHeight(getContext()));
    }
}
