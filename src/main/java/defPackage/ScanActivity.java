package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import app.shared.ui.base.BaseActivity;
import app.core.core.common.DrawableIds;
import app.core.core.common.ExportTask;
import app.core.core.common.PrefsStore;
import app.core.core.common.ScanTask;
import app.core.core.common.TimeFormat;
import app.core.core.common.binding.ActivityScanBinding;
import app.core.core.common.dialog.LeaveScanDialog;
import evladex.iueb.iueb.core.TextCodec;

import cleaner.scan.model.ContentItem;
import scanner.engine.model.ScanResult;
import app.core.scan.ScanType;

/**
 * Screen that runs a fast scan and shows its progress and result.
 */
public final class ScanActivity extends BaseActivity<ActivityScanBinding> {
    public static final Companion Companion = new Companion();

    public final int minAnimationMs = 3000;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Handles icon clicks: exports the results once shown, otherwise asks before leaving.
     */
    private void onIconClicked() {
        if (resultsShown) {
            new ExportTask(results) {
                @Override
                public void onExport() {
                    ResultActivity.Companion.launch(ScanActivity.this);
                    finish();
                }
            }.start();
        } else {
            new LeaveScanDialog(ScanActivity.this, ScanType.FAST_SCAN) {
                @Override
                public void onLeave() {
                    finish();
                }
            }.show();
        }
    }

    /**
     * Handles cancel clicked.
     */
    private void onCancelClicked() {
        finish();
    }

    public boolean resultsShown;
    public ArrayList<ScanResult> results = new ArrayList<>();
    public long startTimeMs;
    public long elapsedMs;
    public Runnable showResultsRunnable;

    /**
     * Creates a new binding instance for this screen.
     */
    @Override
    public ActivityScanBinding inflateBinding(LayoutInflater inflater) {
        return ActivityScanBinding.inflate(inflater);
    }

    /**
     * Resets the accumulated scan time and drops a result display still waiting to run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        elapsedMs = 0L;
        handler.removeCallbacks(showResultsRunnable);
    }
    /**
     * Binds UI widgets and listeners and starts the scan.
     */
    @Override
    public void initView(ActivityScanBinding binding, Bundle savedInstanceState) {
        showResultsRunnable = () -> showResults(binding);
        // The animation's asset names are hidden: when it can't load, the screen goes on without it.
        binding.animationView.setFailureListener(error -> { });
        binding.animationView.setImageAssetsFolder(TextCodec.decode(""));
        binding.animationView.setAnimation(TextCodec.decode(""));
        binding.animationView.loop(true);
        binding.animationView.playAnimation();
        binding.animationView.setVisibility(View.VISIBLE);
        if (binding.placeholderView != null) {
            binding.placeholderView.setVisibility(View.GONE);
        }
        startTimeMs = System.currentTimeMillis();
        new ScanTask(ScanActivity.this, ScanType.FAST_SCAN) {
            @Override
            public void onProgress(String status, long delay) {
                elapsedMs = elapsedMs + delay;
                binding.statusText.setText(TimeFormat.format(elapsedMs));
            }

            /**
             * @param resultsScan Results from the current scan pass.
             */
            @Override
            public void onComplete(ArrayList<ScanResult> resultsScan) {
                if (binding.statusText.getText().toString().length() != 0) {
                    PrefsStore.put(ScanActivity.this, TextCodec.decode(""), binding.statusText.getText().toString());
                }
                results.addAll(resultsScan);
                // Show the result at once if the minimum animation time has passed, else wait for the rest of it.
                long remainingMs = System.currentTimeMillis() - startTimeMs - minAnimationMs;
                if (remainingMs > 0) {
                    showResults(binding);
                    return;
                }
                handler.postDelayed(ScanActivity.this.showResultsRunnable, Math.abs(remainingMs));
            }

            /**
             * @param modeValue Current scan mode value.
             */
            @Override
            public void onModeChanged(ScanType modeValue, int batteryLevel) {
            }

            /**
             * @param items Partial content items discovered during scanning.
             */
            @Override
            public void onItems(ArrayList<ContentItem> items) {
            }
        }.start();
        binding.iconView.setOnClickListener(v -> onIconClicked());
        binding.cancelButton.setOnClickListener(v -> onCancelClicked());
    }

    /**
     * Reveals results immediately.
     */
    public final void showResults(ActivityScanBinding binding) {
        resultsShown = true;
        binding.animationView.setVisibility(View.GONE);
        binding.placeholderView.setVisibility(View.VISIBLE);
        binding.iconView.setImageResource(DrawableIds.scanIcon);
        Object value = PrefsStore.get(this, TextCodec.decode(""), "");
        String str = value.toString();
        boolean isEmpty = true;
        if (str != null) {
            if (str.length() != 0) {
                isEmpty = false;
            }
        }
        if (!isEmpty) {
            binding.statusText.setText(value.toString());
        }
    }

    /**
     * Helpers for launching this screen.
     */
    public static final class Companion {
        public Companion() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, ScanActivity.class);
        }
    }
}
