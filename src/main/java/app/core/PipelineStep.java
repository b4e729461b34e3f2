/*
 * One function object whose behaviour depends on kind. Kind 0 passes a GeoLocation through unless
 * it is mocked and the CustomerDataStore in data does not ignore mock locations. Any other kind
 * turns a list of Timestamped entries into their distinct NamedItem values, using the
 * OfferRepository in data. Every failure leaves apply unchanged through rethrow.
 */
package app.core;

import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PipelineStep implements Transformer5 {

    public final int kind;
    public final Object data;

    public PipelineStep(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object apply(Object object) {
        try {
            switch(kind) {
                case 0: {
                    CustomerDataStore data = (CustomerDataStore) this.data;
                    final GeoLocation it = (GeoLocation) object;
                    // getClass throws NullPointerException when data is null.
                    data.getClass();
                    if (it.mocked && !data.networkStatus.ignoreMockLocation) {
                        final ProtectionCheckType noNew = ProtectionCheckType.LOCATION_MOCKING;
                        final EventStatus eventStatus = EventStatus.ERROR;
                        final Instant timestamp = data.timeSource.now();
                        Intrinsics.checkNotNullParameter(noNew, "eventType");
                        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
                        final java.util.Map<String, String> event = java.util.Collections.emptyMap();
                        // The event carries LOCATION_MOCKING, ERROR, the store's current time and
                        // an empty detail map.
                        throw new OperatingStateEventErrorException(new DashboardIssue(noNew, eventStatus, timestamp, event));
                    }
                    return it;
                }
                default: {
                    OfferRepository data = (OfferRepository) this.data;
                    final List ids = (List) object;
                    data.getClass();
                    // Keeps each value once, walking from the newest entry backwards.
                    final ArrayList<NamedItem> list = new ArrayList<NamedItem>();
                    // Example: values A, B, A, C give C, A, B; contains uses equals, so the pass
                    // is quadratic in list size.
                    for (int i = ids.size() - 1; i >= 0; --i) {
                        if (!list.contains(((Timestamped) ids.get(i)).value)) {
                            list.add((NamedItem) ((Timestamped) ids.get(i)).value);
                        }
                    }
                    return list;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this outer throw only satisfies the language's flow rules.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
