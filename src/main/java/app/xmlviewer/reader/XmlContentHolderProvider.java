/*
 * A zero-argument Kotlin function object, with arity 0 passed to Lambda. Every invoke returns a
 * new holder whose stream is null, and INSTANCE holds no state.
 */
package app.xmlviewer.reader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates an empty stream holder on first use.
 */
public final class XmlContentHolderProvider extends Lambda<XmlContentHolder> implements Function0<XmlContentHolder> {
    public static final XmlContentHolderProvider INSTANCE = new XmlContentHolderProvider();

    public XmlContentHolderProvider() {
        super(0);
    }

    @Override
    public XmlContentHolder invoke() {
        return new XmlContentHolder();
    }
}
