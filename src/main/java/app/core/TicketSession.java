/*
 * Ticket session contract: two mutable status flows, a validity Flow of Resource-wrapped
 * OptimizeResult lists, an active check, and calls to cancel, refresh or set the valid date.
 */
package app.core;

import java.time.LocalDate;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface TicketSession {
    static final class Holder {
    }

    MutableStateFlow getPrimaryStatus();

    MutableStateFlow getSecondaryStatus();

    Flow<Resource<List<OptimizeResult>>> getValidity();

    boolean isActive();

    void cancel();

    void refresh();

    void setValidDate(LocalDate localDate);

}
