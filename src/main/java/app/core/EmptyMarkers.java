/*
 * Holds fifteen nested final classes, First through Fifteenth, none of which declares fields,
 * constructors or methods, so each is useful only as a distinct type.
 */
package app.core;

public final class EmptyMarkers {

  public static final class First {}

  public static final class Second {}

  public static final class Third {}

  public static final class Fourth {}

  public static final class Fifth {}

  public static final class Sixth {}

  public static final class Seventh {}

  public static final class Eighth {}

  public static final class Ninth {}

  public static final class Tenth {}

  public static final class Eleventh {}

  public static final class Twelfth {}

  public static final class Thirteenth {}

  public static final class Fourteenth {}

  public static final class Fifteenth {}
}
