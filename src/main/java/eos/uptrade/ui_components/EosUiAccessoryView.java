/*
 * A square badge view that shows an icon, a text, a fixed favorite icon, or nothing, depending on
 * its type. The constructor inflates a layout into itself, finds four children, and reads styled
 * attributes through the public setters. setType runs updateType, which sets the view's
 * visibility, background shape, which children are visible, and the tint. updateType also calls
 * updateSize. updateSize turns the size from dp into a pixel width and height, then calls
 * updateChildren, which picks the icon margins and the text size. Most setters store a value, then
 * refresh only when the current type uses it.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.ContextAttrExtensionsKt;
import eos.uptrade.ui_components.utility.ConversionKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class EosUiAccessoryView extends FrameLayout {
    /**
     * The size constants are in dp. updateChildren handles only 18, 22 and 40. The margin
     * constants equal the numbers updateChildren passes to applyMargins for sizes 18, 22 and 40.
     */
    public static final int LARGE = 40;
    public static final int MARGIN_16 = 5;
    public static final int MARGIN_20 = 6;
    public static final int MARGIN_40 = 8;
    public static final int MEDIUM = 22;
    public static final int SMALL = 18;
    /**
     * Type values: 0 hides the view (GONE), 1 shows the icon, 2 shows the text, 3 shows the
     * favorite icon, and 4 keeps the view's space but hides it.
     */
    public static final int TYPE_FAVORITE = 3;
    public static final int TYPE_ICON = 1;
    public static final int TYPE_INVISIBLE = 4;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_TEXT = 2;
    private final FrameLayout borderView;
    /**
     * Kept even when the current type does not use it, so that switching later to type 1 or 2
     * applies it.
     */
    private ColorStateList foregroundTintColorStateList;
    private final ImageView imageView;
    /**
     * Kept so a later switch to type 1 can show it again; for other types it is stored but not
     * shown.
     */
    private Drawable iconDrawable;
    private final FrameLayout mainView;
    /**
     * Starts at SIZE_DEFAULT (22 dp), set in the constructor before setType first runs updateSize.
     */
    private int size;
    private final TextView textView;
    /**
     * Stays 0 (none) until the constructor calls setType with the styled attribute or its default
     * of 0.
     */
    private int type;
    public static final Companion Companion = new Companion(null);
    public static final int SIZE_DEFAULT = 22;

    @Retention(RetentionPolicy.CLASS)
    public @interface EosUiAccessoryViewSizeDef {
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface EosUiAccessoryViewTypeDef {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public EosUiAccessoryView(Context context) {
        // Mask 6 sets bits 2 and 4, so the bridge passes a null attribute set and a style
        // attribute of 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Default-argument bridge: bit 2 defaults the attribute set, bit 4 the style attribute.
    public EosUiAccessoryView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public EosUiAccessoryView(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only the style attribute and keeps the given attribute set.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public EosUiAccessoryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The size must be set before setType below, because updateType calls updateSize for every
        // type except 0.
        super(context, attributeSet, defStyleAttr);
        this.size = SIZE_DEFAULT;
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating into this view attaches the layout's children, so the findViewById calls below
        // can find them; the lookups must come after it.
        View.inflate(context, R.layout.eos_ui_accessory_view_layout, this);
        View mainViewById = findViewById(R.id.eos_ui_accessory_view);
        Intrinsics.checkNotNullExpressionValue(mainViewById, "findViewById(...)");
        this.mainView = (FrameLayout) mainViewById;
        View iconViewById = findViewById(R.id.eos_ui_accessory_view_icon);
        Intrinsics.checkNotNullExpressionValue(iconViewById, "findViewById(...)");
        this.imageView = (ImageView) iconViewById;
        View textViewById = findViewById(R.id.eos_ui_accessory_view_text);
        Intrinsics.checkNotNullExpressionValue(textViewById, "findViewById(...)");
        this.textView = (TextView) textViewById;
        View borderViewById = findViewById(R.id.eos_ui_accessory_view_border);
        Intrinsics.checkNotNullExpressionValue(borderViewById, "findViewById(...)");
        this.borderView = (FrameLayout) borderViewById;
        int[] EosUiAccessoryView = R.styleable.EosUiAccessoryView;
        Intrinsics.checkNotNullExpressionValue(EosUiAccessoryView, "EosUiAccessoryView");
        // No default style resource is given, so values come from the XML attributes, the theme
        // style attribute, or each getter's fallback.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, EosUiAccessoryView, defStyleAttr, 0);
        // The type is set first. The icon and text applied after it still show, because
        // setIconDrawable and setText update the children themselves.
        setType(typedArray.getInt(R.styleable.EosUiAccessoryView_eosUiAccessoryViewType, 0));
        Drawable drawable = typedArray.getDrawable(R.styleable.EosUiAccessoryView_eosUiAccessoryViewIcon);
        if (drawable != null) {
            setIconDrawable(drawable);
        }
        String string = typedArray.getString(R.styleable.EosUiAccessoryView_eosUiAccessoryViewText);
        if (string != null) {
            setText(string);
        }
        ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.EosUiAccessoryView_eosUiAccessoryViewForegroundTint);
        // A missing foreground tint falls back to the theme's eosUiColorWhite color list.
        setForegroundTintColorStateList(colorStateList == null ? ContextAttrExtensionsKt.resolveColorStateListAttr(context, R.attr.eosUiColorWhite) : colorStateList);
        // A missing attribute passes null, which clears any background tint.
        setBackgroundTintColorStateList(typedArray.getColorStateList(R.styleable.EosUiAccessoryView_eosUiAccessoryViewBackgroundTint));
        // The TypedArray must be recycled after the last read and not used afterwards.
        typedArray.recycle();
    }

    private final void updateChildren() {
        // Only the icon type gets margins, chosen by size: 18 gives 5, 22 gives 6 and 40 gives 8.
        // All other types reset the margins to 0. With any other size the icon type keeps its
        // current margins.
        if (this.type == 1) {
            int iconSize = this.size;
            if (iconSize != 18) {
                if (iconSize != 22) {
                    if (iconSize == 40) {
                        ContextAttrExtensionsKt.applyMargins(8, this.mainView);
                    }
                } else {
                    ContextAttrExtensionsKt.applyMargins(6, this.mainView);
                }
            } else {
                ContextAttrExtensionsKt.applyMargins(5, this.mainView);
            }
        } else {
            ContextAttrExtensionsKt.applyMargins(0, this.mainView);
        }
        // Text size follows the view size: 18 gives 8, 22 gives 12 and 40 gives 20.
        // TextView.setTextSize(float) reads these in sp. Other sizes keep the current text size.
        if (this.type == 2) {
            int textSize = this.size;
            if (textSize != 18) {
                if (textSize != 22) {
                    if (textSize == 40) {
                        this.textView.setTextSize(20.0f);
                    }
                } else {
                    this.textView.setTextSize(12.0f);
                }
            } else {
                this.textView.setTextSize(8.0f);
            }
        }
    }

    /**
     * Writes into the existing layout params; without them (while the constructor runs) only the
     * children are updated. Width and height always match, which keeps the view square.
     */
    private final void updateSize() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            updateChildren();
            return;
        }
        // Height and width are computed the same way. For example, size 40 asks for a 40 dp
        // square, converted to pixels by dpToPx with this view's context.
        int height = this.size;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        layoutParams.height = ConversionKt.dpToPx(height, context);
        ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
        int width = this.size;
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        layoutParams2.width = ConversionKt.dpToPx(width, context2);
        updateChildren();
    }

    private final void updateType() {
        Drawable drawable;
        int visibilityType = this.type;
        // Type 0 is GONE and 4 is INVISIBLE. Every other value, including ones not in the
        // constants, is VISIBLE.
        setVisibility(visibilityType != 0 ? visibilityType != 4 ? View.VISIBLE : View.INVISIBLE : View.GONE);
        int backgroundType = this.type;
        // The icon type gets the round accent background and the text type gets the round red one.
        // All other types have their background removed.
        if (backgroundType != 1) {
            if (backgroundType != 2) {
                drawable = null;
            } else {
                Context context = getContext();
                drawable = ContextCompat.getDrawable(context, R.drawable.eos_ui_background_shape_round_red);
            }
        } else {
            Context context = getContext();
            drawable = ContextCompat.getDrawable(context, R.drawable.eos_ui_background_shape_round_accent);
        }
        setBackground(drawable);
        View view = this.textView;
        int textType = this.type;
        // The text is visible only for type 2. Type 4 keeps its space inside a view that is itself
        // invisible.
        view.setVisibility(textType == 2 ? View.VISIBLE : textType == 4 ? View.INVISIBLE : View.GONE);
        View view2 = this.imageView;
        int imageType = this.type;
        // Both the icon type and the favorite type use the same ImageView.
        view2.setVisibility((imageType == 1 || imageType == 3) ? View.VISIBLE : View.GONE);
        View view3 = this.borderView;
        int borderType = this.type;
        // The border appears only behind the icon and text types.
        view3.setVisibility((borderType == 1 || borderType == 2) ? View.VISIBLE : View.GONE);
        // Type 0 leaves the view GONE, so resizing is skipped.
        if (this.type != 0) {
            updateSize();
        }
        int tintType = this.type;
        ColorStateList tint = null;
        // Icon and text use the stored foreground tint. The favorite type always uses the theme's
        // colorPrimary, and the other types clear the tint.
        if (tintType == 1 || tintType == 2) {
            tint = this.foregroundTintColorStateList;
        } else if (tintType == 3) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            tint = ContextAttrExtensionsKt.resolveColorStateListAttr(context, R.attr.colorPrimary);
        }
        this.imageView.setImageTintList(tint);
        TextView textView = this.textView;
        // When no tint was chosen (types 0, 4 and others, or a stored null), the text falls back
        // to -1, which is opaque white.
        if (tint == null) {
            tint = ColorStateList.valueOf(-1);
            Intrinsics.checkNotNullExpressionValue(tint, "valueOf(...)");
        }
        textView.setTextColor(tint);
        // The favorite type always shows the fixed filled-heart drawable. For the icon type, the
        // stored drawable is put back here because another type may have replaced it.
        if (this.type == 3) {
            this.imageView.setImageResource(R.drawable.eos_ui_ic_favorite_fill);
        } else if (this.type == 1) {
            this.imageView.setImageDrawable(this.iconDrawable);
        }
    }

    public final ColorStateList getBackgroundTintColorStateList() {
        // The background tint is kept only as the View's own tint list; this class has no field
        // for it.
        return getBackgroundTintList();
    }

    public final ColorStateList getForegroundTintColorStateList() {
        return this.foregroundTintColorStateList;
    }

    public final Drawable getIconDrawable() {
        return this.iconDrawable;
    }

    @EosUiAccessoryViewSizeDef
    public final int getSize() {
        return this.size;
    }

    public final CharSequence getText() {
        return this.textView.getText();
    }

    @EosUiAccessoryViewTypeDef
    public final int getType() {
        return this.type;
    }

    public final void setBackgroundTintColor(int color) {
        setBackgroundTintColorStateList(ColorStateList.valueOf(color));
    }

    public final void setBackgroundTintColorRes(int colorRes) {
        setBackgroundTintColorStateList(ContextCompat.getColorStateList(getContext(), colorRes));
    }

    public final void setBackgroundTintColorStateList(ColorStateList colorStateList) {
        setBackgroundTintList(colorStateList);
    }

    public final void setForegroundTintColor(int color) {
        setForegroundTintColorStateList(ColorStateList.valueOf(color));
    }

    public final void setForegroundTintColorRes(int colorRes) {
        setForegroundTintColorStateList(ContextCompat.getColorStateList(getContext(), colorRes));
    }

    public final void setForegroundTintColorStateList(ColorStateList colorStateList) {
        // The value is stored for every type, but a refresh runs only when the current type shows
        // it.
        this.foregroundTintColorStateList = colorStateList;
        int currentType = this.type;
        if (currentType == 1 || currentType == 2) {
            updateType();
        }
    }

    public final void setIconDrawable(Drawable drawable) {
        this.iconDrawable = drawable;
        // Other types only store the drawable; updateType applies it when the type becomes 1.
        if (this.type == 1) {
            this.imageView.setImageDrawable(drawable);
        }
    }

    public final void setIconDrawableRes(int drawableRes) {
        Context context = getContext();
        setIconDrawable(ContextCompat.getDrawable(context, drawableRes));
    }

    public final void setSize(int size) {
        // Values are not checked. A size outside 18, 22 and 40 still resizes the view, but the
        // margins and text size keep their old values.
        this.size = size;
        updateSize();
    }

    public final void setText(CharSequence charSequence) {
        // The text is stored whatever the type, and appears only while the type is 2.
        this.textView.setText(charSequence);
    }

    public final void setTextRes(int textRes) {
        setText(getContext().getText(textRes));
    }

    public final void setType(int type) {
        // The field must be set before updateType, which reads it at each step.
        this.type = type;
        updateType();
    }
}
