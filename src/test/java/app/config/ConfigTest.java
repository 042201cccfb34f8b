/*
 * Checks several small config pieces. AdTypeSupplier gives a result that depends on the kind of
 * source it wraps. ValueSupplier lower-cases a FlagHolder's target without regard to the default
 * locale and returns it as a set or as a string. BoundedPairCache keeps at most maxSize entries.
 * FlagHolder reads boolean flags from a shared preferences file and forwards only MediaContentImpl
 * instances to a NativeAdView delegate.
 */
package app.config;

import static org.junit.Assert.*;
import static java.util.Arrays.asList;

import android.content.Context;
import app.cache.AdConstants;
import app.cache.DataSource;
import app.cache.FormatSource;
import app.cache.MediaContentImpl;
import app.cache.ValueHolder;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.AdInitiator;
import defaults.DefaultValue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import media.MediaContent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.ConfigSource;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    @Test
    public void adTypeSupplierMapsFormatsAndKinds() {
        FlagHolder holder = new FlagHolder();
        AdTypeSupplier supplier = new AdTypeSupplier(holder);
        // Each target maps to the AdInitiator constant at the same index, so this array follows
        // the enum's declared order; "banner" and "BANNER" give two different constants.
        String[] names = {"banner", "BANNER", "INTERSTITIAL", "NATIVE", "REWARDED"};
        for (int i = 0; i < names.length; i++) {
            holder.target = names[i];
            assertEquals(AdInitiator.values()[i], supplier.get());
        }
        ValueHolder value = new ValueHolder();
        value.value = "v";
        AdConstants.formats.name = "f";
        DefaultValue.value = "d";
        // ValueHolder yields its value, DataSource null, ConfigSource the static
        // DefaultValue.value and FormatSource the static AdConstants.formats.name; both statics
        // are set just above.
        assertEquals(asList("v", null, "d", "f"), asList(new AdTypeSupplier(value).get(), new AdTypeSupplier(new DataSource()).get(),
                new AdTypeSupplier(new ConfigSource()).get(), new AdTypeSupplier(new FormatSource()).get()));
    }

    @Test
    public void valueSupplierLowerCasesWithRootLocale() {
        // Under a Turkish default locale, lower-casing "TITLE" with the default locale would give
        // a dotless i. Matching "title" shows the supplier lower-cases with the root locale.
        Locale.setDefault(new Locale("tr"));
        FlagHolder holder = new FlagHolder();
        holder.target = "TITLE";
        // The second constructor argument picks the result shape: 0 gives a singleton set, 1 the
        // bare string.
        assertEquals(Collections.singleton("title"), new ValueSupplier(holder, 0).get());
        assertEquals("title", new ValueSupplier(holder, 1).get());
    }

    @Test
    public void boundedPairCacheDropsEldest() {
        CacheConfig config = new CacheConfig();
        config.maxSize = 2;
        BoundedPairCache cache = new BoundedPairCache(config);
        cache.put("a", null);
        cache.put("b", null);
        cache.put("c", null);
        // Inserting a third key with maxSize 2 drops the eldest, "a", and the key set keeps
        // insertion order.
        assertEquals(asList("b", "c"), new ArrayList<>(cache.keySet()));
    }

    @Test
    public void flagHolderReadsAdsFlags() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("google_ads_flags", 0).edit().putBoolean("k", true).commit();
        assertTrue(new FlagHolder(context).readFlag("k"));
        assertFalse(new FlagHolder(context).readFlag("x"));
        // A FlagHolder built without a Context reads every flag as false, even one set in the
        // file.
        assertFalse(new FlagHolder().readFlag("k"));
    }

    @Test
    public void flagHolderHandsMediaContentToTheDelegate() {
        NativeAdView view = new NativeAdView();
        List<Object> given = new ArrayList<>();
        view.delegate = given::add;
        MediaContentImpl content = new MediaContentImpl();
        new FlagHolder(view).setMediaContent(content);
        // A MediaContent that is not a MediaContentImpl is not passed on, so the delegate sees
        // only content.
        new FlagHolder(view).setMediaContent(new MediaContent() {});
        assertEquals(asList(content), given);
    }
}
