/*
 * Holds three constant int arrays of ids: the main set with five entries and the other two with
 * one each.
 */
package app.core;

public final class AttrIds {
  public static final int[] ATTRS_MAIN = new int[] {
      16842755, 2130968578, 2130968986, 2130968987, 2130970300
  };
  public static final int[] ATTRS_SECONDARY = new int[] {2130970025};
  public static final int[] ATTRS_TERTIARY = new int[] {2130969676};

}
