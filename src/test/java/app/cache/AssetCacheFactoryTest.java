/*
 * Checks that AssetCacheFactory builds a fresh AssetCacheManager on every get, holding the exact
 * objects its two providers return. It also checks that ReportErrorAction sends one ErrorReport to
 * the sink it is given.
 */
package app.cache;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetCacheFactoryTest {
    @Test
    public void buildsEachManagerFromItsProviders() {
        Context context = RuntimeEnvironment.getApplication();
        ClientSettings settings = new ClientSettings();
        AssetCacheFactory factory = new AssetCacheFactory(() -> context, () -> settings);
        AssetCacheManager manager = factory.get();
        assertSame(context, manager.context);
        assertSame(settings, manager.settings);
        // A second get yields a different manager, so the factory does not cache.
        assertNotSame(manager, factory.get());
    }

    @Test
    public void reportErrorActionReportsError1003() {
        ErrorReport[] got = new ErrorReport[1];
        // The one-slot array captures the report from inside the lambda; the cast gives the lambda
        // its ReportSink target type.
        ReportErrorAction.INSTANCE.accept((ReportSink) report -> got[0] = report);
        assertEquals(1003, got[0].code);
        assertEquals(1, got[0].info.type);
    }
}
