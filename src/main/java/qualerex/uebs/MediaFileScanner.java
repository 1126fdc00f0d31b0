/*
 * Keeps one scanner per FileCategory, built when the class loads, and turns a found file or a
 * media index row into an AnalyseResult stamped with that kind. The scan and scanCursor entry
 * points that callers use belong to AbstractMediaScanner; this class supplies the kind and builds
 * the items.
 */
package qualerex.uebs;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.EnumMap;

import app.util.FileTypes;
import common.core.type.FileCategory;
import scanner.dir.FoundFile;
import scanner.model.AnalyseResult;
import scanner.resolver.UriPathResolver;

/** The scanner of one kind of file: AbstractMediaScanner's rules over that kind's files. */
public final class MediaFileScanner extends AbstractMediaScanner {
    /**
     * Filled for every enum value, so forKind never returns null for a non-null kind and callers
     * share one scanner per kind.
     */
    private static final EnumMap<FileCategory, MediaFileScanner> scanners = new EnumMap<>(FileCategory.class);

    static {
        for (FileCategory kind : FileCategory.values()) {
            scanners.put(kind, new MediaFileScanner(kind));
        }
    }

    private final FileCategory kind;

    private MediaFileScanner(FileCategory kind) {
        this.kind = kind;
    }

    public static MediaFileScanner forKind(FileCategory kind) {
        return scanners.get(kind);
    }

    @Override
    public FileCategory getMediaKind() {
        return kind;
    }

    @Override
    public AnalyseResult buildItem(Context context, FoundFile foundFile, long size, long dateModified) {
        // A content uri is turned into a file path first; without one, the found file's path is
        // used as is.
        String path = foundFile.fileUri != null
                ? UriPathResolver.Companion.toFilePath(context, foundFile.fileUri.toString()) : foundFile.path;
        return item(path, size, dateModified);
    }

    /** A media index row: its size and date as scanCursor read them, its id and mime type. */
    @Override
    public AnalyseResult createItem(Context context, Cursor cursor, String filePath) {
        // Size and date come from the inherited lastSize and lastDateModified rather than from the
        // cursor.
        AnalyseResult item = item(filePath, lastSize, lastDateModified);
        // getColumnIndex returns -1 for a column the cursor lacks; the field then keeps its
        // default.
        int id = cursor.getColumnIndex("_id");
        if (id >= 0) {
            item.mediaId = cursor.getLong(id);
        }
        int mimeType = cursor.getColumnIndex("mime_type");
        if (mimeType >= 0) {
            item.mimeType = cursor.getString(mimeType);
        }
        return item;
    }

    private AnalyseResult item(String path, long size, long dateModified) {
        File file = new File(path);
        AnalyseResult item = new AnalyseResult();
        item.fileName = path;
        item.displayName = file.getName();
        // getParent is null for a path with no separator; bucketName simply repeats the parent
        // folder path.
        item.parentPath = file.getParent();
        item.bucketName = file.getParent();
        item.extension = FileTypes.suffixOf(file.getName());
        item.size = size;
        // No creation time is read, so both times take the modification date.
        item.createTime = dateModified;
        item.modifyTime = dateModified;
        item.category = kind;
        return item;
    }
}
