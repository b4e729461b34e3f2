package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.rendavia.cibo.TicketInspectionService;

/**
 * The inspection source used in emulator mode, where no beacon is received: its data is the
 * invalid, all-zero signal quality.
 */
public final class SuccessValue implements TicketInspectionService.InspectionDataSource {

    @Override
    public LiveData<Resource<SignalQuality>> getInspectionData() {
        return new MutableLiveData<>(Resource.success(new SignalQuality(false, (short) 0, (short) 0)));
    }
}
