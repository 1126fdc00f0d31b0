/*
 * Binds a layout rooted in a ConstraintLayout and exposes its image view and text view. bind
 * requires four child views, including a frame and a relative container, to be found by id. The
 * first absent one ends the lookup with a NullPointerException naming its resource; otherwise the
 * constructor receives the root cast to ConstraintLayout. inflate sends freshly inflated views
 * through the same bind path.
 */
package app.main.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import evladex.iueb.iueb.core.TextCodec;
import evladex.iueb.iueb.tuebsmii.ResourceIds;
import app.main.common.ui.ViewIds;

import androidx.viewbinding.ViewBinding;

public final class LabelImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final TextView labelText;

  public LabelImageBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout labelFrame,
      @NonNull ImageView labelImage, @NonNull RelativeLayout labelContainer, @NonNull TextView labelText) {
    this.root = root;
    this.labelImage = labelImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabelImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own ConstraintLayout, which
    // is what the cast in bind needs.
    View root = inflater.inflate(ResourceIds.labelImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: a layout lacking both labelImage and labelText fails on
      // labelImage, because id is overwritten just before each lookup.
      id = ViewIds.labelFrame;
      FrameLayout labelFrame = rootView.findViewById(id);
      if (labelFrame == null) {
        break missingId;
      }

      id = ViewIds.labelImage;
      ImageView labelImage = rootView.findViewById(id);
      if (labelImage == null) {
        break missingId;
      }

      id = ViewIds.labelContainer;
      RelativeLayout labelContainer = rootView.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      return new LabelImageBinding((ConstraintLayout) rootView, labelFrame, labelImage, labelContainer,
          labelText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(TextCodec.decode("").concat(missingId));
  }
}
