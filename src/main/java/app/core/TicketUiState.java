/*
 * Empty marker interface that declares no members.
 */
package app.core;

public interface TicketUiState {
}
