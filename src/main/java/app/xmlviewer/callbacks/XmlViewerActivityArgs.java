/*
 * Holds the single filepath argument for the viewer destination. fromBundle builds it from a
 * navigation Bundle, and equality, hashing and text come from the filepath alone.
 */
package app.xmlviewer.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

public final
class XmlViewerActivityArgs
implements
        androidx.navigation.NavArgs {

    public final
    String filepath;

    public XmlViewerActivityArgs(
            String filepath) {
        this.filepath = filepath;
    }

    public static final
    XmlViewerActivityArgs fromBundle(
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(
                bundle,
                "bundle");
        // The class loader is set before reading, so values in the bundle unparcel with this app's
        // classes.
        bundle.setClassLoader(XmlViewerActivityArgs.class.getClassLoader());
        // The key must be present but its value may be null: {filepath: null} yields args with a
        // null filepath, while a missing key throws.
        if (bundle.containsKey(
                "filepath")) {
            return new XmlViewerActivityArgs(
                    bundle.getString(
                            "filepath"));
        }
        throw new IllegalArgumentException(
                "Required argument \"filepath\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final
    boolean equals(
            Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XmlViewerActivityArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.filepath,
                ((XmlViewerActivityArgs) other).filepath)) {
            return false;
        }
        return true;
    }

    @Override
    public final
    int hashCode() {
        String path = this.filepath;
        // A null path hashes to 0, which matches equals treating two null paths as equal.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public final
    String toString() {
        return "XMLViewerActivityArgs(filepath="
                + this.filepath
                + ")";
    }
}
