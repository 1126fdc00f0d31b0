/*
 * Holds the text views of the action dialog layout, after checking that each of them exists. Both
 * inflate overloads build the layout from Layouts.actionDialog and pass it to bind. bind looks up
 * four views by id, one after another, and builds a binding only if every lookup succeeds.
 * Otherwise it throws with the resource name of the first id that was not found. ActionDialog
 * calls the one-argument inflate and then uses titleView, messageView and counterView.
 */
package com.app.client.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evladex.iueb.iueb.core.TextCodec;
import com.app.client.main.Layouts;
import com.app.client.main.ViewIds;

public final class ActionDialogBinding implements ViewBinding {
   /**
    * The same view that bind searched, returned by getRoot and passed to setContentView by
    * ActionDialog.
    */
   public final ConstraintLayout rootView;
   public final TextView titleView;
   public final TextView messageView;
   public final TextView counterView;

   public ActionDialogBinding(ConstraintLayout rootView, TextView titleView, TextView messageView, TextView textView, TextView counterView) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.messageView = messageView;
      this.counterView = counterView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ActionDialogBinding inflate(LayoutInflater inflater) {
      // With no parent, the view gets no parent layout parameters and is not added anywhere.
      return inflate(inflater, null, false);
   }

   public static ActionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false lets parent only supply layout parameters; the view is then added by hand
      // when attachToParent is true. A true flag therefore needs a non-null parent.
      View view = inflater.inflate(Layouts.actionDialog, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   // The id of each lookup is kept so that a missing view is reported by its resource name.
   public static ActionDialogBinding bind(View view) {
      // Each lookup runs only if the previous one succeeded, so id ends up holding the first id
      // that failed. For example, if dialogMessage is missing, dialogText is never searched and
      // the error names dialogMessage.
      int id = ViewIds.dialogTitle;
      TextView foundTitle = (TextView)view.findViewById(id);
      if (foundTitle != null) {
         TextView title = foundTitle;
         id = ViewIds.dialogMessage;
         TextView foundMessage = (TextView)view.findViewById(id);
         if (foundMessage != null) {
            TextView message = foundMessage;
            id = ViewIds.dialogText;
            TextView foundText = (TextView)view.findViewById(id);
            if (foundText != null) {
               TextView text = foundText;
               id = ViewIds.dialogCounter;
               TextView foundCounter = (TextView)view.findViewById(id);
               if (foundCounter != null) {
                  TextView counter = foundCounter;
                  // The root is cast to ConstraintLayout, so binding a view of any other type
                  // throws ClassCastException even when all four children are present.
                  ActionDialogBinding binding = new ActionDialogBinding((ConstraintLayout)view, title, message, text, counter);
                  return binding;
               }
            }
         }
      }

      // Reached only after a failed lookup. getResourceName throws Resources.NotFoundException
      // instead if id has no resource entry.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(TextCodec.decode("").concat(resourceName));
   }
}
