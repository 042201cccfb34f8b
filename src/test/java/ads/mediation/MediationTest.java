/*
 * Robolectric tests for the mediation forwarders. Each test builds a MediationEventRelay whose
 * overrides and proxied RemoteAdListener append strings to one shared events list, so the
 * assertions check both which events arrive and their order. The first test drives the banner and
 * interstitial paths, including a remote listener that throws. The second feeds a proxied native
 * ad source with one failing asset and one negative rating, then checks what NativeAdData keeps
 * and which impression and click calls get through.
 */
package ads.mediation;

import static org.junit.Assert.*;
import static java.util.Arrays.asList;

import android.os.RemoteException;
import app.cache.MediationEventRelay;
import app.cache.NativeAdSource;
import app.cache.RemoteAdListener;
import com.google.ads.mediation.AbstractAdViewAdapter;
import core.ContentCallback;
import core.LoadError;
import dynamic.ObjectHandleWrapper;
import interstitial.InterstitialAdHandle;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import nativead.CustomTemplateAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private final List<String> events = new ArrayList<>();
    private final List<ContentCallback> callbacks = new ArrayList<>();
    private final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {};
    private final LoadError error = new LoadError();
    /**
     * A method reference to callbacks::add, so any callback the code under test registers on the
     * handle lands in callbacks for the test to fire later.
     */
    private final InterstitialAdHandle ad = callbacks::add;
    /**
     * When set, each proxied listener call still records its event and then throws
     * RemoteException.
     */
    private boolean fail;
    /**
     * Read by the native proxy at call time, so changing it after the proxy is built changes the
     * next getStarRating result.
     */
    private double rating;

    private MediationEventRelay relay() {
        MediationEventRelay relay = new MediationEventRelay() {
            @Override
            public void onBannerFailedToLoad(AbstractAdViewAdapter a, LoadError e) {
                events.add("failed" + (a == adapter && e == error));
            }

            @Override
            public void onCustomClick(CustomTemplateAd a, String name) {
                events.add("custom" + name);
            }

            @Override
            public void onInterstitialLoaded(AbstractAdViewAdapter a) {
                // Records true only if the adapter already holds this handle and exactly one
                // callback was registered before the relay hears of the load.
                events.add("loaded" + (a.mInterstitialAd == ad && callbacks.size() == 1));
            }

            @Override
            public void onInterstitialOpened(AbstractAdViewAdapter a) {
                events.add("opened" + (a == adapter));
            }

            @Override
            public void onInterstitialClosed(AbstractAdViewAdapter a) {
                events.add("closed" + (a == adapter));
            }
        };
        relay.remoteListener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {RemoteAdListener.class}, (p, m, a) -> {
            // Records the method name, plus its arguments as a list when there are any; proxy
            // calls with no arguments arrive with a null array.
            events.add(m.getName() + (a == null ? "" : asList(a)));
            if (fail) {
                throw new RemoteException();
            }
            // Returning null lets the void listener methods return normally.
            return null;
        });
        return relay;
    }

    @Test
    public void forwardersPassEvents() {
        MediationEventRelay relay = relay();
        BannerAdForwarder banner = new BannerAdForwarder(adapter, relay);
        banner.onAdLoaded();
        banner.onAdOpened();
        banner.onAdClosed();
        banner.onAdClicked();
        banner.onAppEvent("n", "d");
        // A failure goes to the relay's onBannerFailedToLoad with the same adapter and error,
        // recorded as "failedtrue", not through the listener.
        banner.onAdFailedToLoad(error);
        new InterstitialLoadCallback(adapter, relay).onInterstitialLoaded(ad);
        // The callback that InterstitialLoadCallback registered on the handle: shown maps to
        // opened and dismissed maps to closed.
        callbacks.get(0).onAdShown();
        callbacks.get(0).onAdDismissed();
        fail = true;
        // The listener records and then throws here; the test passes with this last "onAdClosed"
        // in the list, so the forwarder absorbs the RemoteException.
        banner.onAdClosed();
        assertEquals(asList("onAdLoaded", "onAdOpened", "onAdClosed", "onAdClicked", "onAppEvent[n, d]", "failedtrue",
                "loadedtrue", "openedtrue", "closedtrue", "onAdClosed"), events);
    }

    @Test
    public void nativeAdDataCopiesAssetsAndGatesEvents() {
        MediationEventRelay relay = relay();
        NativeAdForwarder listener = new NativeAdForwarder(adapter, relay);
        // An impression reported before any ad has been loaded.
        listener.onAdImpression();
        NativeAdSource source = new NativeAdSource();
        source.remoteAd = (NativeAdSource.RemoteAd) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {NativeAdSource.RemoteAd.class}, (p, m, a) -> {
            if (m.getName().equals("getBody")) {
                throw new RemoteException();
            }
            // The star rating comes from the field, media content comes back as a wrapped object,
            // string getters return their own method names, and everything else is null.
            return m.getName().equals("getStarRating") ? rating : m.getName().equals("getMediaContent") ? new ObjectHandleWrapper("media")
                    : m.getReturnType() == String.class ? m.getName() : null;
        });
        // A negative rating, read when the ad is loaded below.
        rating = -1;
        listener.onUnifiedAdLoaded(source);
        NativeAdData data = (NativeAdData) relay.nativeMapper;
        // The body is null after its RemoteException, the -1 rating gives a null starRating, and
        // the media handle is unwrapped to "media".
        assertEquals(asList("getHeadline", null, "getCallToAction", "getAdvertiser", null, "getStore", "getPrice", "media"),
                asList(data.headline, data.body, data.callToAction, data.advertiser, data.starRating, data.store, data.price, data.mediaContent));
        listener.onAdImpression();
        data.overrideClickHandling = false;
        listener.onAdClicked();
        listener.onCustomTemplateAdLoaded(new CustomTemplateAd() {});
        listener.onAdClicked();
        listener.onCustomClick((CustomTemplateAd) relay.customTemplateAd, "a");
        // Of the two impression calls and two click calls, exactly one of each reaches the
        // listener, followed by the custom click routed through the relay.
        assertEquals(asList("onAdImpression", "onAdClicked", "customa"), events);
        rating = 4.5;
        // With a rating of 4.5 the value is kept exactly, since the delta is 0.
        assertEquals(4.5, new NativeAdData(source).starRating, 0);
    }
}
