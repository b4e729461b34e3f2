package app.core;

public abstract class RippleIndication implements ja4 {
    public final boolean enabled;
    public final float radius;
    public final qt8<j71> color;

    public RippleIndication(boolean z, float f, y16 state) {
        this.enabled = z;
        this.radius = f;
        this.color = state;
    }

    /**
     * This constructor always throws; only the three-argument constructor gives a usable instance.
     */
    public RippleIndication() {
        throw null;
    }

    public abstract vz7 createRipple(og4 interactionSource, boolean z, float f, y16 colorState, y16 themeState, fe1 stateMachineApi);

    @Override // eos.ja4
    public final ka4 a(og4 interactionSource, fe1 stateMachineApi) {
        vi4.f(interactionSource, "interactionSource");
        stateMachineApi.e(988743187);
        ef1$b composeKeys = ef1.a_4;
        xz7 contentColor = (xz7) stateMachineApi.m(yz7.a_4);
        stateMachineApi.e(-1524341038);
        qt8<j71> color = this.color;
        // When the configured color equals j71.k, the color from contentColor is used instead.
        long j = color.getValue().a != j71.k ? color.getValue().a : contentColor.a(stateMachineApi);
        stateMachineApi.G();
        y16 colorState = if4.P(new j71(j), stateMachineApi);
        y16 themeState = if4.P(contentColor.b(stateMachineApi), stateMachineApi);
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
        // Radius is compared with rg2.a rather than ==, and hashCode uses the same three fields so
        // both stay consistent.
        if (this.enabled != rippleIndication.enabled || !rg2.a(this.radius, rippleIndication.radius) || !vi4.a(this.color, rippleIndication.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.color.hashCode() + TextInputHelper.hashFloat(this.radius, Boolean.hashCode(this.enabled) * 31, 31);
    }
}
