/*
 * Declares four getters, each returning an object of a different type.
 */
package app.core;

public interface AppComponent {

  TimedLoader getRouter();

  ContinuationSource getStore();

  ScreenState getScreenState();

  TicketSource getTicketSource();
}
