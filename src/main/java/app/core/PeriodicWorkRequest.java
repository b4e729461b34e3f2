package app.core;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class PeriodicWorkRequest extends iva {

  public PeriodicWorkRequest(UUID id, kva workSpec, Set tags) {
    super(id, workSpec, tags);
  }

  public static final class Builder extends iva.a {

    /**
     * Creates a {@link Builder} for periodic work
     * @param workerClass The {@link androidx.work.c} class to run with
     * @param repeatInterval The repeat interval for the upcoming requests
     * @param repeatIntervalTimeUnit The unit of {@code repeatInterval}
     * @param flexInterval The flex interval
     * @param flexIntervalTimeUnit The unit of {@code flexInterval}
     */
    public Builder(
        Class<? extends androidx.work.c> workerClass,
        long repeatInterval,
        TimeUnit repeatIntervalTimeUnit,
        long flexInterval,
        TimeUnit flexIntervalTimeUnit) {
      super(workerClass);
      Intrinsics.checkNotNullParameter(repeatIntervalTimeUnit, "repeatIntervalTimeUnit");
      Intrinsics.checkNotNullParameter(flexIntervalTimeUnit, "flexIntervalTimeUnit");
      // Both intervals are converted to milliseconds first, so any TimeUnit can be used. For
      // example, 15 MINUTES becomes 900000.
      b_3.e(
          repeatIntervalTimeUnit.toMillis(repeatInterval),
          flexIntervalTimeUnit.toMillis(flexInterval));
    }

    public Builder() {
      super(null);
      throw null;
    }

    public Builder(Class workerClass) {
      super(workerClass);
    }

    /**
     * Returns this {@code Builder} instance.
     */
    @Override
    public final iva.a d() {
      return this;
    }

    @Override
    public final iva c() {
      kva workSpec = this.b_3;
      // A work spec marked as expedited is rejected, because periodic requests cannot be
      // expedited.
      if (!!workSpec.q) {
        throw new IllegalArgumentException("PeriodicWorkRequests cannot be expedited".toString());
      } else {
        UUID id = this.a;
        // The id and tags come from the builder's state, and the work spec is passed on as built.
        return new PeriodicWorkRequest(id, workSpec, this.c);
      }
    }
  }
}
