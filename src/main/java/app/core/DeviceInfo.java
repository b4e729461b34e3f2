package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import de.rendavia.mticket.barcodescanner.BarcodeGeneratorAccessor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Motics ticket-security state of this device, one shared instance (see
 * BackendConfig.getMoticsManager). Initialising takes the hashed device id as the device
 * identifier; a check then reports ready at once.
 */
public class DeviceInfo {

    public static DeviceInfo instance;
    public static final Companion companion = new Companion();

    public boolean ready;
    public String deviceId = "";
    public final List<CheckListener> listeners = new CopyOnWriteArrayList<>();
    private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();

    public DeviceInfo(Context context) {
        init(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void init(Context context) {
        deviceId = DeviceIdUtil.getHashedDeviceId(context);
        ready = true;
        for (StatusListener listener : statusListeners) {
            listener.onInitialized();
        }
    }

    public void addListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    public void deregisterListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    public void removeListener(CheckListener listener) {
        listeners.remove(listener);
    }

    /**
     * Initialises first if needed, then tells every check listener that the check is done.
     *
     * @param maxTicketValidityEnd the latest validity end of the tickets to secure, or null
     */
    public void startCheck(Context context, Date maxTicketValidityEnd) {
        if (!ready) {
            init(context);
        }
        for (CheckListener listener : listeners) {
            listener.onCheckFinished();
        }
    }

    /** The code is the ticket's Base64 dynamic data, read as MoticsAccessor.getSecuredTicketBitmap reads it. */
    public Bitmap createAztecBitmap(Context context, String aztecCode) {
        return BarcodeGeneratorAccessor.getAztecBarcodeBitmap(Base64.decode(aztecCode, Base64.DEFAULT));
    }

    public static final class Companion {
    }
}
