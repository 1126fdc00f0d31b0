/*
 * Runs a short memory-scan screen: depending on a stored counter, it either spins a loader for two
 * seconds or goes straight to one of three result states (state 0, 1 or 2), each with its own
 * colours and text. The displayed percentage comes from a random range chosen per state. In state
 * 0 the description instead uses device memory figures from getTotalMemory and getAvailableMemory.
 * A six-second countdown starts in every case, and either its finish or a tap on the action button
 * calls openNextScreen, which forwards selectedId and finishes this activity. The main-thread
 * handler and the countdown are both cancelled in onDestroy.
 */
package defPackage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;

import app.shared.ui.base.BaseActivity;
import evladex.iueb.iueb.core.TextCodec;
import com.tools.app.main.R;
import com.tools.app.main.databinding.ActivityMemoryScanBinding;
import app.common.base.util.helpers.PrefsReader;
import com.tools.app.main.util.RandomUtils;
import com.tools.app.main.util.ScanHelper;
import com.tools.app.main.util.SimpleCountDownTimer;
import app.text.SizeFormatter;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Listens for clicks itself; setClickListeners registers it on both buttons, but onClick only acts
 * on the action button.
 */
public final class MemoryScanActivity extends BaseActivity<ActivityMemoryScanBinding> implements View.OnClickListener {
    /**
     * Kept so cancelRotation can stop the endlessly repeating spin started by startSpinner.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Share of total memory, in whole percent, that the state-0 description reports; set only in
     * setScanState state 0.
     */
    public int progressPercent;
    /**
     * Nulled after a manual cancel in onClick, so later checks in onDestroy see no timer.
     */
    public SimpleCountDownTimer countDownTimer;
    /**
     * Multiplier that turns the kB figure parsed in getTotalMemory into bytes.
     */
    public final long kiloBytes = 1024;
    /**
     * 1073741824 bytes; fits in an int product, so no overflow before widening to long.
     */
    public final long gigaBytes = 1024 * 1024 * 1024;
    /**
     * Bytes shown in the state-0 description: totalMemory * progressPercent / 100.
     */
    public long scanBytes;
    /**
     * Read in initView and forwarded as an extra by openNextScreen.
     */
    public int selectedId;
    public Handler handler;

    public MemoryScanActivity() {
        // Bound to the main looper so handleMessage may touch views; any message stops the spinner
        // and shows state 0 with a percent from RandomUtils.randomInt(10, 19).
        handler = new Handler(Looper.getMainLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message message) {
                super.handleMessage(message);
                MemoryScanActivity.stopSpinner(MemoryScanActivity.this);
                MemoryScanActivity.this.setScanState(RandomUtils.randomInt(10, 19), 0);
            }
        };
    }

    @Override
    public ActivityMemoryScanBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityMemoryScanBinding.inflate(layoutInflater);
    }

    /**
     * Six seconds in one-second steps: CountdownTick updates the label each step, and
     * CountdownFinish opens the next screen at the end.
     */
    public final void startCountdown() {
        SimpleCountDownTimer timer = new SimpleCountDownTimer(6000L, 1000L, new CountdownTick(), new CountdownFinish());
        this.countDownTimer = timer;
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Drops the delayed message from runScanFlow, so the state-0 update cannot run after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reached from either the countdown finishing or the action button; onClick cancels the timer
     * first, so only one path fires.
     */
    public final void openNextScreen() {
        ScanHelper.INSTANCE.onScanDone();
        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra(TextCodec.decode(""), this.selectedId);
        startActivity(intent);
        androidx.core.app.ActivityCompat.finishAfterTransition(this);
    }

    /**
     * On API 23+, true adds a light status bar and false uses a stable layout; API 19–22 gets only
     * fullscreen layout, and older versions are left unchanged.
     */
    public final void setStatusBarStyle(boolean light) {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(light
                    ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Called from initView, so selectedId is still unset here; it is read just after and only used
     * later, when openNextScreen runs.
     */
    public final void runScanFlow() {
        setStatusBarStyle(true);
        overridePendingTransition(0, R.anim.scan_exit);
        getIntent().getStringExtra(TextCodec.decode(""));
        setClickListeners();
        // Stored counter picks the path: 0 shows the spinner, 1 gives state 1 with 50–59, and 2 or
        // any other value gives state 2 with 80–89.
        int scanCount = PrefsReader.readInt(platform.app.context.AppContextHolder.getContext(), TextCodec.decode(""), 0);
        if (scanCount != 0) {
            if (scanCount == 1) {
                setScanState(RandomUtils.randomInt(50, 59), 1);
            } else if (scanCount != 2) {
                setScanState(RandomUtils.randomInt(80, 89), 2);
            } else {
                // scanCount is 2 on this branch, so this matches the state passed in the branch
                // above.
                setScanState(RandomUtils.randomInt(80, 89), scanCount);
            }
        } else {
            startSpinner();
            // After 2000 ms the handler replaces the spinner with state 0.
            handler.sendEmptyMessageDelayed(0, 2000L);
        }
        // Runs on every path, including while the spinner is still showing.
        startCountdown();
    }

    // Asks the system first, then parses a kB value from a file, and finally assumes 4 GB.
    public final synchronized long getTotalMemory() {
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = getSystemService(TextCodec.decode(""));
            ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
            long totalMem = memoryInfo.totalMem;
            // A zero or negative total is treated as unusable and falls through to the file read.
            if (totalMem > 0) {
                return totalMem;
            }
            support.kotlin.Results.constructorImpl(kotlin.Unit.INSTANCE);
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            support.kotlin.Results.constructorImpl(ResultKt.createFailure(th));
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(TextCodec.decode(""))));
            try {
                BufferedReader bufferedReader2 = bufferedReader;
                // A missing first line makes toUpperCase throw, which lands in the outer catch and
                // yields the 4 GB default.
                String readLine = bufferedReader2.readLine();
                String upperCase = readLine.toUpperCase();
                // Two decoded substrings are stripped from the upper-cased line before trimming,
                // leaving just the number for Long.parseLong.
                String obj = kotlin.text.StringsKt.trim(support.kotlin.StringsKtDefaults.replace(support.kotlin.StringsKtDefaults.replace(upperCase, TextCodec.decode(""), "", false, 4, null), TextCodec.decode(""), "", false, 4, null)).toString();
                // The value is read as kB: 8000000 becomes 8192000000 bytes.
                long parseLong = Long.parseLong(obj) * this.kiloBytes;
                if (parseLong > 0) {
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
                    return parseLong;
                }
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
                support.kotlin.Results.constructorImpl(kotlin.Unit.INSTANCE);
            } catch (Throwable th) {
                // Closes the reader with the error attached, then rethrows so the outer catch
                // falls through to the default.
                kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                throw th;
            }
        } catch (Throwable th2) {
            kotlin.Result.Companion companion3 = kotlin.Result.Companion;
            support.kotlin.Results.constructorImpl(ResultKt.createFailure(th2));
        }
        // 4 * 1073741824 = 4294967296 bytes, reached when both sources fail or give non-positive
        // values.
        return 4 * this.gigaBytes;
    }

    /**
     * Any failure, including a failed cast of the system service, returns 2 GB instead of
     * throwing.
     */
    public final long getAvailableMemory() {
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = getSystemService(TextCodec.decode(""));
            ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
            return memoryInfo.availMem;
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            support.kotlin.Results.constructorImpl(ResultKt.createFailure(th));
            return 2 * this.gigaBytes;
        }
    }

    /**
     * The visibility changes and animations always run, even for a state other than 0–2, which
     * then returns before any text or colour is set.
     */
    public final void setScanState(int percent, int state) {
        binding.spinnerView.setVisibility(View.GONE);
        binding.scanningView.setVisibility(View.GONE);
        binding.topButton.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.VISIBLE);
        // percent drives only the counter and ring; the state-0 description uses progressPercent,
        // which is computed separately.
        binding.percentCounter.animateTo(percent, TextCodec.decode(""));
        binding.percentCounter.setDuration(800L);
        binding.progressView.animateProgress(percent, 600);
        if (state == 0) {
            binding.progressView.setProgressColorStart(androidx.core.content.ContextCompat.getColor(this, R.color.progress_low_start));
            binding.progressView.setProgressColorEnd(androidx.core.content.ContextCompat.getColor(this, R.color.progress_low_end));
            binding.titleText.setText(getString(R.string.scan_title_low));
            binding.statusText.setText(getString(R.string.scan_status_low));
            binding.statusText.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_status_low));
            long totalMemory = getTotalMemory();
            long usedMemory = totalMemory - getAvailableMemory();
            // Used share is (total − available) × 100 / total; above 70 picks from 25–35
            // inclusive, otherwise 15–25. For example, 3 GB used of 4 GB is 75%, so 25–35.
            this.progressPercent = (int) ((usedMemory * 100) / totalMemory) > 70 ? kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(25, 35), kotlin.random.Random.Default) : kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(15, 25), kotlin.random.Random.Default);
            // With 4294967296 total bytes and progressPercent 20, this gives 858993459 bytes.
            this.scanBytes = (totalMemory * this.progressPercent) / 100;
            String sizeText = SizeFormatter.format(this.scanBytes);
            TextView textView = binding.descriptionText;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.scan_desc_low, sizeText, this.progressPercent + ""));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(TextCodec.decode("")));
            // Colours the first occurrence of the size text, searching from the start.
            spannableStringBuilder.setSpan(foregroundColorSpan, support.kotlin.StringsKtDefaults.indexOf(spannableStringBuilder, sizeText, 0, false, 6, null), support.kotlin.StringsKtDefaults.indexOf(spannableStringBuilder, sizeText, 0, false, 6, null) + sizeText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Colours from the first occurrence of the percent digits through to the end of the
            // text.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(TextCodec.decode(""))), support.kotlin.StringsKtDefaults.indexOf(spannableStringBuilder, this.progressPercent + "", 0, false, 6, null), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            Unit unit = Unit.INSTANCE;
            textView.setText(spannableStringBuilder);
        } else if (state != 1) {
            if (state != 2) {
                return;
            }
            // Repeats the hide done at the top of the method; the top button stays hidden in every
            // state.
            binding.topButton.setVisibility(View.GONE);
            binding.progressView.setProgressColorStart(androidx.core.content.ContextCompat.getColor(this, R.color.progress_high_start));
            binding.progressView.setProgressColorEnd(androidx.core.content.ContextCompat.getColor(this, R.color.progress_high_end));
            binding.titleText.setText(getString(R.string.scan_title_high));
            binding.statusText.setText(getString(R.string.scan_status_high));
            binding.statusText.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_status_high));
            binding.descriptionText.setText(getString(R.string.scan_desc_high));
            binding.actionButton.setText(getString(R.string.scan_button_high));
        } else {
            binding.progressView.setProgressColorStart(androidx.core.content.ContextCompat.getColor(this, R.color.progress_mid_start));
            binding.progressView.setProgressColorEnd(androidx.core.content.ContextCompat.getColor(this, R.color.progress_mid_end));
            binding.titleText.setText(getString(R.string.scan_title_mid));
            binding.statusText.setText(getString(R.string.scan_status_mid));
            binding.statusText.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_status_mid));
            // The inserted number comes from RandomUtils.randomInt(15, 30), and the string
            // resource is rendered as HTML.
            binding.descriptionText.setText(Html.fromHtml(getString(R.string.scan_desc_mid, RandomUtils.randomInt(15, 30) + "")));
        }
    }

    public final void setClickListeners() {
        binding.topButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
    }

    public final void startSpinner() {
        binding.spinnerView.setVisibility(View.VISIBLE);
        binding.scanningView.setVisibility(View.VISIBLE);
        // Rotates the view through a property whose name is decoded at runtime, from 0 to 360
        // degrees, every 600 ms without easing, repeating until cancelled.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(binding.spinnerView, TextCodec.decode(""), 0.0f, 360.0f);
        rotation.setDuration(600L);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.start();
        Unit unit = Unit.INSTANCE;
        this.rotateAnimator = rotation;
    }

    /**
     * Null-safe, because the handler can call this even if startSpinner never ran.
     */
    public final void cancelRotation() {
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public void initView(ActivityMemoryScanBinding viewBinding, Bundle bundle) {
        // runScanFlow, called next, applies setStatusBarStyle(true) afterwards, so its flags are
        // set later than these.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        runScanFlow();
        this.selectedId = getIntent().getIntExtra(TextCodec.decode(""), 0);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks on the top button and null views leave this false and are ignored.
        boolean clicked = false;
        if (view != null) {
            clicked = view.getId() == R.id.action_button;
        }
        if (clicked) {
            SimpleCountDownTimer timer = this.countDownTimer;
            if (timer != null) {
                timer.cancel();
            }
            // Clearing the field keeps onDestroy from cancelling the same timer again.
            this.countDownTimer = null;
            openNextScreen();
        }
    }

    // Back navigation is ignored on this screen.
    @Override // android.app.Activity
    public void onBackPressed() {
    }

    /**
     * Static bridge used by the handler's anonymous class.
     */
    public static final void stopSpinner(MemoryScanActivity activity) {
        activity.cancelRotation();
    }

    /**
     * Static forwarder to the instance setScanState with the same arguments.
     */
    public static final void setScanState(MemoryScanActivity activity, int percent, int state) {
        activity.setScanState(percent, state);
    }

    /**
     * Adapts the no-argument finish callback to a Kotlin Function0 for SimpleCountDownTimer.
     */
    final class CountdownFinish extends Lambda implements kotlin.jvm.functions.Function0 {
        public CountdownFinish() {
            super(0);
        }

        @Override
        public Object invoke() {
            onFinish();
            return Unit.INSTANCE;
        }

        public final void onFinish() {
            TextView textView = binding.countdownText;
            // The null check guards the optional countdown label; the next screen opens either
            // way.
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            MemoryScanActivity.this.openNextScreen();
        }
    }

    /**
     * Adapts the per-tick callback to a Kotlin Function1; the timer passes a Number that is shown
     * as is.
     */
    final class CountdownTick extends Lambda implements kotlin.jvm.functions.Function1 {
        public CountdownTick() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            showSeconds(((Number) value).longValue());
            return Unit.INSTANCE;
        }

        public final void showSeconds(long seconds) {
            TextView textView = binding.countdownText;
            if (textView != null) {
                // Writes the number exactly as received; nothing here scales or formats it.
                textView.setText((seconds) + "");
            }
        }
    }
}
