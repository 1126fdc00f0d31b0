/*
 * Shows the fast scan's summary: the number of results in ExportTask.exported and their summed
 * size, read once when the screen is created.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvoro.wxqlzjhorcts.R;

import app.core.core.common.ExportTask;
import app.text.SizeFormatter;
import scanner.engine.model.ScanResult;

/** Where the fast scan ends: how many files it found and their size in all. */
public final class ResultActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_scan_result);
        int count;
        long total = 0L;
        // Counted and summed under the list's lock, so both figures come from the same contents;
        // for results of 1,000 and 2,500 bytes this gives 2 and 3,500, which SizeFormatter turns
        // into text.
        synchronized (ExportTask.exported) {
            count = ExportTask.exported.size();
            for (ScanResult result : ExportTask.exported) {
                total += result.size;
            }
        }
        TextView summary = findViewById(R.id.fast_scan_result_summary);
        summary.setText(getString(R.string.fast_scan_result_summary, count, SizeFormatter.format(total)));
    }

    public static final class Companion {
        public final void launch(Context context) {
            Intent intent = new Intent(context, ResultActivity.class);
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start one.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
