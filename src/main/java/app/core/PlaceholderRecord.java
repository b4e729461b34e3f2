/*
 * Subclass of eos.DashboardFragment adding no fields or behavior of its own.
 */
package app.core;

public final class PlaceholderRecord extends eos.DashboardFragment
{
}
