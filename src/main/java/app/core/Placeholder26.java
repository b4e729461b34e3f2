/*
 * An empty public class that declares no members.
 */
package app.core;

public class Placeholder26 {
}
