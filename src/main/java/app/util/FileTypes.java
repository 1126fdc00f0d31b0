package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import common.core.type.FileCategory;

/** File kinds by name suffix (each suffix with its dot, lower case). */
public final class FileTypes {
    /**
     * Each list holds suffixes with their dot and in lower case, since contains() compares the
     * whole string to what suffixOf returns. A ".JPG" entry would never match.
     */
    public static final ArrayList<String> imageExtensions = new ArrayList<>(Arrays.asList(
            ".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp", ".heic", ".heif"));
    public static final ArrayList<String> videoExtensions = new ArrayList<>(Arrays.asList(
            ".mp4", ".3gp", ".mkv", ".avi", ".mov", ".wmv", ".flv", ".webm", ".m4v", ".ts"));
    public static final ArrayList<String> audioExtensions = new ArrayList<>(Arrays.asList(
            ".mp3", ".wav", ".aac", ".amr", ".flac", ".ogg", ".m4a", ".wma", ".opus", ".silk", ".mid"));
    public static final ArrayList<String> documentExtensions = new ArrayList<>(Arrays.asList(
            ".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt", ".csv", ".rtf", ".wps",
            ".odt", ".ods", ".odp", ".epub"));
    public static final ArrayList<String> tempExtensions = new ArrayList<>(Arrays.asList(".tmp", ".temp"));

    private FileTypes() {
    }

    /** The suffix of a file name, with its dot and in lower case; "" when it has none. */
    public static String suffixOf(String name) {
        // dot > 0 rules out a leading dot, so ".nomedia" has no suffix, while "photo.JPG" gives
        // ".jpg".
        int dot = name.lastIndexOf('.');
        // Locale.US lower-cases the same way on every device, whatever the user's locale.
        return dot > 0 ? name.substring(dot).toLowerCase(Locale.US) : "";
    }

    /** The kind of a file by its suffix; an empty file of no other kind is EMPTY_FILE. */
    public static FileCategory categoryOf(String name, long size) {
        // The first list holding the suffix decides the kind, so a suffix must sit in one list
        // only. A "" suffix is in none and falls through to the size check.
        String suffix = suffixOf(name);
        if (imageExtensions.contains(suffix)) {
            return FileCategory.IMAGE;
        }
        if (videoExtensions.contains(suffix)) {
            return FileCategory.VIDEO;
        }
        if (audioExtensions.contains(suffix)) {
            return FileCategory.AUDIO;
        }
        if (documentExtensions.contains(suffix)) {
            return FileCategory.DOCUMENT;
        }
        if (suffix.equals(".apk")) {
            return FileCategory.APK;
        }
        if (suffix.equals(".log")) {
            return FileCategory.LOG;
        }
        if (tempExtensions.contains(suffix)) {
            return FileCategory.TEMP;
        }
        // Size is read only when no suffix matched, so an empty ".jpg" file is still IMAGE.
        return size == 0 ? FileCategory.EMPTY_FILE : FileCategory.UN_KNOW;
    }
}
