/*
 * Holds the account screen's observable state, built from three repositories: a logged-in flag
 * mapped from the session's user id, the customer data flow, and the payment item's display text.
 * Account menu events enter through onAccountEvent and leave through results. results is the same
 * object as pendingResults, so observers of results see every event posted there.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class AccountViewModel extends ViewModel {
    public final SessionRepository loginManager;
    public final LiveData<Boolean> loggedInState;
    public final ObservableLiveData<ConsumableEvent<AccountMenuEvent>> pendingResults;
    public final ObservableLiveData<ConsumableEvent<AccountMenuEvent>> results;
    public final Flow<Resource<CustomerData>> customerData;
    public final LiveData<String> paymentMethods;

    public AccountViewModel(SessionRepository loginManager, DataRepository customerManager, ItemStore paymentListConnector) {
        super();
        Intrinsics.checkNotNullParameter(loginManager, "loginManager");
        Intrinsics.checkNotNullParameter(customerManager, "customerManager");
        Intrinsics.checkNotNullParameter(paymentListConnector, "paymentListConnector");
        this.loginManager = loginManager;
        // True whenever the user id LiveData holds a non-null string, and false when it holds
        // null.
        this.loggedInState = Transformations.map(loginManager.getUserIdLiveData(), NonNullStringFilter.INSTANCE);
        ObservableLiveData<ConsumableEvent<AccountMenuEvent>> liveData = new ObservableLiveData<>();
        this.pendingResults = liveData;
        this.results = liveData;
        this.customerData = customerManager.observeState();
        this.paymentMethods = Transformations.map(paymentListConnector.getLiveItems(), DisplayNameSelector.INSTANCE);
    }

	public final void onAccountEvent(AccountMenuEvent event) {
		LiveDataExtensions.postValue(this.pendingResults, event);
	}
}
