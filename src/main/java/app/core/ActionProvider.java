/*
 * Dagger component interface whose only method returns a TicketComponent.ComponentBuilder.
 */
package app.core;

import dagger.Component;

@Component
public interface ActionProvider {
    TicketComponent.ComponentBuilder getAction();
}
