/*
 * Maps a reflected field to the name string used for it.
 */
package app.core;

import java.lang.reflect.Field;

public interface FieldNamer
{
    String nameOf(Field field);
}
