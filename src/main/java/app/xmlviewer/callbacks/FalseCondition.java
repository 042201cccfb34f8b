/*
 * Fallback navigate-up listener for an AppBarConfiguration that reports every up request as not
 * handled.
 */
package app.xmlviewer.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class FalseCondition
        implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {

    /**
     * onNavigateUp() always returns false, whatever predicate the constructor receives.
     */
    @Override
    public final boolean
    onNavigateUp() {
        Boolean result = Boolean.FALSE;
        Intrinsics.checkNotNullExpressionValue(
                result,
                "invoke(...)");
        return result;
    }

    /**
     * The predicate is not stored, so it is never invoked.
     */
    public FalseCondition(
            kotlin.jvm.functions.Function0 predicate) {
    }
}
