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

/**
 * This fragment reads the saved XML model from preferences and starts the reading task on it.
 */
public final class XmlViewerFragment extends Fragment {

    public final XmlViewerCallbacks listener;

    public final Lazy mainHandler;

    public final Lazy preferences;

    /**
     * The task takes XMLModel input, reports String progress values and produces a WebViewClient.
     */
    public final class XmlReadingTask extends AsyncCoroutine<XMLModel, String, WebViewClient> {

        public XmlViewerFragment getFragment() {
            return XmlViewerFragment.this;
        }
    }

    public XmlViewerFragment(XmlViewerCallbacks xmlViewerCallbacks) {
        this.listener = xmlViewerCallbacks;
        // The handler and the preferences are created on first use, not when the fragment is
        // constructed.
        this.mainHandler = LazyKt.lazy(MainHandlerProvider.INSTANCE);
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A read starts only on first creation. When a saved bundle is present, no new read is
        // started.
        if (bundle == null) {
            try {
                setRetainInstance(true);
                XmlReadingTask xmlReadingTask = new XmlReadingTask();
                XMLModel[] xMLModelArr = new XMLModel[1];
                // If nothing is stored, or the stored text does not parse, the slot stays null.
                // The background step then fails its null check.
                String string = ((PreferencesStore) this.preferences.getValue()).get().getString("KEY_MODEL_XML", "");
                XMLModel xMLModel = null;
                try {
                    xMLModel = new Gson().fromJson(string, XMLModel.class);
                } catch (Exception e) {
                }
                xMLModelArr[0] = xMLModel;
                XMLModel[] xMLModelArr2 = xMLModelArr;
                // The task runs on a one-element array because the background step reads only
                // index 0.
                CoroutineBuildersKt.launch(xmlReadingTask, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AsyncExecuteCoroutine(xmlReadingTask, xMLModelArr2));
            } catch (Exception e2) {
                // An exception without a message is shown by its class name.
                String message = e2.getMessage() == null ? e2.toString() : e2.getMessage();
                Intrinsics.checkNotNull(message);
                this.listener.showError(message);
            }
        }
    }
}
