/*
 * Creates a CarouselTimeRange from the context and flag, with fixed arguments 30, 8 and 0.8.
 */
package app.core;

import android.content.Context;

public class DefaultCarouselConfig extends BaseCarouselConfig {
    @Override
    public final TimeRange createTimeRange(Context context, boolean z) {
        return new CarouselTimeRange(context, z, 30, 8, 0.8f);
    }
}
