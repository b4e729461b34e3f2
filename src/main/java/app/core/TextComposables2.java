/*
 * Compose text helpers that resolve a style from a composition-local default and draw text through
 * ComposeInterop.basicText. ProvideStyle merges a given style over the current DefaultStyle and
 * provides the result to its content, so nested calls stack their styles. Text fills in omitted
 * parameters, resolves the colour, merges the explicit parameters over the style and hands off to
 * basicText. Both use changed-flag bit sets to decide whether the body can be skipped. Both
 * register a lambda on the restart scope that re-runs the call with the same arguments.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextComposables2
{
  /**
   * Style local whose fallback factory is DefaultTextStyleProvider, which returns TextStyleDefaults.DEFAULT.
   */
  public static final ProvidableCompositionLocal<TextStyle> DefaultStyle;

  static
  {
    var policy = SnapshotStateKt.structuralEqualityPolicy();
    var defaultFactory = DefaultTextStyleProvider.INSTANCE;
    Intrinsics.checkNotNullParameter(defaultFactory, "defaultFactory");

    DefaultStyle = CompositionLocalKt.compositionLocalOf(policy, defaultFactory);
  }

  public static final void ProvideStyle(final TextStyle value, final Function2<? super Composer, ? super Integer, Unit> content, final Composer composer, final int $changed)
  {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(content, "content");

    // Pairs with endRestartGroup below; the key identifies this call site to the composer.
    Composer restartComposer = composer.startRestartGroup(-460300127);

    int $dirty = $changed;

    // Each parameter owns a 3-bit slot in $changed starting at bit 1: value in bits 1-3, content
    // in bits 4-6. A slot left at 0 by the caller is filled by asking the composer, with 4 for
    // changed and 2 for unchanged.
    if (($changed & 14) == 0)
    {
      $dirty |= restartComposer.changed(value) ? 4 : 2;
    }

    if (($changed & 112) == 0)
    {
      $dirty |= restartComposer.changed(content) ? 32 : 16;
    }

    // 91 selects bit 0 and two bits of each slot, and equals 18 only when bit 0 is clear and both
    // slots read 2 or 6. For example, value unchanged (2) and content changed (32) give 34 & 91 =
    // 2, not 18, so the body runs.
    if ((($dirty & 91) == 18) && restartComposer.getSkipping())
    {
      restartComposer.skipToGroupEnd();
    }
    else
    {
      ProvidedValue[] values = new ProvidedValue[1];

      CompositionLocal<TextStyle> local = TextComposables2.DefaultStyle;
      TextStyle current = restartComposer.consume(local);

      // Merging onto the current value means the new style overrides only the fields it specifies,
      // and DefaultStyle inside content reflects every enclosing ProvideStyle.
      values[0] = TextComposables2.DefaultStyle.provides(current.merge(value));

      // Only content's slot of $dirty is passed on.
      CompositionHelpersKt.provideValues(values, content, restartComposer, $dirty & 112 | 8);
    }

    // A non-null scope receives a lambda that re-invokes ProvideStyle with the captured value and
    // content.
    ScopeUpdateScope scope = restartComposer.endRestartGroup();
    if (scope != null)
    {
      class ProvideStyleLambda extends Lambda implements Function2
      {
        public ProvideStyleLambda()
        {
          super(2);
        }

        @Override
        public Object invoke(Object p1, Object p2)
        {
          Composer nextComposer = (Composer) p1;
          ((Number) p2).intValue();
          // Setting bit 0 makes the skip test fail, so a restarted call always runs its body.
          int flags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);

          TextComposables2.ProvideStyle(value, content, nextComposer, flags);

          return Unit.INSTANCE;
        }
      };

      scope.updateScope(new ProvideStyleLambda());
    }
    return;
  }

  /**
   * テキストを表示
   */
  public static final void Text(
    final String text,
    Modifier modifier,
    long color,
    long fontSize,
    FontStyle2 fontStyle,
    FontWeight fontWeight,
    FontFamily fontFamily,
    long letterSpacing,
    TextDecoration textDecoration,
    TextAlign textAlign,
    long lineHeight,
    int overflow,
    boolean softWrap,
    int maxLines,
    int minLines,
    Function1<? super TextLayoutResult, Unit> onTextLayout,
    TextStyle style,
    Composer composer,
    int $changed,
    int $changed1,
    int $default
  )
  {
    Intrinsics.checkNotNullParameter(text, "text");

    Composer restartComposer = composer.startRestartGroup(-2055108902);

    int $dirty = $changed;
    int $dirty1 = $changed1;

    // Bit n of $default marks parameter n as omitted, and an omitted parameter's slot is set to 6
    // without asking the composer. Slots for text through textAlign are in $dirty, and lineHeight
    // through style in $dirty1. For example, fontSize is parameter 3 with slot bits 10-12 (mask
    // 7168): omitted gives 3072, changed 2048 and unchanged 1024.
    if (($default & 1) != 0)
    {
      $dirty |= 6;
    }
    else if (($changed & 14) == 0)
    {
      $dirty |= restartComposer.changed(text) ? 4 : 2;
    }

    if (($default & 2) != 0)
    {
      $dirty |= 48;
    }
    else if (($changed & 112) == 0)
    {
      $dirty |= restartComposer.changed(modifier) ? 32 : 16;
    }

    if (($default & 4) != 0)
    {
      $dirty |= 384;
    }
    else if (($changed & 896) == 0)
    {
      $dirty |= restartComposer.changed(color) ? 256 : 128;
    }

    if (($default & 8) != 0)
    {
      $dirty |= 3072;
    }
    else if (($changed & 7168) == 0)
    {
      $dirty |= restartComposer.changed(fontSize) ? 2048 : 1024;
    }

    if (($default & 16) != 0)
    {
      $dirty |= 24576;
    }
    else if (($changed & 57344) == 0)
    {
      $dirty |= restartComposer.changed(fontStyle) ? 16384 : 8192;
    }

    if (($default & 32) != 0)
    {
      $dirty |= 196608;
    }
    else if (($changed & 458752) == 0)
    {
      $dirty |= restartComposer.changed(fontWeight) ? 131072 : 65536;
    }

    if (($default & 64) != 0)
    {
      $dirty |= 1572864;
    }
    else if (($changed & 3670016) == 0)
    {
      $dirty |= restartComposer.changed(fontFamily) ? 1048576 : 524288;
    }

    if (($default & 128) != 0)
    {
      $dirty |= 12582912;
    }
    else if (($changed & 29360128) == 0)
    {
      $dirty |= (restartComposer.changed(letterSpacing)) ? 8388608 : 4194304;
    }

    if (($default & 256) != 0)
    {
      $dirty |= 100663296;
    }
    else if (($changed & 234881024) == 0)
    {
      $dirty |= restartComposer.changed(textDecoration) ? 67108864 : 33554432;
    }

    if (($default & 512) != 0)
    {
      $dirty |= 805306368;
    }
    else if (($changed & 1879048192) == 0)
    {
      $dirty |= restartComposer.changed(textAlign) ? 536870912 : 268435456;
    }

    if (($default & 1024) != 0)
    {
      $dirty1 |= 6;
    }
    else if (($changed1 & 14) == 0)
    {
      $dirty1 |= restartComposer.changed(lineHeight) ? 4 : 2;
    }

    if (($default & 2048) != 0)
    {
      $dirty1 |= 48;
    }
    else if (($changed1 & 112) == 0)
    {
      $dirty1 |= restartComposer.changed(overflow) ? 32 : 16;
    }

    if (($default & 4096) != 0)
    {
      $dirty1 |= 384;
    }
    else if (($changed1 & 896) == 0)
    {
      $dirty1 |= restartComposer.changed(softWrap) ? 256 : 128;
    }

    if (($default & 8192) != 0)
    {
      $dirty1 |= 3072;
    }
    else if (($changed1 & 7168) == 0)
    {
      $dirty1 |= restartComposer.changed(maxLines) ? 2048 : 1024;
    }

    if (($default & 16384) != 0)
    {
      $dirty1 |= 24576;
    }
    else if (($changed1 & 57344) == 0)
    {
      $dirty1 |= restartComposer.changed(minLines) ? 16384 : 8192;
    }

    if (($default & 32768) != 0)
    {
      $dirty1 |= 196608;
    }
    else if (($changed1 & 458752) == 0)
    {
      $dirty1 |= restartComposer.changed(onTextLayout) ? 131072 : 65536;
    }

    // style's slot does not get 6 when omitted: with bit 16 of $default set it gets 2 (524288),
    // and it is cleared later once the default is read.
    if (($changed1 & 3670016) == 0)
    {
      $dirty1 |= ($default & 65536) == 0 && restartComposer.changed(style) ? 1048576 : 524288;
    }

    Modifier actualModifier = null;
    FontStyle2 actualFontStyle = null;
    FontWeight actualFontWeight = null;
    FontFamily actualFontFamily = null;
    TextDecoration actualTextDecoration = null;
    TextAlign actualTextAlign = null;
    Function1<? super TextLayoutResult, Unit> actualOnTextLayout = null;
    TextStyle actualStyle = null;

    // Same skip rule as in ProvideStyle, over ten slots in $dirty and seven in $dirty1. Skipping
    // needs bit 0 clear, every slot at 2 or 6, and restartComposer.getSkipping() true.
    if ((($dirty & 1533916891) != 306783378) || (($dirty1 & 2996955) != 599186) || !restartComposer.getSkipping())
    {
      // Defaults are recomputed when bit 0 of $changed is clear or the composer reports them
      // invalid. Otherwise, as in a restarted call, the group is skipped and the arguments are
      // used as given.
      restartComposer.startDefaults();

      int minLines1 = minLines;

      if (($changed & 1) == 0 || restartComposer.getDefaultsInvalid())
      {
        if (($default & 2) != 0)
        {
          actualModifier = Modifier.Companion;
        }
        else
        {
          actualModifier = modifier;
        }

        if (($default & 4) != 0)
        {
          color = Color2.Unspecified;
        }

        if (($default & 8) != 0)
        {
          fontSize = TextUnitUtils.UNSPECIFIED;
        }

        if (($default & 16) != 0)
        {
          actualFontStyle = null;
        }
        else
        {
          actualFontStyle = fontStyle;
        }

        if (($default & 32) != 0)
        {
          actualFontWeight = null;
        }
        else
        {
          actualFontWeight = fontWeight;
        }

        if (($default & 64) != 0)
        {
          actualFontFamily = null;
        }
        else
        {
          actualFontFamily = fontFamily;
        }

        if (($default & 128) != 0)
        {
          letterSpacing = TextUnitUtils.UNSPECIFIED;
        }

        if (($default & 256) != 0)
        {
          actualTextDecoration = null;
        }
        else
        {
          actualTextDecoration = textDecoration;
        }

        if (($default & 512) != 0)
        {
          actualTextAlign = null;
        }
        else
        {
          actualTextAlign = textAlign;
        }

        if (($default & 1024) != 0)
        {
          lineHeight = TextUnitUtils.UNSPECIFIED;
        }

        if (($default & 2048) != 0)
        {
          overflow = 1;
        }

        if (($default & 4096) != 0)
        {
          softWrap = true;
        }

        if (($default & 8192) != 0)
        {
          maxLines = Integer.MAX_VALUE;
        }

        if (($default & 16384) != 0)
        {
          minLines1 = 1;
        }

        if (($default & 32768) != 0)
        {
          actualOnTextLayout = (Function1<TextLayoutResult, Unit>) EmptyLayoutListener.INSTANCE;
        }
        else
        {
          actualOnTextLayout = onTextLayout;
        }

        // An omitted style comes from DefaultStyle, so the nearest ProvideStyle applies. -3670017
        // is ~3670016, so the next line clears style's slot in $dirty1.
        if (($default & 65536) != 0)
        {
          TextStyle current = restartComposer.consume(TextComposables2.DefaultStyle);
          actualStyle = current;
          $dirty1 &= -3670017;
        }
        else
        {
          actualStyle = style;
        }
      }
      else
      {
        restartComposer.skipToGroupEnd();
        if (($default & 65536) != 0)
        {
          $dirty1 &= -3670017;
        }
        actualModifier = modifier;
        actualFontStyle = fontStyle;
        actualFontWeight = fontWeight;
        actualFontFamily = fontFamily;
        actualTextDecoration = textDecoration;
        actualTextAlign = textAlign;
        actualOnTextLayout = onTextLayout;
        actualStyle = style;
      }

      restartComposer.endDefaults();

      // LocalContentColor is read on only one branch, so the lookup sits in its own replaceable
      // group to keep the group structure consistent between compositions.
      restartComposer.startReplaceableGroup(79582822);
      long unspecifiedColor = Color2.Unspecified;

      long textColor;
      // Colour is chosen in order: explicit color, then the style's colour, then
      // LocalContentColor. For example, an omitted color with a style that has no colour gives the
      // content colour.
      if (color != unspecifiedColor)
      {
        textColor = color;
      }
      else
      {
        textColor = ComposeInterop.textStyleColor(actualStyle);

        if (textColor == unspecifiedColor)
        {
          textColor = ComposeInterop.colorBits(restartComposer.consume(ContentColorKt.getLocalContentColor()));
        }
      }

      restartComposer.endReplaceableGroup();

      // Fields built from the parameters are merged over actualStyle, so each specified parameter
      // overrides the style and unspecified ones leave the style's value.
      TextStyle mergedStyle = actualStyle.merge(ComposeInterop.textStyle(textColor, fontSize, actualFontWeight == null ? null : actualFontWeight.weight, actualFontStyle == null ? null : actualFontStyle.value, actualFontFamily, letterSpacing, unspecifiedColor, actualTextDecoration,
                                          actualTextAlign, lineHeight));

      int $changed22 = $dirty1 << 9;
      // Flags are remapped into basicText's slot order. Text and modifier keep slots 0 and 1, and
      // onTextLayout moves from $dirty1 slot 5 to slot 3 through >> 6. overflow, softWrap,
      // maxLines and minLines move from $dirty1 slots 1-4 to slots 4-7 through << 9. Slot 2, for
      // the merged style, is left 0.
      ComposeInterop.basicText(
        text,
        actualModifier,
        mergedStyle,
        actualOnTextLayout,
        overflow,
        softWrap,
        maxLines,
        minLines1,
        restartComposer,
        $dirty & 112 | $dirty & 14 | ($dirty1 >> 6) & 7168 | $changed22 & 57344 | $changed22 & 458752 | $changed22 & 3670016 | $changed22 & 29360128,
        0
      );

      // Writes the resolved minLines back for the restart lambda; color, fontSize, letterSpacing
      // and the other primitives were already resolved in place.
      minLines = minLines1;
    }
    else
    {
      // Skipped: the composer keeps what this group emitted last time, and the incoming arguments
      // are kept for the restart lambda.
      restartComposer.skipToGroupEnd();
      actualModifier = modifier;
      actualFontStyle = fontStyle;
      actualFontWeight = fontWeight;
      actualFontFamily = fontFamily;
      actualTextDecoration = textDecoration;
      actualTextAlign = textAlign;
      actualOnTextLayout = onTextLayout;
      actualStyle = style;
    }

    ScopeUpdateScope scope = restartComposer.endRestartGroup();
    if (scope != null)
    {
      // The restart passes $changed with bit 0 set, so the defaults block is skipped and these
      // captured values are reused unless the composer marks defaults invalid.
      Modifier capturedModifier = actualModifier;
      long capturedColor = color;

      long capturedFontSize = fontSize;
      FontStyle2 capturedFontStyle = actualFontStyle;
      FontWeight capturedFontWeight = actualFontWeight;
      FontFamily capturedFontFamily = actualFontFamily;
      long capturedLetterSpacing = letterSpacing;
      TextDecoration capturedTextDecoration = actualTextDecoration;
      TextAlign capturedTextAlign = actualTextAlign;
      long capturedLineHeight = lineHeight;
      int capturedOverflow = overflow;
      boolean capturedSoftWrap = softWrap;
      int capturedMaxLines = maxLines;
      int capturedMinLines = minLines;
      Function1<? super TextLayoutResult, Unit> capturedOnTextLayout = actualOnTextLayout;

      TextStyle capturedStyle = actualStyle;

      class TextLambda extends Lambda implements Function2
      {
        public TextLambda()
        {
          super(2);
        }

        @Override
        public Object invoke(Object p1, Object p2)
        {
          Composer nextComposer = (Composer) p1;
          ((Number) p2).intValue();

          TextComposables2.Text(
            text,
            capturedModifier,
            capturedColor,
            capturedFontSize,
            capturedFontStyle,
            capturedFontWeight,
            capturedFontFamily,
            capturedLetterSpacing,
            capturedTextDecoration,
            capturedTextAlign,
            capturedLineHeight,
            capturedOverflow,
            capturedSoftWrap,
            capturedMaxLines,
            capturedMinLines,
            capturedOnTextLayout,
            capturedStyle,
            nextComposer,
            RecomposeScopeImplKt.updateChangedFlags($changed | 1),
            RecomposeScopeImplKt.updateChangedFlags($changed1),
            $default
          );

          return Unit.INSTANCE;
        }
      }
      ;
      scope.updateScope(new TextLambda());
    }

    return;
  }
}
