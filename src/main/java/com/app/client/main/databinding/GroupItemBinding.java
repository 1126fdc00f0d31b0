/*
 * Holds the views of one group row: a check box, a nested RecyclerView and two text views. inflate
 * builds the layout from Layouts.groupItem and passes the result to bind. bind checks the four
 * children in a fixed order and constructs the binding only when all of them are found. Otherwise
 * it throws with the resource name of the first missing id. Callers reach the checked views
 * through the public final fields and the root through getRoot.
 */
package com.app.client.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evladex.iueb.iueb.core.TextCodec;
import com.app.client.main.Layouts;
import com.app.client.main.ViewIds;

public final class GroupItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final CheckBox checkBox;
   /**
    * The nested list shown inside the row. Adapter and layout manager setup happen outside this
    * class.
    */
   public final RecyclerView recyclerView;
   public final TextView titleView;
   public final TextView subtitleView;

   public GroupItemBinding(ConstraintLayout rootView, CheckBox checkBox, RecyclerView recyclerView, TextView titleView, TextView subtitleView) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.recyclerView = recyclerView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static GroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false lets parent only supply layout parameters; the view is attached by hand
      // afterwards. attachToParent true therefore requires a non-null parent. There is no
      // single-argument overload here, so callers always pass a parent argument, which may be null
      // when the flag is false.
      View view = inflater.inflate(Layouts.groupItem, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   // The id of each lookup is kept so that a missing view is reported by its resource name.
   public static GroupItemBinding bind(View view) {
      // The lookups are nested, so a failure skips every later one and leaves id at the failing
      // step. For instance, if itemsList is missing, the titleText lookup never runs and the
      // message names itemsList.
      int id = ViewIds.groupCheckBox;
      CheckBox foundCheckBox = (CheckBox)view.findViewById(id);
      if (foundCheckBox != null) {
         CheckBox checkBox = foundCheckBox;
         id = ViewIds.itemsList;
         // findViewById also matches the root itself, and the cast throws ClassCastException if
         // the view with this id is not a RecyclerView.
         RecyclerView foundList = (RecyclerView)view.findViewById(id);
         if (foundList != null) {
            RecyclerView list = foundList;
            id = ViewIds.titleText;
            TextView foundTitle = (TextView)view.findViewById(id);
            if (foundTitle != null) {
               TextView title = foundTitle;
               id = ViewIds.groupSubtitleText;
               TextView foundSubtitle = (TextView)view.findViewById(id);
               if (foundSubtitle != null) {
                  TextView subtitle = foundSubtitle;
                  // Argument order must match the constructor: root, check box, list, title,
                  // subtitle.
                  GroupItemBinding binding = new GroupItemBinding((ConstraintLayout)view, checkBox, list, title, subtitle);
                  return binding;
               }
            }
         }
      }

      // getResourceName throws Resources.NotFoundException if id has no resource entry, in which
      // case that exception replaces the NullPointerException.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(TextCodec.decode("").concat(resourceName));
   }
}
