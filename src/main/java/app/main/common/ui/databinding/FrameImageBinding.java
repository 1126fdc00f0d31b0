/*
 * Wraps an inflated layout whose root is a FrameLayout and keeps a reference to its single image
 * view. Both inflate overloads inflate the layout resource and pass the root to bind. bind looks
 * the image up by id, then either builds the binding or throws a NullPointerException naming the
 * missing id.
 */
package app.main.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evladex.iueb.iueb.core.TextCodec;
import evladex.iueb.iueb.tuebsmii.ResourceIds;
import app.main.common.ui.ViewIds;

import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView frameImage;

  public FrameImageBinding(@NonNull FrameLayout root, @NonNull ImageView frameImage) {
    this.root = root;
    this.frameImage = frameImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent, so bind
    // receives the layout itself while the parent still supplies layout parameters.
    View root = inflater.inflate(ResourceIds.frameImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out before the constructor runs, and id still holds the id that was
    // not found.
    missingId: {
      id = ViewIds.frameImage;
      ImageView frameImage = rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      return new FrameImageBinding((FrameLayout) rootView, frameImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(TextCodec.decode("").concat(missingId));
  }
}
