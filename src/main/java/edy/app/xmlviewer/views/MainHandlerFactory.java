/*
 * Zero-argument Kotlin function that builds a Handler on the main Looper; each invoke call returns
 * a new Handler, shared through INSTANCE.
 */
package edy.app.xmlviewer.views;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda implements Function0 {
   public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

   public MainHandlerFactory() {
      super(0);
   }

   @Override
   public final Handler invoke() {
      return new Handler(Looper.getMainLooper());
   }
}
