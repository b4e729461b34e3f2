package app.core;

import java.util.List;

/**
 * List of enum constants that also carries the KotlinMarker type.
 */
public interface EnumList<E extends Enum<E>> extends List<E>, KotlinMarker {
}
