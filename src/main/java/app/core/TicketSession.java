package app.core;

import java.time.LocalDate;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface TicketSession {
    static final class Holder {
    }

    MutableStateFlow getPrimaryStatus();

    MutableStateFlow getSecondaryStatus();

    hf3 getValidity();

    boolean isActive();

    void cancel();

    void refresh();

    void setValidDate(LocalDate localDate);

}
