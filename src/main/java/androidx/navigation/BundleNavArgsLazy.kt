/*
 * Produces navigation args lazily: the first read of value calls the args class's static
 * fromBundle through reflection and keeps the result. Reflected methods are cached per class in a
 * file-level map shared by all instances.
 */
package androidx.navigation

import android.os.Bundle
import androidx.collection.ArrayMap
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * getMethod matches a fromBundle that takes exactly one Bundle.
 */
private val methodSignature = arrayOf(Bundle::class.java)
private val methodMap = ArrayMap<KClass<out NavArgs>, Method>()

/**
 * A [Lazy] that runs the [argumentProducer] lambda
 * to pass the produced [Bundle] into this type's `.fromBundle(bundle)` function
 * to return an instance of [Args]
 */
public class BundleNavArgsLazy<Args : NavArgs>(
	private val navArgsClass: KClass<Args>,
	private val argumentProducer: () -> Bundle
) : Lazy<Args> {
	/**
	 * Stays null until the first read of value, and isInitialized reports whether that read has
	 * happened.
	 */
	private var cached: Args? = null
	
	override val value: Args
		get() {
			var args = cached
			if (args == null) {
				// The producer runs only on the first read, so later changes to the Bundle are
				// never seen here.
				val bundle = argumentProducer()
				// The fromBundle method is looked up once per class and kept in methodMap
				var method = methodMap.get(navArgsClass)
				if (method == null) {
					// getMethod finds only public methods; without a public fromBundle(Bundle),
					// the read throws NoSuchMethodException.
					method = navArgsClass.java
						.getMethod("fromBundle", *methodSignature)
					methodMap.put(navArgsClass, method)
				}
				@Suppress("UNCHECKED_CAST")
				args = method.invoke(null, bundle) as Args
				cached = args
			}
			return args
		}
	
	override fun isInitialized(): Boolean = cached != null
}
