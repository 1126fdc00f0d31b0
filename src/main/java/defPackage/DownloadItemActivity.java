package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import app.text.SizeFormatter;
import com.velvoro.wxqlzjhorcts.R;
import common.data.file.FileItem;
import com.bumptech.glide.Glide;
import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

/**
 * The preview page of a file on a selection screen: its picture (or a video's frame), name, size
 * and path. Delete hands the file back to the screen as a sticky type 0 result, which removes it
 * from the list and deletes it; back leaves the list as it was.
 */
public final class DownloadItemActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    /**
     * The item travels as a Serializable, so the page gets a copy, not the list's own object.
     */
    static final String EXTRA_ITEM = "download_item";

    public static final class Companion {
        // checked (whether the row is selected) does not change what the page shows
        public Intent newIntent(Context context, FileItem item, boolean checked) {
            return new Intent(context, DownloadItemActivity.class).putExtra(EXTRA_ITEM, item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_item_preview);
        // The intent must carry the item; newIntent is what puts it there.
        FileItem item = (FileItem) getIntent().getSerializableExtra(EXTRA_ITEM);
        // Glide loads straight from the path, which gives a picture or a video's frame.
        Glide.with(this).load(item.getPath()).into((ImageView) findViewById(R.id.previewImage));
        ((TextView) findViewById(R.id.previewName)).setText(item.getName());
        ((TextView) findViewById(R.id.previewSize)).setText(SizeFormatter.format(item.getSize()));
        ((TextView) findViewById(R.id.previewPath)).setText(item.getPath());
        findViewById(R.id.previewDelete).setOnClickListener(view -> {
            // Posted sticky, so a subscriber that registers later still receives it; type 0 means
            // delete.
            EventBus.getDefault().postSticky(new DownCleanItemBean(item, 0));
            finish();
        });
    }
}
