/*
 * Only a private constructor exists, so no instance can be made.
 */
package app.xmlviewer.reader;

/**
 * Names the reading step in log messages.
 */
public final class XmlReaderHelper {
    private XmlReaderHelper() {
    }
}
