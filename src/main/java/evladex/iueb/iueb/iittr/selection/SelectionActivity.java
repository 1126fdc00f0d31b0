/*
 * Opens one select-and-delete screen for a chosen kind of file. onCreate walks the public Download
 * folder and every folder under it. It keeps each file whose kind, from screenOf, equals the
 * requested screen number, and hands that list to the matching fragment, which fills the whole
 * content area. The folder is read again on every creation.
 */
package evladex.iueb.iueb.iittr.selection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import common.data.file.FileItem;

/**
 * Hosts one of the five select-and-delete screens over the files in the Download folder (and its
 * folders) of one kind: 0 pictures (ImageSelectFragment), 1 videos (VideoSelectFragment),
 * 2 audio (SelectionFragment), 3 documents (DocumentSelectFragment), 4 all other files
 * (CleanItemSelectFragment).
 */
public final class SelectionActivity extends AppCompatActivity {
    static final String EXTRA_SCREEN = "selection_screen";

    public static void open(Context context, int screen) {
        Intent intent = new Intent(context, SelectionActivity.class).putExtra(EXTRA_SCREEN, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screens take their list in their constructor and can't be brought back from saved
        // state: the folder is listed again instead.
        super.onCreate(null);
        // A missing extra means 0, the pictures screen.
        int screen = getIntent().getIntExtra(EXTRA_SCREEN, 0);
        ArrayList<FileItem> items = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), screen, items);
        Fragment fragment;
        // Any number other than 1 to 4 falls to the default and opens the pictures screen, while
        // collect keeps only the files of that number, so a number outside 0 to 4 gives an empty
        // list.
        switch (screen) {
            case 1:
                fragment = new VideoSelectFragment(items);
                break;
            case 2:
                fragment = new SelectionFragment(items);
                break;
            case 3:
                fragment = new DocumentSelectFragment(items);
                break;
            case 4:
                fragment = new CleanItemSelectFragment(items);
                break;
            default:
                fragment = new ImageSelectFragment(items);
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    private static void collect(File folder, int screen, ArrayList<FileItem> items) {
        // listFiles gives null for a folder that can't be read, and that folder is skipped;
        // sub-folders are walked depth first.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, screen, items);
            } else if (screenOf(file.getName()) == screen) {
                FileItem item = new FileItem();
                item.name = file.getName();
                item.path = file.getPath();
                item.size = file.length();
                item.date = file.lastModified();
                items.add(item);
            }
        }
    }

    /** The screen that lists a file of this name, by the MIME type of its extension. */
    static int screenOf(String name) {
        // For "Photo.JPG" this gives "jpg", which maps to image/jpeg, so 0, and "report.pdf" gives
        // 3. A name without a dot takes the whole name as its extension, and the check below sends
        // it to 4 whatever that maps to.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null || name.lastIndexOf('.') < 0) {
            return 4;
        }
        if (type.startsWith("image/")) {
            return 0;
        }
        if (type.startsWith("video/")) {
            return 1;
        }
        if (type.startsWith("audio/")) {
            return 2;
        }
        // Text of any kind, PDF and office formats count as documents; anything with a known type
        // that is none of these goes to 4.
        if (type.startsWith("text/") || type.equals("application/pdf") || type.contains("msword")
                || type.contains("ms-excel") || type.contains("ms-powerpoint") || type.contains("officedocument")) {
            return 3;
        }
        return 4;
    }
}
