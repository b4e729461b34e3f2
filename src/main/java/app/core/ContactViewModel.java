package app.core;

import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.Map;
import java.util.Set;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import kotlin.collections.EmptySet;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.PropertyReference;

/**
 * Editing state for one contact. contactId and hasBahncard live in the SavedStateHandle under keys
 * of the same name; the remaining flows are created fresh per instance.
 */
public final class ContactViewModel extends ViewModel {

    public final TimedLoader getContactUseCase;
    public final SaveContactUseCase saveContactUseCase;
    public final ContinuationSource deleteContactUseCase;
    public final SavedStateDelegate contactId;

    /**
     * Property references for the two saved-state delegates, in declaration order (0 = contactId,
     * 1 = hasBahncard). Each name and JVM getter signature must match its property.
     */
    public static final TypedFuture<Object>[] PROPERTIES = new TypedFuture[]{
            new PropertyReference(ContactViewModel.class, "contactId", "getContactId()Ljava/lang/Long;", 0),
            MiscHelpers.createDescriptor(ContactViewModel.class, "hasBahncard", "getHasBahncard()Z", 0, ClassReference.factory)};
    public final SavedStateDelegate hasBahncard;
    public final MutableStateFlow contactState;
    public final MutableStateFlow contactStateFlow;
    public final CoroutineExceptionHandler errorHandler;
    public final MutableSharedFlow eventChannel;
    public final MutableSharedFlow events;
    public final ObservableLiveData<Gender> genderFlow;
    public final Flow<Gender> genderState;
    public final MutableStateFlow selectedContacts;
    public final MutableStateFlow selectedContactsFlow;
    public final MutableSharedFlow effectChannel;
    public final MutableSharedFlow effects;
    public Set<? extends ContactSelection> selectedItems;

    public ContactViewModel(
            TimedLoader getContactUseCase,
            SaveContactUseCase saveContactUseCase,
            ContinuationSource deleteContactUseCase,
            SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(getContactUseCase, "getContactUseCase");
        Intrinsics.checkNotNullParameter(saveContactUseCase, "saveContactUseCase");
        Intrinsics.checkNotNullParameter(deleteContactUseCase, "deleteContactUseCase");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.getContactUseCase = getContactUseCase;
        this.saveContactUseCase = saveContactUseCase;
        this.deleteContactUseCase = deleteContactUseCase;
        // Defaults to null when the handle holds no "contactId" entry.
        this.contactId = SavedStateDelegates.of(savedStateHandle, "contactId", null);
        // Defaults to false when the handle holds no "hasBahncard" entry.
        this.hasBahncard = SavedStateDelegates.of(savedStateHandle, "hasBahncard", false);
        this.contactState = StateFlowFactory.createStateFlow(ConsumableEvent.EMPTY);
        this.contactStateFlow = this.contactState;

        // Routes any exception reaching this coroutine handler into contactState through
        // ErrorLogger.postError, so the failure becomes part of the observed state.
        final class ErrorHandler extends CoroutineElementBase implements CoroutineExceptionHandler {
            public ErrorHandler() {
                super(Key.key);
            }

            @Override
            public final void onCancelled(CoroutineContext context, Throwable exception) {
                ErrorLogger.postError(exception, contactState);
            }
        }
        this.errorHandler = new ErrorHandler();
        // With DROP_OLDEST, an emission into a full buffer replaces the oldest pending value
        // instead of suspending the sender.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        // Exposes the same instance as eventChannel.
        this.events = this.eventChannel;
        // Gender is kept under the "gender" key and observed as a Flow through its LiveData.
        this.genderFlow = savedStateHandle.c("gender", true, null);
        this.genderState = FlowLiveDataConversions.asFlow(this.genderFlow);
        // The value is read as a Map keyed by ContactSelection; removeSelection depends on that.
        this.selectedContacts = StateFlowFactory.createStateFlow(Alignment.DEFAULT);
        this.selectedContactsFlow = this.selectedContacts;
        // Same overflow rule as eventChannel: when the buffer is full, the oldest effect is
        // dropped.
        this.effectChannel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.effects = this.effectChannel;
        // Starts with no selected items.
        this.selectedItems = EmptySet.INSTANCE;
    }

    /**
     * Does nothing when the key is absent. Otherwise it retries the compare-and-set until it
     * succeeds, so a concurrent change between read and write is not overwritten.
     */
    public final void removeSelection(ContactSelection contactSelection) {
        MutableStateFlow selectionFlow = selectedContacts;

        // Skipping an absent key avoids writing an identical map back to the flow.
        if (((Map) selectionFlow.getValue()).containsKey(contactSelection)) {
            while (true) {
                Object previousValue = selectionFlow.getValue();
                if (selectionFlow.compareAndSet(previousValue, MapUtils.minusKey((Map) previousValue, contactSelection))) {
                    return;
                }
            }
        }
    }

    static {
        new Companion();
    }

    public static final class Companion {
    }

    public interface ViewModelFactory extends ViewModelCreator2<ContactViewModel> {
    }

    /**
     * Raw form input. Date parts stay as separate Strings, and every field may be null.
     */
    public static final class FormData {
        public final Boolean hasBahnCard;

        public final String yearOfBirth;

        public final String monthOfBirth;

        public final String dayOfBirth;

        public final String lastName;

        public final String firstName;

        /**
         * Parameter order differs from field order: names first, then year, month and day, then
         * hasBahnCard.
         */
        public FormData(String firstName, String lastName, String yearOfBirth, String monthOfBirth, String dayOfBirth, Boolean hasBahnCard) {
            super();
            this.firstName = firstName;
            this.lastName = lastName;
            this.yearOfBirth = yearOfBirth;
            this.monthOfBirth = monthOfBirth;
            this.dayOfBirth = dayOfBirth;
            this.hasBahnCard = hasBahnCard;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FormData)) {
                return false;
            }
            String firstName = this.firstName;
            other = (FormData) other;
            if (!Intrinsics.areEqual(firstName, ((FormData) other).firstName)) return false;
            if (!Intrinsics.areEqual(this.lastName, ((FormData) other).lastName)) return false;
            if (!Intrinsics.areEqual(this.yearOfBirth, ((FormData) other).yearOfBirth)) return false;
            if (!Intrinsics.areEqual(this.monthOfBirth, ((FormData) other).monthOfBirth)) return false;
            if (!Intrinsics.areEqual(this.dayOfBirth, ((FormData) other).dayOfBirth)) return false;
            if (!Intrinsics.areEqual(this.hasBahnCard, ((FormData) other).hasBahnCard)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            String firstName = this.firstName;
            // Fields are folded with multiplier 31 in equals order, and null counts as 0. If only
            // hasBahnCard is set, to TRUE, the result is Boolean.TRUE.hashCode() = 1231.
            int result = (firstName != null ? firstName.hashCode() : 0) * 31;
            String lastName = this.lastName;
            result = (result + (lastName != null ? lastName.hashCode() : 0)) * 31;
            String yearOfBirth = this.yearOfBirth;
            result = (result + (yearOfBirth != null ? yearOfBirth.hashCode() : 0)) * 31;
            String monthOfBirth = this.monthOfBirth;
            result = (result + (monthOfBirth != null ? monthOfBirth.hashCode() : 0)) * 31;
            String dayOfBirth = this.dayOfBirth;
            result = (result + (dayOfBirth != null ? dayOfBirth.hashCode() : 0)) * 31;
            return result + (this.hasBahnCard != null ? this.hasBahnCard.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "FormData(firstName=" + this.firstName + ", lastName=" + this.lastName + ", yearOfBirth=" + this.yearOfBirth + ", monthOfBirth=" + this.monthOfBirth + ", dayOfBirth=" + this.dayOfBirth + ", hasBahnCard=" + this.hasBahnCard + ")";
        }
    }
}
