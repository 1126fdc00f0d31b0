/*
 * Base for tracked activities: each onStart runs the parent's onStart first, then tells
 * SessionTracker the session started and then that it is visible.
 */
package evladex.iueb.iueb.tuebsmii;

import androidx.viewbinding.ViewBinding;

import app.shared.ui.base.BaseActivity;

import platform.stats.session.SessionTracker;

public abstract class BaseTrackingActivity<T extends ViewBinding> extends BaseActivity<T> {

    @Override
    public void onStart() {
        super.onStart();
        SessionTracker.markStart();
        SessionTracker.markVisible();
    }
}
