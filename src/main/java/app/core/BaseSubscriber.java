/*
 * Declares a final concrete subscriber that adds nothing to what AbstractSubscriber provides.
 */
package app.core;

public final class BaseSubscriber extends AbstractSubscriber {
}
