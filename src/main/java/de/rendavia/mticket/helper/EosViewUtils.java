package de.rendavia.mticket.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.view.FieldHandler;
import de.rendavia.mticket.view.LayoutFieldManager;

import eos.DrawableIds;
import eos.ResourceIds;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class EosViewUtils {
    private static final String DEFAULT_THEME = "eos_ms_ThemeDefault";
    private static final String TAG = "EosViewUtils";

    /**
     * Unwraps the given context through the base contexts of its ContextWrappers until an Activity is reached.
     *
     * @param context a context that wraps an Activity.
     * @return the wrapped Activity instance.
     */
    public static Activity unwrapActivityContext(Context context) {
        // Stops at the first Activity. A null context returns null. A chain ending in a
        // non-wrapper, non-Activity context makes the cast throw ClassCastException.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        return (Activity) context;
    }

    public static int dpToPx(int dp) {
        // Uses the system display density, not the context's, and truncates: 3 dp at density 2.625
        // gives 7.875, returned as 7.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns the theme for an active Backend.
     *
     * @return themeId
     */
    public static int getActiveThemeId(Context context) {
        // getIdentifier returns 0 for an unknown name. That triggers the default theme, and if
        // that is missing too, a RuntimeException.
        int themeId = getThemeResId(context, BackendManager.getActiveBackend().getTheme());
        if (themeId == 0) {
            themeId = getThemeResId(context, DEFAULT_THEME);
            if (themeId == 0) {
                throw new RuntimeException("No machting Theme found. Even a default Theme is not available.");
            }
        }
        return themeId;
    }

    protected static int getThemeResId(Context context, String themeName) {
        // Styles are looked up under the package identifier from ResourceUtils, not necessarily
        // the app package name.
        String packageIdentifier = ResourceUtils.getPackageIdentifier(context.getResources());
        return context.getResources().getIdentifier(themeName, "style", packageIdentifier);
    }

    /**
     * Returns a resource item pointed to by the specified theme and attribute id, default to 0
     *
     * @param context context
     * @param attrId  the id of an attribute in the theme
     * @return resource handler
     */
    public static int getThemeResourceId(Context context, int attrId) {
        // Values come from the active backend's theme style, not from whatever theme the context
        // currently applies.
        TypedArray typedArray = getTypedArray(context, attrId);

        try {
            return typedArray.getResourceId(0, 0);
        } catch (Exception e) {
            // throws Resources.NotFoundException for an unknown attribute id
            context.getResources().getResourceName(attrId);
            return 0;
        } finally {
            // Recycled in finally so the array returns to the pool on both normal return and the
            // fallback path.
            typedArray.recycle();
        }
    }

    /**
     * Returns a drawable pointed to by the specified theme and attribute id.
     *
     * @param context context
     * @param attrId  the id of an attribute in the theme
     * @return drawable
     */
    public static Drawable getThemeDrawable(Context context, int attrId) {
        TypedArray typedArray = getTypedArray(context, attrId);

        try {
            return typedArray.getDrawable(0);
        } catch (Exception e) {
            // throws Resources.NotFoundException for an unknown attribute id
            context.getResources().getResourceName(attrId);
            return null;
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Returns a color pointed to by the specified theme and attribute id, default to 0
     *
     * @param context context
     * @param attrId  the id of an attribute in the theme
     * @return color
     */
    public static int getThemeColor(Context context, int attrId) {
        TypedArray typedArray = getTypedArray(context, attrId);

        try {
            return typedArray.getColor(0, 0);
        } catch (Exception e) {
            // throws Resources.NotFoundException for an unknown attribute id
            context.getResources().getResourceName(attrId);
            return 0;
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Returns a string pointed to by the specified theme and attribute id, default to null
     *
     * @param context context
     * @param attrId  the id of an attribute in the theme
     * @return string
     */
    public static String getThemeString(Context context, int attrId) {
        TypedArray typedArray = getTypedArray(context, attrId);

        try {
            return typedArray.getString(0);
        } catch (Exception e) {
            // throws Resources.NotFoundException for an unknown attribute id
            context.getResources().getResourceName(attrId);
            return null;
        } finally {
            typedArray.recycle();
        }

    }

    /**
     * Returns a dimension pointed to by the specified theme and attribute id, default to 0
     *
     * @param context context
     * @param attrId  the id of an attribute in the theme
     * @return value in px
     */
    public static float getDimensionFromAttr(Context context, int attrId) {
        TypedArray typedArray = getTypedArray(context, attrId);

        // getDimensionPixelSize rounds to whole pixels, so the float never has a fraction. The
        // default is 0.
        float dimension = typedArray.getDimensionPixelSize(0, 0);

        typedArray.recycle();
        return dimension;
    }

    /**
     * Extracts the theme value for the given attribute into a typed array.
     * The Methods getThemeColor, getThemeDrawable... offer an easier access to values in the theme
     *
     * @param context      The context
     * @param styledConstants The attribute to get a value for
     * @return The obtained values stored in an TypedArray
     */
    private static TypedArray getTypedArray(Context context, int styledConstants) {
        // getActiveThemeId may throw here, before any of the getters' try blocks, so that
        // exception reaches their callers.
        return context.getTheme().obtainStyledAttributes(getActiveThemeId(context),
                new int[]{styledConstants});
    }

    /**
     * Updates and scrolls to the Error Field
     *
     * @param fieldHandler the Active FieldHandler
     * @param scrollView   the action scrollview to scroll to a field
     */
    public static void scrollToErrorField(FieldHandler fieldHandler, ScrollView scrollView) {
        LogCat.v(TAG, "scrollToErrorField");

        LayoutFieldManager error = fieldHandler.getFirstErrorField();
        if (error != null) {
            LogCat.v(TAG, "scrollToErrorField firstErrorField=" + error);
            // Offset is the error view's bottom inside its block plus the heights of all earlier
            // blocks. A bottom of 120 after blocks of 300 and 200 scrolls to 620. This relies on
            // blocks being stacked vertically from the top of the scroll content.
            int height = error.getViewType().getView().getBottom();
            int position = fieldHandler.getLayoutBlockIndexByField(error);

            for (int i = 0; i < position; i++) {
                View view = fieldHandler.getBlockView(i);
                height += view.getHeight();
            }

            LogCat.v(TAG, "scrollToErrorField height: " + height);

            scrollView.scrollTo(0, height);
        } else {
            LogCat.d(TAG, "but no Error Field Found!");
        }
    }

    /**
     * Returns the resource id of a drawable item by a given name. If no ID is found 0 is returned
     *
     * @param context      context
     * @param drawableName name of the drawable ro receive the id
     * @return the resource id. If no ID is found 0
     */
    public static int getResourceIdByDrawableName(Context context, String drawableName) {

        // Drawables are looked up in the package owning a known library resource, so lookup works
        // even when it differs from the app package.
        String packageNameForR = context.getResources().getResourcePackageName(ResourceIds.eos_ms_info_options);
        return context.getResources().getIdentifier(drawableName, "drawable",
                packageNameForR);
    }

    /**
     * Returns a drawable by its name. If the given drawable name is not found a null value will be returned.
     *
     * @param context      context
     * @param drawableName name of the drawable
     * @return the drawable, or null if none is found
     */
    public static Drawable getDrawableByName(Context context, String drawableName) {
        int resourceId = getResourceIdByDrawableName(context, drawableName);

        if (resourceId == 0) {
            LogCat.e(TAG, "getDrawableByName(): No drawable found with the name \"" + drawableName + "\"");
            return null;
        }

        return context.getResources().getDrawable(resourceId);
    }

    /**
     * Sets the keyboard focus and opens the Keyboard after a delay.
     * When using EditText.setText the keyboard is always closed
     *
     * @param view The view to get focus
     */
    public static void setKeyboardFocus(final View view) {
        // A synthetic tap, ACTION_DOWN then ACTION_UP at 0,0, gives the view focus and opens the
        // keyboard. The Handler binds to the calling thread's Looper, so this must run on a Looper
        // thread. Delay 0 runs it after messages already queued, for example from setText.
        new Handler().postDelayed(() -> {
            MotionEvent event1 = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    0,
                    0,
                    0
            );
            MotionEvent event2 = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    0,
                    0,
                    0
            );
            view.dispatchTouchEvent(event1);
            view.dispatchTouchEvent(event2);
            // Events come from the MotionEvent pool and go back to it once dispatched.
            event1.recycle();
            event2.recycle();
        }, 0);
    }

    /**
     * Sets the Cursor to the end of the EditText and keyboard focus
     *
     * @param editText the editText
     */
    public static void setKeyboardFocusAndCursorToEnd(final EditText editText) {
        setKeyboardFocus(editText);
        // Posted after the tap on the same queue, so the cursor is placed after the tap has moved
        // it.
        new Handler().postDelayed(() -> {
            int textLength = editText.getText().length();
            editText.setSelection(textLength);
        }, 0);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        View currentFocus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (currentFocus != null && imm != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public static Drawable convertBase64ToDrawable(Context context, String base64) {
        BitmapDrawable bitmapDrawable = null;
        ByteArrayInputStream bais = null;

        try {
            // Malformed Base64 throws IllegalArgumentException and falls back to the packaged
            // fallback pixel drawable.
            byte[] chartPixelData = Base64.decode(base64, Base64.DEFAULT);
            bais = new ByteArrayInputStream(chartPixelData);
            bitmapDrawable = (new BitmapDrawable(context.getResources(), bais));
            if (bitmapDrawable.getBitmap() == null) {
                throw new IllegalArgumentException("image data could not be decoded");
            }
        } catch (Exception ex) {
            LogCat.stackTrace(TAG, ex.getMessage(), ex);
            // The cast relies on the fallback resource being a bitmap drawable.
            bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(DrawableIds.eos_ms_fallback_pixel);
        } finally {
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    LogCat.e(TAG, e.getMessage());
                }
            }
        }

        return bitmapDrawable;
    }

}
