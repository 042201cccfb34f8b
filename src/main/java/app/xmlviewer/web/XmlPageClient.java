/*
 * Reacts to the WebView finishing a page by opening the model's file through the ContentResolver
 * and pushing its contents into the page through javascript: URLs. When the model is compatible
 * and stringIsEnough is set, the whole document is reformatted with an indenting Transformer and
 * sent in one xmlRefactor call. Otherwise the page gets setMessage with the file error, one
 * setLine call per text line, and a final setHighlight. The stream lives in a shared
 * XmlContentHolder and is closed after either branch completes. The reading task is then told the
 * WebView finished by publishing KEY_WEBVIEW_FINISHED, unless its job was cancelled.
 */
package app.xmlviewer.web;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.tools.async.PublishProgressCoroutine;
import app.xmlviewer.reader.XmlReaderHelper;
import app.xmlviewer.reader.XmlContentHolder;
import app.xmlviewer.reader.XmlContentHolderProvider;
import app.xmlviewer.reader.XmlTransformSession;

import builders.CoroutineBuildersKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import edy.app.xmlviewer.models.XMLModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.stream.StreamResult;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class XmlPageClient extends WebViewClient {

    public final XmlViewerFragment.XmlReadingTask task;

    public final XMLModel model;

    public final XmlViewerFragment fragment;

    public XmlPageClient(XMLModel model, XmlViewerFragment fragment, XmlViewerFragment.XmlReadingTask task) {
        this.model = model;
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        try {
            super.onPageFinished(webView, url);
            String filepath = this.model.getFilepath();
            String simpleName = XmlReaderHelper.class.getSimpleName();
            // The lazy holder is created fresh for each page finish, and getValue returns the same
            // XmlContentHolder every time, so the stream stored below is the one read in each
            // branch and closed at the end.
            Lazy<XmlContentHolder> contentHolder = LazyKt.lazy(XmlContentHolderProvider.INSTANCE);
            Context context = this.fragment.requireContext();
            XmlContentHolder holder = contentHolder.getValue();
            int sdkInt = Build.VERSION.SDK_INT;
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri;
            // Before API 29 the path is a file path, afterwards a URI string
            if (sdkInt < Build.VERSION_CODES.Q) {
                uri = Uri.fromFile(new File(filepath));
            } else {
                uri = Uri.parse(filepath);
            }
            // If the URI can't be opened, openInputStream throws; that escapes to the outer catch,
            // so the task is never told the WebView finished.
            holder.xmlContent = contentResolver.openInputStream(uri);
            Boolean compatible = this.model.getCompatibility().get();
            // checkNotNull throws a NullPointerException when a flag has no value, so
            // compatibility must be set, and stringIsEnough must be set too whenever compatibility
            // is true.
            Intrinsics.checkNotNull(compatible);
            // The labelled block lets the formatted path skip the line-by-line path with break
            // readContent while still reaching the cleanup below.
            readContent:
            {
                if (compatible) {
                    Boolean stringIsEnough = this.model.getStringIsEnough().get();
                    Intrinsics.checkNotNull(stringIsEnough);
                    if (stringIsEnough) {
                        InputStream inputStream = contentHolder.getValue().getXmlContent();
                        Intrinsics.checkNotNull(inputStream);
                        XmlTransformSession xmlTransformSession = new XmlTransformSession(inputStream);
                        StringWriter stringWriter = xmlTransformSession.outputWriter.getValue();
                        StreamResult streamResult = new StreamResult(stringWriter);
                        Transformer transformer = xmlTransformSession.transformer;
                        // Indenting output is requested before transform runs; the result collects
                        // in the session's StringWriter.
                        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                        try {
                            transformer.transform(xmlTransformSession.source.getValue(), streamResult);
                        } catch (Throwable e) {
                            // On a transform failure the stream and the error go to closeWithCause
                            // and the error is rethrown, so neither the page call nor the progress
                            // update happens.
                            CoroutineBuildersKt.closeWithCause(inputStream, e);
                            throw e;
                        }
                        Writer writer = streamResult.getWriter();
                        String formattedXml = writer.toString();
                        if (webView != null) {
                            // Gson turns the text into a quoted, escaped JavaScript string
                            // literal, so quotes and line breaks in the XML can't break the
                            // javascript: call; a null webView skips the call but the flow still
                            // counts as done.
                            webView.loadUrl("javascript:xmlRefactor(" + new Gson().toJson(formattedXml) + ")");
                        }
                        break readContent;
                    }
                }
                // Taken when the model is incompatible or stringIsEnough is false; with a null
                // webView nothing is read or sent, but the stream is still closed and progress
                // still published.
                if (webView != null) {
                    webView.loadUrl("javascript:setMessage(" + new Gson().toJson(this.model.getFileError()) + ")");
                    InputStream rawContent = contentHolder.getValue().getXmlContent();
                    Intrinsics.checkNotNull(rawContent);
                    XmlTransformSession rawSession = new XmlTransformSession(rawContent);
                    InputStreamReader inputStreamReader = new InputStreamReader(rawSession.inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    Iterable lines;
                    try {
                        // readLines loads every line into memory before any is sent; on failure
                        // the reader goes to closeWithCause in the finally and the error
                        // propagates.
                        lines = kotlin.io.TextStreamsKt.readLines(bufferedReader);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CoroutineBuildersKt.closeWithCause(bufferedReader, e);
                        }
                    }
                    // After a successful read the reader is passed to closeWithCause with no
                    // cause.
                    CoroutineBuildersKt.closeWithCause(bufferedReader, null);
                    Iterator lineIterator = lines.iterator();
                    while (lineIterator.hasNext()) {
                        // Lines are sent one call each, in file order, so setHighlight is loaded
                        // only after every line has been sent.
                        webView.loadUrl("javascript:setLine(" + new Gson().toJson((String) lineIterator.next()) + ")");
                    }
                    webView.loadUrl("javascript:setHighlight()");
                }
            }
            // A failure while closing is only logged, under a tag built from XmlReaderHelper's
            // simple name, so it does not stop the progress update.
            try {
                InputStream xmlContent = contentHolder.getValue().getXmlContent();
                if (xmlContent != null) {
                    xmlContent.close();
                }
            } catch (Exception e) {
                Log.w("edy.app.tools.helpers.Logger::" + simpleName, e);
            }
            XmlViewerFragment.XmlReadingTask xmlReadingTask = this.task;
            String[] values = {"KEY_WEBVIEW_FINISHED"};
            // KEY_WEBVIEW_FINISHED is published through a PublishProgressCoroutine launched in the
            // task's own scope, and only while the task's job is not cancelled.
            if (!xmlReadingTask.job.isCancelled()) {
                CoroutineBuildersKt.launch(xmlReadingTask, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PublishProgressCoroutine(xmlReadingTask, values));
            }
        } catch (Throwable throwable) {
            // rethrow lets checked exceptions, such as those from openInputStream, leave this
            // override unchanged; it never returns, and the throw in front only tells the compiler
            // this path ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
