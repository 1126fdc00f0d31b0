/*
 * Binds the list-item layout, which holds a nested RecyclerView and title, subtitle and footer
 * text views, so callers get typed references without repeated lookups. inflate builds the layout
 * and passes it to bind. bind looks up each child in a fixed order and either returns a full
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import evladex.iueb.iueb.core.TextCodec;
import app.client.main.ui.Ids;
import app.client.main.ui.LayoutIds;

public final class ListItemBinding implements ViewBinding {
   public final LinearLayout root;
   public final RecyclerView recyclerView;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView footerView;

   public ListItemBinding(LinearLayout root, RecyclerView recyclerView, TextView titleView, TextView subtitleView, TextView footerView) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.footerView = footerView;
   }

   public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
      // Inflating with attachToRoot false still uses the parent for layout params, and the view is
      // added by hand only when asked. In that case parent must be non-null.
      View rootView = inflater.inflate(LayoutIds.listItem, parent, false);
      if (attachToRoot) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   /**
    * viewId is reassigned before each lookup, so when a lookup returns null it still holds the id
    * of the missing view, and that id is what the error reports.
    */
   public static ListItemBinding bind(View rootView) {
      int viewId = Ids.recyclerViewId;
      RecyclerView recyclerView = (RecyclerView)rootView.findViewById(viewId);
      if (recyclerView != null) {
         viewId = Ids.listItemTitleId;
         TextView titleView = (TextView)rootView.findViewById(viewId);
         if (titleView != null) {
            viewId = Ids.listItemSubtitleId;
            TextView subtitleView = (TextView)rootView.findViewById(viewId);
            if (subtitleView != null) {
               viewId = Ids.footerId;
               TextView footerView = (TextView)rootView.findViewById(viewId);
               if (footerView != null) {
                  // The root is cast to LinearLayout, so the layout's top element must be one or
                  // the cast throws.
                  return new ListItemBinding((LinearLayout)rootView, recyclerView, titleView, subtitleView, footerView);
               }
            }
         }
      }

      // The message ends with the full resource name of the missing id, which identifies the
      // absent view in the layout.
      String resName = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException(TextCodec.decode("").concat(resName));
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
