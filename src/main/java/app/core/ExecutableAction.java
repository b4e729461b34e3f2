/*
 * Single-method contract: an implementer performs its whole action when execute is called.
 */
package app.core;

public
interface ExecutableAction {
    void execute();
}
