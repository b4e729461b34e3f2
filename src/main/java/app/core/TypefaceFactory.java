/*
 * Creates Typefaces through Typeface's createFromFamiliesWithDefault, found by reflection with a
 * family-array parameter, a fallback name and two int parameters. createTypeface wraps a single
 * family in a one-element array and invokes that method.
 */
package app.core;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceFactory extends BaseTypefaceFactory {
    @Override
    public final Method findCreateMethod(Class<?> familyClass) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        Object familyArray = Array.newInstance(familyClass, 1);
        Class[] parameterTypes = new Class[4];
        parameterTypes[0] = familyArray.getClass();
        parameterTypes[1] = String.class;
        parameterTypes[3] = parameterTypes[2] = int.class;
        // getDeclaredMethod throws NoSuchMethodException when no method matches this exact
        // signature; setAccessible lets the call proceed even if the method is not public.
        Method declaredMethod = typefaceClass.getDeclaredMethod("createFromFamiliesWithDefault", parameterTypes);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }

    @Override
    public final Typeface createTypeface(Object family) {
        try {
            Object families = Array.newInstance(fontFamilyClass, 1);
            Array.set(families, 0, family);
            // The receiver is null because the method is static; the fallback name is "sans-serif"
            // and both int parameters are -1.
            return (Typeface) createFromFamiliesMethod.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures surface as an unchecked RuntimeException that wraps the cause.
            throw new RuntimeException(e);
        }
    }
}
