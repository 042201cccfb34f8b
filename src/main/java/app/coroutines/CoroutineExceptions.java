/*
 * Passes a coroutine failure to every CoroutineExceptionHandler found through ServiceLoader, then
 * to the current thread's uncaught-exception handler. The handler list is read once, when the
 * class is first loaded.
 */
package app.coroutines;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Helpers for Coroutine Exception handling
 */
public final class CoroutineExceptions{

    /**
     * Loaded with the handler interface's own class loader and copied into a list at class
     * initialization.
     */
    public static final List<CoroutineExceptionHandler> handlers = SequencesKt.toList(
            SequencesKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));

    public static void  handleCoroutineException(CoroutineContext context, Throwable throwable){
        for(CoroutineExceptionHandler handler : handlers){
            try{
                handler.handleException(context, throwable);
            }
            catch (Throwable e){

                // A throwing handler does not stop the loop: its failure is reported here, wrapped
                // with the original as suppressed unless it rethrew that same object.
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
                Throwable reported;
                if (throwable == e) {
                    reported = throwable;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", e);
                    ExceptionsKt.addSuppressed(reported, throwable);
                }
                uncaughtExceptionHandler.uncaughtException(thread, reported);

            }
        }
        // Runs even after every handler succeeded, so the original throwable always reaches the
        // uncaught handler.
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
        uncaughtExceptionHandler.uncaughtException(thread, throwable);
    }
}
