package app.core;

final class ExternalIdMissing extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        StopAreaId stopAreaId = (StopAreaId) obj;
        Intrinsics.checkNotNullParameter(stopAreaId, "it");
        return Boolean.valueOf(Intrinsics.areEqual(stopAreaId.getExternalId(), null));
    }

    protected ExternalIdMissing() {
        super(0);
    }
}
