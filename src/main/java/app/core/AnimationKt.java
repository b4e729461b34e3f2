/*
 * Compose helpers that keep an infinite transition and its animation states alive across
 * recompositions. rememberInfiniteTransition caches one InfiniteTransition in the composition and
 * runs it on every composition. animateValue caches a state for its call site, refreshes its
 * values after each composition and ties its registration to the transition. AnimateFloat is the
 * float entry point and always animates from 0.
 */
package app.core;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.EffectsKt;

public final class AnimationKt {
   public static final InfiniteTransition.TransitionAnimationState AnimateFloat(InfiniteTransition transition, float targetValue, InfiniteRepeatableSpec animationSpec, Composer composer) {
      composer.startReplaceableGroup(-644770905);
      // Passes defaults 0, so the default-label bit is clear and the explicit "FloatAnimation"
      // label is kept.
      InfiniteTransition.TransitionAnimationState state = animateValue(transition, 0.0F, targetValue, VectorConvertersKt.FloatToVector, animationSpec, "FloatAnimation", composer, 0);
      composer.endReplaceableGroup();
      return state;
   }

   public static final InfiniteTransition.TransitionAnimationState animateValue(InfiniteTransition transition, Number initialValue, Number targetValue, TwoWayConverter typeConverter, InfiniteRepeatableSpec animationSpec, String label, Composer composer, int defaults) {
      Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
      composer.startReplaceableGroup(-1062847727);
      // bit 4 of defaults selects the default label
      String actualLabel;
      if ((defaults & 16) != 0) {
         actualLabel = "ValueAnimation";
      } else {
         actualLabel = label;
      }

      composer.startReplaceableGroup(-492369756);
      // The state is created only on the first composition at this call site; later recompositions
      // get the same remembered object, so animation progress is not reset.
      Object remembered = composer.rememberedValue();
      if (remembered == Composer.Companion.Empty) {
         remembered = transition.new TransitionAnimationState<>(initialValue, targetValue, typeConverter, animationSpec, actualLabel);
         composer.updateRememberedValue(remembered);
      }

      composer.endReplaceableGroup();
      InfiniteTransition.TransitionAnimationState state = (InfiniteTransition.TransitionAnimationState) remembered;
      // SideEffect runs AnimationUpdateEffect with the current initial value, target and spec
      // after every successful composition, while the DisposableEffect keyed on the state runs
      // again only when the state object itself changes.
      EffectsKt.SideEffect(new AnimationUpdateEffect(initialValue, state, targetValue, animationSpec), composer, 0);
      EffectsKt.DisposableEffect(state, new AnimationRegisterEffect(transition, state), composer, 0);
      composer.endReplaceableGroup();
      return state;
   }

   public static final InfiniteTransition rememberInfiniteTransition(Composer composer) {
      composer.startReplaceableGroup(1013651573);
      composer.startReplaceableGroup(-492369756);
      Object remembered = composer.rememberedValue();
      if (remembered == Composer.Companion.Empty) {
         remembered = new InfiniteTransition("InfiniteTransition");
         composer.updateRememberedValue(remembered);
      }

      composer.endReplaceableGroup();
      InfiniteTransition transition = (InfiniteTransition) remembered;
      // Runs the transition on every composition, not only on the one that created it.
      transition.run(composer, 8);
      composer.endReplaceableGroup();
      return transition;
   }
}
