/*
 * An abstract base that gives subclasses one mutable Timeline field and no behaviour of its own.
 */
package app.core;

public abstract class NodeHolder
{
  public Timeline layoutNode;
}
