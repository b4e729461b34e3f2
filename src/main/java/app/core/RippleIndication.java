/*
 * Abstract Compose indication that holds an enabled flag, a radius and a color state. In a, it
 * picks the ripple color and wraps that color and contentColor.b in states through if4.P. It then
 * asks the subclass's createRipple for a vz7, registers it with the interaction source through
 * im2.d and an lz7, and returns it. Subclasses supply only createRipple. equals and hashCode use
 * the three constructor values.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.Intrinsics;

public abstract class RippleIndication implements ja4 {
    public final boolean enabled;
    public final float radius;
    /**
     * Read on every call to a, so a new value in the state takes effect on the next call.
     */
    public final State<Color> color;

    /**
     * Accepts a MutableState but keeps it only as a read-only State<Color>.
     */
    public RippleIndication(boolean z, float f, MutableState state) {
        this.enabled = z;
        this.radius = f;
        this.color = state;
    }

    public RippleIndication() {
        // Always throws a NullPointerException, so a working instance needs the three-argument
        // constructor.
        throw null;
    }

    /**
     * Gets the stored enabled flag and radius plus the two states that a has just built.
     */
    public abstract vz7 createRipple(InteractionSource interactionSource, boolean z, float f, MutableState colorState, MutableState themeState, Composer stateMachineApi);

    @Override // eos.ja4
    public final ka4 a(InteractionSource interactionSource, Composer stateMachineApi) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        stateMachineApi.e(988743187);
        Composer.Companion composeKeys = Composer.Companion;
        xz7 contentColor = (xz7) stateMachineApi.m(yz7.a_4);
        stateMachineApi.e(-1524341038);
        State<Color> color = this.color;
        // When the configured color equals Color.k, the color from contentColor is used instead.
        long j = color.getValue().a != Color.k ? color.getValue().a : contentColor.a(stateMachineApi);
        stateMachineApi.G();
        MutableState colorState = if4.P(new Color(j), stateMachineApi);
        MutableState themeState = if4.P(contentColor.b(stateMachineApi), stateMachineApi);
        // The effect is built from this indication's enabled and radius and the resolved color and
        // theme states, and is also the value returned.
        vz7 stateLayerEffect = createRipple(interactionSource, this.enabled, this.radius, colorState, themeState, stateMachineApi);
        im2.d(stateLayerEffect, interactionSource, new lz7(interactionSource, stateLayerEffect, null), stateMachineApi);
        stateMachineApi.G();
        return stateLayerEffect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleIndication)) {
            return false;
        }
        RippleIndication rippleIndication = (RippleIndication) obj;
        // Radius is compared with Dp.a rather than ==, and hashCode uses the same three fields so
        // both stay consistent.
        if (this.enabled != rippleIndication.enabled || !Dp.a(this.radius, rippleIndication.radius) || !Intrinsics.areEqual(this.color, rippleIndication.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the multiply-by-31 pattern: enabled's hash times 31 goes into hashFloat with the
        // radius, then color's hash is added. Equal objects therefore hash equally.
        return this.color.hashCode() + TextInputHelper.hashFloat(this.radius, Boolean.hashCode(this.enabled) * 31, 31);
    }
}
