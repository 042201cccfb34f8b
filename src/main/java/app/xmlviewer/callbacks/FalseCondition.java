package app.xmlviewer.callbacks;

public final class FalseCondition
        implements y0.b_2.b_3 {

    /**
     * a() always returns false, whatever predicate the constructor receives.
     */
    @Override
    public final boolean
    a() {
        Boolean result = Boolean.FALSE;
        x6.f_2.b(
                result,
                "invoke(...)");
        return result;
    }

    public FalseCondition(
            w6.a_2 predicate) {
    }
}
