package app.cache;

public final class ReportErrorAction implements ObjectConsumer {
   public static final ObjectConsumer INSTANCE = new ReportErrorAction();

   @Override
   public final void accept(Object value) {
       ReportSink reportSink = (ReportSink) value; // report sink
       reportSink.report(
               ErrorReport.create(new ErrorInfo(1), 1003));
   }
}
