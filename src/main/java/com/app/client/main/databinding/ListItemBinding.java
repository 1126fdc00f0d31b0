/*
 * Holds the checked views of a list row that pairs a main image with a VideoPlayerView, plus a
 * check box and five text views, as public final fields. inflate builds the layout from
 * Layouts.listItem, optionally attaches it, and passes it to bind. bind looks up eleven children
 * in a fixed order: container, check box, three images, the video player, then six text views. It
 * returns a binding only if all of them exist. Otherwise it throws a NullPointerException naming
 * the resource of the first missing id. Unlike the image row, this row has no secondary image and
 * looks up videoPlayer instead.
 */
package com.app.client.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import defPackage.VideoPlayerView;

import evladex.iueb.iueb.core.TextCodec;
import com.app.client.main.Layouts;
import com.app.client.main.ViewIds;

public final class ListItemBinding implements ViewBinding {
   /**
    * The same view bind searched, cast to ConstraintLayout and returned by getRoot.
    */
   public final ConstraintLayout rootView;
   public final CheckBox checkBox;
   public final ImageView mainImage;
   /**
    * The VideoPlayerView found under ViewIds.videoPlayer. How it plays media is decided by its own
    * class, not here.
    */
   public final VideoPlayerView videoView;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView descriptionView;
   public final TextView priceView;
   public final TextView footerView;

   /**
    * Parameters follow the exact order of bind's constructor call. Several share a type, so
    * reordering them compiles silently but swaps views, and both places must be edited together.
    */
   public ListItemBinding(ConstraintLayout rootView, ConstraintLayout container, CheckBox checkBox, ImageView mainImage, ImageView iconImage, ImageView badgeImage, VideoPlayerView videoView, TextView labelView, TextView titleView, TextView subtitleView, TextView descriptionView, TextView priceView, TextView footerView) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.mainImage = mainImage;
      this.videoView = videoView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.descriptionView = descriptionView;
      this.priceView = priceView;
      this.footerView = footerView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ListItemBinding inflate(LayoutInflater inflater) {
      // A null parent with false gives a detached row without parent layout parameters.
      return inflate(inflater, null, false);
   }

   public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent is used only to create layout parameters, and attachment happens below when
      // requested. attachToParent true needs a non-null parent, since addView is called on it.
      View view = inflater.inflate(Layouts.listItem, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   // The id of each lookup is kept so that a missing view is reported by its resource name.
   public static ListItemBinding bind(View view) {
      // Each lookup happens only if the one before it succeeded, and id is updated first. A null
      // result ends the chain with id naming the missing view. For example, if videoPlayer is
      // absent, the label, title, subtitle, description, price and footer lookups never run, and
      // the error names videoPlayer.
      int id = ViewIds.itemContainer;
      ConstraintLayout foundContainer = (ConstraintLayout)view.findViewById(id);
      if (foundContainer != null) {
         ConstraintLayout container = foundContainer;
         id = ViewIds.itemCheckBox;
         CheckBox foundCheckBox = (CheckBox)view.findViewById(id);
         if (foundCheckBox != null) {
            CheckBox checkBox = foundCheckBox;
            id = ViewIds.mainImage;
            ImageView foundImage = (ImageView)view.findViewById(id);
            if (foundImage != null) {
               ImageView image = foundImage;
               id = ViewIds.iconImage;
               ImageView foundIcon = (ImageView)view.findViewById(id);
               if (foundIcon != null) {
                  ImageView icon = foundIcon;
                  id = ViewIds.badgeImage;
                  ImageView foundBadge = (ImageView)view.findViewById(id);
                  if (foundBadge != null) {
                     ImageView badge = foundBadge;
                     id = ViewIds.videoPlayer;
                     // The cast throws ClassCastException if the view with this id is not a
                     // VideoPlayerView, which differs from the missing-view case handled below.
                     VideoPlayerView foundVideo = (VideoPlayerView)view.findViewById(id);
                     if (foundVideo != null) {
                        VideoPlayerView video = foundVideo;
                        id = ViewIds.labelText;
                        TextView foundLabel = (TextView)view.findViewById(id);
                        if (foundLabel != null) {
                           TextView label = foundLabel;
                           id = ViewIds.titleText;
                           TextView foundTitle = (TextView)view.findViewById(id);
                           if (foundTitle != null) {
                              TextView title = foundTitle;
                              id = ViewIds.subtitleText;
                              TextView foundSubtitle = (TextView)view.findViewById(id);
                              if (foundSubtitle != null) {
                                 TextView subtitle = foundSubtitle;
                                 id = ViewIds.descriptionText;
                                 TextView foundDescription = (TextView)view.findViewById(id);
                                 if (foundDescription != null) {
                                    TextView description = foundDescription;
                                    id = ViewIds.priceText;
                                    TextView foundPrice = (TextView)view.findViewById(id);
                                    if (foundPrice != null) {
                                       TextView price = foundPrice;
                                       id = ViewIds.footerText;
                                       TextView foundFooter = (TextView)view.findViewById(id);
                                       if (foundFooter != null) {
                                          TextView footer = foundFooter;
                                          // The root must itself be a ConstraintLayout, or this
                                          // cast throws after all eleven lookups have succeeded.
                                          ListItemBinding binding = new ListItemBinding((ConstraintLayout)view, container, checkBox, image, icon, badge, video, label, title, subtitle, description, price, footer);
                                          return binding;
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
      }

      // Reached only after a failed lookup. getResourceName throws Resources.NotFoundException if
      // id has no resource entry.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(TextCodec.decode("").concat(resourceName));
   }
}
