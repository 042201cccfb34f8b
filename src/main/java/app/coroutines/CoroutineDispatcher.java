package app.coroutines;

import context.DispatchedContinuation;

import kotlinx.coroutines.DebugStringsKt;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base class to be extended by all coroutine dispatcher implementations.
 *
 * It is used as a [CoroutineContext] element.
 */
public abstract class CoroutineDispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    /**
     * A key for [CoroutineDispatcher] instance in the [CoroutineContext].
     */
    public static final Key KEY = new Key();

    /**
     * For a polymorphic key the result is the key's cast of this, kept only if it is an
     * Element. A plain key matches only ContinuationInterceptor.Key. Any other key gives null.
     */
    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        CoroutineContext.Element element = null;
        if (key instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey<?, ?> polymorphicKey = (AbstractCoroutineContextKey<?, ?>) key;
            CoroutineContext.Key<?> ownKey = getKey();
            // The key matches when it is this element's key or its base key
            if (polymorphicKey.isSubKey$kotlin_stdlib(ownKey)) {
                CoroutineContext.Element casted = polymorphicKey.tryCast$kotlin_stdlib(this);
                // A null result fails instanceof, so a key that rejects this element gives null
                // instead of throwing.
                if (casted instanceof CoroutineContext.Element) {
                    element = casted;
                }
            }
        } else if (ContinuationInterceptor.Key == key) {
            element = this;
        }
        return (E) element;
    }

    /**
     * Mirrors get: removing a key that matches this element leaves the empty context, and any
     * other key leaves this element in place.
     */
    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        if (key instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey<?, ?> polymorphicKey = (AbstractCoroutineContextKey<?, ?>) key;
            CoroutineContext.Key<?> ownKey = getKey();
            if (!polymorphicKey.isSubKey$kotlin_stdlib(ownKey)) {
                return this;
            }
            if (polymorphicKey.tryCast$kotlin_stdlib(this) == null) {
                return this;
            }
        } else if (ContinuationInterceptor.Key != key) {
            return this;
        }
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Every continuation is wrapped so that it resumes through this dispatcher. The method is
     * final, so releaseInterceptedContinuation can rely on receiving these wrappers.
     */
    @Override
    public final <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
        return new DispatchedContinuation<>(this, continuation);
    }

    /**
     * Accepts only continuations made by interceptContinuation; any other type throws
     * ClassCastException.
     */
    @Override
    public void releaseInterceptedContinuation(Continuation<?> continuation) {
        ((DispatchedContinuation) continuation).release();
    }

    /**
     * Returns `true` if the execution of the coroutine should be performed with [dispatch] method.
     * Returns `false` only for the unconfined dispatcher.
     */
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !(this instanceof Unconfined);
    }

    /**
     * Schedules [runnable] for execution with this dispatcher in the given context.
     */
    public abstract void dispatch(CoroutineContext coroutineContext, Runnable runnable);

    /**
     * Polymorphic key that finds a dispatcher through the [ContinuationInterceptor] key.
     */
    public static final class Key extends AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher> {
        public Key() {
            // Registered under ContinuationInterceptor.Key, so a lookup by KEY finds an
            // interceptor only when it is a CoroutineDispatcher; other interceptors map to null.
            super(ContinuationInterceptor.Key,
                    element -> element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null);
        }
    }

	public CoroutineDispatcher() {

        // Stored under the interceptor key, so a context holds at most one interceptor, whether it
        // is a dispatcher or not.
        super(ContinuationInterceptor.Key);
	}


	@Override
	public String toString() {
		// A subclass named Foo prints as "Foo@" followed by its hex address.
		return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this);
	}
}
