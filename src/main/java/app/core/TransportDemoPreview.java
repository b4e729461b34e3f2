/*
 * Compose preview body that builds a sample three-row header layout and renders it through
 * LoadingIndicatorUi.show. It opens a restart group and skips all building when the updated flags
 * are zero and the composer allows skipping. Otherwise it assembles rows of text, counter,
 * animated image, clock and color items with their backgrounds. After the group closes, it
 * registers a fresh instance carrying the computed flags as the scope's restart block, so a later
 * recomposition runs this same builder again.
 */
package app.core;

import java.time.ZoneId;
import java.util.List;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.time.DurationUnit;
import kotlin.collections.CollectionsKt;
import kotlin.time.DurationKt;

final class TransportDemoPreview extends Lambda implements Function2 {
    /**
     * Flags given at construction; each call ORs in the low bit before updating them, and the
     * restart path hands the updated value to the next instance.
     */
    public final int changedFlags;

    public TransportDemoPreview(int i) {
        super(2);
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer1 = (Composer) composer;
        ((Number) obj).intValue();
        int changedFlags = FareFormatter.updateChangedFlags(this.changedFlags | 1);
        // Opens a restart group under a fixed key; endRestartGroup below runs on both branches,
        // which keeps the group structure balanced.
        ComposerImpl composerImpl = composer1.startRestartGroup(-466101865);
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeDefaults.Companion companion = ComposeDefaults.COMPANION;
            // First row is 30 high and holds a demo text and a counter item over a two-color
            // horizontal gradient.
            float firstRowHeight = 30;
            LayoutItem[] firstRowItems = new LayoutItem[2];
            long black = Color2.Black;
            long demoTextSize = TextUnits.sp(12);
            int zero = Duration2.ZERO;
            long lineHeightDuration = DurationKt.toDuration(1, DurationUnit.SECONDS);
            TextStyleSpec.TextLineHeight.TextLineHeightFixed fixedLineHeight =
                    new TextStyleSpec.TextLineHeight.TextLineHeightFixed(lineHeightDuration);
            TextStyleSpec.TextBehavior.TextBehaviorDefault textBehavior =
                    TextStyleSpec.TextBehavior.TextBehaviorDefault.INSTANCE;
            // The same textBehavior object is reused by all three text property sets; only color,
            // size, the two boolean flags, the integer argument and the line height differ between
            // them.
            TextProperties demoTextProperties =
                    new TextProperties(black, demoTextSize, false, true, 3, fixedLineHeight, textBehavior);
            float demoPadding = 4;
            Padding demoPaddingValues = new Padding(demoPadding, demoPadding, demoPadding, demoPadding);
            firstRowItems[0] = new TextUi("Demo Text", demoTextProperties, 4, demoPaddingValues);
            // The counter gets a single progress step at 0 and an upward offset of 0.
            List progressSteps = CollectionsKt.listOf(new ProgressFill.ProgressStep(0L, "%ss%"));
            ElapsedTimeOffset.UpOffset upOffset = new ElapsedTimeOffset.UpOffset(0L);
            long red = Color2.Red;
            long counterTextSize = TextUnits.sp(14);
            TextStyleSpec.TextLineHeight.TextLineHeightDefault defaultLineHeight =
                    TextStyleSpec.TextLineHeight.TextLineHeightDefault.INSTANCE;
            TextProperties counterTextProperties =
                    new TextProperties(red, counterTextSize, true, false, 1, defaultLineHeight, textBehavior);
            float smallPadding = 2;
            Padding counterPadding = new Padding(smallPadding, smallPadding, smallPadding, smallPadding);
            firstRowItems[1] = new CounterUi(progressSteps, upOffset, counterTextProperties, 1, counterPadding);
            List firstRowItemList = CollectionsKt.listOf(firstRowItems);
            Color2[] gradientColors = new Color2[2];
            // Both gradient endpoints are packed color literals converted by ColorValues.argb and
            // wrapped in Color2 for the gradient's color list.
            long gradientStart = ColorValues.argb(4290962844L);
            gradientColors[0] = new Color2(gradientStart);
            long gradientEnd = ColorValues.argb(4284789748L);
            gradientColors[1] = new Color2(gradientEnd);
            List gradientColorList = CollectionsKt.listOf(gradientColors);
            GradientStyle.Direction direction = GradientStyle.Direction.HORIZONTAL;
            Padding gradientPadding = androidx.compose.foundation.layout.e.a();
            GradientUi gradient = new GradientUi(gradientColorList, direction, 1, gradientPadding);
            HeaderRow firstRow = new HeaderRow(firstRowHeight, firstRowItemList, gradient);
            // Second row is 80 high: an animated bus icon with linear interpolation and reversing
            // repeat next to a white clock, over a solid ColorUi background.
            float secondRowHeight = 80;
            LayoutItem[] secondRowItems = new LayoutItem[2];
            ImageData.Resource busImage =
                    new ImageData.Resource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_transport_bus);
            ImageAnimation.Interpolation interpolation = ImageAnimation.Interpolation.LINEAR;
            RepeatMode repeatMode = RepeatMode.Reverse;
            float imagePadding = 8;
            Padding imagePaddingValues = new Padding(imagePadding, imagePadding, imagePadding, imagePadding);
            secondRowItems[0] = new AnimatedImageUi(busImage, interpolation, repeatMode, 1, imagePaddingValues);
            long white = Color2.White;
            InstantNowProvider nowProvider = InstantNowProvider.INSTANCE;
            ClockProvider clockProvider = new ClockProvider(nowProvider, 1);
            // The clock uses a fixed zone ID, not the device default; ZoneId.of throws for an
            // unknown ID, and the not-null check satisfies Kotlin's nullability rule for the
            // platform call.
            ZoneId zoneId = ZoneId.of("Europe/Berlin");
            Intrinsics.checkNotNullExpressionValue(zoneId, "of(...)");
            Padding clockPadding = androidx.compose.foundation.layout.e.a();
            secondRowItems[1] = new ClockUi(white, clockProvider, zoneId, 1, clockPadding);
            List secondRowItemList = CollectionsKt.listOf(secondRowItems);
            long orange = ColorValues.argb(4294936576L);
            Padding secondRowBackgroundPadding = androidx.compose.foundation.layout.e.a();
            ColorUi secondRowBackground = new ColorUi(1, orange, secondRowBackgroundPadding);
            HeaderRow secondRow = new HeaderRow(secondRowHeight, secondRowItemList, secondRowBackground);
            // Third row holds a text item and a magenta ColorUi that reuses the 2-unit padding
            // value of the counter.
            LayoutItem[] thirdRowItems = new LayoutItem[2];
            long thirdTextSize = TextUnits.sp(14);
            TextProperties thirdTextProperties =
                    new TextProperties(black, thirdTextSize, false, false, 1, defaultLineHeight, textBehavior);
            float textPadding = 5;
            Padding textPaddingValues = new Padding(textPadding, textPadding, textPadding, textPadding);
            thirdRowItems[0] = new TextUi("Bli bla blub row tat\u00fctata", thirdTextProperties, 3, textPaddingValues);
            long magenta = Color2.Magenta;
            Padding colorPadding = new Padding(smallPadding, smallPadding, smallPadding, smallPadding);
            thirdRowItems[1] = new ColorUi(2, magenta, colorPadding);
            List thirdRowItemList = CollectionsKt.listOf(thirdRowItems);
            // The third row gets height 40 and a null background, unlike the first two rows, which
            // carry gradient and color backgrounds.
            List rows = CollectionsKt.listOf(new HeaderRow[]{firstRow, secondRow, new HeaderRow(40, thirdRowItemList, null)});
            long lightGray = Color2.LightGray;
            Padding layoutPadding = androidx.compose.foundation.layout.e.a();
            ColorUi layoutBackground = new ColorUi(1, lightGray, layoutPadding);
            // All three rows plus a light gray ColorUi background form the RowsLayout passed to
            // LoadingIndicatorUi.show with the active composer.
            LoadingIndicatorUi.show(new LoadingIndicator.RowsLayout(rows, layoutBackground), null, composerImpl, 8, 2);
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        // A null scope means there is nothing to restart; otherwise a new instance with the
        // updated flags becomes the block the runtime invokes on recomposition.
        if (endRestartGroup != null) {
            endRestartGroup.block = new TransportDemoPreview(changedFlags);
        }
        return Unit.INSTANCE;
    }
}
