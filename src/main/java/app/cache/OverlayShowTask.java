/*
 * Shows a loaded ad in a full-screen overlay. showOverlay waits for the ad future, then either
 * builds and wires a separate overlay web view or reuses the stored one. It gathers mute, controls
 * and aspect-ratio settings from the optional video controller, completes the caller's callback,
 * and passes everything to OverlayLauncher in an AdOverlayInfoParcel.
 */
package app.cache;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.util.DeviceChecks;
import com.google.android.gms.ads.internal.util.client.AdLog;
import com.google.android.gms.internal.ads.AdWebViewHandle;
import com.google.android.gms.internal.ads.WebViewSettings;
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
   public final AdWebViewHandle webView;
   public final VideoController videoController;
   /**
    * Guards every use of videoController; when false, defaults are used instead: not muted, no
    * custom controls, aspect ratio 0.
    */
   public final boolean hasVideoController;

   public OverlayShowTask(Context context, WebViewFactory webViewFactory, AdRequestInfo requestInfo, OverlayListener overlayListener, AdConfig adConfig, ListenableFuture<AdWebView> adFuture, AdWebViewHandle webView, VideoController videoController, boolean hasVideoController) {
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
      // Blocks the calling thread until the ad has loaded; a failed future surfaces as an
      // unchecked exception, which the AdException catch below does not handle.
      adWebView = Futures.getUnchecked(this.adFuture);

      AdWebViewHandle overlayWebView;
      // If building the overlay web view throws AdException, the failure is logged and no overlay
      // is shown.
      try {
          // When enabled, a separate web view is created and wired up for the overlay.
          if (this.webView.needsOverlayWebView() && ConfigRegistry.INSTANCE.values.get(ConfigFlags.overlayWebViewEnabled).booleanValue()) {
              overlayWebView = this.webViewFactory.create(this.requestInfo.config, null, null);

              RewardBridge rewardBridge = adWebView.getRewardBridge();
              RewardMessageHandler rewardHandler = new RewardMessageHandler(rewardBridge);
              WebViewWrapper wrapper = (WebViewWrapper) overlayWebView;
              // Messages the overlay page sends on the /reward route are forwarded to the original
              // ad's reward bridge.
              wrapper.messageRouter.addHandler("/reward", rewardHandler);

              OverlayViewTracker viewTracker = new OverlayViewTracker();
              viewTracker.attach(this.context, (View)overlayWebView);

              OverlayTracker tracker = adWebView.getOverlayTracker();
              VideoController playback = this.hasVideoController ? this.videoController : null;
              // Registers the new view with the ad's overlay tracker, passing the video controller
              // only when one is present.
              tracker.setup(overlayWebView, true, playback);

              ((WebViewSettings) wrapper.getAdSettings()).rewardClickCallback = new RewardClickCallback(viewTracker, overlayWebView);

              ((WebViewSettings) wrapper.getAdSettings()).viewCallback = new ViewCallback(overlayWebView, 1);
              wrapper.setSize(this.adConfig.adSize.primary, this.adConfig.adSize.secondary, null);
          } else {
              overlayWebView = this.webView;
          }
      } catch (AdException e) {
          AdLog.warn("", e);
          return;
      }

      // Marks whichever view was chosen, new or reused, as shown before the overlay settings are
      // built.
      overlayWebView.setOverlayShown(true);
      boolean startMuted = this.hasVideoController ? this.videoController.getStartMuted(false) : false;

      boolean muteOnStart = DeviceChecks.shouldMuteOnStart(this.context);
      boolean customPlaybackControls = this.hasVideoController ? this.videoController.isCustomControlsEnabled() : false;
      float aspectRatio = this.hasVideoController ? this.videoController.getAspectRatio() : 0.0F;
      OverlaySettings overlaySettings = new OverlaySettings(startMuted, muteOnStart,
              customPlaybackControls, aspectRatio,
              showTransition,
              this.adConfig.overlayFlag,
              this.adConfig.overlayExtraFlag);
      // The callback is completed here, before launch, and the same callback also goes into the
      // parcel; a null callback is skipped.
      if (callback != null) {
         callback.complete();
      }
      OverlayParams overlayParams = adWebView.getOverlayParams();

      AdOverlayInfoParcel overlayInfo = new AdOverlayInfoParcel(overlayParams, overlayWebView,
              this.adConfig.orientation,
              this.overlayListener,
              this.adConfig.adUnit,
              overlaySettings,
              this.adConfig.adSize.primary,
              this.adConfig.adSize.secondary,
              this.requestInfo.label,
              callback);
      // Launches with the context passed to showOverlay; the stored context serves only the view
      // tracker and the mute-on-start device check.
      OverlayLauncher.launch(context, overlayInfo, true);
   }
}
