/*
 * Semantics block that, given a PreferenceWriter receiver, registers two labeled actions whose
 * keys depend on isCompact; each action is a task bound to the captured view model and scope.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SemanticsInitializer extends Lambda implements UnaryFunction {
    public final boolean $isCompact;
    public final TaskScope $scope;
    public final OnboardingViewModel $state;

    public SemanticsInitializer(boolean isCompact, OnboardingViewModel onboardingViewModel, TaskScope taskScope) {
        super(1);
        this.$isCompact = isCompact;
        this.$state = onboardingViewModel;
        this.$scope = taskScope;
    }

    @Override
    public final Object invoke(Object obj) {
        PreferenceWriter preferenceWriter = (PreferenceWriter) obj;
        // Throws when invoked with a null receiver.
        RuntimeChecks.checkNotNullParameter(preferenceWriter, "$this$semantics");
        // Compact layouts get the COMPACT_CONDITIONAL and COMPACT_READY actions and other layouts
        // get CONNECTIVITY and CONDITIONAL; every LabeledAction here has a null label.
        if (this.$isCompact) {
            ConditionalLaunchTask conditionalLaunchTask = new ConditionalLaunchTask(this.$state, this.$scope);
            PropertyRef<Object>[] properties = SemanticsPropertyKeys.delegatedProperties;
            preferenceWriter.putValue(SemanticsActionKeys.COMPACT_CONDITIONAL, new LabeledAction<>(null, conditionalLaunchTask));
            LaunchIfReadyTask launchIfReadyTask = new LaunchIfReadyTask(this.$state, this.$scope);
            preferenceWriter.putValue(SemanticsActionKeys.COMPACT_READY, new LabeledAction<>(null, launchIfReadyTask));
        } else {
            ConnectivityLaunchAction connectivityLaunchAction = new ConnectivityLaunchAction(this.$state, this.$scope);
            PropertyRef<Object>[] properties = SemanticsPropertyKeys.delegatedProperties;
            preferenceWriter.putValue(SemanticsActionKeys.CONNECTIVITY, new LabeledAction<>(null, connectivityLaunchAction));
            ConditionalLauncher conditionalLauncher = new ConditionalLauncher(this.$state, this.$scope);
            preferenceWriter.putValue(SemanticsActionKeys.CONDITIONAL, new LabeledAction<>(null, conditionalLauncher));
        }
        // Returns Unit because the only effect is the values written to the receiver.
        return Unit.INSTANCE;
    }
}
