package app.main.media.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import common.data.file.FileItem;

/** Two rows show the same file when their paths are equal, and the same content when size and date are too. */
public final class MediaFileDiff extends DiffUtil.ItemCallback<FileItem> {
    public static final MediaFileDiff INSTANCE = new MediaFileDiff();

    @Override
    public boolean areItemsTheSame(FileItem oldItem, FileItem newItem) {
        // Objects.equals lets two null paths match.
        return Objects.equals(oldItem.getPath(), newItem.getPath());
    }

    @Override
    public boolean areContentsTheSame(FileItem oldItem, FileItem newItem) {
        // Checks identity first, so different files are never reported as the same content.
        return areItemsTheSame(oldItem, newItem) && oldItem.getSize() == newItem.getSize() && oldItem.getDate() == newItem.getDate();
    }
}
