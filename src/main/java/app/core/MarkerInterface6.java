package app.core;

/**
 * Declares no methods; implementing it only tags a type.
 */
public interface MarkerInterface6
{
  //this is a Marker interface

}
