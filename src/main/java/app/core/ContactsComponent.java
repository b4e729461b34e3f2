/*
 * Exposes four contacts dependencies through getters, each of a different type.
 */
package app.core;

public interface ContactsComponent {

    TimedLoader getRouter();

    ContinuationSource getStore();

    SaveContactUseCase getScreenState();

    GetContactListUseCase getTicketSource();
}
