package defPackage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.app.main.R;

/** Where the memory screen ends: the boost is done; the button closes it. */
public final class ScanResultActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_scan_result);
        // Closing only finishes this page; it reads no result and opens nothing else.
        findViewById(R.id.memory_scan_result_close).setOnClickListener(view -> finish());
    }
}
