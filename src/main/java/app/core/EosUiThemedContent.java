/*
 * A Compose entry point that reads the EosUi color attributes from a context's theme, caches the
 * result per theme key across recompositions, and wraps the given content in ThemedScaffold, with
 * fontPrimary as the default content color. ThemedContent follows Compose's restart-group
 * protocol: the changed and defaultsChanged bit flags decide whether to skip, which context to use
 * and which flags go to the content. On restart it calls itself again with the context it
 * resolved. Two static fields share the reflected Theme.getKey lookup across all calls, and
 * readColorAttr turns one attribute into a packed color.
 */
package app.core;

import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.lang.reflect.Method;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Intrinsics;

public final class EosUiThemedContent {
    /**
     * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is never
     * retried.
     */
    public static boolean keyLookupDone;
    /**
     * Stays null when the lookup throws, in which case the Theme object becomes the cache key.
     */
    public static Method themeKeyMethod;

    /**
     * content must be non-null. Bit 0 of defaultsChanged marks the context as defaulted and bit 1
     * marks content as defaulted.
     */
    public static final void ThemedContent(Context parentContext, kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaultsChanged) {
        // Starts as the caller's flags and gathers per-parameter bits. Its final value decides
        // skipping and the flags handed to the content.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        // Every path below reaches endRestartGroup, which keeps the group balanced.
        Composer impl = composer.startRestartGroup(-285405783);
        // Bit 0 of defaultsChanged set means parentContext is not used, and the context is read
        // below through impl.m.
        int contextDefault = defaultsChanged & 1;
        if (contextDefault != 0) {
            dirty = changed | 2;
        }
        // Bits 4–6 (mask 112) describe content: 48 when defaulted, otherwise 32 or 16 from impl.j
        // unless the caller already set them.
        if ((defaultsChanged & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= impl.changedInstance(content) ? 32 : 16;
        }
        Context context;
        // Mask 91 = 0b1011011 keeps bits 0, 1, 3, 4 and 6; 18 means only bits 1 and 4, e.g.
        // defaulted context (2) plus content 16.
        if (contextDefault == 1 && (dirty & 91) == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
            // parentContext may be null here because the context was defaulted. The restart call
            // keeps bit 0 of defaultsChanged, so it resolves the context again.
            context = parentContext;
        } else {
            // startDefaults and endDefaults bracket the evaluation of default arguments, which is
            // where LocalContext may be consumed.
            impl.startDefaults();
            // Bit 0 of changed with valid defaults means the defaults were already evaluated
            // earlier, so evaluation is skipped and the passed context is used.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if (contextDefault != 0) {
                    // -15 is ~14, which clears bits 1–3.
                    dirty &= -15;
                }
                context = parentContext;
            } else if (contextDefault != 0) {
                // A defaulted context is the hosting Android context read from LocalContext.
                context = impl.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
                dirty &= -15;
            } else {
                context = parentContext;
            }
            impl.endDefaults();

            Composer.Companion composerKey = Composer.Companion;
            Resources.Theme theme = context.getTheme();
            Intrinsics.checkNotNullExpressionValue(theme, "getTheme(...)");

            // Theme.getKey() is hidden, so it is looked up once by reflection
            if (!EosUiThemedContent.keyLookupDone) {
                try {
                    Method declaredMethod = Resources.Theme.class.getDeclaredMethod("getKey");
                    declaredMethod.setAccessible(true);
                    EosUiThemedContent.themeKeyMethod = declaredMethod;
                } catch (ReflectiveOperationException unused) {
                }
                EosUiThemedContent.keyLookupDone = true;
            }

            Method method = EosUiThemedContent.themeKeyMethod;
            Object invoked;
            if (method != null) {
                try {
                    invoked = method.invoke(theme);
                } catch (ReflectiveOperationException unused2) {
                    // A failed invoke keys on Unit.INSTANCE instead of falling back to the theme.
                    invoked = Unit.INSTANCE;
                }
            } else {
                invoked = null;
            }
            // Without a key from the method, the Theme object itself serves as the cache key.
            Object themeKey = invoked == null ? context.getTheme() : invoked;
            // This group holds a single remembered slot: the EosUiThemeData built for the current
            // theme key.
            impl.startReplaceableGroup(1157296644);
            boolean keyChanged = impl.changed(themeKey);
            Object cached = impl.rememberedValue();
            // Colors are re-read only when the key differs or nothing is cached yet; otherwise the
            // cached theme data is reused.
            if (keyChanged || cached == Composer.Companion.getEmpty()) {
                // Each index below is a position in ResourceIds2.AttrIds.attrIds, so reordering
                // that array changes which color lands in which field.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ResourceIds2.AttrIds.attrIds);
                Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
                // Index 48 is read as a boolean that defaults to true when absent. It selects the
                // light or dark fallback colors below.
                boolean isLight = obtainStyledAttributes.getBoolean(48, true);

                // Argument positions must match the EosUiColors constructor. Indexes are
                // deliberately out of order, and two slots take palette fallbacks.
                EosUiThemeData themeData = new EosUiThemeData(new EosUiColors(
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 25),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 29),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 28),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 27),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 26),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 12),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 30),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 13),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 5),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 6),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 7),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 8),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 9),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 10),
                        isLight ? LightColorPalette.fallbackColor : DarkColorPalette.fallbackColor,
                        isLight ? LightColorPalette.fallbackVariantColor : DarkColorPalette.fallbackVariantColor,
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 3),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 4),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 31),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 32),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 14),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 34),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 33),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 44),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 45),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 24),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 47),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 46),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 0),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 1),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 11),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 2),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 38),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 18),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 39),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 19),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 42),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 22),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 40),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 20),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 43),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 23),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 36),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 16),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 41),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 21),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 37),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 17),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 35),
                        EosUiThemedContent.readColorAttr(obtainStyledAttributes, 15)
                ), isLight);
                // Recycled only after every attribute is read; the array must not be touched
                // afterwards.
                obtainStyledAttributes.recycle();
                // Storing the data in the slot lets a later composition with an equal key reuse it
                // without reading attributes again.
                impl.updateRememberedValue(themeData);
                cached = themeData;
            }
            impl.endReplaceableGroup();
            // Either built just now or reused from an earlier composition with the same key.
            EosUiThemeData qw = (EosUiThemeData) cached;
            // A new typography object is created on every run of the body, unlike the cached
            // colors.
            ThemeTypography ex = new ThemeTypography();
            // Effectively final copy of dirty so the inner lambda can capture it.
            final int flags = dirty;
            // The scaffold's content lambda provides a content color, then composes the caller's
            // content inside that provider.
            final class ThemedLambda extends Lambda implements kotlin.jvm.functions.Function2 {
                public ThemedLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    // Mask 11 keeps bits 0, 1 and 3; a value of 2 means only bit 1 is set.
                    if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        Composer.Companion innerKey = Composer.Companion;
                        androidx.compose.runtime.ProvidedValue[] values = new androidx.compose.runtime.ProvidedValue[1];
                        // The colors are read from LocalEosUiColors through the inner composer
                        // rather than captured from qw.
                        EosUiColors colors = composer2.consume(ContentColor2.LocalEosUiColors);
                        long color = colors.fontPrimary;
                        values[0] = ContentColor2.provideContentColor(color);
                        // Keeps only the content bits (112) of the outer flags and adds 8.
                        int innerFlags = flags & 112 | 8;
                        CompositionLocalKt.CompositionLocalProvider(values, content, composer2, innerFlags);
                    }
                    return Unit.INSTANCE;
                }
            }
            // ThemedScaffold receives the cached colors and light flag together with the fresh
            // typography. rememberComposableLambda keeps one lambda instance across
            // recompositions.
            ContentColor2.ThemedScaffold(qw.colors, qw.isLightTheme, ex, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1707657338, true, new ThemedLambda(), impl, 0), impl, 24960, 8);
            Composer.Companion endKey = Composer.Companion;
        }
        // A returned scope gets a lambda that lets Compose rerun this call alone, with the same
        // content and defaultsChanged.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Restarts pass the context resolved in this call.
            final Context finalContext = context;
            final class RestartLambda extends Lambda implements kotlin.jvm.functions.Function2 {
                public RestartLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Bit 0 of changed is forced on for the restarted call.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    EosUiThemedContent.ThemedContent(finalContext, content, composer2, updatedChanged, defaultsChanged);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }

    /**
     * A missing attribute yields Color.k instead of throwing; a present one is read as an ARGB int
     * and converted by ColorKt.Color.
     */
    public static long readColorAttr(TypedArray typedArray, int index) {
        // Unspecified is returned when the theme does not define the attribute at this index.
        long color = Color2.Unspecified;
        if (typedArray.hasValue(index)) {
            if (!typedArray.hasValue(index)) {
                throw new IllegalArgumentException("Attribute not defined in set.");
            }
            // getColor resolves the attribute to an ARGB int; its 0 default is not reached,
            // because hasValue already holds.
            color = ColorKt.Color(typedArray.getColor(index, 0));
        }
        return color;
    }
}
