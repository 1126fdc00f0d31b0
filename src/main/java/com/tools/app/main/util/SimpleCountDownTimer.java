package com.tools.app.main.util;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Counts down on the main thread: tick gets the whole seconds left at each step, then finish runs. */
public final class SimpleCountDownTimer {
    private final CountDownTimer timer;

    public SimpleCountDownTimer(long totalMillis, long stepMillis, Function1<? super Long, Unit> tick, Function0<Unit> finish) {
        // CountDownTimer posts its callbacks to the looper of the thread that builds it, so it
        // must be built on the main thread.
        timer = new CountDownTimer(totalMillis, stepMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 1,001 ms left shows 2 and 1 ms shows 1; a tick never shows 0.
                tick.invoke((millisUntilFinished + 999L) / 1000L);
            }

            @Override
            public void onFinish() {
                finish.invoke();
            }
        };
    }

    public void start() {
        // Calling start again restarts the count from totalMillis.
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
