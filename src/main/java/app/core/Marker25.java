/*
 * Declares no members, so implementing it adds only this type to a class.
 */
package app.core;

public interface Marker25
{

}
