/*
 * Has no fields and only a no-argument constructor, so every instance carries the same empty
 * state.
 */
package app.core;

public final class CheckinMapper {

    public CheckinMapper() {
    }
}
