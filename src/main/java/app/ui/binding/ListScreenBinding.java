/*
 * Binds the list screen layout, whose views include a title, two images, an included relative
 * item, header and content layouts, a RecyclerView and a footer. inflate builds the layout and
 * bind resolves every child in a fixed order. The included item is handed to RelativeItemBinding,
 * so a screen binding holds a nested item binding. Any missing view stops binding with a
 * NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import evladex.iueb.iueb.core.TextCodec;
import app.client.main.ui.Ids;
import app.client.main.ui.LayoutIds;

public final class ListScreenBinding implements ViewBinding {
   public final ImageView secondImage;
   public final RelativeItemBinding itemBinding;
   public final RelativeLayout headerLayout;
   public final LinearLayout contentLayout;
   public final RecyclerView recyclerView;
   public final LinearLayout root;

   public ListScreenBinding(LinearLayout root, TextView titleView, ImageView firstImage, ImageView secondImage, RelativeItemBinding itemBinding, RelativeLayout headerLayout, LinearLayout contentLayout, RelativeLayout relativeContainer, RecyclerView recyclerView, LinearLayout linearContainer, FrameLayout frameContainer, TextView footerView) {
      this.root = root;
      this.secondImage = secondImage;
      this.itemBinding = itemBinding;
      this.headerLayout = headerLayout;
      this.contentLayout = contentLayout;
      this.recyclerView = recyclerView;
   }

   /**
    * Convenience form with no parent and no attaching, which suits a screen whose root view is set
    * as the content directly.
    */
   public static ListScreenBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
      // The parent is passed only for layout params. The root is added to the parent by hand when
      // attachToRoot is true, which requires a non-null parent.
      View rootView = inflater.inflate(LayoutIds.listScreen, parent, false);
      if (attachToRoot) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   /**
    * Lookups run in order: title, first image, second image, included item, header, content,
    * relative container, recycler, linear container, frame container, footer. viewId always holds
    * the id being tried, so the error at the end names the first missing one. For example, if the
    * title, both images and the included item are found but the header is missing, viewId equals
    * headerLayoutId and the message carries its name.
    */
   public static ListScreenBinding bind(View rootView) {
      int viewId = Ids.listScreenTitleId;
      TextView titleView = (TextView)rootView.findViewById(viewId);
      if (titleView != null) {
         viewId = Ids.firstScreenImageId;
         ImageView firstImage = (ImageView)rootView.findViewById(viewId);
         if (firstImage != null) {
            viewId = Ids.secondScreenImageId;
            ImageView secondImage = (ImageView)rootView.findViewById(viewId);
            if (secondImage != null) {
               viewId = Ids.includedItemId;
               View includedView = rootView.findViewById(viewId);
               if (includedView != null) {
                  // The included view is bound at once, and RelativeItemBinding.bind throws its
                  // own error if the title or subtitle is absent. A failure inside the included
                  // layout therefore names that layout's child id, not an id from this chain.
                  RelativeItemBinding itemBinding = RelativeItemBinding.bind(includedView);
                  viewId = Ids.headerLayoutId;
                  RelativeLayout headerLayout = (RelativeLayout)rootView.findViewById(viewId);
                  if (headerLayout != null) {
                     viewId = Ids.contentLayoutId;
                     LinearLayout contentLayout = (LinearLayout)rootView.findViewById(viewId);
                     if (contentLayout != null) {
                        viewId = Ids.relativeContainerId;
                        RelativeLayout relativeContainer = (RelativeLayout)rootView.findViewById(viewId);
                        if (relativeContainer != null) {
                           viewId = Ids.recyclerViewId;
                           RecyclerView recyclerView = (RecyclerView)rootView.findViewById(viewId);
                           if (recyclerView != null) {
                              viewId = Ids.linearContainerId;
                              LinearLayout linearContainer = (LinearLayout)rootView.findViewById(viewId);
                              if (linearContainer != null) {
                                 viewId = Ids.frameContainerId;
                                 FrameLayout frameContainer = (FrameLayout)rootView.findViewById(viewId);
                                 if (frameContainer != null) {
                                    viewId = Ids.footerId;
                                    TextView footerView = (TextView)rootView.findViewById(viewId);
                                    if (footerView != null) {
                                       // The root is cast to LinearLayout, so the screen layout's
                                       // top element must be a LinearLayout.
                                       return new ListScreenBinding((LinearLayout)rootView, titleView, firstImage, secondImage, itemBinding, headerLayout, contentLayout, relativeContainer, recyclerView, linearContainer, frameContainer, footerView);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resName = rootView.getResources().getResourceName(viewId);
      // This is reached only when some lookup returned null. The exception message ends with that
      // view's resource name.
      throw new NullPointerException(TextCodec.decode("").concat(resName));
   }

   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
