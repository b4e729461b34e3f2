/*
 * Declares a validator that rates a password as a PasswordStrengthResult and, separately, answers
 * whether it is valid. The result pairs an integer strength with CharacterClasses, four flags that
 * record which kinds of characters appear. Both nested types are immutable value objects whose
 * equals, hashCode and toString cover every field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public interface PasswordValidator
{
    PasswordStrengthResult evaluate(final String password);
    
    boolean isValid(final String password);
    
    public static final class CharacterClasses
    {
        public final boolean hasDigit;
        public final boolean hasLowerCase;
        public final boolean hasSpecialCharacter;
        public final boolean hasUpperCase;
        
        /**
         * Defaults every flag to false.
         */
        public CharacterClasses() {
            this(false, false, false, false);
        }
        
        /**
         * Parameters run upper, lower, special, digit, which differs from the field declaration
         * order, so positional calls must follow this signature.
         */
        public CharacterClasses(final boolean hasUpperCase, final boolean hasLowerCase, final boolean hasSpecialCharacter, final boolean hasDigit) {
            this.hasUpperCase = hasUpperCase;
            this.hasLowerCase = hasLowerCase;
            this.hasSpecialCharacter = hasSpecialCharacter;
            this.hasDigit = hasDigit;
        }
        
        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CharacterClasses)) {
                return false;
            }
            final CharacterClasses characterClasses = (CharacterClasses)o;
            return this.hasUpperCase == characterClasses.hasUpperCase && this.hasLowerCase == characterClasses.hasLowerCase && this.hasSpecialCharacter == characterClasses.hasSpecialCharacter && this.hasDigit == characterClasses.hasDigit;
        }
        
        /**
         * Folds the flags as 0 or 1 in the order upper, lower, special, digit with factor 31; all
         * true gives ((1*31+1)*31+1)*31+1 = 30784, and each of the 16 combinations gets its own
         * value.
         */
        @Override
        public final int hashCode() {
            return (((this.hasUpperCase ? 1 : 0) * 31 + (this.hasLowerCase ? 1 : 0)) * 31 + (this.hasSpecialCharacter ? 1 : 0)) * 31 + (this.hasDigit ? 1 : 0);
        }
        
        @Override
        public final String toString() {
            return "CharacterClasses(hasUpperCase=" + this.hasUpperCase + ", hasLowerCase=" + this.hasLowerCase + ", hasSpecialCharacter=" + this.hasSpecialCharacter + ", hasDigit=" + this.hasDigit + ')';
        }
    }
    
    public static final class PasswordStrengthResult
    {
        /**
         * Strength is a plain integer whose range is set by the evaluate implementation and is not
         * checked here.
         */
        public final int passwordStrength;
        public final CharacterClasses characterClasses;
        
        public PasswordStrengthResult(final int passwordStrength, final CharacterClasses characterClasses) {
            this.passwordStrength = passwordStrength;
            this.characterClasses = characterClasses;
        }
        
        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PasswordStrengthResult)) {
                return false;
            }
            final PasswordStrengthResult passwordStrengthResult = (PasswordStrengthResult)o;
            return this.passwordStrength == passwordStrengthResult.passwordStrength && Intrinsics.areEqual(this.characterClasses, passwordStrengthResult.characterClasses);
        }
        
        /**
         * Adds the classes hash to strength times 31; strength 3 with no flags set gives 0 + 93 =
         * 93.
         */
        @Override
        public final int hashCode() {
            return this.characterClasses.hashCode() + Integer.hashCode(this.passwordStrength) * 31;
        }
        
        @Override
        public final String toString() {
            return "PasswordStrengthResult(passwordStrength=" + this.passwordStrength + ", characterClasses=" + this.characterClasses + ')';
        }
    }
}
