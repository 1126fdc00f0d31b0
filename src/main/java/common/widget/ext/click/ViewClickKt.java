package common.widget.ext.click;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** Click listeners that ignore a click coming sooner than the interval after the last one. */
public final class ViewClickKt {
    public static final long DEFAULT_INTERVAL = 500L;

    private ViewClickKt() {
    }

    /** The form Kotlin's default arguments compile to: bit 1 of mask means the interval was left out. */
    public static void onSingleClick$default(View view, long interval, Function1<? super View, ?> action, int mask, Object marker) {
        final long gap = (mask & 1) != 0 ? DEFAULT_INTERVAL : interval;
        view.setOnClickListener(new View.OnClickListener() {
            // Starts one interval back, so the very first click always runs.
            private long last = -gap;

            @Override
            public void onClick(View clicked) {
                long now = SystemClock.elapsedRealtime();
                // With 500 ms, clicks at 1000 and 1300 run once; the next runs at 1500 or later.
                // An ignored click doesn't move last.
                if (now - this.last >= gap) {
                    this.last = now;
                    action.invoke(clicked);
                }
            }
        });
    }
}
