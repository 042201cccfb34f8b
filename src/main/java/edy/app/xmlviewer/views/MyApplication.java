/*
 * Application startup that picks a theme task from the stored theme preference, posts it to the
 * main thread, then runs the app initializer.
 */
package edy.app.xmlviewer.views;

import android.os.Handler;

import base.BaseApplication;

import edy.app.xmlviewer.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.xmlviewer.prefs.PreferencesStore;

import setup.AppInitializer;

import theme.ThemeTasks;

public final class MyApplication extends BaseApplication {
   /**
    * Built on the first getValue call through MainHandlerFactory.
    */
   public final Lazy mainHandler = LazyKt.lazy(MainHandlerFactory.INSTANCE);

   @Override
   public void onCreate() {
      super.onCreate();
      PreferencesStore prefs = PreferencesStore.Companion.getInstance(this);
      String[] themes = this.getResources().getStringArray(R.array.app_theme);
      String theme = prefs.getString(R.string.key_pref_theme);
      // The stored value is matched against the first three app_theme entries: entry 0 gives task
      // 0, entry 1 gives 1, entry 2 gives 2, and no match, null included, falls back to 0.
      String option = themes[0];
      Runnable themeTask;
      if(!Intrinsics.areEqual(theme, option)) {
         option = themes[1];
         if(!Intrinsics.areEqual(theme, option)) {
            option = themes[2];
            if(!Intrinsics.areEqual(theme, option)) {
               themeTask = ThemeTasks.create(0);
            } else {
               themeTask = ThemeTasks.create(2);
            }
         } else {
            themeTask = ThemeTasks.create(1);
         }
      } else {
         themeTask = ThemeTasks.create(0);
      }

      ((Handler) this.mainHandler.getValue()).post(themeTask);
      // Runs before the posted theme task, which waits in the main queue until onCreate returns.
      AppInitializer.init(this);
   }
}
