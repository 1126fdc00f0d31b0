/*
 * Binds a layout whose root is a NestedScrollView and exposes an image view and the first of its
 * text views. bind checks three ids in order: the image, then two text views. The first one not
 * found becomes the resource name in a thrown NullPointerException. On success it builds the
 * binding with the root cast to NestedScrollView.
 */
package app.main.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import evladex.iueb.iueb.core.TextCodec;
import evladex.iueb.iueb.tuebsmii.ResourceIds;
import app.main.common.ui.ViewIds;

import androidx.viewbinding.ViewBinding;

public final class ScrollImageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageView scrollImage;

  @NonNull
  public final TextView scrollTextOne;

  /**
   * Callers outside bind must supply views from the same inflated layout; the constructor only
   * assigns fields and checks nothing.
   */
  public ScrollImageBinding(@NonNull NestedScrollView root, @NonNull ImageView scrollImage,
      @NonNull TextView scrollTextOne, @NonNull TextView scrollTextTwo) {
    this.root = root;
    this.scrollImage = scrollImage;
    this.scrollTextOne = scrollTextOne;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the NestedScrollView itself; if attachToParent is
    // true, addView then appends it as the parent's last child.
    View root = inflater.inflate(ResourceIds.scrollImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.scrollImage;
      ImageView scrollImage = rootView.findViewById(id);
      if (scrollImage == null) {
        break missingId;
      }

      id = ViewIds.scrollTextOne;
      TextView scrollTextOne = rootView.findViewById(id);
      if (scrollTextOne == null) {
        break missingId;
      }

      id = ViewIds.scrollTextTwo;
      TextView scrollTextTwo = rootView.findViewById(id);
      if (scrollTextTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, so binding a view from another
      // layout fails here even when all three ids resolve.
      return new ScrollImageBinding((NestedScrollView) rootView, scrollImage, scrollTextOne,
          scrollTextTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(TextCodec.decode("").concat(missingId));
  }
}
