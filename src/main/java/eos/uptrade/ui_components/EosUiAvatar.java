/*
 * Shows one of three kinds of content (an icon, up to two initials, or an image) inside a rounded
 * card, with an optional loading overlay and an accessory view. The constructor reads XML
 * attributes and applies them through the same public setters that code callers use. Changing the
 * avatar data puts content into the matching child view, then hides and clears the other two. The
 * card background is dropped while an image is shown. Changing the size sets the card dimensions,
 * icon padding, initials text size, corner radius and progress padding, and through
 * updateAccessoryView also the accessory size and card margins.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

import app.core.ContextAttrExtensionsKt;
import eos.uptrade.ui_components.utility.ConversionKt;
import eos.uptrade.ui_components.utility.EosUiViewUtilitiesKt;

import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class EosUiAvatar extends ConstraintLayout {
    /**
     * These text sizes match the values setAvatarSize passes for each size: 10 for the default
     * branch, 14 for 40, 16 for 48 and 30 for 100.
     */
    public static final float TEXT_SIZE_1 = 10.0F;
    public static final float TEXT_SIZE_2 = 14.0F;
    public static final float TEXT_SIZE_3 = 16.0F;
    public static final float TEXT_SIZE_4 = 30.0F;
    /**
     * Starts at 0, so the constructor's first setAvatarSize call always differs and runs the full
     * layout update, even for the default of 40.
     */
    private int avatarSize;
    private final ImageView imageIv;
    private final MaterialCardView mainView;
    private final View progressView;
    private final EosUiAccessoryView accessoryView;
    private final ImageView iconIv;
    private final TextView initialsTv;
    /**
     * Kept separately from the card so it can be put back on the card when the content switches
     * away from an image.
     */
    private ColorStateList backgroundTintColorStateList;
    /**
     * Starting value; the constructor replaces it through setAvatarData, which skips the update
     * when the new value equals the current one.
     */
    private AvatarData avatarData = new AvatarData.Icon(null);
    public static final EosUiAvatar.Companion Companion = new EosUiAvatar.Companion();
    /**
     * Sizes are in dp. 100, 48 and 40 have their own branch in setAvatarSize, while 32 and any
     * other value fall into the default branch.
     */
    public static final int SIZE_LARGE_100 = 100;
    public static final int SIZE_MEDIUM_48 = 48;
    public static final int SIZE_NORMAL_40 = 40;
    public static final int SIZE_SMALL_32 = 32;

    public EosUiAvatar(Context context) {
        this(context, null, 0);
    }

    public EosUiAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: child views are looked up before any setter runs, and the size is set
     * before the colour defaults and the accessory attributes because both read avatarSize.
     */
    public EosUiAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.eos_ui_avatar_layout, this);
        this.mainView = (MaterialCardView) this.findViewById(R.id.eos_ui_avatar_mainView);
        this.iconIv = (ImageView) this.findViewById(R.id.eos_ui_avatar_icon);
        this.initialsTv = (TextView) this.findViewById(R.id.eos_ui_avatar_initials);
        this.imageIv = (ImageView) this.findViewById(R.id.eos_ui_avatar_image);
        this.progressView = this.findViewById(R.id.eos_ui_avatar_progress);
        this.accessoryView = (EosUiAccessoryView) this.findViewById(R.id.eos_ui_avatar_accessoryView);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EosUiAvatar, defStyleAttr, 0);
        int iconRes = array.getResourceId(R.styleable.EosUiAvatar_eosUiAvatarIcon, R.drawable.eos_ui_ic_person);
        AvatarData iconData = new AvatarData.IconRes(iconRes);
        String initials = array.getString(R.styleable.EosUiAvatar_eosUiAvatarInitials);
        // Content priority is image, then initials, then icon; with no attributes set, the avatar
        // shows the eos_ui_ic_person icon.
        AvatarData textData = initials != null ? new AvatarData.Initials(initials) : iconData;
        Drawable image = array.getDrawable(R.styleable.EosUiAvatar_eosUiAvatarImage);
        this.setAvatarData(image != null ? new AvatarData.Image(image) : textData);
        this.setAvatarSize(array.getInt(R.styleable.EosUiAvatar_eosUiAvatarSize, 40));
        ColorStateList colors = array.getColorStateList(R.styleable.EosUiAvatar_eosUiAvatarBG);
        // The colour default depends on size: an avatar of 100 dp or more gets eosUiColorSecondary
        // as background, a 40 dp one gets eosUiColorPrimary100.
        this.setBackgroundTintColorStateList(colors == null ? ContextAttrExtensionsKt.resolveColorStateListAttr(context, this.avatarSize >= 100 ? R.attr.eosUiColorSecondary : R.attr.eosUiColorPrimary100) : colors);
        colors = array.getColorStateList(R.styleable.EosUiAvatar_eosUiAvatarIconTint);
        this.setIconTintColorStateList(colors == null ? ContextAttrExtensionsKt.resolveColorStateListAttr(context, this.avatarSize >= 100 ? R.attr.eosUiColorOnSecondary : R.attr.colorPrimary) : colors);
        colors = array.getColorStateList(R.styleable.EosUiAvatar_eosUiAvatarInitialsTextColor);
        colors = colors == null ? ContextAttrExtensionsKt.resolveColorStateListAttr(context, this.avatarSize >= 100 ? R.attr.eosUiColorOnSecondary : R.attr.colorPrimary) : colors;
        // Last fallback when the theme attribute does not resolve; -1 as an ARGB int is opaque
        // white.
        if (colors == null) {
            colors = ColorStateList.valueOf(-1);
        }

        this.setInitialsTextColor(colors);
        this.setIsLoading(array.getBoolean(R.styleable.EosUiAvatar_eosUiAvatarLoading, false));
        // Runs after setAvatarSize, so the accessory sizing inside it sees the final size.
        this.initTransitiveAttributesAccessoryView(array);
        array.recycle();
    }

    public final AvatarData getAvatarData() {
        return this.avatarData;
    }

    /**
     * Objects.equals makes repeated assignment of an equal value a no-op, so the child views are
     * not reset.
     */
    public final void setAvatarData(AvatarData value) {
        if (!Objects.equals(value, this.avatarData)) {
            this.avatarData = value;
            this.updateAvatarData(value);
        }

    }

    /**
     * Puts the content into the view for its variant; resource ids are resolved against this
     * view's context. The visibility step that follows then clears the other two views.
     */
    private final void updateAvatarData(AvatarData data) {
        if (data instanceof AvatarData.Initials) {
            String text = ((AvatarData.Initials) data).getText();
            // Only the first two characters are shown.
            CharSequence shortened;
            if (2 < text.length()) {
                shortened = text.subSequence(0, 2);
            } else {
                shortened = text;
            }

            // Uppercased with the default locale, so "maria" becomes "ma" and then "MA", and "j"
            // stays one letter as "J".
            String upperCased = shortened.toString().toUpperCase(Locale.getDefault());
            this.initialsTv.setText(upperCased);
        } else if (data instanceof AvatarData.Image) {
            Drawable image = ((AvatarData.Image) data).getImage();
            this.imageIv.setImageDrawable(image);
        } else if (data instanceof AvatarData.ImageRes) {
            int imageRes = ((AvatarData.ImageRes) data).getImageRes();
            Drawable image = ContextCompat.getDrawable(this.getContext(), imageRes);
            this.imageIv.setImageDrawable(image);
        } else if (data instanceof AvatarData.Icon) {
            Drawable icon = ((AvatarData.Icon) data).getIcon();
            this.iconIv.setImageDrawable(icon);
        } else if (data instanceof AvatarData.IconRes) {
            int iconRes = ((AvatarData.IconRes) data).getIconRes();
            Drawable icon = ContextCompat.getDrawable(this.getContext(), iconRes);
            this.iconIv.setImageDrawable(icon);
        }

        // A variant not matched above, null included, makes getAvatarType throw after no view has
        // been changed.
        this.setVisibilitiesAndClearViews(this.getAvatarType(data));
    }

    public final int getAvatarSize() {
        return this.avatarSize;
    }

    /**
     * Only a changed value triggers work. The card's width and height are written into its
     * existing layout params, converted from dp to px.
     */
    public final void setAvatarSize(int value) {
        if (this.avatarSize != value) {
            this.avatarSize = value;
            ViewGroup.LayoutParams layoutParams = this.mainView.getLayoutParams();
            layoutParams.height = ConversionKt.dpToPx(value, this.getContext());
            layoutParams = this.mainView.getLayoutParams();
            layoutParams.width = ConversionKt.dpToPx(value, this.getContext());
            // Icon padding, initials text size and corner radius for each supported size.
            switch (value) {
                case 100:
                    this.setSizesPaddingAndMargins(30, 30.0F, 50);
                    break;
                case 40:
                    this.setSizesPaddingAndMargins(12, 14.0F, 20);
                    break;
                case 48:
                    this.setSizesPaddingAndMargins(14, 16.0F, 24);
                    break;
                // Used for 32 and any unlisted size, such as 64.
                default:
                    this.setSizesPaddingAndMargins(10, 10.0F, 16);
            }

            // The progress overlay gets a quarter of the card size as padding on each side; for
            // example, a size that converts to 80 px gives 20 px of padding.
            int sizePx = ConversionKt.dpToPx(this.avatarSize, this.getContext());
            int padding = sizePx / 4;
            this.progressView.setPadding(padding, padding, padding, padding);
        }

    }

    /**
     * The type is always applied, defaulting to 0, so updateAccessoryView runs once here. The
     * icon, text and tints are forwarded only when the attribute is present, so the accessory
     * keeps its own values otherwise.
     */
    private final void initTransitiveAttributesAccessoryView(TypedArray array) {
        Drawable icon = array.getDrawable(R.styleable.EosUiAvatar_eosUiAccessoryViewIcon);
        if (icon != null) {
            this.setAccessoryViewIconDrawable(icon);
        }

        this.setAccessoryViewType(array.getInt(R.styleable.EosUiAvatar_eosUiAccessoryViewType, 0));
        String text = array.getString(R.styleable.EosUiAvatar_eosUiAccessoryViewText);
        if (text != null) {
            this.setAccessoryViewText(text);
        }

        ColorStateList tint = array.getColorStateList(R.styleable.EosUiAvatar_eosUiAccessoryViewForegroundTint);
        if (tint != null) {
            this.setAccessoryViewForegroundTintList(tint);
        }

        tint = array.getColorStateList(R.styleable.EosUiAvatar_eosUiAccessoryViewBackgroundTint);
        if (tint != null) {
            this.setAccessoryViewBackgroundTint(tint);
        }

    }

    public final int getAccessoryViewType() {
        return this.accessoryView.getType();
    }

    /**
     * Setting the type also recomputes the accessory size and the card margins from the current
     * avatar size.
     */
    public final void setAccessoryViewType(int value) {
        this.accessoryView.setType(value);
        this.updateAccessoryView();
    }

    public final Drawable getAccessoryViewIconDrawable() {
        return this.accessoryView.getIconDrawable();
    }

    public final void setAccessoryViewIconDrawable(Drawable value) {
        this.accessoryView.setIconDrawable(value);
    }

    public final CharSequence getAccessoryViewText() {
        return this.accessoryView.getText();
    }

    public final void setAccessoryViewText(CharSequence value) {
        this.accessoryView.setText(value);
    }

    public final ColorStateList getAccessoryViewForegroundTintList() {
        return this.accessoryView.getForegroundTintColorStateList();
    }

    public final void setAccessoryViewForegroundTintList(ColorStateList value) {
        this.accessoryView.setForegroundTintColorStateList(value);
    }

    public final ColorStateList getAccessoryViewBackgroundTint() {
        return this.accessoryView.getBackgroundTintColorStateList();
    }

    public final void setAccessoryViewBackgroundTint(ColorStateList value) {
        this.accessoryView.setBackgroundTintColorStateList(value);
    }

    /**
     * Type 0 skips sizing. Any other type on an avatar outside 32 to 100 dp is switched to type 4
     * before sizing; for example, a 20 dp avatar with type 2 becomes type 4 with size 0. Margins
     * are reapplied for every type.
     */
    private final void updateAccessoryView() {
        if (this.accessoryView.getType() != 0) {
            if (this.avatarSize >= 32 && this.avatarSize < 101) {
                this.setAccessoryViewSize();
            } else {
                this.accessoryView.setType(4);
                this.setAccessoryViewSize();
            }
        }

        this.setExtraMarginsForAccessoryView();
    }

    /**
     * Accessory size by avatar size: 100 and above gives 40, 40 to 99 gives 22, 32 to 39 gives 18,
     * and below 32 gives 0.
     */
    private final void setAccessoryViewSize() {
        int size = this.avatarSize;
        int accessorySize;
        if (size < 100) {
            if (size >= 40) {
                accessorySize = 22;
            } else if (size >= 32) {
                accessorySize = 18;
            } else {
                accessorySize = 0;
            }
        } else {
            accessorySize = 40;
        }

        this.accessoryView.setSize(accessorySize);
    }

    /**
     * The value passed to applyMargins for the card: 0 without an accessory, otherwise 6 for 100
     * and above, 4 for 48 to 99, 2 for 32 to 47, and 0 below 32.
     */
    private final void setExtraMarginsForAccessoryView() {
        int type = this.getAccessoryViewType();
        int margin;
        if (type != 0) {
            int size = this.avatarSize;
            if (size >= 100) {
                margin = 6;
            } else if (size >= 48) {
                margin = 4;
            } else if (size >= 32) {
                margin = 2;
            } else {
                margin = 0;
            }
        } else {
            margin = 0;
        }

        ContextAttrExtensionsKt.applyMargins(margin, this.mainView);
    }

    public final void setBackgroundTintColor(int value) {
        this.setBackgroundTintColorStateList(ColorStateList.valueOf(value));
    }

    public final void setBackgroundTintColorRes(int value) {
        ColorStateList colors = ContextCompat.getColorStateList(this.getContext(), value);
        this.setBackgroundTintColorStateList(colors);
    }

    public final ColorStateList getBackgroundTintColorStateList() {
        return this.backgroundTintColorStateList;
    }

    /**
     * The value is always stored, but it only reaches the card when no image is showing;
     * setVisibilitiesAndClearViews applies it once the content leaves the image type.
     */
    public final void setBackgroundTintColorStateList(ColorStateList value) {
        this.backgroundTintColorStateList = value;
        if (this.getAvatarType(this.avatarData) != AvatarType.IMAGE) {
            this.mainView.setCardBackgroundColor(value);
        }

    }

    /**
     * A border is a 1 dp stroke in the theme's colorSurface; false sets the stroke width to 0 and
     * leaves the stroke colour as it was.
     */
    public final void setHasBorder(boolean value) {
        if (value) {
            this.mainView.setStrokeWidth(ConversionKt.dpToPx(1, this.getContext()));
            this.mainView.setStrokeColor(ContextAttrExtensionsKt.resolveColorAttr(this.getContext(), R.attr.colorSurface));
        } else {
            this.mainView.setStrokeWidth(0);
        }

    }

    public final void setInitialsTextColor(ColorStateList value) {
        this.initialsTv.setTextColor(value);
    }

    public final void setInitialsTextColor(int value) {
        this.setInitialsTextColor(ColorStateList.valueOf(value));
    }

    public final void setInitialsTextColorRes(int value) {
        ColorStateList colors = ContextCompat.getColorStateList(this.getContext(), value);
        this.setInitialsTextColor(colors);
    }

    public final ColorStateList getInitialsTextColor() {
        return this.initialsTv.getTextColors();
    }

    public final void setIconTintColor(int value) {
        this.setIconTintColorStateList(ColorStateList.valueOf(value));
    }

    public final void setIconTintColorRes(int value) {
        ColorStateList colors = ContextCompat.getColorStateList(this.getContext(), value);
        this.setIconTintColorStateList(colors);
    }

    public final ColorStateList getIconTintColorStateList() {
        return this.iconIv.getImageTintList();
    }

    public final void setIconTintColorStateList(ColorStateList value) {
        this.iconIv.setImageTintList(value);
    }

    public final Drawable getIconDrawable() {
        return this.iconIv.getDrawable();
    }

    public final Drawable getImageDrawable() {
        return this.imageIv.getDrawable();
    }

    public final CharSequence getInitialsText() {
        return this.initialsTv.getText();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha comes from fraction resources, so a disabled avatar is drawn with the
        // eos_ui_alpha_disabled fraction.
        this.setAlpha(EosUiViewUtilitiesKt.getFraction(this.getContext(), enabled ? R.fraction.eos_ui_alpha_enabled : R.fraction.eos_ui_alpha_disabled));
    }

    /**
     * Called only from setAvatarSize after avatarSize has been updated, so updateAccessoryView
     * here sizes the accessory for the new size. The text size is in sp, the default unit of
     * TextView.setTextSize(float).
     */
    private final void setSizesPaddingAndMargins(int paddingDp, float textSize, int radiusDp) {
        int padding = ConversionKt.dpToPx(paddingDp, this.getContext());
        this.iconIv.setPadding(padding, padding, padding, padding);
        this.initialsTv.setTextSize(textSize);
        this.updateAccessoryView();
        int radius = ConversionKt.dpToPx(radiusDp, this.getContext());
        this.mainView.setRadius((float) radius);
    }

    /**
     * Only toggles the overlay; the icon, initials or image under it stay as they are.
     */
    public final void setIsLoading(boolean value) {
        this.progressView.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * Icon and IconRes map to ICON, and Image and ImageRes map to IMAGE. Any other value, null
     * included, throws NoWhenBranchMatchedException.
     */
    private final EosUiAvatar.AvatarType getAvatarType(AvatarData data) {
        EosUiAvatar.AvatarType type;
        if (data instanceof AvatarData.Initials) {
            type = EosUiAvatar.AvatarType.INITIALS;
        } else if (!(data instanceof AvatarData.Image) && !(data instanceof AvatarData.ImageRes)) {
            if (!(data instanceof AvatarData.Icon) && !(data instanceof AvatarData.IconRes)) {
                throw new NoWhenBranchMatchedException();
            }

            type = EosUiAvatar.AvatarType.ICON;
        } else {
            type = EosUiAvatar.AvatarType.IMAGE;
        }

        return type;
    }

    /**
     * Each inactive view is both emptied and set GONE, so old content does not reappear when its
     * view is shown again. In IMAGE mode the card background is cleared; otherwise the stored tint
     * is put back.
     */
    private final void setVisibilitiesAndClearViews(EosUiAvatar.AvatarType avatarType) {
        if (avatarType != EosUiAvatar.AvatarType.ICON) {
            this.iconIv.setImageDrawable(null);
            this.iconIv.setVisibility(View.GONE);
        } else {
            this.iconIv.setVisibility(View.VISIBLE);
        }

        if (avatarType != EosUiAvatar.AvatarType.INITIALS) {
            this.initialsTv.setText(null);
            this.initialsTv.setVisibility(View.GONE);
        } else {
            this.initialsTv.setVisibility(View.VISIBLE);
        }

        if (avatarType != EosUiAvatar.AvatarType.IMAGE) {
            this.imageIv.setImageDrawable(null);
            this.imageIv.setVisibility(View.GONE);
            this.mainView.setCardBackgroundColor(this.backgroundTintColorStateList);
        } else {
            this.imageIv.setVisibility(View.VISIBLE);
            this.mainView.setCardBackgroundColor((ColorStateList) null);
        }

    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Groups the AvatarData variants by which child view displays them.
     */
    public enum AvatarType {
        ICON,
        INITIALS,
        IMAGE;

    }
}
