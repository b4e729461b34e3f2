package app.core;

import java.time.LocalDate;

public interface TicketSession {
    static final class Holder {
    }

    st8 getPrimaryStatus();

    st8 getSecondaryStatus();

    hf3 getValidity();

    boolean isActive();

    void cancel();

    void refresh();

    void setValidDate(LocalDate localDate);

}
