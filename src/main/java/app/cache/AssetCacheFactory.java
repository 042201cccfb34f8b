package app.cache;

import android.content.Context;

public final class AssetCacheFactory implements InstanceFactory<AssetCacheManager> {
   public final DependencyProvider<Context> contextProvider;
   public final DependencyProvider<ClientSettings> settingsProvider;

   public AssetCacheFactory(DependencyProvider<Context> contextProvider, DependencyProvider<ClientSettings> settingsProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public final AssetCacheManager get() {
      return new AssetCacheManager(this.contextProvider.get(), this.settingsProvider.get());
   }
}
