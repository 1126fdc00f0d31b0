/*
 * Draws a ring-shaped progress arc whose length is a percentage of a full circle, stroked with a
 * two-colour sweep gradient. XML attributes are read once in the constructor to set stroke width,
 * colours and one of four start angles, and the paint built there is reused by every draw.
 * setCurrent stores the progress and invalidates, so onDraw rebuilds the arc bounds and gradient
 * from it. animateProgress drives setCurrent from 0 to a target and reports each new integer to an
 * optional listener. onMeasure forces a square size.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.base.common.widget.StyleableIds;

public class CircleProgressView extends View {
    /**
     * Built once in initAttrs and shared by every draw; onDraw only swaps its shader.
     */
    public Paint paint;
    public float strokeWidth;
    /**
     * Read as a percentage: onDraw maps 100 to a full 360 degree sweep, and no clamping is done
     * here.
     */
    public int progress;
    /**
     * Canvas angle where the arc begins, where 0 is the right side and angles grow clockwise:
     * startPosition 1 gives -180 (left), 2 gives -90 (top), 3 gives 0 (right), 4 gives 90
     * (bottom); any other value leaves 0.
     */
    public float startAngle;
    public int startPosition; // 起始角度的位置
    /**
     * -1 is opaque white as an ARGB int.
     */
    public int progressColorStart = -1; // 渐变色起始色
    public int progressColorEnd = -1; // 渐变色结束色

    public ValueAnimator animator;
    public OnAnimProgressListener progressListener;

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.CircleProgressView);
        startPosition = typedArray.getInt(StyleableIds.CircleProgressView_startPosition, 1);
        strokeWidth = typedArray.getDimension(StyleableIds.CircleProgressView_strokeWidth, dpToPx(context, 4f));
        progressColorStart = typedArray.getColor(StyleableIds.CircleProgressView_progressColorStart, progressColorStart);
        // The end colour falls back to the resolved start colour, so if only a start colour is set
        // the ring is one solid colour.
        progressColorEnd = typedArray.getColor(StyleableIds.CircleProgressView_progressColorEnd, progressColorStart);
        // All reads must finish before recycle, since the TypedArray cannot be used afterwards.
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Round caps extend each end of the arc by half the stroke width beyond the sweep.
        paint.setStrokeCap(Paint.Cap.ROUND);

        if (startPosition == 1) {
            startAngle = -180f;
        } else if (startPosition == 2) {
            startAngle = -90f;
        } else if (startPosition == 3) {
            startAngle = 0f;
        } else if (startPosition == 4) {
            startAngle = 90f;
        }
    }

    /**
     * Last value forwarded by the animator; update frames that repeat the same integer are
     * dropped, so setCurrent and the listener fire once per step.
     */
    public int lastProgress = -1;

    public int getCurrent() {
        return progress;
    }

    /**
     * Always animates up from 0, whatever the current progress is; duration is in milliseconds.
     */
    public void animateProgress(int target, int duration) {
        animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is an Integer because the animator was built with ofInt.
                int p = (int) animation.getAnimatedValue();
                if (lastProgress != p) {
                    lastProgress = p;
                    setCurrent(p);
                    if (progressListener != null) {
                        progressListener.onProgress(p);
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 绘制进度圆环
        RectF rectF = new RectF(strokeWidth / 2f, strokeWidth / 2f, getWidth() - strokeWidth / 2f,
                getHeight() - strokeWidth / 2f);

        // Computed in integer arithmetic before becoming a float: progress 50 gives 180, progress
        // 33 gives 11880 / 100 = 118.
        float sweepAngle = ( progress * 360) / 100;

        int[] colors = new int[2];
        colors[0] = progressColorStart;
        colors[1] = progressColorEnd;
        float[] positions = new float[2];
        positions[0] = 0;
        // The colour ramp ends at the arc's share of the circle, so a 180 degree sweep gives a
        // stop at 0.5.
        positions[1] = sweepAngle / 360f;

        SweepGradient sweepGradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, colors, positions);
        Matrix matrix = new Matrix();
        matrix.setRotate(264, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        sweepGradient.setLocalMatrix(matrix);
        paint.setShader(sweepGradient);

        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Uses the smaller side for both dimensions and ignores the spec modes, so 300 by 200
        // becomes 200 by 200.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 4 dp at density 2.625 is 10.5, plus 0.5
        // gives 11.
        return (int) (dp * density + 0.5f);
    }

    public void setCurrent(int progress) {
        this.progress = progress;
        // Schedules onDraw so the arc reflects the new value.
        invalidate();
    }

    public void setOnAnimProgressListener(OnAnimProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Does not invalidate; the colour shows on the next redraw.
     */
    public void setProgressColorStart(int progressColorStart) {
        this.progressColorStart = progressColorStart;
    }

    public void setProgressColorEnd(int progressColorEnd) {
        this.progressColorEnd = progressColorEnd;
    }

    public interface OnAnimProgressListener {
        void onProgress(int progress);
    }
}
