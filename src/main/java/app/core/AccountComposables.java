package app.core;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds the account row lambdas as static fields. They are built once during class initialisation,
 * before any row lambda can read them.
 */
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
        // Each lambda has its own fixed key. The row lambdas read personIconContent,
        // chevronIconContent, initialsLabelContent and signOutIconContent from here.
        placeholderContent = ComposeLambdaKt.composableLambda(823864823, PlaceholderLambda.INSTANCE, false);
        personIconContent = ComposeLambdaKt.composableLambda(655971105, PersonIconLambda.INSTANCE, false);
        chevronIconContent = ComposeLambdaKt.composableLambda(-432908780, ChevronIconLambda.INSTANCE, false);
        anonymousUserContent = ComposeLambdaKt.composableLambda(612787245, AnonymousUserLambda.INSTANCE, false);
        initialsLabelContent = ComposeLambdaKt.composableLambda(2120278455, InitialsLabelLambda.INSTANCE, false);
        signOutIconContent = ComposeLambdaKt.composableLambda(847852330, SignOutIconLambda.INSTANCE, false);
        loggedInAsContent = ComposeLambdaKt.composableLambda(-309949245, LoggedInAsLambda.INSTANCE, false);
    }
}
