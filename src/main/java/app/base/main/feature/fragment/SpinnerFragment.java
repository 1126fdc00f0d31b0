/*
 * A fragment that only inflates the spinner layout. The companion's create stores the clean type
 * in the fragment's arguments under ARG_TYPE.
 */
package app.base.main.feature.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvoro.wxqlzjhorcts.R;

import scanner.model.clean.CleanType;

/** The clean hub's spinner, shown while the clean type's task scans. */
public final class SpinnerFragment extends Fragment {
    public static final Companion Companion = new Companion();
    public static final String ARG_TYPE = "clean_type";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.clean_spinner, container, false);
    }

    public static final class Companion {
        public final SpinnerFragment create(CleanType type) {
            Bundle args = new Bundle();
            // A null type is stored as null, so a reader of ARG_TYPE must handle a missing type.
            args.putSerializable(ARG_TYPE, type);
            SpinnerFragment fragment = new SpinnerFragment();
            // Arguments are kept when the system recreates the fragment, while constructor
            // parameters are not.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
