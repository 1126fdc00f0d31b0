/*
 * Binds a layout with a RelativeLayout root and exposes seven image views, an inner container and
 * a text view as fields. inflate inflates the layout resource without attaching it, adds it to the
 * parent only if asked, then calls bind. bind looks up each child id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException whose message ends in that id's
 * resource name. The constructor is called, with the root cast to RelativeLayout, only when every
 * lookup succeeds.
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

import defPackage.CircularLayout;

import evladex.iueb.iueb.core.TextCodec;
import evladex.iueb.iueb.tuebsmii.ResourceIds;
import app.main.common.ui.ViewIds;

import androidx.viewbinding.ViewBinding;

public final class ImageGridBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final RelativeLayout gridContainer;

  @NonNull
  public final TextView gridText;

  /**
   * The constructor only assigns fields and checks nothing itself; bind is the path that
   * guarantees every argument is non-null.
   */
  public ImageGridBinding(@NonNull RelativeLayout root, @NonNull CircularLayout circularLayout,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull ImageView imageFive, @NonNull ImageView imageSix,
      @NonNull ImageView imageSeven, @NonNull RelativeLayout gridContainer, @NonNull TextView gridText,
      @NonNull TextView detailText) {
    this.root = root;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.gridContainer = gridContainer;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false means the result is the layout root, which bind
    // can cast; attaching is then done by addView only when requested.
    View root = inflater.inflate(ResourceIds.imageGrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still names the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in this order and the first miss decides the message. For example, if imageOne
      // and imageTwo exist but imageThree does not, id is ViewIds.imageThree at the break, and
      // that resource is named even if later views are also missing.
      id = ViewIds.circularLayout;
      CircularLayout circularLayout = rootView.findViewById(id);
      if (circularLayout == null) {
        break missingId;
      }

      id = ViewIds.imageOne;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = ViewIds.imageTwo;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ViewIds.imageThree;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = ViewIds.imageFour;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = ViewIds.imageFive;
      ImageView imageFive = rootView.findViewById(id);
      if (imageFive == null) {
        break missingId;
      }

      id = ViewIds.imageSix;
      ImageView imageSix = rootView.findViewById(id);
      if (imageSix == null) {
        break missingId;
      }

      id = ViewIds.imageSeven;
      ImageView imageSeven = rootView.findViewById(id);
      if (imageSeven == null) {
        break missingId;
      }

      id = ViewIds.gridContainer;
      RelativeLayout gridContainer = rootView.findViewById(id);
      if (gridContainer == null) {
        break missingId;
      }

      id = ViewIds.gridText;
      TextView gridText = rootView.findViewById(id);
      if (gridText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new ImageGridBinding((RelativeLayout) rootView, circularLayout, imageOne, imageTwo,
          imageThree, imageFour, imageFive, imageSix, imageSeven, gridContainer, gridText, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(TextCodec.decode("").concat(missingId));
  }
}
