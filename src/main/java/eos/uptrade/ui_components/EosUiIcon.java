/*
 * A compact icon view that shows either a drawable or up to two uppercase initials inside a card,
 * with an optional accessory badge and a loading overlay. The type (NAKED, SQUARE, RECTANGLE or a
 * ROUND size) and iconSize drive updateIcon, which sets the card's dp dimensions, corner radius,
 * image padding and background shape. They also drive updateAccessoryView, which sizes the badge
 * and the card's margins from iconSize. setType and setIconSize rebuild only when the value
 * changes, so the constructor calls both update methods itself after reading the XML attributes.
 * For every type except NAKED, the type's fixed size overrides whatever iconSize was requested.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.core.ContextAttrExtensionsKt;
import app.core.ContextResources;
import app.core.EmptyMarker21;
import eos.uptrade.ui_components.utility.ConversionKt;
import eos.uptrade.ui_components.utility.EosUiViewUtilitiesKt;
import kotlin.text.StringsKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public final class EosUiIcon extends ConstraintLayout {

    private final MaterialCardView containerView;
    private final ImageView imageView;
    private final TextView textView;
    private final View progressView;
    private final EosUiAccessoryView accessoryView;
    /**
     * Current layout type, one of NAKED to ROUND_100. It starts at 0 (NAKED), so a 0 read from XML
     * does not trigger setType's rebuild.
     */
    private int type;
    /**
     * Side length in dp, used for the width and also the height unless overridden. It starts at
     * 100, so an unset eosUiIconSize attribute changes nothing, and for non-NAKED types
     * setIconSize() overwrites it with the type's fixed size.
     */
    private int iconSize = SIZE_100;
    /**
     * Only records the last value passed to setLoading; the progress view's visibility is what
     * shows the state.
     */
    private boolean isLoading;

    /**
     * Values accepted by setType; the size, radius, padding and background methods compare against
     * these same numbers.
     */
    public static final int NAKED = 0;
    public static final int SQUARE = 1;
    public static final int RECTANGLE = 2;
    public static final int ROUND_32 = 3;
    public static final int ROUND_40 = 4;
    public static final int ROUND_48 = 5;
    public static final int ROUND_100 = 6;

    /**
     * Side lengths in dp handed to updateIconParams.
     */
    private static final int SIZE_32 = 32;
    private static final int SIZE_40 = 40;
    private static final int SIZE_48 = 48;
    private static final int SIZE_100 = 100;
    private static final int SIZE_54 = 54;

    public static final Companion Companion = new Companion(null);

    /**
     * Same as the masked constructor with mask 6: no attributes and the naked icon style
     * attribute.
     */
    public EosUiIcon(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 keeps the given attributes but falls back to the default style attribute.
     */
    public EosUiIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public EosUiIcon(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, EmptyMarker21 marker) {
        // Bit 2 replaces attrs with null, and bit 4 replaces defStyleAttr with
        // R.attr.eosUiIconNakedStyle; the marker argument is ignored.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? R.attr.eosUiIconNakedStyle : defStyleAttr);
    }

    public EosUiIcon(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before inflation but applied only after every child view is bound,
        // because the setters used during init write into those children.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EosUiIcon, defStyleAttr, 0);

        inflate(context, R.layout.eos_ui_icon, this);
        View findViewById = findViewById(R.id.eos_ui_icon_mainview);
        MaterialCardView materialCardView = (MaterialCardView) findViewById;
        this.containerView = materialCardView;
        View findViewById2 = findViewById(R.id.eos_ui_icon_iv);
        ImageView imageView = (ImageView) findViewById2;
        this.imageView = imageView;
        View findViewById3 = findViewById(R.id.eos_ui_icon_tv);
        TextView textView = (TextView) findViewById3;
        this.textView = textView;
        View findViewById4 = findViewById(R.id.eos_ui_icon_accessoryView);
        EosUiAccessoryView eosUiAccessoryView = (EosUiAccessoryView) findViewById4;
        this.accessoryView = eosUiAccessoryView;
        View findViewById5 = findViewById(R.id.eos_ui_icon_progress);
        this.progressView = findViewById5;

        // Icon attributes settle type and iconSize first. The accessory attributes then set the
        // badge type directly on the child without resizing it, which is left to
        // updateAccessoryView below.
        initIconViewTransitiveAttributes(typedArray);
        initAccessoryViewTransitiveAttributes(typedArray);
        // Explicit rebuild: setType(0) and setIconSize(100) are no-ops against the field defaults.
        // Without these calls, a default-attribute icon would never get its dimensions, radius,
        // padding, background or badge layout.
        updateIcon();
        updateAccessoryView();
        // Recycled only after every read from the array is done.
        typedArray.recycle();
    }

    /**
     * Maps the type to a fixed side length and passes it to updateIconParams; NAKED keeps the
     * current iconSize, RECTANGLE is 40 dp wide and 54 dp tall, and unknown types change nothing.
     * Because updateIconParams calls setIconSize(int), a size change re-enters updateIcon once and
     * the second pass finds the size equal and stops. Example: SQUARE with iconSize 100 sets
     * iconSize to 40, and a later setIconSize(100) is pulled back to 40.
     */
    private final void setIconSize() {
        int iconType = this.type;
        if (iconType == 0) {
            updateIconParams(this.iconSize, null);
            return;
        }
        if (iconType == 1 || iconType == 4) {
            updateIconParams(SIZE_40, null);
            return;
        }
        if (iconType == 2) {
            updateIconParams(SIZE_40, 54);
        } else if (iconType == 3) {
            updateIconParams(SIZE_32, null);
        } else if (iconType == 5) {
            updateIconParams(SIZE_48, null);
        } else if (iconType == 6) {
            updateIconParams(SIZE_100, null);
        }
    }

    /**
     * Reads the badge attributes and applies only non-null values, except the type, which defaults
     * to 0.
     */
    private final void initAccessoryViewTransitiveAttributes(TypedArray typedArray) {
        Drawable drawable = typedArray.getDrawable(R.styleable.EosUiIcon_eosUiAccessoryViewIcon);
        if (drawable != null) {
            setAccessoryViewIconDrawable(drawable);
        }
        // Sets the badge type directly on the child, so no size or margin change happens here.
        this.accessoryView.setType(typedArray.getInt(R.styleable.EosUiIcon_eosUiAccessoryViewType, 0));
        String string = typedArray.getString(R.styleable.EosUiIcon_eosUiAccessoryViewText);
        if (string != null) {
            setAccessoryViewText(string);
        }
        ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.EosUiIcon_eosUiAccessoryViewForegroundTint);
        if (colorStateList != null) {
            setAccessoryViewForegroundTintList(colorStateList);
        }
        ColorStateList colorStateList2 = typedArray.getColorStateList(R.styleable.EosUiIcon_eosUiAccessoryViewBackgroundTint);
        if (colorStateList2 != null) {
            setAccessoryViewBackgroundTint(colorStateList2);
        }
    }

    /**
     * Type is set before size, so for non-NAKED types the later setIconSize call is snapped back
     * to the type's size.
     */
    private final void initIconViewTransitiveAttributes(TypedArray typedArray) {
        setType(typedArray.getInt(R.styleable.EosUiIcon_eosUiIconType, 0));
        setIconSize(typedArray.getInt(R.styleable.EosUiIcon_eosUiIconSize, SIZE_100));
        Drawable drawable = typedArray.getDrawable(R.styleable.EosUiIcon_eosUiIcon);
        if (drawable != null) {
            setIconDrawable(drawable);
        }
        // Applied even when the attribute is absent; a null list clears the image tint but leaves
        // the text color alone.
        setTintColorStateList(typedArray.getColorStateList(R.styleable.EosUiIcon_eosUiIconTint));
        String string = typedArray.getString(R.styleable.EosUiIcon_eosUiIconText);
        if (string != null) {
            setText(string);
        }
        ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.EosUiIcon_eosUiIconBackgroundTint);
        if (colorStateList != null) {
            setBackgroundTintColorStateList(colorStateList);
        }
    }

    /**
     * Badge size from iconSize thresholds: 100 and above gives 40, 40 to 99 gives 22, 32 to 39
     * gives 18, and below 32 gives 0. Example: iconSize 48 gives 22.
     */
    private final void setAccessoryViewSize() {
        this.accessoryView.setSize(this.iconSize < 100 ? this.iconSize >= 40 ? 22 : this.iconSize >= 32 ? 18 : 0 : 40);
    }

    private final void setExtraMarginsForAccessoryView() {
        // Card margin is 0 when the badge type is 0. Otherwise it is 6, 4, 2 or 0 for an iconSize
        // of at least 100, at least 40, at least 32 or smaller, so ROUND_32 (iconSize 32) gets 2.
        ContextAttrExtensionsKt.applyMargins(this.accessoryView.getType() == 0 ? 0 : this.iconSize >= 100 ? 6 : this.iconSize >= 40 ? 4 : this.iconSize >= 32 ? 2 : 0, this.containerView);
    }

    /**
     * NAKED clears the image background (resource 0). SQUARE and RECTANGLE use the rectangular
     * shape, all ROUND types use the round shape, and any other type also clears it.
     */
    private final void setIconBackground() {
        this.imageView.setBackgroundResource(
                this.type == 0 ? 0 : this.type == 2 || this.type == 1 ? R.drawable.eos_ui_background_shape_rect_default : (this.type == 3 || this.type == 4 || this.type == 5 || this.type == 6) ? R.drawable.eos_ui_background_shape_round_primary_100 : 0);
    }

    /**
     * Inner image padding in dp by type, converted to px and applied equally on all four sides;
     * unknown types are logged and get no padding.
     */
    private final void setIconPadding() {
        int paddingDp;
        int iconType = this.type;
        switch (iconType) {
            case NAKED:
                paddingDp = 0;
                break;
            case SQUARE:
            case RECTANGLE:
            case ROUND_40:
                paddingDp = 10;
                break;
            case ROUND_32:
                paddingDp = 8;
                break;
            case ROUND_48:
                paddingDp = 14;
                break;
            case ROUND_100:
                paddingDp = 30;
                break;
            default:
                Log.e("EosUiIcon", "ERROR: eosUiIconType is not recognised: " + iconType);
                paddingDp = 0;
                break;
        }
        Context context = getContext();
        int padding = ConversionKt.dpToPx(paddingDp, context);
        this.imageView.setPadding(padding, padding, padding, padding);
    }

    /**
     * Corner radius is 4 dp for SQUARE and RECTANGLE. For ROUND types it is half the side length,
     * e.g. 16 dp for the 32 dp ROUND_32, which makes the card a circle.
     */
    private final void setRadius() {
        float px;
        int iconType = this.type;
        switch (iconType) {
            case NAKED:
                px = 0.0f;
                break;
            case SQUARE:
                Context context = getContext();
                px = ConversionKt.dpToPx(4, context);
                break;
            case RECTANGLE:
                Context context2 = getContext();
                px = ConversionKt.dpToPx(4, context2);
                break;
            case ROUND_32:
                Context context3 = getContext();
                px = ConversionKt.dpToPx(16, context3);
                break;
            case ROUND_40:
                Context context4 = getContext();
                px = ConversionKt.dpToPx(20, context4);
                break;
            case ROUND_48:
                Context context5 = getContext();
                px = ConversionKt.dpToPx(24, context5);
                break;
            case ROUND_100:
                Context context6 = getContext();
                px = ConversionKt.dpToPx(50, context6);
                break;
            default:
                Log.e("EosUiIcon", "ERROR: eosUiIconType is not recognised: " + iconType);
                px = 0.0f;
                break;
        }
        this.containerView.setRadius(px);
    }

    /**
     * A non-zero badge type on an icon smaller than 32 dp or larger than 100 dp is forced to badge
     * type 4 before sizing. Example: iconSize 24 with badge type 1 becomes type 4 with size 0.
     * Margins are recomputed in every case, so switching the badge to 0 removes them.
     */
    private final void updateAccessoryView() {
        if (this.accessoryView.getType() != 0) {
            if (32 > this.iconSize || this.iconSize >= 101) {
                this.accessoryView.setType(4);
            }
            setAccessoryViewSize();
        }
        setExtraMarginsForAccessoryView();
    }

    /**
     * Re-applies every type-dependent property; callers follow it with updateAccessoryView because
     * the size it settles feeds the badge thresholds.
     */
    private final void updateIcon() {
        setIconSize();
        setRadius();
        setIconPadding();
        setIconBackground();
    }

    /**
     * Stores size as iconSize, which may re-enter updateIcon once. It then writes the width from
     * iconSize and the height from heightOverride or iconSize, each converted from dp to px, into
     * the card's existing layout params.
     */
    private final void updateIconParams(int size, Integer heightOverride) {
        setIconSize(size);
        ViewGroup.LayoutParams layoutParams = this.containerView.getLayoutParams();
        int intValue = heightOverride != null ? heightOverride.intValue() : this.iconSize;
        Context context = getContext();
        layoutParams.height = ConversionKt.dpToPx(intValue, context);
        ViewGroup.LayoutParams layoutParams2 = this.containerView.getLayoutParams();
        int width = this.iconSize;
        Context context2 = getContext();
        layoutParams2.width = ConversionKt.dpToPx(width, context2);
    }

    public final ColorStateList getAccessoryViewBackgroundTint() {
        return this.accessoryView.getBackgroundTintColorStateList();
    }

    public final ColorStateList getAccessoryViewForegroundTintList() {
        return this.accessoryView.getForegroundTintColorStateList();
    }

    public final Drawable getAccessoryViewIconDrawable() {
        return this.accessoryView.getIconDrawable();
    }

    public final CharSequence getAccessoryViewText() {
        return this.accessoryView.getText();
    }

    public final int getAccessoryViewType() {
        return this.accessoryView.getType();
    }

    public final ColorStateList getBackgroundTintColorStateList() {
        // Tint of the image view's background, i.e. of the shape chosen by setIconBackground.
        return this.imageView.getBackgroundTintList();
    }

    public final Drawable getIconDrawable() {
        return this.imageView.getDrawable();
    }

    public final int getIconSize() {
        return this.iconSize;
    }

    /**
     * Returns the displayed initials, already truncated and uppercased by setText, or null when
     * none are set.
     */
    public final String getText() {
        CharSequence text = this.textView.getText();
        if (text != null) {
            return text.toString();
        }
        return null;
    }

    public final ColorStateList getTintColorStateList() {
        return this.imageView.getImageTintList();
    }

    @EosUiIconTypeDef
    public static /* synthetic */ void getType$annotations() {
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setAccessoryViewBackgroundTint(ColorStateList colorStateList) {
        this.accessoryView.setBackgroundTintColorStateList(colorStateList);
    }

    public final void setAccessoryViewForegroundTintList(ColorStateList colorStateList) {
        this.accessoryView.setForegroundTintColorStateList(colorStateList);
    }

    public final void setAccessoryViewIconDrawable(Drawable drawable) {
        this.accessoryView.setIconDrawable(drawable);
    }

    public final void setAccessoryViewText(CharSequence charSequence) {
        this.accessoryView.setText(charSequence);
    }

    /**
     * Unlike the attribute path, this re-runs updateAccessoryView, so the requested type is
     * replaced by 4 when iconSize is outside 32 to 100.
     */
    public final void setAccessoryViewType(int accessoryType) {
        this.accessoryView.setType(accessoryType);
        updateAccessoryView();
    }

    public final void setBackgroundTintColor(int color) {
        setBackgroundTintColorStateList(ColorStateList.valueOf(color));
    }

    public final void setBackgroundTintColorRes(int colorRes) {
        setBackgroundTintColor(ContextResources.ColorResolver.resolveColor(getContext(), colorRes));
    }

    public final void setBackgroundTintColorStateList(ColorStateList colorStateList) {
        this.imageView.setBackgroundTintList(colorStateList);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Context context = getContext();
        // Dims the whole view through alpha fractions read from resources.
        setAlpha(EosUiViewUtilitiesKt.getFraction(context, enabled ? R.fraction.eos_ui_alpha_enabled : R.fraction.eos_ui_alpha_disabled));
    }

    /**
     * Drawable and initials are exclusive: showing a drawable clears and hides the text.
     */
    public final void setIconDrawable(Drawable drawable) {
        this.imageView.setImageDrawable(drawable);
        this.imageView.setVisibility(View.VISIBLE);
        this.textView.setText((CharSequence) null);
        this.textView.setVisibility(View.GONE);
    }

    public final void setIconDrawableRes(int drawableRes) {
        setIconDrawable(ContextResources.DrawableResolver.resolveDrawable(getContext(), drawableRes));
    }

    public final void setIconSize(int iconSize) {
        // Only a changed value rebuilds; for non-NAKED types the rebuild resets iconSize to the
        // type's size, so the request does not stick.
        if (iconSize != this.iconSize) {
            this.iconSize = iconSize;
            updateIcon();
            updateAccessoryView();
        }
    }

    /**
     * Toggles the progress overlay and re-applies the type's image padding.
     */
    public final void setLoading(boolean loading) {
        this.isLoading = loading;
        this.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        setIconPadding();
    }

    /**
     * Keeps at most the first two characters and uppercases them with the default locale, e.g.
     * "anna" becomes "AN". The image drawable is removed, but the image view stays visible, so its
     * background shape remains behind the initials.
     */
    public final void setText(String str) {
        String upperCase;
        TextView textView = this.textView;
        if (str != null) {
            String drop = StringsKt.take(str, 2);
            Locale locale = Locale.getDefault();
            upperCase = drop.toUpperCase(locale);
        } else {
            upperCase = null;
        }
        textView.setText(upperCase);
        this.textView.setVisibility(View.VISIBLE);
        this.imageView.setImageDrawable(null);
    }

    public final void setTextRes(int textRes) {
        setText(getResources().getString(textRes));
    }

    public final void setTintColor(int color) {
        setTintColorStateList(ColorStateList.valueOf(color));
    }

    public final void setTintColorRes(int colorRes) {
        setTintColorStateList(ContextResources.resolveColorStateList(getContext(), colorRes));
    }

    /**
     * One state list tints both the image and the initials; null clears the image tint but keeps
     * the text's current color.
     */
    public final void setTintColorStateList(ColorStateList colorStateList) {
        this.imageView.setImageTintList(colorStateList);
        if (colorStateList != null) {
            this.textView.setTextColor(colorStateList);
        }
    }

    /**
     * Only a changed value rebuilds; because the field starts at 0, setType(NAKED) on a fresh view
     * does nothing.
     */
    public final void setType(int type) {
        if (type != this.type) {
            this.type = type;
            updateIcon();
            updateAccessoryView();
        }
    }

    /**
     * Empty holder with no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(EmptyMarker21 marker) {
            this();
        }
    }

    /**
     * Marks ints meant to be one of the type constants; retained in class files.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface EosUiIconTypeDef {
    }
}
