package app.state;

import cleaner.scan.model.ii_2;
import cleaner.scan.model.itptiir_2;

public final class ModuleState {
    public itptiir_2 registry;
    public boolean enabled;
    public ii_2 callback;

    public final boolean isEnabled() { return enabled; }
    public final void setCallback(final ii_2 item) { this.callback = item; }
    public final void setRegistry(final itptiir_2 reg) { this.registry = reg; }

    public final itptiir_2 getRegistry() { return registry; }
    public final void setEnabled(final boolean on) { this.enabled = on; }
    public final ii_2 getCallback() { return callback; }
}
