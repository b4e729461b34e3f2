package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Collections;

import kotlin.coroutines.Continuation;

/**
 * The password strength shown while a new password is typed: the credential store's strength out
 * of four, with one line telling whether the tenant's rules are met.
 */
public final class CredentialCheckUseCase implements PasswordStrengthUseCase {
    public final CredentialStore credentialStore;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public CredentialCheckUseCase(CredentialStore credentialStore, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.credentialStore = credentialStore;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object execute(String password, Continuation<? super PasswordStrength> continuation) {
        int strength = credentialStore.evaluate(password).passwordStrength;
        int label = strength == 4 ? R.string.eos_mob_customer__password_strength_predicate_simple_fulfilled
                : R.string.eos_cibo__error_password_requirements_message;
        return new PasswordStrength(strength, 4,
                Collections.singletonList(new PasswordPredicate.PasswordPredicateSimple(new ResourceText(label))));
    }
}
