/*
 * Checks that DataBinderMapperImpl knows exactly the eight layouts listed, that inflating each
 * through DataBindingUtil yields its generated binding class, and that asking for a binding with a
 * layout id that differs from the one the view was inflated from throws IllegalArgumentException.
 */
package edy.app.xmlviewer

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.*
import edy.app.xmlviewer.views.activities.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    @Test
    fun eachLayoutInflatesToItsBindingAndAWrongTagIsRejected() {
        // the activity's inflater places the nav host that two layouts hold
        val inflater: LayoutInflater = startMain(true).layoutInflater
        val bindings = mapOf(
            R.layout.activity_main to ActivityMainBindingImpl::class, R.layout.activity_viewer to ActivityViewerBindingImpl::class,
            R.layout.content_activity to ContentActivityBindingImpl::class, R.layout.content_viewer to ContentViewerBindingImpl::class,
            R.layout.fragment_about to FragmentAboutBindingImpl::class, R.layout.fragment_home to FragmentHomeBindingImpl::class,
            R.layout.fragment_legal to FragmentLegalBindingImpl::class, R.layout.fragment_permission to FragmentPermissionBindingImpl::class)
        // The LAYOUTS table must hold no layout beyond the ones listed, else the sizes differ.
        assertEquals(bindings.size, DataBinderMapperImpl.LAYOUTS.size())
        for ((layout, type) in bindings) {
            assertEquals(type, DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)::class)
        }
        // Inflated plainly, without data binding, so the root keeps the data-binding tag of
        // fragment_home, which getDataBinder then meets alongside the permission layout id.
        val home = inflater.inflate(R.layout.fragment_home, null)
        assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, home, R.layout.fragment_permission)
        }
    }
}
