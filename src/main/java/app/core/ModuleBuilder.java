package app.core;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Builds the view-model factory for one owner: a fragment or a navigation back-stack entry.
 */
public interface ModuleBuilder {

    interface Factory {
        ViewModelProvider.Factory create(SavedStateRegistryOwner owner, Bundle defaultArgs);
    }
}
