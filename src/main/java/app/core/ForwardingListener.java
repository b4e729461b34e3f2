package app.core;

/**
 * Passes each point result to delegate when one is set, and silently drops results while delegate
 * is null.
 */
public final class ForwardingListener implements ResultCallback14 {
    public ResultPointCollector delegate;

    @Override
    public final void onResult(Point2D point2D) {
        ResultPointCollector resultPointCollector = this.delegate;
        if (resultPointCollector != null) {
            resultPointCollector.onResult(point2D);
        }
    }
}
