package app.core;

public interface ContactsComponent {

    TimedLoader getRouter();

    ContinuationSource getStore();

    ScreenState getScreenState();

    TicketSource getTicketSource();
}
