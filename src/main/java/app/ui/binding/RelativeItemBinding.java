/*
 * Binds an existing relative-layout item that has title and subtitle text views. bind checks both
 * children in turn and either wraps the root or throws a NullPointerException naming the first
 * missing id. There is no inflate method, so it works on views that already sit inside another
 * layout, such as the item included in the list screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import evladex.iueb.iueb.core.TextCodec;
import app.client.main.ui.Ids;

public final class RelativeItemBinding implements ViewBinding {
   public final RelativeLayout root;
   public final TextView titleView;

   public RelativeItemBinding(RelativeLayout root, TextView titleView, TextView subtitleView) {
      this.root = root;
      this.titleView = titleView;
   }

   public static RelativeItemBinding bind(View rootView) {
      int viewId = Ids.titleId;
      TextView titleView = (TextView)rootView.findViewById(viewId);
      if (titleView != null) {
         viewId = Ids.subtitleId;
         TextView subtitleView = (TextView)rootView.findViewById(viewId);
         if (subtitleView != null) {
            // The root view itself is cast to RelativeLayout, so the bound view must be a
            // RelativeLayout.
            return new RelativeItemBinding((RelativeLayout)rootView, titleView, subtitleView);
         }
      }

      // viewId is titleId if the first lookup failed, or subtitleId if only the second failed.
      String resName = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException(TextCodec.decode("").concat(resName));
   }

   @Override
   public RelativeLayout getRoot() {
      return this.root;
   }
}
