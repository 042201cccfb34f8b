/*
 * Keeps one input stream in a public field, which getXmlContent returns and which stays null until
 * set.
 */
package app.xmlviewer.reader;

import java.io.InputStream;

/**
 * Holds the stream of the file being shown, opened again for the page.
 */
public final class XmlContentHolder {
    public InputStream xmlContent;

    public InputStream getXmlContent() {
        return xmlContent;
    }
}
