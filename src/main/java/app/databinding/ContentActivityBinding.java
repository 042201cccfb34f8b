/*
 * Abstract data-binding class for the content activity layout; it exposes the ads container as a
 * final field that only the constructor sets.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ContentActivityBinding extends ViewDataBinding {
    public final LinearLayoutCompat ads;

    public ContentActivityBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat ads) {
        super(bindingComponent, root, localFieldCount);
        this.ads = ads;
    }
}
