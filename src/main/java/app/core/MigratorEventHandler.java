/*
 * EventConsumer for TicketDatabaseMigrator whose handle method casts the incoming event to that
 * type.
 */
package app.core;

public final class MigratorEventHandler implements EventConsumer<TicketDatabaseMigrator> {
    @Override
    public final void handle(Event event) {
        TicketDatabaseMigrator ticketDatabaseMigrator = (TicketDatabaseMigrator) (Object) event;
        throw null;
    }
}
