/*
 * A ViewModelProvider.Factory backed by a map from view model class to javax.inject Provider:
 * create looks up the exact class, gets an instance from its provider and casts it to that class.
 * The nested Factory interface declares how to create an assisted factory from a saved-state owner
 * and default arguments.
 */
package app.core;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import androidx.lifecycle.ViewModel;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public interface Factory {
        AssistedViewModelFactory create(SavedStateRegistryOwner owner, Bundle defaultArgs);
    }

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        Intrinsics.checkNotNullParameter(map, "providers");
        this.providers = map;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Object obj;
        // The lookup uses the exact class, so a subclass does not match an entry registered for
        // its parent.
        Provider<ViewModel> provider = this.providers.get(modelClass);
        if (provider != null) {
            obj = provider.get();
        } else {
            obj = null;
        }
        // cast passes null through, so a missing provider and a provider returning null both end
        // in the IllegalStateException naming the class; an instance of the wrong type fails here
        // with ClassCastException.
        T cast = modelClass.cast(obj);
        if (cast != null) {
            return cast;
        }
        StringBuilder sb = new StringBuilder("Provider not found for ");
        sb.append(modelClass.getName());
        throw new IllegalStateException(sb.toString().toString());
    }
}
