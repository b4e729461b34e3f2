/*
 * Provider that picks the Intent to hand out from two injected AtomicReferences. On every get call
 * it reads both providers. The IntentChoice currently held in the first reference decides whether
 * the Intent held in the second is returned.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;
import kotlin.NoWhenBranchMatchedException;

public final class ShareIntentProvider implements Provider {
    public final Provider<AtomicReference<IntentChoice>> overrideRef;
    public final Provider<AtomicReference<Intent>> personalDataRef;

    public ShareIntentProvider(Provider<AtomicReference<IntentChoice>> provider, Provider<AtomicReference<Intent>> provider2) {
        this.overrideRef = provider;
        this.personalDataRef = provider2;
    }

    @Override
    public final Object get() {
        // Both references come from their providers on each call, and their values are read at
        // call time. A change stored into either reference therefore affects the next get.
        AtomicReference<IntentChoice> overrides = this.overrideRef.get();
        AtomicReference<Intent> personalData = this.personalDataRef.get();
        Globals.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(overrides, "overrideRef");
        Intrinsics.checkNotNullParameter(personalData, "personalDataRef");
        Intent intent = null;
        IntentChoice intentChoice = overrides.get();
        // UseDefault leaves intent null. A null choice matches no branch and throws
        // NoWhenBranchMatchedException, as does any unknown type.
        if (!Intrinsics.areEqual(intentChoice, IntentChoice.UseDefault.INSTANCE)) {
            if (Intrinsics.areEqual(intentChoice, IntentChoice.UsePersonalDataIntent.INSTANCE)) {
                // Returns the Intent personalDataRef holds at this moment, which may itself be
                // null.
                intent = personalData.get();
            } else {
                if (!(intentChoice instanceof IntentChoice.UseIntent)) {
                    throw new NoWhenBranchMatchedException();
                }
                ((IntentChoice.UseIntent) intentChoice).getClass();
            }
        }
        return intent;
    }

}
