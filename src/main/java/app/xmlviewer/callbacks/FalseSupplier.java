package app.xmlviewer.callbacks;

public final class FalseSupplier
        extends x6.g_2
        implements w6.a_2 {
    /**
     * a() always returns false, so one shared instance is enough.
     */
    public static final FalseSupplier INSTANCE =
            new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override // w6.a_2
    public final Object
    a() {
        final Boolean bool = false;
        return bool;
    }
}
