/*
 * Final subclass of AnimationOwner.Callback that declares no members, so it behaves exactly as the
 * parent does.
 */
package app.core;

public final class AnimationOwnerCallback extends AnimationOwner.Callback {
}
