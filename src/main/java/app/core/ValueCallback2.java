/*
 * Callback that receives one value of any type through accept.
 */
package app.core;

import android.annotation.SuppressLint;

public abstract class ValueCallback2 <I> {
    public abstract void accept(@SuppressLint("UnknownNullness") Object input);
}
