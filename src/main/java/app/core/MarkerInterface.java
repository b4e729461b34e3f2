/*
 * Empty interface with no methods; types only implement it.
 */
package app.core;

public interface MarkerInterface {}
