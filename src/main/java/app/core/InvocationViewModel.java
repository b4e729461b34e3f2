/*
 * Exposes every invocation from the repository to the UI as LiveData, converting the repository's
 * getAll flow once, when the view model is constructed.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class InvocationViewModel extends ViewModel {
    public final androidx.lifecycle.LiveData invocations;

    public InvocationViewModel(InvocationRepository invocationRepository) {
        Intrinsics.checkNotNullParameter(invocationRepository, "invocationRepository");
        new MutableLiveData<>();
        this.invocations = androidx.lifecycle.FlowLiveDataConversions.asLiveData(invocationRepository.getAll());
    }
}
