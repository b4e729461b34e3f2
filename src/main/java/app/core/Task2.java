package app.core;

/**
 * Single-method contract for a unit of work run by execute.
 */
public interface Task2 {
  void execute();
}
