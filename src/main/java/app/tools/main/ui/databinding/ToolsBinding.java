/*
 * Inflates the tools tab layout and looks up its ten tile views once by id. The tiles are exposed
 * as public fields beside the root, so callers can set click handlers without further lookups.
 */
package app.tools.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.velvoro.wxqlzjhorcts.R;

import app.tools.ui.LayoutIds;

/** The tools tab's ten tiles. */
public final class ToolsBinding implements ViewBinding {
    public final View root;
    public final View photosItem;
    public final View documentsItem;
    public final View musicItem;
    public final View cacheItem;
    public final View shareItem;
    public final View appsItem;
    public final View sendItem;
    public final View downloadsItem;
    public final View filesItem;
    public final View audioItem;

    /**
     * findViewById returns null for an id that is absent from the inflated layout, so a tile field
     * is null when the layout lacks that tile.
     */
    private ToolsBinding(View root) {
        this.root = root;
        this.photosItem = root.findViewById(R.id.tools_photos_item);
        this.documentsItem = root.findViewById(R.id.tools_documents_item);
        this.musicItem = root.findViewById(R.id.tools_music_item);
        this.cacheItem = root.findViewById(R.id.tools_cache_item);
        this.shareItem = root.findViewById(R.id.tools_share_item);
        this.appsItem = root.findViewById(R.id.tools_apps_item);
        this.sendItem = root.findViewById(R.id.tools_send_item);
        this.downloadsItem = root.findViewById(R.id.tools_downloads_item);
        this.filesItem = root.findViewById(R.id.tools_files_item);
        this.audioItem = root.findViewById(R.id.tools_audio_item);
    }

    /**
     * With attachToContainer true and a non-null container, LayoutInflater.inflate returns the
     * container rather than the new layout. Root is then the container, and the tile lookups still
     * find the tiles as its descendants.
     */
    public static ToolsBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        return new ToolsBinding(inflater.inflate(LayoutIds.toolsTab, container, attachToContainer));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
