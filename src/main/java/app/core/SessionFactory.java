/*
 * Builds StartedState objects by taking each dependency from the RefundService's providers and
 * adding the caller's check-in information and flag. Every create call queries the providers
 * again, so whether dependencies are shared between states depends on how those providers are
 * scoped.
 */
package app.core;

public final class SessionFactory implements StartedState.Factory {
    public final RefundService component;

    public SessionFactory(RefundService refundService) {
        this.component = refundService;
    }

    @Override
    public final StartedState create(CheckInInformation checkInInformation, boolean z) {
        RefundService refundService = this.component;
        // Argument order must match the StartedState constructor, with the two caller-supplied
        // values placed last.
        return new StartedState(refundService.transactionRepository.get(), refundService.stateContext.get(), refundService.remoteCallHandler.get(), refundService.travelReadinessService.get(), refundService.checkOutAllowanceService.get(), refundService.schedulerBundle.get(), refundService.context.get(), refundService.eventLogger.get(), refundService.placeholder2.get(), refundService.keepAliveStateTracker.get(), checkInInformation, z);
    }
}
