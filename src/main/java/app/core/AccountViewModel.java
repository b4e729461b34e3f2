package app.core;

import androidx.lifecycle.Transformations;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class AccountViewModel extends CloseableStore {
    public final SessionRepository loginManager;
    public final SourceMediator loggedInState;
    public final ObservableLiveData<ConsumableEvent<CustomerData>> pendingResults;
    public final ObservableLiveData results;
    public final Flow<ResultHolder<PersonName>> customerData;
    public final SourceMediator paymentMethods;

    public AccountViewModel(SessionRepository loginManager, DataRepository customerManager, ItemStore paymentListConnector) {
        Intrinsics.checkNotNullParameter(loginManager, "loginManager");
        Intrinsics.checkNotNullParameter(customerManager, "customerManager");
        Intrinsics.checkNotNullParameter(paymentListConnector, "paymentListConnector");
        super();
        this.loginManager = loginManager;
        // Emits true whenever the user id is non-null, including an empty id.
        this.loggedInState = Transformations.map(loginManager.getUserIdLiveData(), NonNullStringFilter.INSTANCE);
        ObservableLiveData<ConsumableEvent<CustomerData>> liveData = new ObservableLiveData<>();
        this.pendingResults = liveData;
        // Both fields refer to the same live data object.
        this.results = liveData;
        this.customerData = customerManager.observeState();
        // Each payment item maps to its identityText, or to "" when the item or text is null.
        this.paymentMethods = Transformations.map(paymentListConnector.getLiveItems(), DisplayNameSelector.INSTANCE);
    }
}
