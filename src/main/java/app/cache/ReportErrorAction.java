/*
 * Consumer that casts its argument to ReportSink and reports ErrorInfo(1) with code 1003; any
 * other argument type throws ClassCastException.
 */
package app.cache;

import java.util.function.Consumer;

public final class ReportErrorAction implements Consumer<Object> {
   public static final Consumer<Object> INSTANCE = new ReportErrorAction();

   @Override
   public final void accept(Object value) {
       ReportSink reportSink = (ReportSink) value; // report sink
       reportSink.report(
               ErrorReport.create(new ErrorInfo(1), 1003));
   }
}
