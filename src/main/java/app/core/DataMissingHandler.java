/*
 * Handles an opened link by storing the event's missing personal data in the browser view model's
 * state and then starting a PersonalDataMissingAction coroutine for that event.
 */
package app.core;

import java.net.URI;
import androidx.lifecycle.ViewModelKt;

public final class DataMissingHandler implements ExternalLinkHandler {
	public final TConnectBrowserFragment presenter;
	public final TConnectBrowserViewModel.PersonalDataMissingEvent event;

	public DataMissingHandler(TConnectBrowserFragment presenter, TConnectBrowserViewModel.PersonalDataMissingEvent event) {
		this.presenter = presenter;
		this.event = event;
	}

	@Override
	public final void open(URI uri) {
		TConnectBrowserViewModel viewModel = this.presenter.getViewModel();
		TConnectBrowserViewModel.PersonalDataMissingEvent dataMissingEvent = this.event;
		viewModel.missingDataState.update(dataMissingEvent.data);
		// The action is launched in viewModelScope, so it is cancelled when the view model is
		// cleared, not when the fragment's view goes away.
		kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PersonalDataMissingAction(viewModel, dataMissingEvent, null));
	}

}
