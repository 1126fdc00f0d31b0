/*
 * Opens the cache list screen and places a CacheListFragment in its container on first creation
 * only. It forwards every activity result to whatever fragment sits in that container, which is
 * how the detail page's answer reaches the list.
 */
package app.files.manager.feature.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velvoro.wxqlzjhorcts.R;

/** Hosts the cache list (CacheListFragment) and hands it the detail page's result. */
public final class CacheListActivity extends AppCompatActivity {
    public static void open(Context context) {
        Intent intent = new Intent(context, CacheListActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cache_list_activity);
        // After a recreation the fragment manager restores the fragment, so adding it again would
        // stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.cache_list_container, CacheListFragment.Factory.newInstanceDefault(CacheListFragment.FACTORY, false, 1, null))
                    .commitNow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the container holds no fragment, the result is dropped.
        Fragment list = getSupportFragmentManager().findFragmentById(R.id.cache_list_container);
        if (list != null) {
            list.onActivityResult(requestCode, resultCode, data);
        }
    }
}
