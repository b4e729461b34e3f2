/*
 * Collection interface whose add, remove and set operations each return a PersistentList rather
 * than void or boolean. builder returns an m27, and removeAll takes an n1$a predicate.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Collection;

public interface PersistentList<E> extends d94<E>, Collection, KMappedMarker {

    PersistentList<E> addElementAt(int index, E element);

    PersistentList<E> addElement(E element);

    PersistentList<E> addAllElements(Collection<? extends E> elements);

    m27 builder();

    PersistentList<E> removeAt(int index);

    PersistentList removeAll(n1$a predicate);

    PersistentList<E> removeElement(E element);

    PersistentList<E> removeAllElements(Collection<? extends E> elements);

    PersistentList<E> setElement(int index, E element);
}
