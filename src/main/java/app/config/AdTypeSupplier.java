/*
 * Returns a value from get() that is chosen by an integer kind, which the constructor that was
 * called sets once. The same constructor stores the matching source object. Kind 0 reads a format
 * string from a FlagHolder's target and turns it into an AdInitiator constant. Kind 1 returns a
 * name from AdConstants, kind 2 returns a ValueHolder's value, kinds 3 and 4 return null, and any
 * other kind returns DefaultValue.value.
 */
package app.config;

import app.cache.AdConstants;
import app.cache.DataSource;
import app.cache.FormatSource;
import app.cache.SourceHolder;
import app.cache.ValueHolder;

import com.google.android.gms.internal.ads.AdInitiator;

import defaults.DefaultValue;

import java.util.Objects;

import javax.inject.Provider;

import settings.ConfigSource;

public final class AdTypeSupplier implements Provider {
    public final Object source;
    public final int kind;

    public AdTypeSupplier(FormatSource formatSource) {
        kind = 1;
        source = formatSource;
    }

    @Override
    public final Object get() {
        switch(kind) {
            case 0:
                // Maps the ad format name to its initiator type
                String format = (String)((FlagHolder)source).target;
                int adType;
                // Mapping happens in two steps: the string becomes an int, then the int becomes an
                // enum constant. For example, "REWARDED" gives 3, which returns
                // REWARD_BASED_VIDEO_AD. Matching is exact, so "banner" gives -1 and the
                // unspecified initiator. A null target makes the string switch throw
                // NullPointerException.
                switch(format) {
                    case "NATIVE":
                        adType = 2;
                        break;
                    case "INTERSTITIAL":
                        adType = 1;
                        break;
                    case "REWARDED":
                        adType = 3;
                        break;
                    case "BANNER":
                        adType = 0;
                        break;
                    default:
                        adType = -1;
                        break;
                }

                switch(adType) {
                    case 0:
                        return AdInitiator.BANNER;
                    case 1:
                        return AdInitiator.INTERSTITIAL;
                    case 2:
                        return AdInitiator.AD_LOADER;
                    case 3:
                        return AdInitiator.REWARD_BASED_VIDEO_AD;
                    default:
                        return AdInitiator.AD_INITIATER_UNSPECIFIED;
                }
            case 1:
                String name = AdConstants.formats.name;
                // Throws at once if the name is null, so this kind never returns null.
                Objects.requireNonNull(name);
                return name;
            case 2:
                return ((ValueHolder)source).value;
            case 3:
            // The SourceHolder and DataSource constructors set kinds 3 and 4, so their sources are
            // stored but never read here.
            case 4:
                return null;
            // Only the ConfigSource constructor sets kind 5, so it reaches this branch without
            // using its source.
            default:
                return DefaultValue.value;
        }
    }

    public AdTypeSupplier(SourceHolder sourceHolder) {
        kind = 3;
        source = sourceHolder;
    }

    public AdTypeSupplier(ValueHolder valueHolder) {
        kind = 2;
        source = valueHolder;
    }

    public AdTypeSupplier(DataSource dataSource) {
        kind = 4;
        source = dataSource;
    }

    public AdTypeSupplier(ConfigSource configSource) {
        kind = 5;
        source = configSource;
    }

    public AdTypeSupplier(FlagHolder holder) {
        kind = 0;
        source = holder;
    }

}
