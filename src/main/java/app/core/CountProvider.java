/*
 * Declares one method, getCount, through which implementers report an int count.
 */
package app.core;

public interface CountProvider {
    int getCount();
}
