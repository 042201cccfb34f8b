package app.cache;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.util.g_2;
import com.google.android.gms.ads.internal.util.client.AdLog;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.g2_2;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import core.OverlaySettings;
import overlay.OverlayLauncher;

public final class OverlayShowTask implements OverlayHandler {
   public final Context context;
   public final WebViewFactory webViewFactory;
   public final AdRequestInfo requestInfo;
   public final OverlayListener overlayListener;
   public final AdConfig adConfig;
   public final ListenableFuture<AdWebView> adFuture;
   public final f2_2 webView;
   public final VideoController videoController;
   public final boolean hasVideoController;

   public OverlayShowTask(Context context, WebViewFactory webViewFactory, AdRequestInfo requestInfo, OverlayListener overlayListener, AdConfig adConfig, ListenableFuture<AdWebView> adFuture, f2_2 webView, VideoController videoController, boolean hasVideoController) {
       this.context = context;
       this.webViewFactory = webViewFactory;
       this.requestInfo = requestInfo;
       this.overlayListener = overlayListener;
       this.adConfig = adConfig;
       this.adFuture = adFuture;
       this.webView = webView;
       this.videoController = videoController;
       this.hasVideoController = hasVideoController;
   }

   @Override
   public final void showOverlay(boolean showTransition, Context context, Callback callback) {
      AdWebView adWebView;
      adWebView = Futures.getUnchecked(this.adFuture);

      f2_2 overlayWebView;
      try {
          // When enabled, a separate web view is created and wired up for the overlay.
          if (this.webView.l0() && ConfigRegistry.INSTANCE.values.get(ConfigFlags.overlayWebViewEnabled).booleanValue()) {
              overlayWebView = this.webViewFactory.create(this.requestInfo.config, null, null);

              RewardBridge rewardBridge = adWebView.getRewardBridge();
              RewardMessageHandler rewardHandler = new RewardMessageHandler(rewardBridge);
              WebViewWrapper wrapper = (WebViewWrapper) overlayWebView;
              wrapper.messageRouter.addHandler("/reward", rewardHandler);

              OverlayViewTracker viewTracker = new OverlayViewTracker();
              viewTracker.attach(this.context, (View)overlayWebView);

              OverlayTracker tracker = adWebView.getOverlayTracker();
              VideoController playback = this.hasVideoController ? this.videoController : null;
              tracker.setup(overlayWebView, true, playback);

              AdSettings settings2 = wrapper.getAdSettings();
              ((g2_2)settings2).o = new RewardClickCallback(viewTracker, overlayWebView);

              AdSettings settings3 = wrapper.getAdSettings();
              ((g2_2)settings3).p = new ViewCallback(overlayWebView, 1);
              wrapper.setSize(this.adConfig.adSize.primary, this.adConfig.adSize.secondary, null);
          } else {
              overlayWebView = this.webView;
          }
      } catch (AdException e) {
          AdLog.m("", e);
          return;
      }

      overlayWebView.M0(true);
      boolean transition = showTransition;
      boolean muteAfterPause = this.hasVideoController ? this.videoController.getStartMuted(false) : false;

      boolean muteOnStart = g_2.j(this.context);
      boolean customPlaybackControls = this.hasVideoController ? this.videoController.isCustomControlsEnabled() : false;
      float aspectRatio = this.hasVideoController ? this.videoController.getAspectRatio() : 0.0F;
      OverlaySettings overlay = new OverlaySettings(muteAfterPause, muteOnStart,
              customPlaybackControls, aspectRatio,
              transition,
              this.adConfig.overlayFlag,
              this.adConfig.overlayExtraFlag);
      if (callback != null) {
         callback.complete();
      }
      OverlayParams overlayParams = adWebView.getOverlayParams();

      AdOverlayInfoParcel data = new AdOverlayInfoParcel(overlayParams, overlayWebView,
              this.adConfig.orientation,
              this.overlayListener,
              this.adConfig.adUnit,
              overlay,
              this.adConfig.adSize.primary,
              this.adConfig.adSize.secondary,
              this.requestInfo.label,
              callback);
      OverlayLauncher.launch(context, data, true);
   }
}
