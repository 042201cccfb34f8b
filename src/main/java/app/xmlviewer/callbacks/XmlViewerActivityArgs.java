package app.xmlviewer.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

/**
 * Navigation arguments with a single, possibly null, filepath; equals, hashCode and toString use
 * only that field.
 */
public final
class XmlViewerActivityArgs
implements
        androidx.navigation.NavArgs {

    public final
    String filepath;

    public XmlViewerActivityArgs(
            String str) {
        this.filepath = str;
    }

    public static final
    XmlViewerActivityArgs fromBundle(
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(
                bundle,
                "bundle");
        bundle.setClassLoader(XmlViewerActivityArgs.class.getClassLoader());
        // The key must be present, but its value may be null, and a null value still yields args.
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
            Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XmlViewerActivityArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(
                this.filepath,
                ((XmlViewerActivityArgs) obj).filepath)) {
            return false;
        }
        return true;
    }

    @Override
    public final
    int hashCode() {
        String str = this.filepath;
        // A null filepath hashes to 0.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final
    String toString() {
        return "XMLViewerActivityArgs(filepath="
                + this.filepath
                + ")";
    }
}
