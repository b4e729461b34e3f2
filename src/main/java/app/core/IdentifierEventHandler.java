/*
 * Consumes events by casting each incoming event to IdentifierEventDispatcher.
 */
package app.core;

public final class IdentifierEventHandler implements EventConsumer<IdentifierEventDispatcher>
{
    @Override
    public final void consume(final Event event)
    {
        IdentifierEventDispatcher input = (IdentifierEventDispatcher) (Object) event;
        throw null;
    }
}
