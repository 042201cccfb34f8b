/*
 * Supplies a Handler bound to the main thread's Looper. XmlViewerFragment passes INSTANCE to
 * LazyKt.lazy, which calls it once and keeps the result.
 */
package app.xmlviewer.web;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0 {

    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    public MainHandlerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
