package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController;

import eos.uptrade.ui_components.R;

import java.util.WeakHashMap;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Builds dialogs whose window background is a material shape drawable. The drawable is inset by
 * the theme's dialog dimensions and tinted with the style's background color.
 */
public final class EosAlertDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {

    public final Rect insets;
    public final MaterialShapeDrawable backgroundDrawable;

    public EosAlertDialogBuilder(Context context) {
        super(getAlertDialogContext(context), getOverriddenThemeResId(context));
        Context context2 = a.a;
        Resources.Theme theme = context2.getTheme();
        int[] attrs = MaterialStyleables.alertDialogAttrs;
        int[] emptyIndices = new int[0];
        // Fails at construction if the context theme does not fit the material dialog style,
        // instead of failing later during drawing.
        ThemeEnforcement.checkCompatibleTheme(context2, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        ThemeEnforcement.checkTextAppearance(context2, null, attrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, emptyIndices);
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(null, attrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // If the style does not set an inset, the library default dimension is used. The indices
        // select entries of alertDialogAttrs, and index 4 further down reads the background color
        // from the same array.
        int insetStart = obtainStyledAttributes.getDimensionPixelSize(2, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int insetTop = obtainStyledAttributes.getDimensionPixelSize(3, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int insetEnd = obtainStyledAttributes.getDimensionPixelSize(1, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int insetBottom = obtainStyledAttributes.getDimensionPixelSize(0, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // Recycled here because a second array is obtained from the same attributes below.
        obtainStyledAttributes.recycle();
        // Right-to-left layouts swap the start and end insets.
        if (context2.getResources().getConfiguration().getLayoutDirection() == 1) {
            // For example, a start inset of 24 and an end inset of 16 give left 16 and right 24 in
            // RTL.
            int swapped = insetEnd;
            insetEnd = insetStart;
            insetStart = swapped;
        }
        this.insets = new Rect(insetStart, insetTop, insetEnd, insetBottom);
        TypedValue resolve = AttributeResolver.resolveOrThrow(de.allavan.uptrade.android.fahrinfo.stuttgart.R.attr.colorSurface, context2, EosAlertDialogBuilder.class.getCanonicalName());
        int resourceId = resolve.resourceId;
        int resolveMaterialColor;
        // A nonzero resource id means the attribute points at a color resource. Zero means the
        // color value is stored inline in data.
        if (resourceId != 0) {
            Object lock = ColorCompat.lock;
            resolveMaterialColor = ColorCompat.Api23.getColor(context2, resourceId);
        } else {
            resolveMaterialColor = resolve.data;
        }
        TypedArray obtainStyledAttributes2 = context2.obtainStyledAttributes(null, attrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // The style's own background color takes priority, and the surface color is used only when
        // the style sets none.
        int attributeColor = obtainStyledAttributes2.getColor(4, resolveMaterialColor);
        obtainStyledAttributes2.recycle();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(context2, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // The overlay depends on the elevation, which a() sets later from the decor view.
        materialShapeDrawable.initializeElevationOverlay(context2);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(attributeColor));
        // dialogCornerRadius exists only from API 28. Older versions keep the style's corner
        // shape.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(a.a.getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION. Other types and negative sizes leave the
            // corners unchanged.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                ShapeAppearanceModel.Builder builder = materialShapeDrawable.drawableState.shapeAppearanceModel.toBuilder();
                builder.setAllCornerSizes(dimension);
                materialShapeDrawable.setShapeAppearanceModel(builder.build());
            }
        }
        this.backgroundDrawable = materialShapeDrawable;
    }

    private static int getOverriddenThemeResId(Context context) {
        TypedValue typedValue = AttributeResolver.resolve(context, R.attr.materialAlertDialogTheme);
        // 0 means the attribute is absent and no theme override applies.
        return typedValue == null ? 0 : typedValue.data;
    }

    private static Context getAlertDialogContext(Context context) {
        Context c = ThemeOverlayUtils.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        int overriddenThemeResId = getOverriddenThemeResId(context);
        // The context is wrapped a second time only when an override theme exists.
        return overriddenThemeResId != 0 ? new ThemedContextWrapper(c, overriddenThemeResId) : c;
    }

    @Override
    public final androidx.appcompat.app.AlertDialog a() {
        androidx.appcompat.app.AlertDialog create = super.a();
        Window window = create.getWindow();
        View decorView = window.getDecorView();
        MaterialShapeDrawable materialShapeDrawable = this.backgroundDrawable;
        if (materialShapeDrawable instanceof MaterialShapeDrawable) {
            WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
            // The background takes the decor view's elevation, so the elevation overlay matches
            // the window.
            materialShapeDrawable.setElevation(ViewCompat.Api21Impl.getElevation(decorView));
        }
        // The inset shrinks the painted background inside the window. The touch listener is given
        // the same rect, so both use one set of bounds.
        window.setBackgroundDrawable(new InsetDrawable(materialShapeDrawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
        window.getDecorView().setOnTouchListener(new InsetsDialogOnTouchListener(create, this.insets));
        return create;
    }

    @Override
    public final androidx.appcompat.app.AlertDialog.Builder c(String str) {
        a.g = str;
        return this;
    }

    @Override
    public final void b(CharSequence[] itemsIds, DialogInterface.OnClickListener onClickListener) {
        super.b(itemsIds, onClickListener);
    }

    @Override
    public final void d(int resId) {
        super.d(resId);
    }

    @Override
    public final void e(int resId, DialogInterface.OnClickListener onClickListener) {
        super.e(resId, onClickListener);
    }

    @Override
    public final void f(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        super.f(text, onClickListener);
    }

    @Override
    public final void g(int resId, DialogInterface.OnClickListener onClickListener) {
        super.g(resId, onClickListener);
    }

    @Override
    public final void h(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        super.h(text, onClickListener);
    }

    @Override
    public final void i(int resId, DialogInterface.OnClickListener onClickListener) {
        super.i(resId, onClickListener);
    }

    @Override
    public final void j(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        super.j(text, onClickListener);
    }

    @Override
    public final void k(int resId) {
        super.k(resId);
    }

    /**
     * These named methods only forward to the base builder. Their behaviour stays the same as the
     * overrides above.
     */
    public final void setTitleRes(int resId) {
        super.d(resId);
    }

    public final void setPositiveButtonRes(int resId, DialogInterface.OnClickListener onClickListener) {
        super.e(resId, onClickListener);
    }

    public final void setNegativeButtonText(CharSequence text, DialogButtonListener onClickListener) {
        super.h(text, onClickListener);
    }

    public final void setNegativeButtonRes(int resId, DialogInterface.OnClickListener onClickListener) {
        super.g(resId, onClickListener);
    }

    public final void setNeutralButtonRes(int resId, DialogInterface.OnClickListener onClickListener) {
        super.i(resId, onClickListener);
    }

    public final void setNeutralButtonText(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        super.j(text, onClickListener);
    }

    /**
     * The adapter and listener are written straight into the controller params rather than through
     * a base setter.
     */
    public final void setAdapter(ArrayAdapter arrayAdapter, DialogClickHandler onClickListener) {
        AlertController.b params = this.a;
        params.s = arrayAdapter;
        params.t = onClickListener;
        params.w = 0;
        params.v = true;
    }

    public final void setMessageRes(int resId) {
        super.k(resId);
    }
}
