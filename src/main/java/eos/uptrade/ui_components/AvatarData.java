/*
 * The private constructor lets only the nested classes extend AvatarData, so Initials, Image,
 * ImageRes, Icon and IconRes are its only subtypes. Each holds one final value and builds equals,
 * hashCode and toString on that value alone, with hashCode agreeing with equals.
 */
package eos.uptrade.ui_components;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * What an EosUiAvatar shows: initials, an image or an icon, each given directly or as a resource.
 * The subtypes compare by value, so setting an equal value again leaves the avatar untouched.
 */
public abstract class AvatarData {
    /**
     * Private, so no class outside AvatarData can subclass it.
     */
    private AvatarData() {
    }

    public static final class Initials extends AvatarData {
        private final String text;

        public Initials(String text) {
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object other) {
            // instanceof is false for null, so equals(null) is false; Objects.equals makes a null
            // text equal only another null text.
            return other instanceof Initials && Objects.equals(this.text, ((Initials) other).text);
        }

        @Override
        public int hashCode() {
            // Objects.hashCode gives 0 for a null text, matching the null-equals-null rule.
            return Objects.hashCode(this.text);
        }

        @Override
        public String toString() {
            return "Initials(text=" + this.text + ")";
        }
    }

    public static final class Image extends AvatarData {
        private final Drawable image;

        public Image(Drawable image) {
            this.image = image;
        }

        public final Drawable getImage() {
            return this.image;
        }

        @Override
        public boolean equals(Object other) {
            // Drawables compare by Drawable.equals, which is identity unless a subclass overrides
            // it, so two Image values are usually equal only when they wrap the same drawable
            // object.
            return other instanceof Image && Objects.equals(this.image, ((Image) other).image);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.image);
        }

        @Override
        public String toString() {
            return "Image(image=" + this.image + ")";
        }
    }

    public static final class ImageRes extends AvatarData {
        private final int imageRes;

        public ImageRes(int imageRes) {
            this.imageRes = imageRes;
        }

        public final int getImageRes() {
            return this.imageRes;
        }

        @Override
        public boolean equals(Object other) {
            // Resource ids compare as plain ints, and the id itself serves as the hash code.
            return other instanceof ImageRes && this.imageRes == ((ImageRes) other).imageRes;
        }

        @Override
        public int hashCode() {
            return this.imageRes;
        }

        @Override
        public String toString() {
            return "ImageRes(imageRes=" + this.imageRes + ")";
        }
    }

    /**
     * A null icon is allowed and shows an empty icon slot.
     */
    public static final class Icon extends AvatarData {
        private final Drawable icon;

        public Icon(Drawable icon) {
            this.icon = icon;
        }

        public final Drawable getIcon() {
            return this.icon;
        }

        @Override
        public boolean equals(Object other) {
            // Same comparison as Image: equal icons are the same Drawable object, or both null.
            return other instanceof Icon && Objects.equals(this.icon, ((Icon) other).icon);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.icon);
        }

        @Override
        public String toString() {
            return "Icon(icon=" + this.icon + ")";
        }
    }

    public static final class IconRes extends AvatarData {
        private final int iconRes;

        public IconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        @Override
        public boolean equals(Object other) {
            // An IconRes and an ImageRes with the same id are never equal, since instanceof checks
            // the exact subtype.
            return other instanceof IconRes && this.iconRes == ((IconRes) other).iconRes;
        }

        @Override
        public int hashCode() {
            return this.iconRes;
        }

        @Override
        public String toString() {
            return "IconRes(iconRes=" + this.iconRes + ")";
        }
    }
}
