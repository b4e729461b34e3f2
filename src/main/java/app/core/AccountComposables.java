/*
 * Builds, once at class initialization, a shared set of composable lambdas for an account header:
 * an empty placeholder, person, chevron and sign-out icons, an initials label, and two complete
 * headline rows for the signed-out and signed-in states. The two row lambdas read the icon and
 * label fields back from this class when they run, so those fields must be set before any row is
 * composed.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AccountComposables {
    public static final AccountComposables INSTANCE;
    public static final ComposableLambda placeholderContent;
    public static final ComposableLambda personIconContent;
    public static final ComposableLambda chevronIconContent;
    public static final ComposableLambda anonymousUserContent;
    public static final ComposableLambda initialsLabelContent;
    public static final ComposableLambda signOutIconContent;
    public static final ComposableLambda loggedInAsContent;

    static {
        AccountComposables composables = new AccountComposables();
        INSTANCE = composables;
        // Each field wraps a stateless singleton lambda under its own fixed integer key, with the
        // tracked flag set to false.
        placeholderContent = ComposableLambdaKt.composableLambdaInstance(823864823, false, PlaceholderLambda.INSTANCE);
        personIconContent = ComposableLambdaKt.composableLambdaInstance(655971105, false, PersonIconLambda.INSTANCE);
        chevronIconContent = ComposableLambdaKt.composableLambdaInstance(-432908780, false, ChevronIconLambda.INSTANCE);
        anonymousUserContent = ComposableLambdaKt.composableLambdaInstance(612787245, false, AnonymousUserLambda.INSTANCE);
        initialsLabelContent = ComposableLambdaKt.composableLambdaInstance(2120278455, false, InitialsLabelLambda.INSTANCE);
        signOutIconContent = ComposableLambdaKt.composableLambdaInstance(847852330, false, SignOutIconLambda.INSTANCE);
        loggedInAsContent = ComposableLambdaKt.composableLambdaInstance(-309949245, false, LoggedInAsLambda.INSTANCE);
    }
}
