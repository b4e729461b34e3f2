/*
 * Observer2 implementation that receives LogWorker values through onChanged.
 */
package app.core;

import de.rendavia.mticket.services.log.LogWorker;

public final class LogWorkerBinder implements Observer2<LogWorker> {
    @Override
    public final void onChanged(LogWorker event) {
        LogWorker worker = (LogWorker) (Object) event;
        throw null;
    }
}
