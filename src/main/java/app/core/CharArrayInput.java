/*
 * Declares one read operation that fills the part of a given char array set by off and len.
 */
package app.core;

public interface CharArrayInput {
    int read(char[] buff, int off, int len);
}
