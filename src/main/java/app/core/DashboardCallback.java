/*
 * Declares an empty callback interface that has no methods, so implementing it adds no behavior.
 */
package app.core;

public interface DashboardCallback
{
}
