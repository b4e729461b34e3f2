package app.core;

import android.content.Intent;

/**
 * Where the account screens send the user to change the login credentials; the host app may set
 * an Option with its own screen.
 */
public abstract class ChangeCredentialsIntent {

    public static final class None extends ChangeCredentialsIntent {
        public static final None INSTANCE = new None();

        private None() {
        }
    }

    public static final class Option extends ChangeCredentialsIntent {
        public final Intent intent;

        public Option(Intent intent) {
            this.intent = intent;
        }
    }
}
