/*
 * Binds a row layout with a RelativeLayout root and exposes four text views as fields. bind looks
 * up the three row texts and then the detail text, and throws a NullPointerException naming the
 * first missing id. Otherwise it builds the binding with the root cast to RelativeLayout; both
 * inflate overloads end in bind.
 */
package app.main.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import evladex.iueb.iueb.core.TextCodec;
import evladex.iueb.iueb.tuebsmii.ResourceIds;
import app.main.common.ui.ViewIds;

import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView rowTextOne;

  @NonNull
  public final TextView rowTextTwo;

  @NonNull
  public final TextView rowTextThree;

  @NonNull
  public final TextView detailText;

  public TextRowBinding(@NonNull RelativeLayout root, @NonNull TextView rowTextOne,
      @NonNull TextView rowTextTwo, @NonNull TextView rowTextThree, @NonNull TextView detailText) {
    this.root = root;
    this.rowTextOne = rowTextOne;
    this.rowTextTwo = rowTextTwo;
    this.rowTextThree = rowTextThree;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater creates no layout parameters for the root, and the caller is left
   * to attach the view later.
   */
  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the row root itself; attachToParent then decides whether addView
    // appends it to parent.
    View root = inflater.inflate(ResourceIds.textRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rowTextOne;
      TextView rowTextOne = rootView.findViewById(id);
      if (rowTextOne == null) {
        break missingId;
      }

      id = ViewIds.rowTextTwo;
      TextView rowTextTwo = rootView.findViewById(id);
      if (rowTextTwo == null) {
        break missingId;
      }

      id = ViewIds.rowTextThree;
      TextView rowTextThree = rootView.findViewById(id);
      if (rowTextThree == null) {
        break missingId;
      }

      // detailText is looked up last, so a layout missing it fails only after all three row texts
      // were found, and the message names detailText.
      id = ViewIds.detailText;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      return new TextRowBinding((RelativeLayout) rootView, rowTextOne, rowTextTwo, rowTextThree,
          detailText);
    }
    // Reached only through a break, so id is set and names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(TextCodec.decode("").concat(missingId));
  }
}
