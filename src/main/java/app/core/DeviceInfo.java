package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import de.rendavia.mticket.barcodescanner.BarcodeGeneratorAccessor;

import java.nio.charset.StandardCharsets;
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

    public Bitmap createAztecBitmap(Context context, String aztecCode) {
        return BarcodeGeneratorAccessor.getAztecBarcodeBitmap(aztecCode.getBytes(StandardCharsets.ISO_8859_1));
    }

    public static final class Companion {
    }
}
