package app.state;

import cleaner.scan.model.ContentItem;
import common.data.file.FileItem;

public final class ModuleState {
    public FileItem registry;
    public boolean enabled;
    public ContentItem callback;

    public final boolean isEnabled() { return enabled; }
    public final void setCallback(final ContentItem item) { this.callback = item; }
    public final void setRegistry(final FileItem reg) { this.registry = reg; }

    public final FileItem getRegistry() { return registry; }
    public final void setEnabled(final boolean on) { this.enabled = on; }
    public final ContentItem getCallback() { return callback; }
}
