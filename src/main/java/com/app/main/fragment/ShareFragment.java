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
   public static final ShareFragment.Companion companion = new ShareFragment.Companion((DefaultConstructorMarker)null);
   public CleanType shareType;

   // Highlights the audio tab and swaps the preview images.
   public static final void onAudioClick$lambda$2(ImageGridBinding $this_apply, ShareFragment this$0, View it) {
      Intrinsics.checkNotNullParameter($this_apply, TextCodec.decode(""));
      Intrinsics.checkNotNullParameter(this$0, TextCodec.decode(""));
      $this_apply.imageThree.setImageResource(LayoutIds.audioBanner);
      $this_apply.imageFive.setImageResource(LayoutIds.audioLayout);
      $this_apply.imageTwo.setImageResource(LayoutIds.audioSelected);
      $this_apply.imageFour.setImageResource(LayoutIds.documentNormal);
      $this_apply.imageSix.setImageResource(LayoutIds.qqNormal);
      $this_apply.imageSeven.setImageResource(LayoutIds.wechatNormal);
      $this_apply.imageOne.setImageResource(LayoutIds.apkNormal);
      this$0.setShareType(CleanType.AUDIO);
   }

   public static final void onApkClick$lambda$1(ImageGridBinding $this_apply, ShareFragment this$0, View it) {
      Intrinsics.checkNotNullParameter($this_apply, TextCodec.decode(""));
      Intrinsics.checkNotNullParameter(this$0, TextCodec.decode(""));
      $this_apply.imageThree.setImageResource(LayoutIds.apkBanner);
      $this_apply.imageFive.setImageResource(LayoutIds.apkLayout);
      $this_apply.imageOne.setImageResource(LayoutIds.apkSelected);
      $this_apply.imageTwo.setImageResource(LayoutIds.audioNormal);
      $this_apply.imageFour.setImageResource(LayoutIds.documentNormal);
      $this_apply.imageSix.setImageResource(LayoutIds.qqNormal);
      $this_apply.imageSeven.setImageResource(LayoutIds.wechatNormal);
      this$0.setShareType(CleanType.APK);
   }

   public static final void onDocumentClick$lambda$5(ImageGridBinding $this_apply, ShareFragment this$0, View it) {
      Intrinsics.checkNotNullParameter($this_apply, TextCodec.decode(""));
      Intrinsics.checkNotNullParameter(this$0, TextCodec.decode(""));
      $this_apply.imageThree.setImageResource(LayoutIds.documentBanner);
      $this_apply.imageFive.setImageResource(LayoutIds.documentLayout);
      $this_apply.imageFour.setImageResource(LayoutIds.documentSelected);
      $this_apply.imageSix.setImageResource(LayoutIds.qqNormal);
      $this_apply.imageSeven.setImageResource(LayoutIds.wechatNormal);
      $this_apply.imageTwo.setImageResource(LayoutIds.audioNormal);
      $this_apply.imageOne.setImageResource(LayoutIds.apkNormal);
      this$0.setShareType(CleanType.DOCUMENT);
   }

   public static final void onQqClick$lambda$3(ImageGridBinding $this_apply, ShareFragment this$0, View it) {
      Intrinsics.checkNotNullParameter($this_apply, TextCodec.decode(""));
      Intrinsics.checkNotNullParameter(this$0, TextCodec.decode(""));
      $this_apply.imageThree.setImageResource(LayoutIds.qqBanner);
      $this_apply.imageFive.setImageResource(LayoutIds.qqLayout);
      $this_apply.imageSix.setImageResource(LayoutIds.qqSelected);
      $this_apply.imageSeven.setImageResource(LayoutIds.wechatNormal);
      $this_apply.imageFour.setImageResource(LayoutIds.documentNormal);
      $this_apply.imageTwo.setImageResource(LayoutIds.audioNormal);
      $this_apply.imageOne.setImageResource(LayoutIds.apkNormal);
      this$0.setShareType(CleanType.QQ);
   }

   public static final void onWechatClick$lambda$4(ImageGridBinding $this_apply, ShareFragment this$0, View it) {
      Intrinsics.checkNotNullParameter($this_apply, TextCodec.decode(""));
      Intrinsics.checkNotNullParameter(this$0, TextCodec.decode(""));
      $this_apply.imageThree.setImageResource(LayoutIds.wechatBanner);
      $this_apply.imageFive.setImageResource(LayoutIds.wechatLayout);
      $this_apply.imageSeven.setImageResource(LayoutIds.wechatSelected);
      $this_apply.imageSix.setImageResource(LayoutIds.qqNormal);
      $this_apply.imageFour.setImageResource(LayoutIds.documentNormal);
      $this_apply.imageTwo.setImageResource(LayoutIds.audioNormal);
      $this_apply.imageOne.setImageResource(LayoutIds.apkNormal);
      this$0.setShareType(CleanType.WECHAT);
   }

   // Opens the cleaner directly when consent was given, otherwise asks for it first.
   public static final void onShareClick$lambda$0(ShareFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, TextCodec.decode(""));
      ConsentDialogHelper consentGate = ConsentDialogHelper.instance;
      Context context = this$0.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, TextCodec.decode(""));
      if (consentGate.hasConsent(context)) {
         FileCleanActivity.Companion launcher = FileCleanActivity.companion;
         Context launchContext = this$0.requireContext();
         Intrinsics.checkNotNullExpressionValue(launchContext, TextCodec.decode(""));
         launcher.start(launchContext, this$0.getShareType());
      } else {
         ConsentDialogHelper gate = ConsentDialogHelper.instance;
         FragmentActivity activity = this$0.requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, TextCodec.decode(""));
         FragmentActivity dialogActivity = this$0.requireActivity();
         Intrinsics.checkNotNullExpressionValue(dialogActivity, TextCodec.decode(""));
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
               Context launchContext = this$0.requireContext();
               Intrinsics.checkNotNullExpressionValue(launchContext, TextCodec.decode(""));
               launcher.start(launchContext, this$0.getShareType());
            }
         }
         gate.showConsentIfNeeded(activity, WelcomeActivity.class, new ConsentSheet(dialogActivity), new StartCleanAction(), ShareFragmentAction.instance);
      }

   }

   public final void setShareType(final CleanType shareType) {
      Intrinsics.checkNotNullParameter(shareType, TextCodec.decode(""));
      this.shareType = shareType;
   }

   @Override
   public ImageGridBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(inflater, TextCodec.decode(""));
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
   public void onViewCreated(ImageGridBinding $this_bindView, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter($this_bindView, TextCodec.decode(""));
      super.onViewCreated($this_bindView, savedInstanceState);
      $this_bindView.imageSeven.setOnClickListener((v) -> {
         onWechatClick$lambda$4($this_bindView, this, v);
      });
      $this_bindView.imageSix.setOnClickListener((v) -> {
         onQqClick$lambda$3($this_bindView, this, v);
      });
      $this_bindView.imageFour.setOnClickListener((v) -> {
         onDocumentClick$lambda$5($this_bindView, this, v);
      });
      $this_bindView.imageTwo.setOnClickListener((v) -> {
         onAudioClick$lambda$2($this_bindView, this, v);
      });
      $this_bindView.imageOne.setOnClickListener((v) -> {
         onApkClick$lambda$1($this_bindView, this, v);
      });
      $this_bindView.gridContainer.setOnClickListener((v) -> {
         onShareClick$lambda$0(this, v);
      });
   }

   @Override
   public TabStyleType getToolbarConfig() {
      return TabStyleType.DEFAULT;
   }

   public ShareFragment() {
      this.shareType = CleanType.DOCUMENT;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final ShareFragment newInstance() {
         Bundle args = new Bundle();
         ShareFragment fragment = new ShareFragment();
         fragment.setArguments(args);
         return fragment;
      }
   }
}
