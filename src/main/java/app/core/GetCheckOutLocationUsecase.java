/*
 * Produces the check-out location as an RxJava Single. A coroutine is bridged into Rx with
 * rxSingle and runs CheckOutLocationFetcher on computeContext. The fetcher receives this use case,
 * which gives it access to the repositories, logger and config stored here. The static
 * applyConfiguredRadius reads a configured accuracy from that config and stamps it onto a
 * location. Kotlin's parameter checks reject any null dependency at construction.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.rx3.RxSingleKt;
import io.reactivex.rxjava3.core.Single;
import kotlin.jvm.internal.Intrinsics;

public final class GetCheckOutLocationUsecase {
    public final TransactionRepository geoPositionRepository;
    public final UploadInhibitor uploadInhibitor;
    public final Repository checkInInformationRepository;
    public final Analytics locationService;
    public final EventLogger eventLogger;
    public final AppConfig config;
    public final CoroutineContext computeContext;

    public GetCheckOutLocationUsecase(TransactionRepository geoPositionRepository, UploadInhibitor uploadInhibitor, Repository checkInInformationRepository, Analytics locationService, EventLogger eventLogger, AppConfig config, CoroutineContext computeContext) {
        Intrinsics.checkNotNullParameter(geoPositionRepository, "geoPositionRepository");
        Intrinsics.checkNotNullParameter(uploadInhibitor, "uploadInhibitor");
        Intrinsics.checkNotNullParameter(checkInInformationRepository, "checkInInformationRepository");
        Intrinsics.checkNotNullParameter(locationService, "locationService");
        Intrinsics.checkNotNullParameter(eventLogger, "eventLogger");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(computeContext, "computeContext");
        this.geoPositionRepository = geoPositionRepository;
        this.uploadInhibitor = uploadInhibitor;
        this.checkInInformationRepository = checkInInformationRepository;
        this.locationService = locationService;
        this.eventLogger = eventLogger;
        this.config = config;
        this.computeContext = computeContext;
    }

    /**
     * The returned Single is cold. rxSingle starts the fetcher coroutine only when the Single is
     * subscribed, and it starts it again for each subscription. The flag is passed to the fetcher
     * unchanged.
     */
    public final Single uploadFlow(boolean onlyOwnLocationUpdated) {
        return RxSingleKt.rxSingle(this.computeContext, new CheckOutLocationFetcher(this, onlyOwnLocationUpdated, null));
    }

    /**
     * Reads the config of the use case passed in, so it needs no instance receiver. It returns
     * either the location it was given or a copy with only the accuracy replaced.
     */
    public static final GeoLocation applyConfiguredRadius(GetCheckOutLocationUsecase getCheckOutLocationUsecase, GeoLocation geoLocation) {
        // The parameter is read as a Number and narrowed to float. For example, a stored 25.0
        // becomes 25f.
        float fakeAccuracy = (float) ((Number) getCheckOutLocationUsecase.config.readConfigParameter(BeOutConfig2.checkOutLocationFakeAccuracy)).doubleValue();
        // A negative configured value leaves the location unchanged.
        if (!(fakeAccuracy < 0.0f)) {
            long time = geoLocation.time;
            double latitude = geoLocation.latitude;
            double longitude = geoLocation.longitude;
            Double altitude = geoLocation.altitude;
            Float speed = geoLocation.speed;
            String provider = geoLocation.provider;
            boolean mocked = geoLocation.mocked;
            // Every other field is copied as is. A configured 25 gives accuracy 25f whatever the
            // real fix reported. Zero is not negative, so it sets accuracy to 0f. NaN also fails
            // the negative test and so replaces the accuracy.
            Float accuracy = Float.valueOf(fakeAccuracy);
            geoLocation = new GeoLocation(time, latitude, longitude, accuracy, altitude, speed, provider, mocked);
        }
        return geoLocation;
    }
}
