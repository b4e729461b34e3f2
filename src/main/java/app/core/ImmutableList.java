/*
 * Base for read-only random-access lists. Subclasses supply size() and get(i), and searching,
 * hashing and copying here are built on those two calls. Iteration goes through listIterator,
 * which returns a SubListView or one shared empty iterator. subList returns this list, the shared
 * empty list or a SubImmutableList view.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

/**
 * An immutable random-access {@link List}; all mutating methods throw
 * {@link UnsupportedOperationException}.
 */
public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {

  @Override
  public ImmutableList subList(int fromIndex, int toIndex) {
    // Both bounds are checked against size() by LifecycleOwnerKt.checkPositionIndexes before the
    // length is derived from them.
    LifecycleOwnerKt.checkPositionIndexes(fromIndex, toIndex, size());
    int length = toIndex - fromIndex;
    // Example with size 5: subList(0, 5) returns this list, subList(2, 2) returns
    // ImmutableArray.EMPTY, and subList(1, 4) returns a view of 3 elements starting at index 1.
    return (length == this.size())
        ? this
        : (length == 0)
            ? ImmutableArray.EMPTY
            : new SubImmutableList(this, fromIndex, length);
  }

  @Override
  public final Iterator iterator() {
    return this.listIterator(0);
  }

  @Override
  public final SubListView listIterator(int index) {
    // Valid positions run from 0 to size inclusive; index == size gives an iterator that starts
    // past the last element.
    int length = size();


    if (index >= 0) {
      if (index <= length) {
      // An empty list can only reach this line with index 0, and it gets the shared EMPTY_ITERATOR
      // instead of a new object.
      if (this.isEmpty()) {
        return EMPTY_ITERATOR;
      } else {

        return new SubListView(this, index);
      }
    } else {
    // Thrown for index > size. The message comes from LifecycleOwnerKt.badPositionIndex.
    throw new IndexOutOfBoundsException(LifecycleOwnerKt.badPositionIndex("index", index, length));
  }
    } else {
      // Thrown for negative index.
      throw new IndexOutOfBoundsException(LifecycleOwnerKt.badPositionIndex("index", index, length));
    }

    }

  /**
   * A single iterator over ImmutableArray.EMPTY, shared by every empty list.
   */
  public static final SubListView EMPTY_ITERATOR = new SubListView(ImmutableArray.EMPTY, 0);

  @Override
  public final int lastIndexOf(@CheckForNull Object object) {
    int index = -1;
    // A null query always misses, so the scan never compares null against elements.
    if (object == null) {
      return -1;
    }
    // Scans from the end, so the first match found is the highest index.
    for (int i = size() - 1; i >= 0; i--) {
      if (object.equals(get(i))) {
        index = i;
        break;
      }
    }
    return index;
  }

  @Override
  public final int indexOf(@CheckForNull Object object) {
    int index = -1;
    // Same null rule as lastIndexOf. The forward scan stops at the first match.
    if (object == null) {
      return -1;
    }
    int size = size();
    for (int i = 0; i < size; i++) {
      if (object.equals(get(i))) {
        index = i;
        break;
      }
    }
    return index;
  }

  @Override
  public final ListIterator listIterator() {
    return this.listIterator(0);
  }


  @Override
  public final SubListView createIterator() {
    return this.listIterator(0);
  }

  @Override
  @Deprecated
  public final ImmutableList getDelegate() {
    return this;
  }

  @Override
  public final boolean equals(@CheckForNull Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof List)) {
      return false;
    }
    List other = (List) obj;
    int thisSize = this.size();
    // The sizes are compared first, so the element loops below only run on lists of equal length.
    if (thisSize != other.size()) {
      return false;
    }
    // The other list has fast get(i), so both lists are walked by index. Equal sizes mean no bound
    // check is needed.
    if (other instanceof RandomAccess) {
      for (int i = 0; i < thisSize; ++i) {
        if (!LifecycleOwnerKt.equal(this.get(i), other.get(i))) {
          return false;
        }
      }
      return true;
    }
    // Otherwise both lists are walked by iterator. The final check makes sure the other list has
    // no elements left over.
    UnmodifiableIterator thisIterator = this.listIterator(0);
    Iterator otherIterator = other.iterator();
    while (thisIterator.hasNext()) {
      if (!otherIterator.hasNext() || !LifecycleOwnerKt.equal(thisIterator.next(), otherIterator.next())) {
        return false;
      }
    }
    return !otherIterator.hasNext();
  }

  @Override
  public final int hashCode() {
    int hash = 1;
    int i = 0;

    for (int n = this.size(); i < n; ++i) {
      // Uses the List.hashCode formula. For [a, b] it gives (31 + a.hashCode()) * 31 +
      // b.hashCode(), so the result matches other lists with the same elements. Each element must
      // be non-null.
      hash = (hash * 31) + this.get(i).hashCode();
    }
    return hash;
  }

  @Override
  public void copyInto(Object[] dest) {
    // dest must hold at least size() slots, starting at index 0.
    int size = this.size();
    for (int i = 0; i < size; i++) {
      dest[i + 0] = get(i);
    }
  }

  /**
   * Guaranteed to throw an exception and leave the list unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated
  public final Object remove(int index) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the list unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the list unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated
  public final boolean addAll(int index, Collection newElements) {
    throw new UnsupportedOperationException();
  }

  /**
   * Guaranteed to throw an exception and leave the list unmodified.
   *
   * @throws UnsupportedOperationException always
   * @deprecated Unsupported operation.
   */
  @Override
  @Deprecated
  public final Object set(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(@CheckForNull Object object) {
    // Membership follows indexOf, so contains(null) is always false.
    return this.indexOf(object) >= 0;
  }

}
