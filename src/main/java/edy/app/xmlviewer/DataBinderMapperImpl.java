/*
 * Maps inflated layout resources to their binding classes for data binding. LAYOUTS turns a layout
 * resource id into a local number from 1 to 8; getDataBinder switches on that number and checks
 * the root view's tag before building the binding, while getLayoutId goes the other way, from tag
 * to resource id. For example, the tag "layout/fragment_home_0" yields R.layout.fragment_home,
 * which LAYOUTS maps to 6, and case 6 returns a FragmentHomeBindingImpl.
 */
package edy.app.xmlviewer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.FragmentAboutBindingImpl;
import app.databinding.ContentActivityBindingImpl;
import app.databinding.FragmentPermissionBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivityViewerBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.FragmentLegalBindingImpl;
import app.databinding.ContentViewerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not handled here.
     */
    public static final SparseIntArray LAYOUTS;

    static {
        // The initial capacity of 8 matches the eight entries put below.
        LAYOUTS = new SparseIntArray(8);
        LAYOUTS.put(R.layout.activity_main, 1);
        LAYOUTS.put(R.layout.activity_viewer, 2);
        LAYOUTS.put(R.layout.content_activity, 3);
        LAYOUTS.put(R.layout.content_viewer, 4);
        LAYOUTS.put(R.layout.fragment_about, 5);
        LAYOUTS.put(R.layout.fragment_home, 6);
        LAYOUTS.put(R.layout.fragment_legal, 7);
        LAYOUTS.put(R.layout.fragment_permission, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the one mapper this one depends on: the base adapters mapper of the data binding
        // library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id gives 0, skips the switch and reaches the null return.
        int localizedLayoutId = LAYOUTS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view of a known layout must carry a tag; a missing tag throws here, and a
            // wrong tag throws IllegalArgumentException in the matching case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case pairs a layout with its binding class. Keep each pair matched with the
                // LAYOUTS value when layouts change.
                case  1: {
                    // The tag must match exactly, including the _0 suffix; a tag naming a
                    // different mapped layout is still rejected.
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_viewer_0".equals(tag)) {
                        return new ActivityViewerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_viewer is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/content_activity_0".equals(tag)) {
                        return new ContentActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_activity is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/content_viewer_0".equals(tag)) {
                        return new ContentViewerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_viewer is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/fragment_about_0".equals(tag)) {
                        return new FragmentAboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/fragment_legal_0".equals(tag)) {
                        return new FragmentLegalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_legal is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/fragment_permission_0".equals(tag)) {
                        return new FragmentPermissionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from LAYOUTS, since each known number from 1 to 8
        // either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout only the first view's tag is checked; this overload returns null in
        // every case that does not throw.
        int localizedLayoutId = LAYOUTS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null or unmatched tags give 0, the same value LAYOUTS gives for a miss.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/activity_viewer_0": return R.layout.activity_viewer;
            case "layout/content_activity_0": return R.layout.content_activity;
            case "layout/content_viewer_0": return R.layout.content_viewer;
            case "layout/fragment_about_0": return R.layout.fragment_about;
            case "layout/fragment_home_0": return R.layout.fragment_home;
            case "layout/fragment_legal_0": return R.layout.fragment_legal;
            case "layout/fragment_permission_0": return R.layout.fragment_permission;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }
}
