/*
 * Empty final class that implements only MarkerInterface5.
 */
package app.core;

public final class Marker7 implements MarkerInterface5 {}
