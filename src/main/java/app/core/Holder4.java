/*
 * Holds one shared instance of a class that declares no other members.
 */
package app.core;

public final class Holder4
{
    public static final Holder4 instance = new Holder4();
}
