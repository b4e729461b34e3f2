/*
 * Holds the state of a contact form. It loads, saves and deletes a contact through three injected
 * use cases, each launched in the view-model scope with a shared handler that turns any failure
 * into a consumable error event. The contact id, the card flag and the chosen gender live in
 * SavedStateHandle, so they survive process recreation. A successful delete emits on a one-slot
 * effect flow. Field selections sit in a StateFlow of maps that is updated by compare-and-set.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.Map;
import java.util.Set;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ContactViewModel extends ViewModel {

    public final TimedLoader getContactUseCase;
    public final SaveContactUseCase saveContactUseCase;
    public final ContinuationSource deleteContactUseCase;
    public final SavedStateDelegate2<Long> contactIdState;

    /**
     * Property descriptors passed to the saved-state delegates. Index 0 is contactId and index 1
     * is hasBahncard; the getters and setters depend on this order.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ContactViewModel.class, "contactId", "getContactId()Ljava/lang/Long;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ContactViewModel.class, "hasBahncard", "getHasBahncard()Z", 0))};
    public final SavedStateDelegate2<Boolean> hasBahncardState;
    public final MutableStateFlow<ConsumableEvent<Contact>> contactState;
    public final MutableStateFlow<ConsumableEvent<Throwable>> errorState;
    /**
     * This is the same flow object as errorState, exposed read-only, so it carries error events,
     * not contacts.
     */
    public final StateFlow<ConsumableEvent<Throwable>> contactStateFlow;
    public final CoroutineExceptionHandler errorHandler;
    public final MutableSharedFlow eventChannel;
    public final MutableSharedFlow events;
    public final MutableLiveData<Gender> genderFlow;
    public final Flow<Gender> genderState;
    public final MutableStateFlow<Map<ContactField, Integer>> selectedContacts;
    public final StateFlow<Map<ContactField, Integer>> selectedContactsFlow;
    public final MutableSharedFlow<Long> effectChannel;
    public final Flow<Long> effects;
    public Set<? extends ContactField> selectedItems;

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
        // Stored under the key contactId and starts as null when the handle has no value for it.
        this.contactIdState = SavedStateDelegate2.Companion.create(savedStateHandle, "contactId", null);
        // Stored under the key hasBahncard and defaults to false.
        this.hasBahncardState = SavedStateDelegate2.Companion.create(savedStateHandle, "hasBahncard", false);
        this.contactState = StateFlowKt.MutableStateFlow(ConsumableEvent.Companion.<Contact>empty());
        this.errorState = StateFlowKt.MutableStateFlow(ConsumableEvent.Companion.<Throwable>empty());
        this.contactStateFlow = this.errorState;

        // Routes any exception reaching this coroutine handler into errorState, so the failure
        // becomes part of the observed state.
        this.errorHandler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, exception) -> {
            errorState.setValue(new ConsumableEvent<>(exception));
            return Unit.INSTANCE;
        });
        // Replay 1, no extra buffer and DROP_OLDEST: tryEmit never fails, a new event replaces the
        // held one, and a collector that arrives late still gets the latest event.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.events = this.eventChannel;
        // Backed by the saved-state key gender, so values written by selectGender survive
        // recreation. genderState re-exposes this LiveData as a Flow.
        this.genderFlow = savedStateHandle.getLiveData("gender");
        this.genderState = FlowLiveDataConversions.asFlow(this.genderFlow);
        // The value is read as a Map keyed by ContactField; removeSelection depends on that.
        this.selectedContacts = StateFlowKt.MutableStateFlow(MapsKt.<ContactField, Integer>emptyMap());
        this.selectedContactsFlow = this.selectedContacts;
        // Same one-slot replay setup as eventChannel, so the delete signal is kept for a collector
        // that subscribes after the emit.
        this.effectChannel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.effects = this.effectChannel;
        // Starts empty. setContactFields later replaces it with the caller's set itself.
        this.selectedItems = SetsKt.emptySet();
    }

    public final Long getContactId() {
        return contactIdState.getValue(this, PROPERTIES[0]);
    }

    public final void setContactId(Long contactId) {
        contactIdState.setValue(this, PROPERTIES[0], contactId);
    }

    public final boolean getHasBahncard() {
        return hasBahncardState.getValue(this, PROPERTIES[1]);
    }

    public final void setHasBahncard(boolean hasBahncard) {
        hasBahncardState.setValue(this, PROPERTIES[1], hasBahncard);
    }

    public final void setContactFields(Set<ContactField> contactFields) {
        this.selectedItems = contactFields;
    }

    public final void setExistingContactId(long existingContactId) {
        // Any exception thrown by the lambda goes to errorHandler and shows up as a new errorState
        // event, not at the caller.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), errorHandler, CoroutineStart.DEFAULT,
                new SetExistingContactIdLambda(existingContactId, this));
    }

    public final void selectGender(Gender gender) {
        genderFlow.setValue(gender);
    }

    public final void deleteContact() {
        // The id is read once before launching, so a later setContactId cannot change which
        // contact is deleted. The id may be null.
        Long contactId = getContactId();
        Job job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), errorHandler, CoroutineStart.DEFAULT,
                (scope, continuation) -> deleteContactUseCase.findContact(contactId, continuation));
        // The completion callback runs on success, failure or cancellation. Only a null cause,
        // which means normal completion, emits the effect.
        job.invokeOnCompletion(cause -> {
            if (cause == null) {
                // Emits null as the Long payload. With replay 1 and DROP_OLDEST this emit always
                // succeeds, so its result is ignored.
                effectChannel.tryEmit(null);
            }
            return Unit.INSTANCE;
        });
    }

    public final void storeContact(FormData formData) {
        // Returns before the save finishes. A failure reaches errorHandler rather than the caller
        // of storeContact.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), errorHandler, CoroutineStart.DEFAULT,
                (scope, continuation) -> SaveContactContinuationKt.saveContact(this, formData, continuation));
    }

    public final void removeSelection(ContactField contactSelection) {
        MutableStateFlow<Map<ContactField, Integer>> selectionFlow = selectedContacts;

        // When the key is absent, nothing is written, so collectors see no new value.
        if (selectionFlow.getValue().containsKey(contactSelection)) {
            while (true) {
                Map<ContactField, Integer> previousValue = selectionFlow.getValue();
                // Retries whenever another writer replaced the map between the read and the
                // compareAndSet. MapsKt.minus builds a new map, so previousValue stays intact for
                // the comparison. Example: from {A=1, B=2}, removing A stores {B=2}.
                if (selectionFlow.compareAndSet(previousValue, MapsKt.minus(previousValue, contactSelection))) {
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

    /**
     * A factory type for this view model that adds nothing to ViewModelCreator2.
     */
    public interface ViewModelFactory extends ViewModelCreator2<ContactViewModel> {
    }

    /**
     * Raw form input: the birth date parts stay as strings and any field may be null. equals and
     * hashCode compare all six fields by value.
     */
    public static final class FormData {
        public final Boolean hasBahnCard;

        public final String yearOfBirth;

        public final String monthOfBirth;

        public final String dayOfBirth;

        public final String lastName;

        public final String firstName;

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
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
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
            // Folds the six field hashes with a multiplier of 31, in the order firstName,
            // lastName, year, month, day, card flag, with null counting as 0. Example: all fields
            // null gives 0.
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
