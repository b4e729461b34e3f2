/*
 * Single shared instance whose toString gives a fixed qualified name instead of the default
 * identity text.
 */
package app.core;

public final class NullRequestData {
 public static final NullRequestData INSTANCE = new NullRequestData();

 @Override
 public final String toString() {
  return "coil.request.NullRequestData";
 }
}
