package common.ui.list.adapter.tree;

import com.chad.library.adapter.base.BaseNodeAdapter;

/** BRVAH's BaseNodeAdapter.expandOrCollapse$default, which Java can't call (it is synthetic). */
public final class NodeAdapterDefaults {
    private NodeAdapterDefaults() {
    }

    /** expandOrCollapse with Kotlin's default arguments (mask bit 1: animate, 2: notify, 3: payload left out). */
    public static int expandOrCollapse$default(BaseNodeAdapter adapter, int position, boolean animate, boolean notify, Object payload, int mask, Object marker) {
        // A set bit makes that flag true, its default, whatever was passed; e.g. mask 6 gives
        // animate and notify true, payload as passed.
        return adapter.expandOrCollapse(position, (mask & 2) != 0 || animate, (mask & 4) != 0 || notify, (mask & 8) != 0 ? null : payload);
    }
}
