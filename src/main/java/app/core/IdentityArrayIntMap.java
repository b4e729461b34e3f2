/*
 * Maps object keys, compared by reference, to int values using two parallel arrays kept sorted by
 * System.identityHashCode. add binary-searches on the identity hash and scans neighbours sharing
 * that hash to find the exact reference. It then either overwrites the value in place or shifts
 * the tail right to insert, doubling both arrays when they are full. Only slots below size hold
 * live entries.
 */
package app.core;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

// Keys are kept sorted by identity hash; add() returns the previous value of the key, or -1 when it was added
public final class IdentityArrayIntMap
{
    /**
     * size counts the used slots. keys holds the keys and values the values at the same indices.
     */
    public int size;
    public Object[] keys = new Object[4];
    public int[] values = new int[4];

    public IdentityArrayIntMap()
    {
    }

    public final int add( int value, Object key )
    {
        Intrinsics.checkNotNullParameter( key, "key" );
        final int[] values = this.values;
        int index;

        if ( this.size > 0 )
        {
            int low = 0;
            int high = this.size - 1;
            final int identityHash = System.identityHashCode( key );
            final Object[] keys = this.keys;

            search:
            {
                // Binary search over slots 0 to size-1; low + high >>> 1 is the sum shifted, since
                // + binds tighter than >>>, and the unsigned shift keeps the midpoint
                // non-negative.
                while ( low <= high )
                {
                    final int mid = low + high >>> 1;
                    final Object midKey = keys[mid];
                    final int midHash = System.identityHashCode( midKey );
                    if ( midHash < identityHash )
                    {
                        low = mid + 1;
                    }
                    else if ( midHash > identityHash )
                    {
                        high = mid - 1;
                    }
                    else
                    {
                        if ( midKey == key )
                        {
                            index = mid;
                            break search;
                        }

                        // several keys can share an identity hash: look left of mid, then right
                        final Object[] keys1 = this.keys;
                        final int size = this.size;
                        for ( int left = mid - 1; left > -1; left-- )
                        {
                            final Object other = keys1[left];
                            if ( other == key )
                            {
                                index = left;
                                break search;
                            }

                            if ( System.identityHashCode( other ) != identityHash )
                            {
                                break;
                            }
                        }

                        // Running off the end means the key is absent and belongs after every key
                        // with the same hash; reaching a different hash gives the insertion point
                        // just before that slot.
                        int right = mid;
                        while ( true )
                        {
                            right++;
                            if ( right >= size )
                            {
                                index = -(size + 1);
                                break search;
                            }

                            final Object other = keys1[right];
                            if ( other == key )
                            {
                                index = right;
                                break search;
                            }

                            if ( System.identityHashCode( other ) != identityHash )
                            {
                                index = -(right + 1);
                                break search;
                            }
                        }
                    }
                }

                // No slot has the key's hash, so low is where the key would sort. Example: with
                // hashes 10, 20, 30 and a key hashing to 25, the search ends with low 2, so index
                // is -3 and the key goes into slot 2.
                index = -(low + 1);
            }

            if ( index >= 0 )
            {
                final int oldValue = values[index];
                values[index] = value;
                return oldValue;
            }
        }
        else
        {
            index = -1;
        }

        // Undoes the -(position + 1) encoding; the empty-map case, index -1, inserts at slot 0.
        final int insertAt = -(index + 1);
        final Object[] keys = this.keys;
        final int size = this.size;
        // When the arrays are full, the tail is copied one slot to the right in the doubled arrays
        // and the head is copied unshifted, leaving insertAt free.
        if ( size == keys.length )
        {
            final Object[] newKeys = new Object[keys.length * 2];
            final int[] newValues = new int[keys.length * 2];
            final int next = insertAt + 1;
            ArraysKt.copyInto( keys, newKeys, next, insertAt, size );
            ArraysKt.copyInto( values, newValues, next, insertAt, size );
            ArraysKt.copyInto( keys, newKeys, 0, 0, insertAt );
            ArraysKt.copyInto( values, newValues, 0, 0, insertAt );
            this.keys = newKeys;
            this.values = newValues;
        }
        else
        {
            final int next = insertAt + 1;
            // With room left, slots insertAt to size-1 move up by one within the same arrays.
            ArraysKt.copyInto( keys, keys, next, insertAt, size );
            ArraysKt.copyInto( values, values, next, insertAt, size );
        }

        // Writes go through the fields, not the local arrays, because the grow branch may have
        // replaced them.
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
        ++this.size;
        return -1;
    }
}
