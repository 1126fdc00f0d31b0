/*
 * Typed holder for the size line's layout: bind casts the given root to a LinearLayout and finds
 * its size text, and ItemListBinding calls it with the included view.
 */
package cleaner.app.main.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvoro.wxqlzjhorcts.R;

/** View binding of the size line included in the result list (layout clean_result_size_info). */
public final class SizeInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView sizeText;

    public SizeInfoBinding(LinearLayout rootView, TextView sizeText) {
        this.rootView = rootView;
        this.sizeText = sizeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SizeInfoBinding bind(View rootView) {
        // The size text is looked up under the given root only.
        return new SizeInfoBinding((LinearLayout) rootView, rootView.findViewById(R.id.clean_result_size_text));
    }
}
