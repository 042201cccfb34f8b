/*
 * Checks how MenuWrapper wraps menu items and submenus. Support-library ones are wrapped and the
 * wrapper is cached, so the same input always yields the same wrapper. Plain framework objects are
 * returned as they are.
 */
package app.menu

import android.view.SubMenu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.internal.view.SupportSubMenu
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class MenuWrapperTest {
    @Test
    fun wrapsSupportItemsOnceAndPassesOthers() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val wrapper = object : MenuWrapper(context) {}
        val menu = MenuBuilder(context)
        val item = menu.add("a")
        val wrapped = wrapper.wrapMenuItem(item)
        assertNotSame(item, wrapped)
        assertSame(wrapped, wrapper.wrapMenuItem(item))
        // A dynamic proxy implementing SupportSubMenu. Its handler answers 0 to no-argument calls
        // such as hashCode and compares identity for one-argument calls such as equals, which lets
        // it serve as a cache key.
        val sub = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SupportSubMenu::class.java)) { p, _, a ->
            if (a == null) 0 else p === a[0]
        } as SubMenu
        val wrappedSub = wrapper.wrapSubMenu(sub)
        assertNotSame(sub, wrappedSub)
        assertSame(wrappedSub, wrapper.wrapSubMenu(sub))
        val plainItem = RoboMenuItem()
        // A RoboMenuItem comes back unchanged, unwrapped.
        assertSame(plainItem, wrapper.wrapMenuItem(plainItem))
        val plainSub = menu.addSubMenu("s")
        // A submenu added to the MenuBuilder is also returned as is.
        assertSame(plainSub, wrapper.wrapSubMenu(plainSub))
    }
}
