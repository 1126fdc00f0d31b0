/*
 * Keeps at most one tip view at the bottom of an activity's window. A message with what 1001 on
 * the main-looper handler carries a Pair whose first element is the activity. The handler inflates
 * the tip layout, sets the configured message and adds the view to the decor view, replacing any
 * tip already shown. dismiss cancels show messages that are still queued and detaches the current
 * tip.
 */
package app.lib.permission.core.guide.tip;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.HashSet;
import java.util.Set;

import com.velvoro.wxqlzjhorcts.R;

import app.lib.permission.core.guide.PermissionManager;
import app.lib.permission.core.guide.ResLayout;

/**
 * The guide tip: a note at the bottom of the guide screen telling why a permission is asked for.
 * PermissionManager posts message 1001 with (activity, permission); dismiss takes the tip away.
 */
public final class TipManager {
    public static final int MSG_SHOW_TIP = 1001;
    private static final TipManager instance = new TipManager();

    /** Permissions that get no tip. */
    public final Set<String> ignoredPermissions = new HashSet<>();
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == MSG_SHOW_TIP) {
                Pair<?, ?> target = (Pair<?, ?>) message.obj;
                // Only the pair's first element is used, and the second is ignored here.
                show((Activity) target.first);
            }
        }
    };
    private View tip;

    public static TipManager getInstance() {
        return instance;
    }

    private void show(Activity activity) {
        // A finishing activity gets no tip, so no view is added to a window that is going away.
        if (activity.isFinishing()) {
            return;
        }
        // dismiss removes the old view and also drops any other queued show messages, so only one
        // tip is ever attached.
        dismiss();
        tip = activity.getLayoutInflater().inflate(ResLayout.layoutTip, null, false);
        ((TextView) tip.findViewById(R.id.permission_tip_message)).setText(PermissionManager.getConfig().getMessage());
        // The tip spans the full width and takes its own height, pinned to the bottom by the
        // gravity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(tip, params);
    }

    public void dismiss() {
        handler.removeMessages(MSG_SHOW_TIP);
        // The parent check covers a tip that was already detached, for example along with its
        // window.
        if (tip != null && tip.getParent() != null) {
            ((ViewGroup) tip.getParent()).removeView(tip);
        }
        tip = null;
    }
}
