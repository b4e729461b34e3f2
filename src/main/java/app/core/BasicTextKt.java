/*
 * Two BasicText overloads lay out a plain String as text inside one emitted ComposeUiNode. The
 * overload without a ColorProducer only resolves its own defaults and then calls the full overload
 * with a null color. The full overload checks minLines and maxLines, builds a cached
 * SelectionController when a selection registrar is present, picks one of three text modifier
 * elements and emits the node. Both overloads pack per-parameter state into the changed and
 * defaults bitmasks, and both can skip that work when their skip test passes. Both finally store
 * on the scope a lambda that calls the same overload again with the captured arguments.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.foundation.text.modifiers.SelectableTextAnnotatedStringElement;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement;
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BasicTextKt {
    /**
     * defaults has one bit per parameter in order: text 1, modifier 2, style 4, onTextLayout 8,
     * overflow 0x10, softWrap 0x20, maxLines 0x40 and minLines 0x80. changed and dirty instead
     * hold a three-bit slot per parameter, starting at bit 1: text 0xe, modifier 0x70, style
     * 0x380, and so on up to minLines at 0x1c00000.
     */
    public static final void BasicText(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        // dirty starts as the caller's changed value. Each slot the caller left at zero is filled
        // below, and a non-zero slot is kept as it is.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerImpl = composer.p(1542716361);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(text) ? 4 : 2) | changed;
        }
        // Each later parameter repeats the pattern one slot higher. modifier gets 0x30 when
        // defaulted, else 32 or 16; style gets 0x180, else 256 or 128; minLines gets 0xc00000,
        // else 8388608 or 4194304.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.I(modifier) ? 32 : 16;
        }
        int styleDefault = defaults & 4;
        if (styleDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.I(style) ? 256 : 128;
        }
        int onTextLayoutDefault = defaults & 8;
        if (onTextLayoutDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            // onTextLayout is passed to composerImpl.j, the int parameters to composerImpl.h and
            // softWrap to composerImpl.c; each picks the higher slot value when the call returns
            // true.
            dirty |= composerImpl.j(onTextLayout) ? 2048 : 1024;
        }
        int overflowDefault = defaults & 0x10;
        if (overflowDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.h(overflow) ? 16384 : 8192;
        }
        int softWrapDefault = defaults & 0x20;
        if (softWrapDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.c(softWrap) ? 131072 : 65536;
        }
        int maxLinesDefault = defaults & 0x40;
        if (maxLinesDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.h(maxLines) ? 1048576 : 524288;
        }
        int minLinesDefault = defaults & 0x80;
        if (minLinesDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerImpl.h(minLines) ? 8388608 : 4194304;
        }
        Modifier resolvedModifier;
        TextStyle resolvedStyle;
        Function1 resolvedOnTextLayout;
        // The mask keeps bit 0 plus the lowest and highest bit of every three-bit slot. 4793490 is
        // 2+16+128+1024+8192+65536+524288+4194304, the lowest bit of all eight slots. So the test
        // holds only when bit 0 is clear and no slot has its highest bit set or lacks its lowest
        // bit, which for text means the slot is 2 or 6 and never 4. It also needs composerImpl.u()
        // to return true.
        if ((dirty & 0x16db6db) == 4793490 && composerImpl.u()) {
            composerImpl.x();
            // Here defaulted parameters stay unresolved, so the lambda below captures them as
            // passed; the defaults bitmask it forwards lets the next call resolve them.
            resolvedModifier = modifier;
            resolvedStyle = style;
            resolvedOnTextLayout = onTextLayout;
        } else {
            if (modifierDefault != 0) {
                // When their defaults bit is set, the parameters take these values:
                // Modifier.Companion.c, TextStyle.Companion.getDefault(), no layout callback,
                // overflow 1, softWrap true, maxLines Integer.MAX_VALUE and minLines 1.
                resolvedModifier = Modifier.Companion.c;
            } else {
                resolvedModifier = modifier;
            }
            if (styleDefault != 0) {
                resolvedStyle = TextStyle.Companion.getDefault();
            } else {
                resolvedStyle = style;
            }
            if (onTextLayoutDefault != 0) {
                resolvedOnTextLayout = null;
            } else {
                resolvedOnTextLayout = onTextLayout;
            }
            if (overflowDefault != 0) {
                overflow = 1;
            }
            if (softWrapDefault != 0) {
                softWrap = true;
            }
            if (maxLinesDefault != 0) {
                maxLines = Integer.MAX_VALUE;
            }
            if (minLinesDefault != 0) {
                minLines = 1;
            }
            Composer.Companion marker = Composer.Companion;
            // The color is null and only bits 1 to 24 of dirty are forwarded, so bit 0 is dropped.
            // defaults 256 marks only the color as defaulted in the full overload, so every other
            // argument is used there exactly as resolved here.
            BasicText(text, resolvedModifier, resolvedStyle, resolvedOnTextLayout, overflow, softWrap, maxLines,
                    minLines, null, composerImpl,
                    dirty & 0xe | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty
                    | dirty & 0x380000 | dirty & 0x1c00000, 256);
        }
        // The lambda is stored only when composerImpl.Z() returns a scope; it holds the resolved
        // values, not the raw arguments.
        RecomposeScopeImpl scope = composerImpl.Z();
        if (scope != null) {
            Modifier capturedModifier = resolvedModifier;
            TextStyle capturedStyle = resolvedStyle;
            Function1 capturedOnTextLayout = resolvedOnTextLayout;
            int capturedOverflow = overflow;
            boolean capturedSoftWrap = softWrap;
            int capturedMaxLines = maxLines;
            int capturedMinLines = minLines;
            final class RecomposeBasicText extends Lambda implements kotlin.jvm.functions.Function2 {
                public RecomposeBasicText() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer restartComposer = (Composer) o;
                    ((Number) o1).intValue();
                    // The lambda forwards the original changed with bit 0 set, passed through
                    // updateChangedFlags, and the original defaults rather than dirty.
                    BasicTextKt.BasicText(text, capturedModifier, capturedStyle, capturedOnTextLayout,
                            capturedOverflow, capturedSoftWrap, capturedMaxLines, capturedMinLines, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.d = new RecomposeBasicText();
        }
    }

    /**
     * Color is never passed to composerImpl; its slot value 0x2000000 only enters the skip test,
     * and only when color is defaulted (defaults bit 0x100).
     */
    public static final void BasicText(String text, Modifier modifier, TextStyle style, Function1<? super TextLayoutResult, Unit> onTextLayout,
            int overflow, boolean softWrap, int maxLines, int minLines, ColorProducer color, Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerImpl = composer.p(-1186827822);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.I(text) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.I(modifier) ? 32 : 16;
        }
        int styleDefault = defaults & 4;
        if (styleDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.I(style) ? 256 : 128;
        }
        int onTextLayoutDefault = defaults & 8;
        Function1 resolvedOnTextLayout;
        if (onTextLayoutDefault != 0) {
            dirty |= 0xc00;
            // All three branches keep onTextLayout as passed. A defaulted callback becomes null
            // only outside the skip branch.
            resolvedOnTextLayout = onTextLayout;
        } else if ((changed & 0x1c00) == 0) {
            resolvedOnTextLayout = onTextLayout;
            dirty |= composerImpl.j(onTextLayout) ? 2048 : 1024;
        } else {
            resolvedOnTextLayout = onTextLayout;
        }
        int overflowDefault = defaults & 0x10;
        if (overflowDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.h(overflow) ? 16384 : 8192;
        }
        int softWrapDefault = defaults & 0x20;
        if (softWrapDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.c(softWrap) ? 131072 : 65536;
        }
        int maxLinesDefault = defaults & 0x40;
        if (maxLinesDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.h(maxLines) ? 1048576 : 524288;
        }
        int minLinesDefault = defaults & 0x80;
        if (minLinesDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerImpl.h(minLines) ? 8388608 : 4194304;
        }
        int colorDefault = defaults & 0x100;
        Modifier resolvedModifier;
        TextStyle resolvedStyle;
        ColorProducer resolvedColor;
        // 38347922 is 4793490 plus 0x2000000 (33554432), the value OR-ed in for a defaulted color.
        // The mask 0xb6db6db adds the lowest and highest bits of the color slot. Because
        // colorDefault must equal 256, a call with an explicit color never takes this branch,
        // whatever composerImpl.u() returns.
        if (colorDefault == 256 && ((colorDefault != 0 ? dirty | 0x2000000 : dirty) & 0xb6db6db) == 38347922
                && composerImpl.u()) {
            composerImpl.x();
            resolvedModifier = modifier;
            resolvedStyle = style;
            resolvedColor = color;
        } else {
            // The same emptyModifier is also chained between the layer and the element when there
            // is no selection controller.
            Modifier emptyModifier = Modifier.Companion.c;
            if (modifierDefault != 0) {
                resolvedModifier = emptyModifier;
            } else {
                resolvedModifier = modifier;
            }
            if (styleDefault != 0) {
                resolvedStyle = TextStyle.Companion.getDefault();
            } else {
                resolvedStyle = style;
            }
            if (onTextLayoutDefault != 0) {
                resolvedOnTextLayout = null;
            }
            if (overflowDefault != 0) {
                overflow = 1;
            }
            if (softWrapDefault != 0) {
                softWrap = true;
            }
            if (maxLinesDefault != 0) {
                maxLines = Integer.MAX_VALUE;
            }
            if (minLinesDefault != 0) {
                minLines = 1;
            }
            if (colorDefault != 0) {
                resolvedColor = null;
            } else {
                resolvedColor = color;
            }
            Composer.Companion marker = Composer.Companion;
            // The limits are checked only on the work path. minLines 0 fails the first check.
            // minLines 3 with maxLines 2 fails the second. The defaults 1 and Integer.MAX_VALUE
            // pass both.
            if (minLines <= 0 || maxLines <= 0) {
                String message = "both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero";
                throw new IllegalArgumentException(message.toString());
            }
            if (minLines > maxLines) {
                String message = ch.c("minLines ", minLines, " must be less than or equal to maxLines ", maxLines);
                throw new IllegalArgumentException(message.toString());
            }
            // When this lookup yields null, no SelectionController exists, so the selectable
            // element can never be chosen.
            SelectionRegistrar registrar = (SelectionRegistrar) composerImpl.m(SelectionRegistrarKt.getLocalSelectionRegistrar());
            composerImpl.e(959238473);
            SelectionController selectionController;
            if (registrar != null) {
                long selectionBackground = ((TextSelectionColors) composerImpl.m(TextSelectionColorsKt.getLocalTextSelectionColors())).b;
                Color boxedBackground = new Color(selectionBackground);
                composerImpl.e(511388516);
                boolean registrarChanged = composerImpl.I(registrar);
                // The non-short-circuit | makes both composerImpl.I calls run on every pass, even
                // when the registrar check already returned true.
                boolean invalid = composerImpl.I(boxedBackground) | registrarChanged;
                Object cached = composerImpl.g0();
                // The stored SelectionController is reused across calls. It is rebuilt when the registrar or
                // selectionBackground reports a change, or when the stored slot holds Composer.Companion.getEmpty().
                if (invalid || cached == Composer.Companion.getEmpty()) {
                    cached = new SelectionController(registrar, selectionBackground);
                    composerImpl.K0(cached);
                }
                // Each composerImpl.e(key) here is matched by a composerImpl.W(false) on every
                // path, and the inner pair closes before the outer one. Keep that pairing when
                // adding branches.
                composerImpl.W(false);
                selectionController = (SelectionController) cached;
            } else {
                selectionController = null;
            }
            composerImpl.W(false);
            Modifier finalModifier;
            // The choice is made as follows. With no controller and no callback, the plain String
            // goes to TextStringSimpleElement. With a callback and no controller, it goes to
            // TextAnnotatedStringElement. With a controller, it goes to
            // SelectableTextAnnotatedStringElement, whether or not there is a callback.
            if (selectionController == null && resolvedOnTextLayout == null) {
                composerImpl.e(959239577);
                // All three branches start from the same GraphicsLayerModifierKt.b call with
                // identical arguments, so the layer always comes before the text element.
                finalModifier = GraphicsLayerModifierKt.b(resolvedModifier, 0.0F, 0.0F, 0.0F, null, false, 131071)
                        .then(new TextStringSimpleElement(text, resolvedStyle, (FontFamily.a) composerImpl.m(CompositionLocalsKt.getLocalFontFamilyResolver()),
                                overflow, softWrap, maxLines, minLines, resolvedColor));
                composerImpl.W(false);
            } else {
                composerImpl.e(959238907);
                Modifier layerModifier = GraphicsLayerModifierKt.b(resolvedModifier, 0.0F, 0.0F, 0.0F, null, false,
                        131071);
                // Only the two annotated elements take the text wrapped in il; the simple element
                // takes the String itself.
                il annotatedText = new il(text);
                FontFamily.a fontFamilyResolver = (FontFamily.a) composerImpl.m(CompositionLocalsKt.getLocalFontFamilyResolver());
                if (selectionController == null) {
                    TextAnnotatedStringElement element = new TextAnnotatedStringElement(annotatedText, resolvedStyle,
                            fontFamilyResolver, resolvedOnTextLayout, overflow, softWrap, maxLines, minLines,
                            resolvedColor);
                    finalModifier = layerModifier.then(emptyModifier).then(element);
                } else {
                    SelectableTextAnnotatedStringElement element = new SelectableTextAnnotatedStringElement(
                            annotatedText, resolvedStyle, fontFamilyResolver, resolvedOnTextLayout, overflow, softWrap,
                            maxLines, minLines, selectionController, resolvedColor);
                    // selectionController.d is chained between the layer and the element, while
                    // the unselectable branch chains emptyModifier in that spot.
                    finalModifier = layerModifier.then(selectionController.d).then(element);
                }
                composerImpl.W(false);
            }
            // The measure policy is always co2.a_4, whichever element was chosen.
            co2 measurePolicy = co2.a_4;
            composerImpl.e(544976794);
            // The key hash is read from composerImpl.N before the modifier is materialized, and it
            // is later compared against composerImpl.g0().
            int compositeKeyHash = composerImpl.N;
            Modifier materialized = ComposedModifierKt.materialize(composerImpl, finalModifier);
            PersistentCompositionLocalMap localMap = composerImpl.R();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.e(1405779621);
            // The node can only be emitted into a composer whose a_4 is a vp; otherwise ComposablesKt.invalidApplier()
            // runs and the throw ends the call.
            if (!(composerImpl.a_4 instanceof vp)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.t();
            // When composerImpl.M is true, a NodeFactory lambda wrapping ComposeUiNode's
            // constructor is passed to composerImpl.s; otherwise composerImpl.B() is called
            // instead.
            if (composerImpl.M) {
                final class NodeFactory extends Lambda implements Function0 {
                    public NodeFactory() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        return ((Function0) factory).invoke();
                    }
                }
                composerImpl.s(new NodeFactory());
            } else {
                composerImpl.B();
            }
            // Three setters are applied in this order: the measure policy, the resolved locals
            // from composerImpl.R(), then the materialized modifier through
            // ComposeUiNode.Companion.c_3.
            ComposeInterop.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeInterop.set(composerImpl, materialized, ComposeUiNode.Companion.c_3);
            de1$a$a setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // u1.c runs when composerImpl.M is true, or when the boxed compositeKeyHash is not
            // equal to the value from composerImpl.g0(). After it, one W(true) and two W(false)
            // calls close the work path.
            if (composerImpl.M || !Intrinsics.areEqual(composerImpl.g0(), compositeKeyHash)) {
                u1.c(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash);
            }
            composerImpl.W(true);
            composerImpl.W(false);
            composerImpl.W(false);
        }
        // Unlike the lambda in the other overload, this one also captures the resolved color.
        RecomposeScopeImpl scope = composerImpl.Z();
        if (scope != null) {
            Modifier capturedModifier = resolvedModifier;
            TextStyle capturedStyle = resolvedStyle;
            Function1 capturedOnTextLayout = resolvedOnTextLayout;
            int capturedOverflow = overflow;
            boolean capturedSoftWrap = softWrap;
            int capturedMaxLines = maxLines;
            int capturedMinLines = minLines;
            ColorProducer capturedColor = resolvedColor;
            final class RecomposeColoredBasicText extends Lambda implements kotlin.jvm.functions.Function2 {
                public RecomposeColoredBasicText() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer restartComposer = (Composer) o1;
                    ((Number) o2).intValue();
                    // The original defaults are forwarded here too, so a defaulted color is
                    // resolved to null again on the next call.
                    BasicTextKt.BasicText(text, capturedModifier, capturedStyle, capturedOnTextLayout,
                            capturedOverflow, capturedSoftWrap, capturedMaxLines, capturedMinLines, capturedColor,
                            restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.d = new RecomposeColoredBasicText();
        }
    }
}
