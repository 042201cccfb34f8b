package app.xmlviewer.web;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.tools.async.AsyncExecuteCoroutine;
import app.tools.async.AsyncTaskBase;
import app.xmlviewer.prefs.PreferencesStore;

import d.i_2;

import edy.app.xmlviewer.models.XMLModel;

import n6.Lazy;
import n6.LazyKt;

import q5.Gson;

import w6.Function0;

import x6.Intrinsics;
import x6.Lambda;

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
    public final class XmlReadingTask extends AsyncTaskBase<XMLModel, String, WebViewClient> {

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
                return PreferencesStore.Companion.getInstance(XmlViewerFragment.this.q0());
            }

            public PreferencesProvider() {
                super(0);
            }
        }
        this.preferences = LazyKt.lazy(new PreferencesProvider());
    }

    @Override
    public void S(Bundle bundle) {
        super.S(bundle);
        // A read starts only on first creation. When a saved bundle is present, no new read is
        // started.
        if (bundle == null) {
            try {
                this.I = true;
                FragmentManager fragmentManager = this.z;
                if (fragmentManager != null) {
                    fragmentManager.J.d(this);
                } else {
                    this.J = true;
                }
                XmlReadingTask xmlReadingTask = new XmlReadingTask();
                XMLModel[] xMLModelArr = new XMLModel[1];
                // If nothing is stored, or the stored text does not parse, the slot stays null.
                // The background step then fails its null check.
                String string = ((PreferencesStore) this.preferences.getValue()).get().getString("KEY_MODEL_XML", "");
                XMLModel xMLModel = null;
                try {
                    xMLModel = new Gson().b(string, XMLModel.class);
                } catch (Exception e) {
                }
                xMLModelArr[0] = xMLModel;
                XMLModel[] xMLModelArr2 = xMLModelArr;
                // The task runs on a one-element array because the background step reads only
                // index 0.
                i_2.d(xmlReadingTask, null, null, new AsyncExecuteCoroutine(xmlReadingTask, xMLModelArr2, null), 3, null);
            } catch (Exception e2) {
                String message = e2.getMessage();
                // An exception without a message fails this check, so no error is shown for it.
                Intrinsics.checkNotNull(message);
                this.listener.showError(message);
            }
        }
    }
}
