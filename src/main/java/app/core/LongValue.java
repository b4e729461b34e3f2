package app.core;

/**
 * getTicks returns a primitive long alongside the boxed State value.
 */
public interface LongValue extends State<Long> {
  long getTicks();
}
