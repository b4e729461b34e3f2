package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatableKt {
  public static final Transition.DeferredAnimation rememberAnimatable(
          Transition transition,
          TwoWayConverter typeConverter,
          String label,
          Composer composer) {
    Intrinsics.checkNotNullParameter(transition, "<this>");
    Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
    composer.startReplaceableGroup(-1714122528);
    Object groupChange = ComposerGroups.removeGroupChange;
    composer.startReplaceableGroup(1157296644);
    boolean changed = composer.changed(transition);
    Object remembered = composer.rememberedValue();
    if (changed || remembered == Composer.Companion.Empty) {
      remembered = transition.new DeferredAnimation(typeConverter, label);
      composer.updateRememberedValue(remembered);
    }

    composer.endReplaceableGroup();
    Transition.DeferredAnimation deferredAnimation = (Transition.DeferredAnimation) remembered;
    Effects.disposableEffect(deferredAnimation, new DeferredAnimationDisposer(transition, deferredAnimation), composer);
    if (transition.isSeeking()) {
      Transition.DeferredAnimation.DeferredAnimationData data =
              (Transition.DeferredAnimation.DeferredAnimationData) deferredAnimation.data.getValue();
      if (data != null) {
        Function1 targetValueByState = data.targetValueByState;
        Object initialValue = targetValueByState.invoke(transition.getSegment().getInitialState());
        Object targetValue = data.targetValueByState.invoke(transition.getSegment().getTargetState());
        FiniteAnimationSpec spec = (FiniteAnimationSpec) data.transitionSpec.invoke(transition.getSegment());
        data.animation.updateInitialAndTargetValue(initialValue, targetValue, spec);
      }
    }

    composer.endReplaceableGroup();
    return deferredAnimation;
  }

  public static final Transition.TransitionAnimationState rememberAnimatedValue(
          Transition transition,
          Object initialValue,
          Object targetValue,
          FiniteAnimationSpec animationSpec,
          TwoWayConverter typeConverter,
          String label,
          Composer composer) {
    Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
    Intrinsics.checkNotNullParameter(typeConverter, "typeConverter");
    Intrinsics.checkNotNullParameter(label, "label");
    composer.startReplaceableGroup(-304821198);
    Object groupChange = ComposerGroups.removeGroupChange;
    composer.startReplaceableGroup(1157296644);
    boolean changed = composer.changed(transition);
    Object remembered = composer.rememberedValue();
    Object empty = Composer.Companion.Empty;
    if (changed || remembered == empty) {
      remembered = transition.new TransitionAnimationState(initialValue, VectorConversions.createZeroVectorFrom(typeConverter, targetValue), typeConverter, label);
      composer.updateRememberedValue(remembered);
    }

    composer.endReplaceableGroup();
    Transition.TransitionAnimationState animationState = (Transition.TransitionAnimationState) remembered;
    if (transition.isSeeking()) {
      animationState.updateInitialAndTargetValue(initialValue, targetValue, animationSpec);
    } else {
      animationState.updateTargetValue(targetValue, animationSpec);
    }

    composer.startReplaceableGroup(511388516);
    boolean anyChanged = composer.changed(transition) | composer.changed(animationState);
    Object effect = composer.rememberedValue();
    if (anyChanged || effect == empty) {
      effect = new AnimationDisposableEffect(transition, animationState);
      composer.updateRememberedValue(effect);
    }

    composer.endReplaceableGroup();
    Effects.disposableEffect(animationState, (Function1) effect, composer);
    composer.endReplaceableGroup();
    return animationState;
  }

  public static final Transition rememberTransitionBoolean(Boolean targetState, String label, Composer composer, int changed) {
    composer.startReplaceableGroup(2029166765);
    Object groupChange = ComposerGroups.removeGroupChange;
    composer.startReplaceableGroup(-492369756);
    Object remembered = composer.rememberedValue();
    Object empty = Composer.Companion.Empty;
    if (remembered == empty) {
      remembered = new Transition(new MutableTransitionState(targetState), label);
      composer.updateRememberedValue(remembered);
    }
    composer.endReplaceableGroup();
    Transition transition = (Transition) remembered;
    transition.animateTo(targetState, composer, changed & '\u0008' | 48 | changed & 14);
    composer.startReplaceableGroup(1157296644);
    boolean transitionChanged = composer.changed(transition);
    Object effect = composer.rememberedValue();
    if (transitionChanged || effect == empty) {
      effect = new TransitionDisposer(transition);
      composer.updateRememberedValue(effect);
    }
    composer.endReplaceableGroup();
    Effects.disposableEffect(transition, (Function1) effect, composer);
    composer.endReplaceableGroup();
    return transition;
  }
}
