/*
 * The view model of the login screen, exposing sign-in state, the saved email and the form rules
 * as LiveData. loginSuccess follows the session's user id through NonNullStringFilter, and
 * savedEmail is the repository's username LiveData passed through as is. loadingState starts as
 * Idle, and validationEvent stays empty until something is posted to it.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    /**
     * Static field keys that the validators below are bound to; every instance of this view model
     * shares the same two objects.
     */
    public static final FormField EMAIL_FIELD = new FormField("email");
    public static final FormField PASSWORD_FIELD = new FormField("password");

    public final SessionRepository sessionRepository;
    public final AdFetcher errorMapper;
    public final LiveData<Boolean> loginSuccess;
    public final ObservableLiveData<State> loadingState;
    public final ObservableLiveData<Throwable> errorDialog;
    public final ObservableLiveData<Throwable> cancelEvent;
    public final ObservableLiveData<FieldValidator.Rules> rulesState;
    public final ObservableLiveData<ConsumableEvent<FieldValidator.ValidationCallback>> validationEvent;
    public final LiveData<String> savedEmail;

    public enum State {
        Idle,
        Loading
    }

    public static final class Companion {
    }

    public LoginViewModel(SessionRepository sessionRepository, AdFetcher errorMapper) {
        // Null arguments throw here, before any field is assigned.
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.sessionRepository = sessionRepository;
        this.errorMapper = errorMapper;
        // Transformations.map recomputes this value whenever the session's user id changes.
        this.loginSuccess = Transformations.map(sessionRepository.getUserIdLiveData(), NonNullStringFilter.INSTANCE);
        this.loadingState = new ObservableLiveData<>(State.Idle);
        this.errorDialog = new ObservableLiveData<>();
        // cancelEvent is the same object as errorDialog, so a value posted to either one reaches
        // the observers of both.
        this.cancelEvent = errorDialog;
        // The rules require the email field to pass EmailValidator and the password field to be
        // non-empty.
        FieldValidator.Rules.Builder builder = new FieldValidator.Rules.Builder();
        builder.add(new EmailValidator(EMAIL_FIELD));
        builder.add(new NotEmptyValidator(PASSWORD_FIELD));
        ArrayList rules = builder.rules;
        // The builder's list is copied, so later changes to the builder do not reach these rules.
        // A null list becomes EmptyList, which leaves the form with no rules.
        List list = rules != null ? CollectionsKt.toList(rules) : null;
        this.rulesState = new ObservableLiveData<>(new FieldValidator.Rules(list == null ? EmptyList.INSTANCE : list));
        this.validationEvent = new ObservableLiveData<>();
        this.savedEmail = sessionRepository.getUsernameLiveData();
    }
}
