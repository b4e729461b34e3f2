/*
 * Provider that builds a fresh LiveData on every get. When the repository's emulator flag is set,
 * it returns one already holding a successful Resource. Otherwise it returns a ServiceLiveData
 * bound through an Intent to TicketInspectionService, using the factory's context.
 */
package app.core;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import de.rendavia.cibo.TicketInspectionService;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class TicketInspectionLiveDataProvider implements Provider {
    public final Provider<ServiceLiveData.ContextHolder> factoryProvider;
    public final Provider<ServiceFacade> xiXoServiceProvider;

    public TicketInspectionLiveDataProvider(Provider factoryProvider, Provider xiXoServiceProvider) {
        this.factoryProvider = factoryProvider;
        this.xiXoServiceProvider = xiXoServiceProvider;
    }

    @Override
    public final Object get() {
        // Both dependencies are fetched anew on each call, so the emulator flag is read again
        // every time.
        ServiceLiveData.ContextHolder factory = this.factoryProvider.get();
        ServiceFacade xiXoService = this.xiXoServiceProvider.get();
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(xiXoService, "xiXoService");
        if (xiXoService.getRepository().get(AppConfig3.emulatorMode).booleanValue()) {
            Resource.Companion resourceResultFactory = Resource.Companion;
            SuccessValue successValue = new SuccessValue();
            resourceResultFactory.getClass();
            Resource.Success resourceResultSuccess = new Resource.Success(successValue);
            // Emulator mode skips the service entirely and hands observers an immediate
            // Resource.Success wrapping a new SuccessValue.
            return new MutableLiveData<>(resourceResultSuccess);
        }
        return new ServiceLiveData(factory.context, new Intent(factory.context, TicketInspectionService.class));
    }
}
