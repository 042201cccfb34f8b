package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing only the ads container.
 */
public abstract class ContentActivityBinding extends ViewDataBinding {
    public final LinearLayoutCompat ads;

    public ContentActivityBinding(Object obj, View root, int i, LinearLayoutCompat linearLayoutCompat) {
        super(obj, root, i);
        this.ads = linearLayoutCompat;
    }
}
