package app.core;

/**
 * The password rules of the tenant: a password is valid with at least the minimum length and an
 * upper-case letter, a lower-case letter, a digit and a special character; its strength counts
 * the character classes found.
 */
public final class CredentialStore implements PasswordValidator {
    public final KeyStoreFactory keyStoreFactory;
    public final Integer minimumPasswordLength;

    public CredentialStore(KeyStoreFactory keyStoreFactory, Integer minimumPasswordLength) {
        this.keyStoreFactory = keyStoreFactory;
        this.minimumPasswordLength = minimumPasswordLength;
    }

    @Override
    public PasswordStrengthResult evaluate(String password) {
        boolean upper = false, lower = false, special = false, digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            upper |= Character.isUpperCase(c);
            lower |= Character.isLowerCase(c);
            digit |= Character.isDigit(c);
            special |= !Character.isLetterOrDigit(c);
        }
        int found = (upper ? 1 : 0) + (lower ? 1 : 0) + (special ? 1 : 0) + (digit ? 1 : 0);
        // a password shorter than the minimum is never shown as strong
        int strength = password.length() < minimumPasswordLength ? Math.min(found, 3) : found;
        return new PasswordStrengthResult(strength, new CharacterClasses(upper, lower, special, digit));
    }

    @Override
    public boolean isValid(String password) {
        return evaluate(password).passwordStrength == 4;
    }
}
