/*
 * Holds a snapshot of a filesystem's free and total bytes at a path. The nested reader fills it
 * from StatFs, and instances compare by value on all three fields.
 */
package scanner.model;

import android.os.StatFs;

import java.util.Objects;

public final class DeviceStorageItem {

    public static final DeviceStorageReader reader = new DeviceStorageReader();

    public final long freeSize;
    public final long totalSize;
    public final String path;

    public DeviceStorageItem(long freeSize, long totalSize, String path) {
        this.freeSize = freeSize;
        this.totalSize = totalSize;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceStorageItem)) return false;
        DeviceStorageItem item = (DeviceStorageItem) other;
        if (freeSize != item.freeSize) return false;
        if (totalSize != item.totalSize) return false;
        if (!Objects.equals(path, item.path)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int freeSizeHash = Long.hashCode(freeSize);
        int totalSizeHash = Long.hashCode(totalSize);
        // Mixes the same three fields that equals compares; a null path hashes to 0.
        int result = freeSizeHash * 31 + totalSizeHash;
        int pathHash = path == null ? 0 : path.hashCode();
        return result * 31 + pathHash;
    }

    @Override
    public String toString() {
        return "DeviceStorageItem(freeSize=" + freeSize + ", totalSize=" + totalSize + ", path=" + path + ")";
    }

    public static final class DeviceStorageReader {

        public final DeviceStorageItem read(String path) {
            // StatFs throws IllegalArgumentException for a path it cannot stat, and nothing here
            // catches it.
            StatFs stat = new StatFs(path);
            // The total is block size times block count: 4,096-byte blocks times 1,000,000 gives
            // 4,096,000,000 bytes. The free size uses available blocks, which leaves out blocks
            // reserved from ordinary apps.
            long totalSize = stat.getBlockSizeLong() * stat.getBlockCountLong();
            long freeSize = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
            return new DeviceStorageItem(freeSize, totalSize, path);
        }
    }
}
