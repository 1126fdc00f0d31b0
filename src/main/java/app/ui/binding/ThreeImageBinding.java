/*
 * Binds a relative-layout item that holds three image views, giving callers direct references to
 * each one. inflate creates the layout and passes it to bind. bind resolves the first, second and
 * third images in that order, and it returns a binding only when all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import evladex.iueb.iueb.core.TextCodec;
import app.client.main.ui.Ids;
import app.client.main.ui.LayoutIds;

public final class ThreeImageBinding implements ViewBinding {
   public final RelativeLayout root;
   public final ImageView firstImage;
   public final ImageView secondImage;
   public final ImageView thirdImage;

   public ThreeImageBinding(RelativeLayout root, ImageView firstImage, ImageView secondImage, ImageView thirdImage) {
      this.root = root;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
   }

   public static ThreeImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
      // The parent supplies layout params only. The view is attached by hand when attachToRoot is
      // true, so parent may be null only when attachToRoot is false.
      View rootView = inflater.inflate(LayoutIds.threeImageItem, parent, false);
      if (attachToRoot) {
         parent.addView(rootView);
      }

      return bind(rootView);
   }

   /**
    * viewId tracks the image currently being looked up. If the first two images resolve but the
    * third does not, viewId equals thirdImageId when the error is built, and the message names
    * that view.
    */
   public static ThreeImageBinding bind(View rootView) {
      int viewId = Ids.firstImageId;
      ImageView firstImage = (ImageView)rootView.findViewById(viewId);
      if (firstImage != null) {
         viewId = Ids.secondImageId;
         ImageView secondImage = (ImageView)rootView.findViewById(viewId);
         if (secondImage != null) {
            viewId = Ids.thirdImageId;
            ImageView thirdImage = (ImageView)rootView.findViewById(viewId);
            if (thirdImage != null) {
               // The root is cast to RelativeLayout, so the layout's top element has to be one.
               return new ThreeImageBinding((RelativeLayout)rootView, firstImage, secondImage, thirdImage);
            }
         }
      }

      String resName = rootView.getResources().getResourceName(viewId);
      // The exception message ends with the missing view's full resource name, which tells which
      // of the three images the layout lacks.
      throw new NullPointerException(TextCodec.decode("").concat(resName));
   }

   @Override
   public RelativeLayout getRoot() {
      return this.root;
   }
}
