/*
 * Shared singleton handler over Object; it adds no members to BaseHandler.
 */
package app.core;

public final class EmptyHandler extends BaseHandler<Object> {
    public static final EmptyHandler INSTANCE = new EmptyHandler();
}
