/*
 * Supplies AssetCacheManager instances for injection: each get() call pulls a fresh Context and
 * ClientSettings from the two providers and builds a new manager, so nothing is reused between
 * calls.
 */
package app.cache;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssetCacheFactory implements Factory<AssetCacheManager> {
   public final Provider<Context> contextProvider;
   public final Provider<ClientSettings> settingsProvider;

   public AssetCacheFactory(Provider<Context> contextProvider, Provider<ClientSettings> settingsProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public final AssetCacheManager get() {
      return new AssetCacheManager(this.contextProvider.get(), this.settingsProvider.get());
   }
}
