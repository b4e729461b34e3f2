package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.List;

/**
 * List of enum constants that also carries the KMappedMarker type.
 */
public interface EnumList<E extends Enum<E>> extends List<E>, KMappedMarker {
}
