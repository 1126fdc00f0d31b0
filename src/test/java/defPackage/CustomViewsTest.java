/*
 * Checks the app's custom views by measuring, laying out, animating and, for the ring, drawing
 * them. layout measures a view with exact sizes and places it at the origin. Screens.idle lets the
 * view animations run to their end, and native graphics mode gives real pixels to read back from a
 * bitmap.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.velvoro.wxqlzjhorcts.R;

import app.core.base.common.screen.ScreenUtils;

/**
 * Native graphics mode makes Canvas drawing fill the bitmap, so the pixel checks below can see the
 * ring.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Both sides are measured as EXACTLY, and the view is then laid out at (0, 0) with the size it
     * measured.
     */
    private static void layout(View view, int width, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void ringAnimatesToItsProgressAndDrawsThatSweepFromItsStartPosition() {
        // The ring starts at the top with a 10 px stroke and a red-to-blue gradient.
        CircleProgressView ring = new CircleProgressView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.startPosition, "top").addAttribute(R.attr.strokeWidth, "10px")
                .addAttribute(R.attr.progressColorStart, "#FFFF0000").addAttribute(R.attr.progressColorEnd, "#FF0000FF").build());
        int[] reported = new int[1];
        ring.setOnAnimProgressListener(progress -> reported[0] = progress);
        layout(ring, 100, 200);
        assertEquals(100, ring.getMeasuredHeight()); // square: the smaller side
        // Animates to 50 over 600 ms, and the 700 ms idle then passes the end of the animation.
        ring.animateProgress(50, 600);
        Screens.idle(700);
        assertEquals(50, ring.getCurrent());
        // The listener's last report is the final value.
        assertEquals(50, reported[0]);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(bitmap));
        // half a turn clockwise from the top: the right side is drawn, the left is not
        assertNotEquals(0, Color.alpha(bitmap.getPixel(95, 50)));
        assertEquals(0, Color.alpha(bitmap.getPixel(5, 50)));
    }

    @Test
    public void countUpEndsOnTheTargetInItsFormat() {
        CountUpTextView counter = new CountUpTextView(context, null);
        counter.setDuration(800L);
        // "%.0f%%" formats 42 as "42%", and the 900 ms idle passes the 800 ms duration.
        counter.animateTo(42f, "%.0f%%");
        Screens.idle(900);
        assertEquals("42%", counter.getText().toString());
    }

    @Test
    public void animatedNumberShowsItsNumberUntilALastTextIsSet() {
        AnimatedNumberTextView number = new AnimatedNumberTextView(context, null);
        // The pattern is set before setNumber, so 2.5 shows as "2.5".
        number.formatPattern = "%.1f";
        number.setNumber(2.5f);
        assertEquals("2.5", number.getText().toString());
        // Once a last text is set, it is shown in place of any number set later.
        number.setLastText("done");
        number.setNumber(3f);
        assertEquals("done", number.getText().toString());
    }

    @Test
    public void circularLayoutPutsTheFirstChildAtTheBottomCentreAndALoneSecondOneOnTheRight() {
        CircularLayout circle = new CircularLayout(context, null);
        View first = new View(context);
        View second = new View(context);
        circle.addView(first, 40, 40);
        circle.addView(second, 20, 20);
        // In a 1000 × 500 layout, the first 40 px child sits at left (1000 − 40) / 2 = 480 and top
        // 500 − 40 = 460, on the bottom edge.
        layout(circle, 1000, 500);
        assertEquals(480, first.getLeft());
        assertEquals(460, first.getTop());
        // The second child's left is the 500 px centre plus 370, less half its 20 px width. Its
        // top of 480 puts its bottom edge at 500, the same as the first child's.
        assertEquals(500 + 370 - 10, second.getLeft());
        assertEquals(480, second.getTop());
    }

    @Test
    public void measuredViewTakesTheWidthItIsGivenAndTheStatusBarHeight() {
        MeasuredView spacer = new MeasuredView(context, null);
        // With the height left unspecified, the view takes the given width and the status bar's
        // height.
        spacer.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(300, spacer.getMeasuredWidth());
        assertTrue(ScreenUtils.getStatusBarHeight(context) > 0);
        assertEquals(ScreenUtils.getStatusBarHeight(context), spacer.getMeasuredHeight());
    }

    @Test
    public void squareLayoutIsAsHighAsItIsWide() {
        SquareConstraintLayout square = new SquareConstraintLayout(context, null);
        // Given 200 × 500, the height is cut to the 200 width.
        layout(square, 200, 500);
        assertEquals(200, square.getMeasuredHeight());
    }

    @Test
    public void selectableItemShowsTheTimeItIsGivenAndHidesItsCheckIcon() {
        SelectableItemView item = new SelectableItemView(context, null);
        // 3,725,000 ms is 1 h 2 min 5 s, shown as "1:02:05" when the flag is true; with false,
        // 65,000 ms is shown as "01:05".
        item.setTimeText(true, 65_000L, 3_725_000L);
        assertEquals("1:02:05", item.textView.getText().toString());
        item.setTimeText(false, 65_000L, 3_725_000L);
        assertEquals("01:05", item.textView.getText().toString());
        item.setShowCheckIcon(false);
        assertEquals(View.GONE, item.checkIcon.getVisibility());
    }
}
