/*
 * Bundles the parts of one XML transform. The transformer comes from the default factory and, with
 * no stylesheet given, copies its input unchanged. A StreamSource over the stream and a
 * StringWriter for output are both built only on first access.
 */
package app.xmlviewer.reader;

import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * One transform of an XML stream: the stream, an identity transformer, the stream as its source
 * and the writer the output goes to.
 */
public final class XmlTransformSession {
    public final InputStream inputStream;
    public final Transformer transformer;
    public final Lazy<StringWriter> outputWriter = LazyKt.lazy(StringWriter::new);
    public final Lazy<Source> source;

    public XmlTransformSession(InputStream inputStream) throws TransformerConfigurationException {
        this.inputStream = inputStream;
        // The constructor throws TransformerConfigurationException if the factory cannot make a
        // transformer.
        this.transformer = TransformerFactory.newInstance().newTransformer();
        this.source = LazyKt.lazy(() -> new StreamSource(inputStream));
    }
}
