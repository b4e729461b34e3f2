/*
 * Picks one of six elevation values from the enabled flag and the most recent interaction, then
 * drives an Animatable toward that value. animateElevation gets an InteractionList and an
 * Animatable from the composer, creating each only when the stored value equals the empty marker.
 * It hands the list to ElevationEffect together with the InteractionSource, and starts
 * CardElevationAnimation with the chosen target. shadowElevation and tonalElevation share one
 * branch: with no InteractionSource they return a fixed state at defaultElevation, and otherwise
 * they delegate to animateElevation.
 */
package app.core;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;

/**
 * Elevation values for each interaction state. {@link #animateElevation} animates towards the value
 * that applies to the current interaction.
 */
public final class ButtonElevation2 {
  public final float defaultElevation;
  public final float pressedElevation;
  public final float hoveredElevation;
  public final float focusedElevation;
  public final float draggedElevation;
  public final float disabledElevation;

  public ButtonElevation2(float defaultElevation, float pressedElevation, float hoveredElevation, float focusedElevation, float draggedElevation, float disabledElevation) {
    this.defaultElevation = defaultElevation;
    this.pressedElevation = pressedElevation;
    this.hoveredElevation = hoveredElevation;
    this.focusedElevation = focusedElevation;
    this.draggedElevation = draggedElevation;
    this.disabledElevation = disabledElevation;
  }

  public final AnimatedElevation animateElevation(
      boolean enabled, InteractionSource interactionSource, Composer composer, int i) {
    composer.e(-1421890746);

    composer.e(-492369756);
    Object value = composer.f();
    Composer.a.a emptyState = Composer.a.a;
    // The list is created only when the composer has no stored value, so later calls reuse the
    // same list, which ElevationEffect also receives.
    if (value == emptyState) {
      value = new InteractionList<>();
      composer.C(value);
    }
    composer.G();
    InteractionList interactionList = (InteractionList) value;
    composer.e(511388516);
    // Bitwise | rather than || makes both composer.I calls run every time. A new ElevationEffect
    // is built when either call reports true or nothing is stored yet.
    boolean keysChanged = composer.I(interactionSource) | composer.I(interactionList);
    Object value2 = composer.f();
    if (keysChanged || value2 == emptyState) {
      value2 = new ElevationEffect(interactionSource, interactionList, null);
      composer.C(value2);
    }
    composer.G();
    EffectsHelper.launchedEffect(interactionSource, (Function2) value2, composer);
    // Only the last entry decides the target. An empty list gives null, which matches none of the
    // instanceof checks below and falls through to defaultElevation.
    MarkerInterface5 interaction = (MarkerInterface5) CollectionsKt.lastOrNull(interactionList);

    // Disabled wins over any interaction. After that the checks run pressed (NanoValue), focused
    // (PlaceholderImpl2), hovered (Marker7), then dragged (FallbackMarker). For example, enabled
    // with a Marker7 last gives hoveredElevation, while disabled with a NanoValue last still gives
    // disabledElevation.
    float target = !enabled ? this.disabledElevation : interaction instanceof NanoValue ? this.pressedElevation : interaction instanceof PlaceholderImpl2 ? this.focusedElevation : interaction instanceof Marker7 ? this.hoveredElevation : interaction instanceof FallbackMarker ? this.draggedElevation : this.defaultElevation;
    composer.e(-492369756);
    Object value3 = composer.f();
    if (value3 == emptyState) {
      // The Animatable is built once, with the first target as its starting value. Later target
      // changes reach it only through the CardElevationAnimation below.
      value3 = new Animatable<>(new Dp2(target), VectorConverters.dpConverter, null, 12);
      composer.C(value3);
    }
    composer.G();
    Animatable animatable = (Animatable) value3;
    // The target goes in wrapped in Dp2, and CardElevationAnimation also receives enabled, the
    // animatable, this instance and the last interaction.
    EffectsHelper.launchedEffect(new Dp2(target), new CardElevationAnimation(enabled, animatable, this, target, interaction, null), composer);
    AnimatedElevation state = animatable.internalState;
    composer.G();
    return state;
  }

  public final ElevationState shadowElevation(boolean enabled, InteractionSource interactionSource, Composer composer, int i) {
    composer.e(-1763481333);
    composer.e(-1409180589);
    // With no InteractionSource the state holds defaultElevation regardless of enabled. It is
    // created only when the composer has no stored value.
    if (interactionSource == null) {
      composer.e(-492369756);
      Object value = composer.f();
      if (value == Composer.a.a) {
        value = SnapshotStateKt.mutableStateOf(new Dp2(this.defaultElevation), NullPolicy.INSTANCE);
        composer.C(value);
      }
      composer.G();
      MutableValueState state = (MutableValueState) value;
      composer.G();
      composer.G();
      return state;
    }
    composer.G();
    // The three masks combine to i & 1022, keeping bits 1 to 9; for example, i = 1023 passes 1022.
    // On both return paths this method calls composer.G as many times as it called composer.e.
    AnimatedElevation animated = animateElevation(enabled, interactionSource, composer, (i & 896) | (i & 14) | (i & 112));
    composer.G();
    return animated;
  }

  public final ElevationState tonalElevation(boolean enabled, InteractionSource interactionSource, Composer composer, int i) {
    composer.e(1757792649);
    composer.e(603878391);
    if (interactionSource == null) {
      composer.e(-492369756);
      Object value = composer.f();
      if (value == Composer.a.a) {
        value = SnapshotStateKt.mutableStateOf(new Dp2(this.defaultElevation), NullPolicy.INSTANCE);
        composer.C(value);
      }
      composer.G();
      MutableValueState state = (MutableValueState) value;
      composer.G();
      composer.G();
      return state;
    }
    composer.G();
    // Same branching as shadowElevation; only the numbers passed to composer.e differ.
    AnimatedElevation animated = animateElevation(enabled, interactionSource, composer, (i & 896) | (i & 14) | (i & 112));
    composer.G();
    return animated;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The class is final, so only ButtonElevation2 instances pass. Each of the six fields must
    // then match under Dp2.areEqual.
    if (obj != null && (obj instanceof ButtonElevation2)) {
      ButtonElevation2 buttonElevation2 = (ButtonElevation2) obj;
      float otherDefault = buttonElevation2.defaultElevation;
      if (!Dp2.areEqual(this.defaultElevation, otherDefault)) {
        return false;
      }
      if (!Dp2.areEqual(this.pressedElevation, buttonElevation2.pressedElevation)) {
        return false;
      }
      if (!Dp2.areEqual(this.hoveredElevation, buttonElevation2.hoveredElevation)) {
        return false;
      }
      if (!Dp2.areEqual(this.focusedElevation, buttonElevation2.focusedElevation)) {
        return false;
      }
      if (!Dp2.areEqual(this.draggedElevation, buttonElevation2.draggedElevation)) {
        return false;
      }
      if (!Dp2.areEqual(this.disabledElevation, buttonElevation2.disabledElevation)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds default, pressed, hovered and focused through IntMath.hashFloat with 31, then adds the
    // hash of disabledElevation. draggedElevation does not contribute, which still agrees with
    // equals because equal objects share all the hashed values.
    int hash = IntMath.hashFloat(this.focusedElevation, IntMath.hashFloat(this.hoveredElevation, IntMath.hashFloat(this.pressedElevation, Float.hashCode(this.defaultElevation) * 31, 31), 31), 31);
    return hash + Float.hashCode(this.disabledElevation);
  }
}
