/*
 * Resolves an image key to ImageData. It first looks in decodedImages, then decodes the base64
 * string stored under that key in the images map into ImageData.Raw.
 */
package app.core;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public final class ImageResolver {
    public final HashMap<String, ImageData> decodedImages;
    public final Map<String, String> images;

    public ImageResolver(final Map<String, String> images) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "images");
        this.images = images;
        this.decodedImages = new HashMap<String, ImageData>();
    }

    public final ImageData getImage(final String s) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "key");
        // A hit in decodedImages is returned as it is, without looking at the images map.
        final Object value = this.decodedImages.get(s);
        ImageData imageData2;
        if (value == null) {
            final String s2 = this.images.get(s);
            if (s2 == null) {
                // A key missing from both maps is an IllegalArgumentException that names the key.
                throw new IllegalArgumentException("The images map does not have the required image for key ".concat(s));
            }
            try {
                // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input. The
                // catch below rewraps it with the key and keeps the original as the cause.
                final byte[] decode = Base64.decode(s2, Base64.DEFAULT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
                return new ImageData.Raw(decode);
            }
            catch (Throwable e) {
                throw new IllegalArgumentException("Invalid base64 for image with key ".concat(s), e);
            }
        }
        imageData2 = (ImageData)value;
        return imageData2;
    }
}
