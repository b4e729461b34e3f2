/*
 * Exposes a type parameter's name and its upper bounds, extending TicketEventMarker.
 */
package app.core;

import java.util.List;

public interface KotlinTypeParameter extends TicketEventMarker {
    String getName();

    List<KTypeRef> getUpperBounds();
}
