/*
 * Runs as the reading task's background step, taking the first model and building an XmlPageClient
 * tied to the task and its fragment, which becomes the coroutine result. If building the client
 * throws, the task's job is cancelled with the error as cause, the fragment's listener shows the
 * message, and null is returned instead.
 */
package app.xmlviewer.web;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import edy.app.xmlviewer.models.XMLModel;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "edy.app.xmlviewer.worker.XMLWorker$XMLReading$doInBackground$2", f = "XMLWorker.kt", l = {}, m = "invokeSuspend")
public final class XmlReadingContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super XmlPageClient>, Object> {

    public final XMLModel[] models;

    public final XmlViewerFragment.XmlReadingTask task;

    public XmlReadingContinuation(XmlViewerFragment.XmlReadingTask task, XMLModel[] models, Continuation<? super XmlReadingContinuation> continuation) {
        super(2, (Continuation<Object>) (Continuation) continuation);
        this.task = task;
        this.models = models;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new XmlReadingContinuation(this.task, this.models, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super XmlPageClient> completion) {
        // invoke makes a fresh copy bound to the completion and runs its body at once; the copy
        // shares task and models with this one.
        XmlReadingContinuation xmlReadingContinuation = new XmlReadingContinuation(this.task, this.models, (Continuation) completion);
        return xmlReadingContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is thrown here, before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        XmlViewerFragment.XmlReadingTask xmlReadingTask = this.task;
        // Only the first model is used; a null entry makes checkNotNull throw outside the try, so
        // no error goes through the listener.
        XMLModel model = this.models[0];
        Intrinsics.checkNotNull(model);
        XmlPageClient xmlPageClient;
        try {
            xmlPageClient = new XmlPageClient(model, xmlReadingTask.getFragment(), xmlReadingTask);
        } catch (Exception e) {
            // Cancellation and the error report happen only while the job is still active; an
            // already cancelled or finished job just yields null. The exception must carry a
            // message, since checkNotNull rejects null.
            if (xmlReadingTask.job.isActive()) {
                Job job = xmlReadingTask.job;
                String message = e.getMessage();
                Intrinsics.checkNotNull(message);
                CancellationException cancellationException = new CancellationException(message);
                cancellationException.initCause(e);
                job.cancel(cancellationException);
                XmlViewerCallbacks listener = xmlReadingTask.getFragment().listener;
                listener.showError(message);
            }
            xmlPageClient = null;
        }
        return xmlPageClient;
    }
}
