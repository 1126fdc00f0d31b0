/*
 * Shows one cache entry's name, path and formatted size, which intent() packs into the launch
 * intent, with a checkbox for its selection and a delete button. The activity result is set once
 * at creation and again on every checkbox change, each time with the current selection and delete
 * false. The delete button then overwrites it with selected and delete both true and finishes. The
 * caller reads the answer under EXTRA_SELECTED and EXTRA_DELETE.
 */
package app.files.manager.feature.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.data.model.AppItem;
import com.velvoro.wxqlzjhorcts.R;

import app.files.manager.feature.util.FileSizeFormatter;

/**
 * The cache list's detail page: one file's name, path and size, whether it is selected, and a
 * delete button. It hands back the selection, and whether to delete, as its result.
 */
public final class CacheDetailActivity extends AppCompatActivity {
    public static final String EXTRA_SELECTED = "cache_detail_selected";
    public static final String EXTRA_DELETE = "cache_detail_delete";
    /**
     * The name, path and size keys stay private because only intent() writes them and only
     * onCreate reads them.
     */
    private static final String EXTRA_NAME = "cache_detail_name";
    private static final String EXTRA_PATH = "cache_detail_path";
    private static final String EXTRA_SIZE = "cache_detail_size";

    /**
     * The path is read from the entry's field, while name and size come from its getters.
     */
    public static Intent intent(Context context, AppItem entry, boolean selected) {
        return new Intent(context, CacheDetailActivity.class)
                .putExtra(EXTRA_NAME, entry.getName())
                .putExtra(EXTRA_PATH, entry.path)
                .putExtra(EXTRA_SIZE, entry.getSize())
                .putExtra(EXTRA_SELECTED, selected);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cache_detail);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.cache_detail_name)).setText(intent.getStringExtra(EXTRA_NAME));
        ((TextView) findViewById(R.id.cache_detail_path)).setText(intent.getStringExtra(EXTRA_PATH));
        ((TextView) findViewById(R.id.cache_detail_size)).setText(FileSizeFormatter.instance.format(intent.getLongExtra(EXTRA_SIZE, 0L)));
        CheckBox selected = findViewById(R.id.cache_detail_check);
        selected.setChecked(intent.getBooleanExtra(EXTRA_SELECTED, false));
        selected.setOnCheckedChangeListener((view, checked) -> answer(checked, false));
        // Setting the result before any tap means backing out still returns RESULT_OK with the
        // selection that was passed in. Without it, the caller would get RESULT_CANCELED and no
        // data.
        answer(selected.isChecked(), false);
        ((Button) findViewById(R.id.cache_detail_delete)).setOnClickListener(v -> {
            // Delete always reports selected as true, whatever the checkbox shows.
            answer(true, true);
            finish();
        });
    }

    /**
     * Each call replaces the previous result, so the last call before finish is the one the caller
     * sees.
     */
    private void answer(boolean selected, boolean delete) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED, selected).putExtra(EXTRA_DELETE, delete));
    }
}
