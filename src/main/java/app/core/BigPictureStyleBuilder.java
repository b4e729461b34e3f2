/*
 * Builds a platform Notification.BigPictureStyle from the compat style state: apply creates the
 * style on the compat builder's Notification.Builder, sets the big content title, attaches the
 * picture from largeIcon, then applies the summary text and the API 31 options. On API 31 and
 * later the icon reaches the platform as an Icon; on older versions only an icon whose resolved
 * type is 1 is turned into a Bitmap, and other types set no picture. Api16Impl and Api31Impl hold
 * the platform calls, and the Api31Impl ones are reached only when SDK_INT is at least 31.
 */
package app.core;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleBuilder extends BigTextStyleBase {
    /**
     * Source of the big picture; when it is null apply sets no picture at all.
     */
    public IconCompat largeIcon;

    @Override
    public final String getStyleClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    @Override
    public final void apply(NotificationBuilderCompat notificationBuilderCompat) {
        int i = Build.VERSION.SDK_INT;
        // The style is created and titled first because every later call works on this same
        // object.
        Notification.BigPictureStyle bigContentTitle = Api16Impl.setBigContentTitle(Api16Impl.createBigPictureStyle(notificationBuilderCompat.builder), this.contentTitle);
        IconCompat iconCompat = this.largeIcon;
        if (iconCompat != null) {
            if (i >= 31) {
                // IconCompat.a.f receives the icon and the compat builder's context, and its
                // result is passed on through setBigPictureIcon.
                Api31Impl.setBigPictureIcon(bigContentTitle, IconCompat.a.f(this.largeIcon, notificationBuilderCompat.context));
            } else {
                IconCompat iconCompat2 = this.largeIcon;
                int i2 = iconCompat2.mType;
                // A stored type of -1 is not used as is; the type is taken from IconCompat.a.c
                // applied to mObj1 instead.
                if (i2 == -1) {
                    i2 = IconCompat.a.c(iconCompat2.mObj1);
                }
                // Only resolved type 1 reaches setBigPicture; for any other type this path leaves
                // the style without a picture.
                if (i2 == 1) {
                    IconCompat iconCompat3 = this.largeIcon;
                    int i3 = iconCompat3.mType;
                    Bitmap bitmap = null;
                    // With type -1 mObj1 is used only if it is a Bitmap, so bitmap can stay null
                    // and setBigPicture is then given null.
                    if (i3 == -1) {
                        Object obj = iconCompat3.mObj1;
                        if (obj instanceof Bitmap) {
                            bitmap = (Bitmap) obj;
                        }
                    } else if (i3 == 1) {
                        bitmap = (Bitmap) iconCompat3.mObj1;
                    } else if (i3 == 5) {
                        // Adaptive bitmap: draw the centre as a shadowed circle
                        Bitmap bitmap2 = (Bitmap) iconCompat3.mObj1;
                        // The output side is two thirds of the shorter side: for a 120x90 bitmap,
                        // min = (int) (90 * 0.6666667) = 60, so a 60x60 bitmap is drawn.
                        int min = (int) (((float) Math.min(bitmap2.getWidth(), bitmap2.getHeight())) * 0.6666667f);
                        Bitmap createBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        Paint paint = new Paint(3);
                        float f = (float) min;
                        // f2 is the centre (30 for min 60) and f3 the radius (30 * 0.9166667,
                        // about 27.5); both shadow passes and the final fill use this same circle.
                        float f2 = f * 0.5f;
                        float f3 = f2 * 0.9166667f;
                        float f4 = f * 0.010416667f;
                        paint.setColor(0);
                        paint.setShadowLayer(f4, 0.0f, f * 0.020833334f, 1023410176);
                        canvas.drawCircle(f2, f2, f3, paint);
                        paint.setShadowLayer(f4, 0.0f, 0.0f, 503316480);
                        canvas.drawCircle(f2, f2, f3, paint);
                        paint.clearShadowLayer();
                        paint.setColor(-16777216);
                        BitmapShader bitmapShader = new BitmapShader(bitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        Matrix matrix = new Matrix();
                        // Shifting by half the surplus centres the source: for 120x90 and min 60
                        // the shader moves by (-30, -15), so the middle 60x60 region fills the
                        // circle.
                        matrix.setTranslate((-(bitmap2.getWidth() - min)) / 2.0f, (-(bitmap2.getHeight() - min)) / 2.0f);
                        bitmapShader.setLocalMatrix(matrix);
                        paint.setShader(bitmapShader);
                        canvas.drawCircle(f2, f2, f3, paint);
                        // Detaching the bitmap ends drawing into createBitmap before it is used as
                        // the picture.
                        canvas.setBitmap((Bitmap) null);
                        bitmap = createBitmap;
                    } else {
                        // Types other than -1, 1 and 5 throw, with the icon's string form in the
                        // message.
                        throw new IllegalStateException("called getBitmap() on " + iconCompat3);
                    }
                    Api16Impl.setBigPicture(bigContentTitle, bitmap);
                }
            }
        }
        // summaryText is applied only when summaryTextSet is true, so an unset summary is never
        // passed to the platform.
        if (this.summaryTextSet) {
            Api16Impl.setSummaryText(bigContentTitle, this.summaryText);
        }
        // On API 31 and later the collapsed view is told not to show the picture and the content
        // description is set to null explicitly.
        if (i >= 31) {
            Api31Impl.showBigPictureWhenCollapsed(bigContentTitle, false);
            Api31Impl.setContentDescription(bigContentTitle, (CharSequence) null);
        }
    }

    /**
     * Thin wrappers, each forwarding to one platform BigPictureStyle method.
     */
    public static final class Api16Impl {
        public static Notification.BigPictureStyle setBigPicture(Notification.BigPictureStyle bigPictureStyle, Bitmap bitmap) {
            return bigPictureStyle.bigPicture(bitmap);
        }

        public static Notification.BigPictureStyle createBigPictureStyle(Notification.Builder builder) {
            return new Notification.BigPictureStyle(builder);
        }

        public static Notification.BigPictureStyle setBigContentTitle(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
            return bigPictureStyle.setBigContentTitle(charSequence);
        }

        public static void setSummaryText(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
            bigPictureStyle.setSummaryText(charSequence);
        }
    }

    /**
     * Wrappers whose calls in apply sit behind the SDK_INT >= 31 checks.
     */
    public static final class Api31Impl {
        public static void setBigPictureIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
            bigPictureStyle.bigPicture(icon);
        }

        public static void setContentDescription(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
            bigPictureStyle.setContentDescription(charSequence);
        }

        public static void showBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean z) {
            bigPictureStyle.showBigPictureWhenCollapsed(z);
        }
    }
}
