/*
 * Declares how to build a component from a Context and which provider classes it depends on.
 */
package app.core;

import android.content.Context;

import java.util.List;

public interface ComponentProvider<T>
{
    T createComponent(Context context);
    
    List<Class<? extends ComponentProvider<?>>> getDependencies();
}
