/*
 * Binds a layout with a RelativeLayout root and exposes its image view. bind finds the image and
 * then a text view by id, and throws a NullPointerException naming the first one missing. When
 * both are found it builds the binding around the root cast to RelativeLayout.
 */
package app.main.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evladex.iueb.iueb.core.TextCodec;
import evladex.iueb.iueb.tuebsmii.ResourceIds;
import app.main.common.ui.ViewIds;

import androidx.viewbinding.ViewBinding;

public final class RelativeImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView itemImage;

  public RelativeImageBinding(@NonNull RelativeLayout root, @NonNull ImageView itemImage,
      @NonNull TextView itemText) {
    this.root = root;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, as the one-argument overload passes, the view is
   * inflated without parent layout parameters and left detached.
   */
  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.relativeImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.itemImage;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // Reached only when itemImage was found; a miss here leaves id as ViewIds.itemText for the
      // message.
      id = ViewIds.itemText;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      return new RelativeImageBinding((RelativeLayout) rootView, itemImage, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(TextCodec.decode("").concat(missingId));
  }
}
