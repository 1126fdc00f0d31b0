/*
 * Binds a scrolling layout, rooted in a NestedScrollView, that contains six RelativeLayout
 * sections and seven text views. inflate produces the root and passes it to bind, which looks up
 * all thirteen child ids in a fixed order, sections first and then texts. Any id not found stops
 * the search and becomes the resource name at the end of a NullPointerException message. When all
 * are present, the constructor stores the root and the six sections as fields.
 */
package app.main.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import evladex.iueb.iueb.core.TextCodec;
import evladex.iueb.iueb.tuebsmii.ResourceIds;
import app.main.common.ui.ViewIds;

import androidx.viewbinding.ViewBinding;

public final class ScrollSectionsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final RelativeLayout sectionTwo;

  @NonNull
  public final RelativeLayout sectionThree;

  @NonNull
  public final RelativeLayout sectionFour;

  @NonNull
  public final RelativeLayout sectionFive;

  @NonNull
  public final RelativeLayout sectionSix;

  /**
   * Parameter order mirrors the lookup order in bind. Swapping two arguments of the same type
   * would still compile but bind the wrong section, so call sites must keep the order.
   */
  public ScrollSectionsBinding(@NonNull NestedScrollView root,
      @NonNull RelativeLayout sectionOne, @NonNull RelativeLayout sectionTwo,
      @NonNull RelativeLayout sectionThree, @NonNull RelativeLayout sectionFour,
      @NonNull RelativeLayout sectionFive, @NonNull RelativeLayout sectionSix,
      @NonNull TextView sectionTextOne, @NonNull TextView sectionTextTwo,
      @NonNull TextView sectionTextThree, @NonNull TextView sectionTextFour,
      @NonNull TextView sectionTextFive, @NonNull TextView sectionTextSix,
      @NonNull TextView sectionTextSeven) {
    this.root = root;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ScrollSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the returned view the root; asking LayoutInflater to
    // attach would return the parent instead and break the cast in bind.
    View root = inflater.inflate(ResourceIds.scrollSections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollSectionsBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so after a break id is exactly the failing id,
    // never a later one.
    int id;
    missingId: {
      // Sections are found before texts. If sectionFour and sectionTextTwo are both absent, the
      // block exits at sectionFour, the fourth of thirteen lookups, and sectionTextTwo is never
      // searched.
      id = ViewIds.sectionOne;
      RelativeLayout sectionOne = rootView.findViewById(id);
      if (sectionOne == null) {
        break missingId;
      }

      id = ViewIds.sectionTwo;
      RelativeLayout sectionTwo = rootView.findViewById(id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = ViewIds.sectionThree;
      RelativeLayout sectionThree = rootView.findViewById(id);
      if (sectionThree == null) {
        break missingId;
      }

      id = ViewIds.sectionFour;
      RelativeLayout sectionFour = rootView.findViewById(id);
      if (sectionFour == null) {
        break missingId;
      }

      id = ViewIds.sectionFive;
      RelativeLayout sectionFive = rootView.findViewById(id);
      if (sectionFive == null) {
        break missingId;
      }

      id = ViewIds.sectionSix;
      RelativeLayout sectionSix = rootView.findViewById(id);
      if (sectionSix == null) {
        break missingId;
      }

      // The seven text lookups must also succeed for bind to return, so the layout has to contain
      // all of them.
      id = ViewIds.sectionTextOne;
      TextView sectionTextOne = rootView.findViewById(id);
      if (sectionTextOne == null) {
        break missingId;
      }

      id = ViewIds.sectionTextTwo;
      TextView sectionTextTwo = rootView.findViewById(id);
      if (sectionTextTwo == null) {
        break missingId;
      }

      id = ViewIds.sectionTextThree;
      TextView sectionTextThree = rootView.findViewById(id);
      if (sectionTextThree == null) {
        break missingId;
      }

      id = ViewIds.sectionTextFour;
      TextView sectionTextFour = rootView.findViewById(id);
      if (sectionTextFour == null) {
        break missingId;
      }

      id = ViewIds.sectionTextFive;
      TextView sectionTextFive = rootView.findViewById(id);
      if (sectionTextFive == null) {
        break missingId;
      }

      id = ViewIds.sectionTextSix;
      TextView sectionTextSix = rootView.findViewById(id);
      if (sectionTextSix == null) {
        break missingId;
      }

      id = ViewIds.sectionTextSeven;
      TextView sectionTextSeven = rootView.findViewById(id);
      if (sectionTextSeven == null) {
        break missingId;
      }

      // All thirteen views are non-null here; the root cast throws ClassCastException for any root
      // other than a NestedScrollView.
      return new ScrollSectionsBinding((NestedScrollView) rootView, sectionOne, sectionTwo,
          sectionThree, sectionFour, sectionFive, sectionSix, sectionTextOne, sectionTextTwo,
          sectionTextThree, sectionTextFour, sectionTextFive, sectionTextSix, sectionTextSeven);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(TextCodec.decode("").concat(missingId));
  }
}
