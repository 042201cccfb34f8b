/*
 * Hosts the XML reading work. On first creation it reads the last stored XMLModel from preferences
 * as JSON and launches an XmlReadingTask for it, and it passes any error on the way to the host's
 * callbacks. A main-thread handler and the preferences store are both created lazily on first use.
 */
package app.xmlviewer.web;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.tools.async.AsyncExecuteCoroutine;
import app.tools.async.AsyncCoroutine;
import app.xmlviewer.prefs.PreferencesStore;

import builders.CoroutineBuildersKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import edy.app.xmlviewer.models.XMLModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class XmlViewerFragment extends Fragment {

    public final XmlViewerCallbacks listener;

    public final Lazy mainHandler;

    public final Lazy preferences;

    /**
     * The inner task keeps a reference to its fragment, which XmlReadingContinuation uses to reach
     * the fragment's listener and to hand the fragment to XmlPageClient.
     */
    public final class XmlReadingTask extends AsyncCoroutine<XMLModel, String, WebViewClient> {

        public XmlViewerFragment getFragment() {
            return XmlViewerFragment.this;
        }
    }

    public XmlViewerFragment(XmlViewerCallbacks listener) {
        this.listener = listener;
        this.mainHandler = LazyKt.lazy(MainHandlerProvider.INSTANCE);
        // Preferences are lazy because requireContext throws until the fragment is attached; the
        // first getValue happens in onCreate, after attachment.
        final class PreferencesProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return PreferencesStore.Companion.getInstance(XmlViewerFragment.this.requireContext());
            }

            public PreferencesProvider() {
                super(0);
            }
        }
        this.preferences = LazyKt.lazy(new PreferencesProvider());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment is being recreated from saved state, and then no
        // new task is launched.
        if (savedInstanceState == null) {
            try {
                // Retaining the instance keeps this fragment object across configuration changes,
                // so onCreate does not run again for it.
                setRetainInstance(true);
                XmlReadingTask xmlReadingTask = new XmlReadingTask();
                XMLModel[] models = new XMLModel[1];
                // A missing key falls back to the given default; JSON that Gson fails to parse
                // leaves storedModel null, which the background step then rejects through
                // checkNotNull.
                String modelJson = ((PreferencesStore) this.preferences.getValue()).get().getString("KEY_MODEL_XML", "");
                XMLModel storedModel = null;
                try {
                    storedModel = new Gson().fromJson(modelJson, XMLModel.class);
                } catch (Exception e) {
                }
                models[0] = storedModel;
                // The one-element array is handed to AsyncExecuteCoroutine as the task's input,
                // launched in the task's own scope with the default context and start mode.
                CoroutineBuildersKt.launch(xmlReadingTask, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AsyncExecuteCoroutine(xmlReadingTask, models));
            } catch (Exception e) {
                // An exception without a message is shown by its class name.
                String message = e.getMessage() == null ? e.toString() : e.getMessage();
                Intrinsics.checkNotNull(message);
                this.listener.showError(message);
            }
        }
    }
}
