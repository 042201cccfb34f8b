package app.xmlviewer.callbacks;

public final class FalseSupplier
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0 {
    /**
     * invoke() always returns false, so one shared instance is enough.
     */
    public static final FalseSupplier INSTANCE =
            new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public final Object
    invoke() {
        final Boolean bool = false;
        return bool;
    }
}
