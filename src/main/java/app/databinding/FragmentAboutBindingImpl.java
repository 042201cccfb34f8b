/*
 * Binds the about screen's layout to fields and loads its icon. The static id table lets
 * mapBindings fill a nine-slot view array from the root. The private constructor hands the seven
 * id views to the base class, keeps the image view, clears the layout tags and tags the root with
 * this binding. invalidateAll sets bit 0x1 and requests a rebind. executeBindings takes the flags
 * under the lock and, when that bit is set, resolves the icon on the calling thread and gives it
 * to ImageSetter on a new thread, which posts it back to the view. There are no variables or
 * observed fields, so the remaining overrides report false.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import edy.app.xmlviewer.R;

import androidx.appcompat.content.res.AppCompatResources;

import imaging.ImageSetter;

/**
 * About screen binding that also loads the about icon into an image view.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; it is shared by all
     * instances and filled once in the static block.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * This view has no id entry; mapBindings places it at slot 1 through its layout tag.
     */
    public final ImageView imageView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1, and
     * any nonzero value counts as pending.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 8; slot 0 is the root and 1 the image.
        viewsWithIds.put(R.id.fbc, 2);
        viewsWithIds.put(R.id.twt, 3);
        viewsWithIds.put(R.id.ins, 4);
        viewsWithIds.put(R.id.you, 5);
        viewsWithIds.put(R.id.git, 6);
        viewsWithIds.put(R.id.inf, 7);
        viewsWithIds.put(R.id.leg, 8);
    }

    public FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: root, image and seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewsWithIds));
    }

    // Takes the views found by mapBindings; index 0 is the root layout, index 1 the image
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by parameter order: facebook 2, github 6, info 7, instagram 4, legal
        // 8, twitter 3, youtube 5.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[6], (MaterialTextView) bindings[7], (MaterialButton) bindings[4], (MaterialButton) bindings[8], (MaterialButton) bindings[3], (MaterialButton) bindings[5]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so an invalidate during the pass stays
            // pending for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Bit 0x1 is set by invalidateAll, so the icon loads on the first pass and after each
        // invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            ImageView imageView = this.imageView;
            Drawable iconAbout = AppCompatResources.getDrawable(imageView.getContext(), R.drawable.icon_about);
            // Either check throws before any thread is started; AppCompatResources.getDrawable can
            // return null when the resource cannot be loaded.
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            Intrinsics.checkNotNullParameter(iconAbout, "source");
            // Every pass that has this bit set starts a new thread for the icon.
            new Thread(new ImageSetter(imageView, iconAbout)).start();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist here, so none is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
