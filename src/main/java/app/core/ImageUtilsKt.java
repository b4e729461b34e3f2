package app.core;

import androidx.compose.runtime.Composer;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Compose helpers for backgrounds and images. applyBorderOrBackground paints a rectangular solid
 * or gradient background depending on the PlaceholderMarker subtype. createContentPadding wraps
 * its arguments in a FillContent.ShaderItem. rememberImagePainter turns ImageData into a Painter:
 * raw bytes are decoded into a bitmap that is cached in the composition until the ImageData
 * changes, and resource ids are loaded through painterResource.
 */
public final class ImageUtilsKt {

    public static final androidx.compose.ui.Modifier applyBorderOrBackground(androidx.compose.ui.Modifier modifier, PlaceholderMarker background) {

        androidx.compose.ui.Modifier result;

        Intrinsics.checkNotNullParameter(modifier, "<this>");

        // ColorUi goes through ComposeInterop with a rectangle shape. GradientUi builds a brush
        // through BrushFactory and draws it at alpha 1.0, so the brush is fully opaque.
        if (background instanceof ColorUi) {

            result = ComposeInterop.modifierBackground(modifier, ((ColorUi) background).color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

        } else if (background instanceof GradientUi) {

            result = androidx.compose.foundation.BackgroundKt.background(modifier, BrushFactory.createBrush((GradientUi) background), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f);

        } else {

            // A null background returns the modifier unchanged, while any other subtype throws
            // NoWhenBranchMatchedException.
            if (background != null) {

                throw new kotlin.NoWhenBranchMatchedException();
            }

            result = modifier;
        }

        return result;
    }

    public static final FillContent.ShaderItem createContentPadding(ShaderFill shaderFill, int i, Padding padding) {

        // Only padding is null-checked here; shaderFill and i are passed through as given.
        Intrinsics.checkNotNullParameter(padding, "padding");

        return new FillContent.ShaderItem(shaderFill, i, padding);
    }

    public static final Painter rememberImagePainter(ImageData imageData, Composer composer) {

        Intrinsics.checkNotNullParameter(imageData, "<this>");

        // Each branch below opens its own group with a distinct key, so the composer keeps the Raw
        // and Resource paths apart across recompositions.
        composer.startReplaceableGroup(-965267724);

        boolean keys = ComposerKt.isTraceInProgress();

        Painter painter;

        if (imageData instanceof ImageData.Raw) {

            composer.startReplaceableGroup(-818143568);

            composer.startReplaceableGroup(1157296644);

            // changed compares imageData with the value from the last composition. Together with
            // the Empty check, this decodes only on the first composition or after imageData
            // changes; otherwise the cached painter is reused.
            boolean changed = composer.changed(imageData);

            Object remembered = composer.rememberedValue();

            if (changed || remembered == Composer.Companion.getEmpty()) {

                BitmapDecoder.Companion companion = BitmapDecoder.COMPANION;

                ImageData.Raw raw = (ImageData.Raw) imageData;

                companion.getClass();

                byte[] bytes = raw.getData();

                Intrinsics.checkNotNullParameter(bytes, "byteArray");

                // decodeByteArray returns null for bytes it cannot decode, and that case falls
                // back to a transparent ColorPainter so a Painter is still returned.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                Painter bitmapPainter = bitmap == null ? new androidx.compose.ui.graphics.painter.ColorPainter(Color2.Transparent) : new BitmapPainter(new BitmapImage(bitmap));

                composer.updateRememberedValue(bitmapPainter);

                remembered = bitmapPainter;
            }

            composer.endReplaceableGroup();

            painter = (Painter) remembered;

            composer.endReplaceableGroup();
        } else {
            // ImageData that is neither Raw nor Resource throws NoWhenBranchMatchedException.
            if (!(imageData instanceof ImageData.Resource)) {

                composer.startReplaceableGroup(-818144659);

                composer.endReplaceableGroup();

                throw new kotlin.NoWhenBranchMatchedException();
            }

            composer.startReplaceableGroup(-818143272);

            // painterResource loads and remembers the drawable for the resource id itself, so this
            // branch needs no remember block.
            painter = PainterResources_androidKt.painterResource(((ImageData.Resource) imageData).getResId(), composer, 0);

            composer.endReplaceableGroup();
        }

        composer.endReplaceableGroup();

        return painter;
    }
}
