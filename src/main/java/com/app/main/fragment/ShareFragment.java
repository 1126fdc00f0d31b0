/*
 * Lets the user pick one of five file categories in an image grid and then launch the file cleaner
 * for that category. Each tab handler redraws the shared banner and layout preview and sets every
 * tab icon, then stores the matching CleanType in shareType, so exactly one tab shows as selected.
 * A click on gridContainer reads shareType and starts FileCleanActivity at once when consent is
 * already held. Otherwise it hands the consent helper a ConsentSheet, a deferred launch action and
 * the refusal action. shareType starts as DOCUMENT and exists only in the fragment instance.
 */
package com.app.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import defPackage.FileCleanActivity;
import defPackage.WelcomeActivity;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import evladex.iueb.iueb.core.TextCodec;
import app.shared.ui.base.BaseFragment;
import app.shared.ui.base.TabStyleType;
import com.app.main.fragment.dialog.ConsentSheet;
import app.client.mobile.feature.consent.ConsentDialogHelper;
import app.main.common.ui.databinding.ImageGridBinding;

import scanner.model.clean.CleanType;

public final class ShareFragment extends BaseFragment<ImageGridBinding> {
   /**
    * Holds the factory; the Kotlin default-constructor marker passed here is ignored.
    */
   public static final ShareFragment.Companion companion = new ShareFragment.Companion(null);
   /**
    * Category handed to FileCleanActivity, written by the tab handlers and read when the cleaner
    * is launched; setShareType rejects null, though the field itself is public.
    */
   public CleanType shareType;

   // Highlights the audio tab and swaps the preview images.
   public static final void onAudioClick(ImageGridBinding binding, ShareFragment fragment, View it) {
      // Fails fast with a Kotlin null-check exception if the binding or fragment is null.
      Intrinsics.checkNotNullParameter(binding, TextCodec.decode(""));
      Intrinsics.checkNotNullParameter(fragment, TextCodec.decode(""));
      // imageThree and imageFive are the shared banner and layout preview, and the other five
      // images are tabs. Each handler sets its own tab to the selected image and every other tab
      // to normal, so no earlier selection stays highlighted.
      binding.imageThree.setImageResource(ShareImages.audioBanner);
      binding.imageFive.setImageResource(ShareImages.audioLayout);
      binding.imageTwo.setImageResource(ShareImages.audioSelected);
      binding.imageFour.setImageResource(ShareImages.documentNormal);
      binding.imageSix.setImageResource(ShareImages.qqNormal);
      binding.imageSeven.setImageResource(ShareImages.wechatNormal);
      binding.imageOne.setImageResource(ShareImages.apkNormal);
      // Any later share click launches with AUDIO until another tab is tapped.
      fragment.setShareType(CleanType.AUDIO);
   }

   /**
    * APK tab, same pattern: imageOne becomes selected and the other four tabs become normal.
    */
   public static final void onApkClick(ImageGridBinding binding, ShareFragment fragment, View it) {
      Intrinsics.checkNotNullParameter(binding, TextCodec.decode(""));
      Intrinsics.checkNotNullParameter(fragment, TextCodec.decode(""));
      binding.imageThree.setImageResource(ShareImages.apkBanner);
      binding.imageFive.setImageResource(ShareImages.apkLayout);
      binding.imageOne.setImageResource(ShareImages.apkSelected);
      binding.imageTwo.setImageResource(ShareImages.audioNormal);
      binding.imageFour.setImageResource(ShareImages.documentNormal);
      binding.imageSix.setImageResource(ShareImages.qqNormal);
      binding.imageSeven.setImageResource(ShareImages.wechatNormal);
      fragment.setShareType(CleanType.APK);
   }

   /**
    * Document tab, the category the fragment already holds after construction.
    */
   public static final void onDocumentClick(ImageGridBinding binding, ShareFragment fragment, View it) {
      Intrinsics.checkNotNullParameter(binding, TextCodec.decode(""));
      Intrinsics.checkNotNullParameter(fragment, TextCodec.decode(""));
      binding.imageThree.setImageResource(ShareImages.documentBanner);
      binding.imageFive.setImageResource(ShareImages.documentLayout);
      binding.imageFour.setImageResource(ShareImages.documentSelected);
      binding.imageSix.setImageResource(ShareImages.qqNormal);
      binding.imageSeven.setImageResource(ShareImages.wechatNormal);
      binding.imageTwo.setImageResource(ShareImages.audioNormal);
      binding.imageOne.setImageResource(ShareImages.apkNormal);
      fragment.setShareType(CleanType.DOCUMENT);
   }

   /**
    * QQ tab: imageSix becomes selected.
    */
   public static final void onQqClick(ImageGridBinding binding, ShareFragment fragment, View it) {
      Intrinsics.checkNotNullParameter(binding, TextCodec.decode(""));
      Intrinsics.checkNotNullParameter(fragment, TextCodec.decode(""));
      binding.imageThree.setImageResource(ShareImages.qqBanner);
      binding.imageFive.setImageResource(ShareImages.qqLayout);
      binding.imageSix.setImageResource(ShareImages.qqSelected);
      binding.imageSeven.setImageResource(ShareImages.wechatNormal);
      binding.imageFour.setImageResource(ShareImages.documentNormal);
      binding.imageTwo.setImageResource(ShareImages.audioNormal);
      binding.imageOne.setImageResource(ShareImages.apkNormal);
      fragment.setShareType(CleanType.QQ);
   }

   /**
    * WeChat tab: imageSeven becomes selected.
    */
   public static final void onWechatClick(ImageGridBinding binding, ShareFragment fragment, View it) {
      Intrinsics.checkNotNullParameter(binding, TextCodec.decode(""));
      Intrinsics.checkNotNullParameter(fragment, TextCodec.decode(""));
      binding.imageThree.setImageResource(ShareImages.wechatBanner);
      binding.imageFive.setImageResource(ShareImages.wechatLayout);
      binding.imageSeven.setImageResource(ShareImages.wechatSelected);
      binding.imageSix.setImageResource(ShareImages.qqNormal);
      binding.imageFour.setImageResource(ShareImages.documentNormal);
      binding.imageTwo.setImageResource(ShareImages.audioNormal);
      binding.imageOne.setImageResource(ShareImages.apkNormal);
      fragment.setShareType(CleanType.WECHAT);
   }

   // Opens the cleaner directly when consent was given, otherwise asks for it first.
   public static final void onShareClick(ShareFragment fragment, View it) {
      Intrinsics.checkNotNullParameter(fragment, TextCodec.decode(""));
      // requireContext throws IllegalStateException when the fragment is not attached, so this
      // flow must run while the fragment is attached.
      ConsentDialogHelper consentGate = ConsentDialogHelper.instance;
      Context context = fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, TextCodec.decode(""));
      // Consent already held: launch immediately with the current shareType.
      if (consentGate.hasConsent(context)) {
         FileCleanActivity.Companion launcher = FileCleanActivity.companion;
         Context launchContext = fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(launchContext, TextCodec.decode(""));
         launcher.start(launchContext, fragment.getShareType());
      } else {
         // Consent missing: the activity is fetched twice, once as the host passed to the helper
         // and once to build the ConsentSheet.
         ConsentDialogHelper gate = ConsentDialogHelper.instance;
         FragmentActivity activity = fragment.requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, TextCodec.decode(""));
         FragmentActivity dialogActivity = fragment.requireActivity();
         Intrinsics.checkNotNullExpressionValue(dialogActivity, TextCodec.decode(""));
         // Deferred launch that the helper can run later. It calls getShareType and requireContext
         // only when invoked, so it uses the category selected at that moment and throws if the
         // fragment has been detached by then.
         final class StartCleanAction extends Lambda implements Function0 {
            public StartCleanAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               startClean();
               return Unit.INSTANCE;
            }

            public final void startClean() {
               FileCleanActivity.Companion launcher = FileCleanActivity.companion;
               Context launchContext = fragment.requireContext();
               Intrinsics.checkNotNullExpressionValue(launchContext, TextCodec.decode(""));
               launcher.start(launchContext, fragment.getShareType());
            }
         }
         // Passes the host activity, the WelcomeActivity class, the sheet, the launch action and
         // the shared refusal toast; ConsentDialogHelper decides which of these it uses and when.
         gate.showConsentIfNeeded(activity, WelcomeActivity.class, new ConsentSheet(dialogActivity), new StartCleanAction(), ConsentRefusedAction.instance);
      }

   }

   /**
    * Rejects null with a Kotlin null-check exception before storing the value.
    */
   public final void setShareType(final CleanType shareType) {
      Intrinsics.checkNotNullParameter(shareType, TextCodec.decode(""));
      this.shareType = shareType;
   }

   @Override
   public ImageGridBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(inflater, TextCodec.decode(""));
      // Inflated without a parent view; the binding is returned for BaseFragment to use.
      ImageGridBinding binding = ImageGridBinding.inflate(inflater);
      Intrinsics.checkNotNullExpressionValue(binding, TextCodec.decode(""));
      return binding;
   }

   @Override
   public boolean isRetainable() {
      return true;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   public final CleanType getShareType() {
      return this.shareType;
   }

   @Override
   public void onViewCreated(ImageGridBinding binding, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(binding, TextCodec.decode(""));
      // Every tab listener captures this binding and this fragment. imageThree and imageFive get
      // no listener, and a click on gridContainer starts the share flow.
      super.onViewCreated(binding, savedInstanceState);
      binding.imageSeven.setOnClickListener((v) -> {
         onWechatClick(binding, this, v);
      });
      binding.imageSix.setOnClickListener((v) -> {
         onQqClick(binding, this, v);
      });
      binding.imageFour.setOnClickListener((v) -> {
         onDocumentClick(binding, this, v);
      });
      binding.imageTwo.setOnClickListener((v) -> {
         onAudioClick(binding, this, v);
      });
      binding.imageOne.setOnClickListener((v) -> {
         onApkClick(binding, this, v);
      });
      binding.gridContainer.setOnClickListener((v) -> {
         onShareClick(this, v);
      });
   }

   @Override
   public TabStyleType getToolbarConfig() {
      return TabStyleType.DEFAULT;
   }

   /**
    * DOCUMENT is the default category. The framework recreates fragments through this no-argument
    * constructor, and shareType is kept in neither the arguments nor the saved state, so a
    * recreated fragment starts again at DOCUMENT.
    */
   public ShareFragment() {
      this.shareType = CleanType.DOCUMENT;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The arguments bundle stays empty, so the fragment carries only the constructor defaults.
       */
      public final ShareFragment newInstance() {
         Bundle args = new Bundle();
         ShareFragment fragment = new ShareFragment();
         fragment.setArguments(args);
         return fragment;
      }
   }
}
