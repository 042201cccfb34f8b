/*
 * Checks how OverlayShowTask shows an overlay for a loaded AdWebView. With the
 * overlayWebViewEnabled flag off, the task launches the overlay with its own WebViewWrapper. With
 * the flag on, it takes a new view from the WebViewFactory, marks it shown, routes its "/reward"
 * messages to the ad's RewardBridge, reports it to the OverlayTracker, points its settings
 * callbacks at it and launches with the ad's OverlayParams. A factory that throws AdException
 * leaves nothing launched and the failure logged under the "Ads" tag. The flag is static, so reset
 * clears it after each test.
 */
package app.cache;

import static org.junit.Assert.*;

import android.content.Context;
import com.google.android.gms.internal.ads.AdWebViewHandle;
import com.google.android.gms.internal.ads.WebViewSettings;
import com.google.common.util.concurrent.Futures;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import overlay.OverlayLauncher;

@RunWith(RobolectricTestRunner.class)
public class OverlayShowTaskTest {
    /**
     * needsOverlayWebView always answers true and setOverlayShown records its argument, so the
     * test can see which view was marked shown.
     */
    static class Web extends WebViewWrapper {
        boolean shown;

        Web(Context context) {
            super(context);
        }

        @Override
        public boolean needsOverlayWebView() {
            return true;
        }

        @Override
        public void setOverlayShown(boolean value) {
            shown = value;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final Web own = new Web(context);
    private final RewardBridge bridge = new RewardBridge() {};
    private final OverlayParams params = new OverlayParams();
    /**
     * Set by the tracker lambda to the view the task reports.
     */
    private AdWebViewHandle tracked;
    /**
     * Counts runs of the completion callback passed to showOverlay.
     */
    private int completed;

    @After
    public void reset() {
        ConfigFlags.overlayWebViewEnabled.value = false;
    }

    private void show(WebViewFactory factory) {
        AdWebView ad = new AdWebView() {
            public RewardBridge getRewardBridge() { return bridge; }
            public OverlayTracker getOverlayTracker() { return (view, overlay, video) -> tracked = view; }
            public OverlayParams getOverlayParams() { return params; }
        };
        // OverlayLauncher.last is static and is cleared before each show, so a launch left over
        // from the previous call cannot satisfy the checks.
        OverlayLauncher.last = null;
        // Futures.immediateFuture hands the task an already completed ad, so the checks can follow
        // showOverlay directly.
        new OverlayShowTask(context, factory, new AdRequestInfo(), null, new AdConfig(), Futures.immediateFuture(ad), own, null, false)
                .showOverlay(false, context, () -> completed++);
    }

    @Test
    public void showsOwnWebViewOrWiresTheOverlayOneByFlag() {
        Web overlay = new Web(context);
        // The flag is still off here, so the factory's view is ignored and the task's own view is
        // launched.
        show((config, a, b) -> overlay);
        assertSame(own, OverlayLauncher.last.webView);
        assertTrue(own.shown);
        ConfigFlags.overlayWebViewEnabled.value = true;
        show((config, a, b) -> overlay);
        assertSame(overlay, OverlayLauncher.last.webView);
        assertSame(params, OverlayLauncher.last.params);
        assertTrue(overlay.shown);
        assertSame(bridge, ((RewardMessageHandler) overlay.messageRouter.handlers.get("/reward")).bridge);
        assertSame(overlay, tracked);
        WebViewSettings settings = (WebViewSettings) overlay.getAdSettings();
        assertSame(overlay, settings.rewardClickCallback.tracker.view);
        assertSame(overlay, settings.viewCallback.webView);
        // Both shows ran the callback, once each.
        assertEquals(2, completed);
    }

    @Test
    public void adExceptionIsLoggedAndNothingShown() {
        ConfigFlags.overlayWebViewEnabled.value = true;
        AdException failure = new AdException();
        // The factory fails before any view exists, so the callback never runs.
        show((config, a, b) -> { throw failure; });
        assertNull(OverlayLauncher.last);
        assertEquals(0, completed);
        assertSame(failure, ShadowLog.getLogsForTag("Ads").get(0).throwable);
    }
}
