/*
 * Holds receipt screen state as flows: a boolean flag, a nullable selection and a preview event.
 * Each is a MutableStateFlow exposed under two fields. A list of htaccess entries is also shared
 * from the repository. ReceiptSource names the two receipt sources, each a singleton holding a
 * type string.
 */
package app.core;
import kotlinx.coroutines.flow.StateFlowKt;
import de.rendavia.mticket.utils.CoDispatchers;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowKt;

public final class ReceiptViewModel extends ViewModel {

    public final CoDispatchers coDispatchers;

    public final RemoteFetcher receiptRequestHandler;

    public final MutableStateFlow mutableFlag;

    public final MutableStateFlow flag;

    public final MutableStateFlow mutableSelection;

    public final MutableStateFlow selection;

    public final MutableStateFlow mutablePreviewState;

    public final MutableStateFlow previewState;

    public final Flow htaccessState;

    public ReceiptViewModel(HtaccessRepository htaccessRepository, CoDispatchers coDispatchers, RemoteFetcher receiptRequestHandler) {
        Intrinsics.checkNotNullParameter(htaccessRepository, "htaccessRepository");
        Intrinsics.checkNotNullParameter(coDispatchers, "coDispatchers");
        Intrinsics.checkNotNullParameter(receiptRequestHandler, "receiptRequestHandler");
        this.coDispatchers = coDispatchers;
        this.receiptRequestHandler = receiptRequestHandler;
        // Each pair of fields refers to the same flow object, so values set through the mutable
        // field are what the other field shows; the flag starts as false and the selection as
        // null.
        MutableStateFlow flagState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mutableFlag = flagState;
        this.flag = flagState;
        MutableStateFlow selectionState = StateFlowKt.MutableStateFlow(null);
        this.mutableSelection = selectionState;
        this.selection = selectionState;
        // Only touches the companion. The preview starts as ConsumableEvent.EMPTY.
        ConsumableEvent.Companion.getClass();
        MutableStateFlow preview = StateFlowKt.MutableStateFlow(ConsumableEvent.EMPTY);
        this.mutablePreviewState = preview;
        this.previewState = preview;
        // Shares the repository's observeAll flow in the view model scope. It starts with the
        // first subscriber and stays active for 5000 ms after the last one leaves. The cached
        // value never expires, and the flow reads as an empty list until the first emission.
        this.htaccessState = FlowKt.stateIn(htaccessRepository.observeAll(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), EmptyList.INSTANCE);
    }

    public static abstract class ReceiptSource {

        public final String type;

        public static final class AppSource extends ReceiptSource {

            public static final AppSource INSTANCE = new AppSource();

            public AppSource() {
                super("app");
            }
        }

        public static final class EmailSource extends ReceiptSource {

            public static final EmailSource INSTANCE = new EmailSource();

            public EmailSource() {
                super("email");
            }
        }

        public ReceiptSource(String type) {
            this.type = type;
        }
    }
}
