/*
 * Contract for handling an action, given a scope, a target and a one-argument function.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public abstract interface ActionHandler {
    public abstract void handle(ActionScope scope, ActionTarget target, Function1 action);
}
