/*
 * Lays out children around an anchor at the middle of the bottom edge: the first child stands on
 * that point and the rest sit on arcs above it. onSizeChanged sets the anchor, onMeasure measures
 * each child with the parent's own specs, and onLayout places the first child and then the others,
 * so the anchor is only correct after a size change has run. The view's own size comes from
 * super.onMeasure, not from its children.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class CircularLayout extends ViewGroup {
    public int centerX;
    public int centerY;

    public CircularLayout(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public CircularLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    // The first child is centered horizontally with its bottom edge on centerY.
    public final void layoutFirstChild() {
        // onLayout calls this with no check, so the layout needs at least one child; getChildAt(0)
        // gives null when there are none.
        View child = getChildAt(0);
        int measuredWidth = child.getMeasuredWidth();
        int measuredHeight = child.getMeasuredHeight();
        // Integer division: for an odd width such as 101 the half is 50, so the child is laid out
        // 100 wide.
        int halfWidth = measuredWidth / 2;
        child.layout(centerX - halfWidth, centerY - measuredHeight, centerX + halfWidth, centerY);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutFirstChild();
        layoutOthersInCircle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // centerY takes the full height, so the anchor is the bottom-middle point of the view.
        centerX = width / 2;
        this.centerY = height;
    }

    // The other children are spread over the upper half of an ellipse around (centerX, centerY).
    public final void layoutOthersInCircle() {
        int childCount = getChildCount();
        for (int i = 1; i < childCount; i++) {
            View child = getChildAt(i);
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            int radiusX;
            int radiusY;
            // Child indexes 1 to 5 each get fixed radii in raw pixels, not scaled by density;
            // index 6 and above all use 358.
            switch (i) {
                case 1:
                    radiusX = 370;
                    radiusY = 370;
                    break;
                case 2:
                    radiusX = 340;
                    radiusY = 340;
                    break;
                case 3:
                    radiusX = 358;
                    radiusY = 310;
                    break;
                case 4:
                    radiusX = 340;
                    radiusY = 330;
                    break;
                case 5:
                    radiusX = 370;
                    radiusY = 370;
                    break;
                default:
                    radiusX = 358;
                    radiusY = 358;
                    break;
            }
            // Child 1 sits at angle 0 (to the right), and each later child steps by
            // π/(childCount-2) towards -π. Negative angles give a negative sine, which moves the
            // point up on screen. With 5 children the step is π/3, so children 1 to 4 sit at 0,
            // -60, -120 and -180 degrees. Math.max keeps the divisor at least 1: with 3 children
            // child 2 lands at -π, and with 2 the divisor is still 1.
            double angle = -Math.PI / Math.max(childCount - 2, 1) * (i - 1);
            int x = (int) (centerX + radiusX * Math.cos(angle));
            int y = (int) (centerY + radiusY * Math.sin(angle));
            int halfWidth = measuredWidth / 2;
            // Like the first child, each child is centered horizontally on its arc point and its
            // bottom edge rests on that point.
            child.layout(x - halfWidth, y - measuredHeight, x + halfWidth, y);
        }
    }
}
