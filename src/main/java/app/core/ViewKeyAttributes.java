/*
 * Holds attribute values for one view key, parsed from XML, and applies named methods to a view
 * through reflection. parseAttributes reads the styled attributes present in XML. Each attribute
 * index goes through AttributeMapper.mapping to a case number, which selects the field to set.
 * applyAttribute has two paths. A name starting with "." applies stored constraint attributes
 * through setters, either all of them or those whose lowercased key matches the rest of the name
 * as a regex. Any other name invokes a public no-argument method of that name, and methodCache
 * remembers each lookup, misses included. clone copies the field values but shares bounds,
 * scratchBounds and methodCache with the original.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public final class ViewKeyAttributes extends BaseSetHolder {
    /**
     * Tested with startsWith as a literal prefix, not as a regex. A lone "." selects every
     * constraint key.
     */
    private static final String WILD_CARD = ".";
    public boolean boolValue;
    public RectF bounds;
    public int dimenId;
    public int drawableId;
    public float fraction;
    public int iconId;
    public int layoutId;
    public String label;
    /**
     * A null value records a method known to be missing, so later calls for that name return
     * before any reflection.
     */
    public HashMap<String, Method> methodCache;
    public int paddingId;
    public int marginId;
    public String secondaryText;
    public String text;
    public float weight;
    public android.view.View view;
    /**
     * The default stays in place unless an XML attribute mapped to case 5 overrides it.
     */
    public float ratio = 0.1f;
    public boolean isEnabled = true;
    public boolean isVisible = true;
    public boolean isClickable = true;
    public RectF scratchBounds = new RectF();

    public ViewKeyAttributes() {
        String str = null;
        this.label = str;
        // -1 marks a resource id as unset. parseAttributes passes the current value as the default
        // to getResourceId, so an attribute without a resource keeps -1.
        this.iconId = -1;
        this.text = str;
        this.secondaryText = str;
        this.drawableId = -1;
        this.layoutId = -1;
        this.view = null;
        // NaN means unset until an attribute mapped to case 8 supplies a percentage.
        this.fraction = Float.NaN;
        this.boolValue = false;
        this.dimenId = -1;
        this.paddingId = -1;
        this.marginId = -1;
        this.bounds = new RectF();
        this.methodCache = new HashMap<>();
        this.constraints = new HashMap<>();
    }

    @Override // app.core.BaseSetHolder
    public final void setValues(HashMap<String, AttributeValue> hashMap) {
    }

    @Override // app.core.BaseSetHolder
    public final BaseSetHolder clone() {
        ViewKeyAttributes viewKeyAttributes = new ViewKeyAttributes();
        // Fields of the base holder are copied first, then the fields below.
        viewKeyAttributes.copyFrom(this);
        viewKeyAttributes.label = this.label;
        viewKeyAttributes.iconId = this.iconId;
        viewKeyAttributes.text = this.text;
        viewKeyAttributes.secondaryText = this.secondaryText;
        viewKeyAttributes.drawableId = this.drawableId;
        viewKeyAttributes.layoutId = this.layoutId;
        viewKeyAttributes.view = this.view;
        viewKeyAttributes.ratio = this.ratio;
        viewKeyAttributes.isEnabled = this.isEnabled;
        viewKeyAttributes.isVisible = this.isVisible;
        viewKeyAttributes.isClickable = this.isClickable;
        viewKeyAttributes.fraction = this.fraction;
        viewKeyAttributes.weight = this.weight;
        viewKeyAttributes.boolValue = this.boolValue;
        // These are shared references, not copies. Changing the original's bounds rectangle in
        // place also changes the clone's, and both share one method cache.
        viewKeyAttributes.bounds = this.bounds;
        viewKeyAttributes.scratchBounds = this.scratchBounds;
        viewKeyAttributes.methodCache = this.methodCache;
        return viewKeyAttributes;
    }

    @Override // app.core.BaseSetHolder
    public final void collectNames(HashSet<String> hashSet) {
    }

    @Override // app.core.BaseSetHolder
    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        int resourceId;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds3.VIEW_KEY_ATTRIBUTES);
        SparseIntArray sparseIntArray = AttributeMapper.mapping;
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes actually present in the XML are visited, in the order TypedArray reports
        // them.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            SparseIntArray sparseIntArray2 = AttributeMapper.mapping;
            // SparseIntArray.get returns 0 for an index that isn't in the table, which falls
            // through to the default branch. Example: styleable index 5 is mapped to 1, so its
            // string becomes text.
            switch (sparseIntArray2.get(index)) {
                case 1:
                    this.text = obtainStyledAttributes.getString(index);
                    break;
                case 2:
                    this.secondaryText = obtainStyledAttributes.getString(index);
                    break;
                case 4:
                    this.label = obtainStyledAttributes.getString(index);
                    break;
                case 5:
                    // The current value is the default, so an unreadable float keeps the value
                    // already held.
                    this.ratio = obtainStyledAttributes.getFloat(index, this.ratio);
                    break;
                case 6:
                    this.drawableId = obtainStyledAttributes.getResourceId(index, this.drawableId);
                    break;
                case 7:
                    int i2 = ResourceIds.UNSET;
                    // A string value (type 3) is read but not stored
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        obtainStyledAttributes.getString(index);
                        break;
                    } else {
                        // For non-string values, the resource id goes into the inherited ref
                        // field, which is kept when no id is found.
                        this.ref = obtainStyledAttributes.getResourceId(index, this.ref);
                        break;
                    }
                case 8:
                    this.percentage = obtainStyledAttributes.getInteger(index, this.percentage);
                    // Example: percentage 50 gives (50 + 0.5) / 100 = 0.505.
                    this.fraction = (this.percentage + 0.5f) / 100.0f;
                    break;
                case 9:
                    this.layoutId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                    break;
                case 10:
                    this.boolValue = obtainStyledAttributes.getBoolean(index, this.boolValue);
                    break;
                case 11:
                    resourceId = obtainStyledAttributes.getResourceId(index, this.iconId);
                    this.iconId = resourceId;
                    break;
                case 12:
                    resourceId = obtainStyledAttributes.getResourceId(index, this.marginId);
                    this.marginId = resourceId;
                    break;
                case 13:
                    resourceId = obtainStyledAttributes.getResourceId(index, this.dimenId);
                    this.dimenId = resourceId;
                    break;
                case 14:
                    resourceId = obtainStyledAttributes.getResourceId(index, this.paddingId);
                    this.paddingId = resourceId;
                    break;
                default:
                    Integer.toHexString(index);
                    sparseIntArray2.get(index);
                    break;
            }
        }
        // Must come after every read in the loop, because the TypedArray can't be used once
        // recycled.
        obtainStyledAttributes.recycle();
    }

    public final void applyAttribute(android.view.View view, String name) {
        String methodName;
        // A null name does nothing.
        if (name == null) {
            return;
        }
        boolean isWildcard = name.startsWith(WILD_CARD);
        if (isWildcard) {
            boolean matchAll = false;
            if (name.length() == 1) {
                matchAll = true;
            }
            if (!matchAll) {
                // The rest of the name is a regex, and String.matches must cover the whole
                // lowercased key. Example: ".text.*" becomes "text.*", which matches a key
                // "TextColor" lowercased to "textcolor".
                name = name.substring(1).toLowerCase(Locale.ROOT);
            }
            for (String key : this.constraints.keySet()) {
                String lowerKey = key.toLowerCase(Locale.ROOT);
                if (matchAll || lowerKey.matches(name)) {
                    androidx.constraintlayout.widget.a attribute = this.constraints.get(key);
                    if (attribute != null) {
                        Class<?> viewClass = view.getClass();
                        // When a_4 is set, b is used as the method name as is. Otherwise the name
                        // is built from "set" and b through TextUtils2.concatStrings.
                        if (attribute.a_4) {
                            methodName = attribute.b;
                        } else {
                            methodName = TextUtils2.concatStrings("set", attribute.b);
                        }
                        try {
                            // The ordinal of c picks the setter's parameter type and the field
                            // passed: 0 and 7 pass d as int, 1 and 6 pass e as float, 2 passes h
                            // as int, 3 wraps h in a ColorDrawable, 4 passes f as CharSequence,
                            // and 5 passes g as boolean. Other ordinals invoke nothing.
                            switch (attribute.c.ordinal()) {
                                case 0:
                                case 7:
                                    viewClass.getMethod(methodName, Integer.TYPE).invoke(view, Integer.valueOf(attribute.d));
                                    break;
                                case 1:
                                    viewClass.getMethod(methodName, Float.TYPE).invoke(view, Float.valueOf(attribute.e));
                                    break;
                                case 2:
                                    viewClass.getMethod(methodName, Integer.TYPE).invoke(view, Integer.valueOf(attribute.h));
                                    break;
                                case 3:
                                    Method method = viewClass.getMethod(methodName, Drawable.class);
                                    Object[] objArr = new Object[1];
                                    ColorDrawable colorDrawable = new ColorDrawable();
                                    objArr[0] = colorDrawable;
                                    colorDrawable.setColor(attribute.h);
                                    method.invoke(view, objArr);
                                    break;
                                case 4:
                                    viewClass.getMethod(methodName, CharSequence.class).invoke(view, attribute.f);
                                    break;
                                case 5:
                                    viewClass.getMethod(methodName, Boolean.TYPE).invoke(view, Boolean.valueOf(attribute.g));
                                    break;
                                case 6:
                                    viewClass.getMethod(methodName, Float.TYPE).invoke(view, Float.valueOf(attribute.e));
                                    break;
                            }
                        } catch (NoSuchMethodException e) {
                            e.getMessage();
                        } catch (IllegalAccessException e2) {
                            e2.printStackTrace();
                        } catch (InvocationTargetException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
            // The wildcard path returns here and never uses methodCache.
            return;
        }
        Method method = null;
        // containsKey tells a cached miss (value null) apart from a name that was never looked up.
        if (this.methodCache.containsKey(name)) {
            Method cached = this.methodCache.get(name);
            if (cached == null) {
                return;
            }
            method = cached;
        }
        if (method == null) {
            try {
                // Looks up a public method with no parameters by its exact name. For example
                // "invalidate" resolves to View.invalidate().
                method = view.getClass().getMethod(name);
                this.methodCache.put(name, method);
            } catch (NoSuchMethodException ignored) {
                // The miss is cached as null, so the next call with this name returns at once.
                this.methodCache.put(name, null);
                view.getClass();
                ResourceNames.getViewResourceName(view);
                return;
            }
        }
        try {
            method.invoke(view);
        } catch (Exception ignored) {
            view.getClass();
            ResourceNames.getViewResourceName(view);
        }
    }

    /**
     * Maps a styleable attribute index to the case number used in parseAttributes. An index
     * missing from the table reads as 0 and is ignored there.
     */
    public static final class AttributeMapper {
        public static final SparseIntArray mapping;

        static {
            SparseIntArray sparseIntArray = new SparseIntArray();
            mapping = sparseIntArray;
            sparseIntArray.append(0, 8);
            sparseIntArray.append(4, 4);
            sparseIntArray.append(5, 1);
            sparseIntArray.append(6, 2);
            sparseIntArray.append(1, 7);
            sparseIntArray.append(7, 6);
            sparseIntArray.append(9, 5);
            sparseIntArray.append(3, 9);
            sparseIntArray.append(2, 10);
            sparseIntArray.append(8, 11);
            sparseIntArray.append(10, 12);
            sparseIntArray.append(11, 13);
            sparseIntArray.append(12, 14);
        }
    }

    /**
     * Fills rectF with the view's layout edges in its parent's coordinates. When z is true, the
     * rectangle is also mapped through the view's transform matrix. Example: left 10, top 20,
     * right 110, bottom 70 and translationX 5 give left 15 and right 115.
     */
    public static void copyBounds(RectF rectF, android.view.View view, boolean z) {
        rectF.top = view.getTop();
        rectF.bottom = view.getBottom();
        rectF.left = view.getLeft();
        rectF.right = view.getRight();
        if (z) {
            android.graphics.Matrix matrix = view.getMatrix();
            matrix.mapRect(rectF);
        }
    }
}
