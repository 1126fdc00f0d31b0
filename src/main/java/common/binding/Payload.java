package common.binding;

import androidx.viewbinding.ViewBinding;

/** The code's name for androidx's ViewBinding. */
public interface Payload extends ViewBinding {
}
