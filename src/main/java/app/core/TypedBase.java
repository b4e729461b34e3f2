/*
 * Abstract base holding one package-private string field for subclasses.
 */
package app.core;

public abstract class TypedBase {
  String type;
}
