/*
 * Composable text helpers. Text places a string inside a centered Box. The line height setting
 * picks a float state, either a constant 1.0 or an infinite reversing animation, and the shadow
 * setting optionally adds a border and padding. The float state is applied through a remembered
 * graphics layer block before the call is handed to TextComposables2.Text with color, size,
 * italic, bold and decoration from the properties. Element unwraps a TextUi into its text and
 * properties and calls Text. Both register a restart block so the runtime can call them again with
 * the same arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposablesKt;
import kotlin.NoWhenBranchMatchedException;

public final class TextComposables3 {

  public static final void Text(
      String text,
      TextProperties properties,
      androidx.compose.ui.Modifier modifier2,
      Composer $composer2,
      int $changed,
      int $default) {
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(properties, "properties");

    Composer composer = $composer2.startRestartGroup(-1815901722);

    androidx.compose.ui.Modifier emptyModifier = androidx.compose.ui.Modifier.Companion;
    // When bit 0x4 of $default is set, the modifier argument is replaced by the empty Modifier.
    androidx.compose.ui.Modifier modifier = (0x4 & $default) != 0 ? emptyModifier : modifier2;

    final TextEffects.TextLineHeight lineHeight = properties.lineHeight;
    Object empty = Composer.Companion.getEmpty();

    final State alpha2;

    // With no line height setting the float is a remembered constant 1.0; a fixed setting animates
    // it instead; any other subtype throws.
    if (Intrinsics.areEqual(lineHeight, TextEffects.TextLineHeight.TextLineHeightNone.INSTANCE)) {
      composer.startReplaceableGroup(226405708);
      composer.startReplaceableGroup(-492369756);

      Object initialValue = composer.rememberedValue();

      // rememberedValue returns the empty marker on first composition, so the state is created
      // once and reused on recomposition.
      if (initialValue == empty) {
        initialValue = LazyUtils.mutableState(1.0F, NullPolicy.INSTANCE);
        composer.updateRememberedValue(initialValue);
      }

      composer.endReplaceableGroup();
      alpha2 = (MutableValueState) initialValue;

      composer.endReplaceableGroup();
    } else if (lineHeight instanceof TextEffects.TextLineHeight.TextLineHeightFixed) {
      composer.startReplaceableGroup(226405779);

      // Animates on an infinite transition with a tween lasting the setting's duration in whole
      // milliseconds, repeated in reverse.
      alpha2 = AnimationKt.animateFloat(
          AnimationKt.rememberInfiniteTransition(composer),
          1.0F,
          AnimationSpecsKt2.repeatableSpec(
              AnimationSpecsKt2.tweenSpec(
                  (int) Duration2.toMillis(((TextEffects.TextLineHeight.TextLineHeightFixed) lineHeight).duration),
                  null, 6),
              RepeatMode.Reverse, 4),
          composer);

      composer.endReplaceableGroup();
    } else {
      composer.startReplaceableGroup(226403916);
      composer.endReplaceableGroup();
      // The group is closed before throwing, so the group start and end calls stay balanced.
      throw new NoWhenBranchMatchedException();
    }

    final androidx.compose.ui.Modifier modifier4;
    TextEffects.TextShadow tshadow = properties.shadow;

    // No shadow leaves the modifier unchanged, a shadow value adds a border and padding, and any
    // other subtype throws.
    if (Intrinsics.areEqual(tshadow, TextEffects.TextShadow.TextShadowNone.INSTANCE)) {
      modifier4 = modifier;
    } else if (!(tshadow instanceof TextEffects.TextShadow.TextShadowValue)) {
      throw new NoWhenBranchMatchedException();
    } else {
      final TextEffects.TextShadow.TextShadowValue a = (TextEffects.TextShadow.TextShadowValue) tshadow;
      final androidx.compose.ui.Modifier outer = modifier;
      final float width = a.blurRadius;
      final long c = AsLiveDataKt.toColorValue(a.color);
      final ColorScheme2 shape = Shapes2.RectangleShape;

      Intrinsics.checkNotNullParameter(outer, "$this$border");

      SolidColorBrush brush = new SolidColorBrush(c);
      androidx.compose.ui.Modifier then = outer.then(new BorderModifierNodeElement(width, brush, shape));
      // Padding is blurRadius plus 2; e.g. blurRadius 4 gives a rectangular border 4 wide and
      // padding of 6.
      modifier4 = ComposeInterop.modifierPadding(then, (float) a.blurRadius + 2);
    }

    composer.startReplaceableGroup(733328855);
    MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false, composer, 0);
    composer.startReplaceableGroup(-1323940314);

    int $k = composer.getCompoundKeyHash();
    CompositionLocalMap $locals = composer.getCurrentCompositionLocalMap();
    kotlin.jvm.functions.Function0 rootNodeProvider = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

    ComposableLambda thenModif = ComposeLambdas.wrapWithSecondaryContent(modifier4);

    // Nodes can only be emitted through an Applier; otherwise invalidApplier reports the error.
    if (!(composer.getApplier() instanceof Applier)) {
      ComposablesKt.invalidApplier();
      throw null;
    }
    composer.startReusableNode();
    // On first insertion a node is created from the ComposeUiNode constructor; on recomposition
    // the existing node is reused.
    if (composer.getInserting()) {
      composer.createNode(rootNodeProvider);
    } else {
      composer.useNode();
    }

    // Updater.set applies each value through its setter only when inserting or when the value
    // differs from the last one set.
    Updater.set(composer, boxMeasurePolicy, NodeCallbacks.Lambdas.setDensityLambda);
    Updater.set(composer, $locals, NodeCallbacks.Lambdas.setOwnerCallbacksLambda);

    // The compound key hash is written again when inserting or when the remembered hash no longer
    // matches.
    if (composer.getInserting() ||
        !Intrinsics.areEqual(composer.rememberedValue(), $k)) {
      TextInputHelper.bindFragment($k, composer, $k, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
    }

    ComposeHelpers.invokeContent(0, thenModif, new ComposerUpdater<>(composer),
        composer, 2058660585);

    androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);

    composer.startReplaceableGroup(1157296644);

    // The layer block is rebuilt only when the state object changes or nothing is remembered yet;
    // the block reads the state's current value each time it runs.
    boolean invalid = composer.changed(alpha2);
    Object $dirty2 = composer.rememberedValue();

    if (invalid || $dirty2 == empty) {
      final class GraphicsLayerBlock extends Lambda implements Function1 {
        public GraphicsLayerBlock() {
          super(1);
        }

        @Override
        public final Object invoke(Object $this$graphicsLayer) {
          AudioEffectsControl layer = (AudioEffectsControl) $this$graphicsLayer;
          Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");

          layer.setVolume(((Number) alpha2.getValue()).floatValue());

          return Unit.INSTANCE;
        }
      }
      $dirty2 = new GraphicsLayerBlock();

      composer.updateRememberedValue($dirty2);
    }
    composer.endReplaceableGroup();

    androidx.compose.ui.Modifier alpha = androidx.compose.ui.graphics.a.a(fillMaxWidth, (Function1) $dirty2);
    long color1 = properties.colorValue;
    long fontSize = properties.sizeValue;
    // Italic gives FontStyle2(1) and bold gives FontWeight.BOLD; otherwise null is passed for
    // each.
    final FontStyle2 fontStyle = properties.italic
        ? new FontStyle2(1) : null;

    final FontWeight fontWeight = properties.bold
        ? FontWeight.BOLD : null;

    TextDecoration decoration = new TextDecoration(properties.decoration);

    final androidx.compose.ui.Modifier capturedModifier = modifier;

    // The modifier passed here is the layered fillMaxWidth one; the caller's modifier went to the
    // Box above.
    TextComposables2.Text(text, alpha,
        color1, fontSize, fontStyle,
        fontWeight, null, 0L, null, decoration,
        0L, 2, false, 0, 0, null,
        null, composer, $changed & 0xe, 48, 128448);

    // These four closing calls must stay balanced with what was opened from the Box setup onward;
    // endNode matches startReusableNode.
    composer.endReplaceableGroup();
    composer.endNode();
    composer.endReplaceableGroup();
    composer.endReplaceableGroup();

    // When a scope is returned, the restart block calls Text again with the resolved modifier and
    // $changed | 1 passed through updateChangedFlags.
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      final class RestartBlock extends Lambda implements Function2 {
        public RestartBlock() {
          super(2);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
          Composer nextComposer = (Composer) p1;
          ((Number) p2).intValue();
          TextComposables3.Text(text, properties, capturedModifier, nextComposer,
              ComposeFlags.updateChangedFlags($changed | 1), $default);
          return Unit.INSTANCE;
        }
      }

      scope.updateScope(new RestartBlock());
    }
  }

  public static final void Element(TextUi element, androidx.compose.ui.Modifier modifier, Composer $composer, int $changed, int $default) {
    Intrinsics.checkNotNullParameter(element, "element");

    Composer composer = $composer.startRestartGroup(2012086886);

    // When bit 0x2 of $default is set, the modifier argument is replaced by the empty Modifier.
    if ((0x2 & $default) != 0) {
      modifier = androidx.compose.ui.Modifier.Companion;
    }

    // $changed is shifted left by 3, masked with 896 and combined with 64; a $default of 0 makes
    // Text use the modifier passed here.
    TextComposables3.Text(element.text,
        element.textProperties,
        modifier, composer,
        ($changed << 3) & 896 | 64, 0);

    ScopeUpdateScope scope = composer.endRestartGroup();

    if (scope != null) {
      // The resolved modifier is captured so a restart reuses it.
      final androidx.compose.ui.Modifier capturedModifier = modifier;
      final class RestartBlock extends Lambda implements Function2 {
        public RestartBlock() {
          super(2);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
          Composer nextComposer = (Composer) p1;
          ((Number) p2).intValue();
          int flags = ComposeFlags.updateChangedFlags($changed | 1);
          TextComposables3.Element(element, capturedModifier, nextComposer, flags, $default);
          return Unit.INSTANCE;
        }
      }

      scope.updateScope(new RestartBlock());
    }
  }
}
