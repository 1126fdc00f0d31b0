package scanner.model;

import java.util.List;

import common.core.type.FileCategory;

/**
 * One analysed file (fileName is its path, displayName its name, bucketName and parentPath its
 * folder), or, from a folder's analysis, the batch of its files, its subfolders and their totals.
 */
public final class AnalyseResult {
    /**
     * These are plain mutable fields with no checks. Each stays null, 0 or false until someone
     * sets it.
     */
    public boolean checked;
    public boolean selected;
    public boolean copied;
    public String bucketName;
    public String fileName;
    public String displayName;
    public String mimeType;
    public long mediaId;
    public String parentPath;
    public String extension;
    public String packageName;
    public String appName;
    public String iconPath;
    public int width;
    public int height;
    public long duration;
    public String thumbnail;
    public long size;
    public long createTime;
    public long modifyTime;
    public int scanSource;
    public FileCategory category;
    public String rootPath;
    public String storageId;
    public String albumName;
    public String albumKey;

    /**
     * These are set only for a folder's result, as the class comment says; a single file's result
     * leaves them null.
     */
    public List<AnalyseResult> files;
    public List<String> folders;
    public ScanAccumulator stats;
}
