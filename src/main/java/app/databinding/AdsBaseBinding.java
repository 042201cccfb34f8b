package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing only the ads container.
 */
public abstract class AdsBaseBinding extends ViewDataBinding {
    public final LinearLayoutCompat ads;

    public AdsBaseBinding(Object obj, View root, int i, LinearLayoutCompat linearLayoutCompat) {
        super(obj, root, i);
        this.ads = linearLayoutCompat;
    }
}
