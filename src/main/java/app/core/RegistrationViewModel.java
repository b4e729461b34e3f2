/*
 * Holds the state of a registration form: three field keys, the validation rules for them, and
 * observable values for loading, submitting, results, errors, password strength and error message
 * resources. The constructor builds the rule set from an email check, a password check that uses
 * the injected PasswordValidator, and a not-empty check on the terms field. It then wraps the
 * rules as the initial form state. The other observables start without a value, and the router job
 * starts as null.
 */
package app.core;

import android.annotation.SuppressLint;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.ViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("PrivateResource")
public final class RegistrationViewModel extends ViewModel {
    /**
     * Static keys, so every instance validates the same three fields.
     */
    public static final FormField registerEmailField = new FormField("register_email");
    public static final FormField registerPasswordField = new FormField("register_password");
    public static final FormField tocAcceptField = new FormField("toc_accept");
    public final AccountManagementApi accountApi;
    public final ObservableLiveData<FieldValidator.Rules> formState;
    public final ObservableLiveData<Boolean> isLoading;
    public final ObservableLiveData<Boolean> isSubmitting;
    public final ObservableLiveData<Throwable> error;
    public final AdFetcher errorMessageMapper;
    public final ObservableLiveData<Integer> errorMessageRes;
    public final SessionRepository loginManager;
    public final PasswordValidator passwordStrength;
    public final ObservableLiveData<ConsumableEvent<FormValidationResult>> result;
    public Job router;
    public final ObservableLiveData<PasswordValidator.CharacterClasses> strengthResult;
    public static final Marker marker = new Marker();

    public static final class Marker {
    }

    public RegistrationViewModel(AccountManagementApi accountManagementApi, SessionRepository sessionRepository, PasswordValidator passwordValidator, AdFetcher adFetcher) {
        Intrinsics.checkNotNullParameter(accountManagementApi, "accountManagementApi");
        Intrinsics.checkNotNullParameter(sessionRepository, "loginManager");
        Intrinsics.checkNotNullParameter(passwordValidator, "passwordStrength");
        Intrinsics.checkNotNullParameter(adFetcher, "errorMessageMapper");
        this.accountApi = accountManagementApi;
        this.loginManager = sessionRepository;
        this.passwordStrength = passwordValidator;
        this.errorMessageMapper = adFetcher;
        FieldValidator.Rules.Builder builder = new FieldValidator.Rules.Builder();
        builder.add(new EmailValidator(registerEmailField));
        // The password rule reaches the validator through the outer instance, so it checks against
        // the injected PasswordValidator each time validation runs.
        builder.add(new SingleInputOperator(registerPasswordField) {
            @Override
            public final LabelProvider createOutput(FormField field, TextValue value) {
                PasswordValidator f = RegistrationViewModel.this.passwordStrength;
                String s = value.getText();
                Intrinsics.checkNotNullExpressionValue(s, "getText(...)");
                if (f.isValid(s)) {
                    return ValidLabel.INSTANCE;
                }
                // Every text the validator rejects gets the same requirements message, whatever
                // the exact reason.
                return new TextResource(R.string.eos_cibo__error_password_requirements_message, new Object[0]);
            }
        });
        // The terms field only has to be non-empty; no particular value is required.
        builder.add(new NotEmptyValidator(tocAcceptField));
        ArrayList rules = builder.rules;
        // toList copies the builder's rules, so later changes to the builder do not reach the form
        // state. A null list becomes EmptyList, which gives a rule set with no rules.
        List list = rules != null ? CollectionsKt.toList(rules) : null;
        formState = new ObservableLiveData<>(new FieldValidator.Rules(list == null ? EmptyList.INSTANCE : list));
        this.isLoading = new ObservableLiveData<>();
        this.isSubmitting = new ObservableLiveData<>();
        this.result = new ObservableLiveData<>();
        this.error = new ObservableLiveData<>();
        this.strengthResult = new ObservableLiveData<>();
        this.errorMessageRes = new ObservableLiveData<>();
    }
}
