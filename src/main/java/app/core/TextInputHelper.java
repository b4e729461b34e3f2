/*
 * Static helpers for running hash codes, tag strings and a Composer update, plus an
 * IntegerCallback whose onValue ignores its value.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

public final class TextInputHelper implements IntegerCallback {
    /**
     * Adds the value's hash to the running hash and then multiplies, for example hashInt(5, 2, 31)
     * = (5 + 2) * 31 = 217; int overflow wraps around.
     */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static String formatTag(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * updateRememberedValue runs before apply, so the remembered value is stored before the lambda
     * is applied with i2.
     */
    public static void bindFragment(int i, Composer stateMachine, int i2, Function2 resetLambda) {
        stateMachine.updateRememberedValue(i);
        stateMachine.apply(i2, resetLambda);
    }

    @Override
    public void onValue(Integer num) {
    }
}
