/*
 * Feeds Bluetooth LE scan results into a coroutine channel of BeaconEvent. Single and batch
 * results both go through processResult, which drops results without a scan record and otherwise
 * builds an event with raw record bytes, RSSI, device address, elapsed-realtime millis, a
 * wall-clock instant from the scanner's TimeProvider, the result's age and a time-reliability
 * flag. A scan failure closes the channel with a BleScanException whose message matches the error
 * code.
 */
package de.rendavia.xixo.sdk.internal.xixo.sensor.ble;

import timber.log.Timber;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import app.core.BeaconEvent;
import kotlin.jvm.internal.Intrinsics;
import app.core.TimeProvider;
import app.core.TimeTrustLevel;

import java.time.Instant;
import java.util.List;

public final class BleScanCallback extends ScanCallback {
    public final SendChannel<BeaconEvent> channel;
    public final BleScannerServiceImpl scanner;

    public BleScanCallback(BleScannerServiceImpl bleScannerServiceImpl, SendChannel<? super BeaconEvent> channel2) {
        this.scanner = bleScannerServiceImpl;
        this.channel = (SendChannel<BeaconEvent>) channel2;
    }

    public final void processResult(ScanResult scanResult) {
        if (scanResult != null) {
            ScanRecord scanRecord = scanResult.getScanRecord();
            if (scanRecord != null) {
                // Converts the boot-relative nanosecond timestamp to milliseconds despite the
                // variable name; 12345000000 ns becomes 12345 ms.
                long timestampNanos = scanResult.getTimestampNanos() / 1000000;
                BleScannerServiceImpl bleScannerServiceImpl = this.scanner;
                bleScannerServiceImpl.getDeviceClock().getClass();
                // Age of the result in ms: with now at 12500 and a stamp of 12345, it is 155.
                long elapsedRealtime = SystemClock.elapsedRealtime() - timestampNanos;
                TimeProvider timeProvider = bleScannerServiceImpl.getTimeProvider();
                Instant instant = timeProvider.instantAt(timestampNanos);
                Object companion = BeaconEvent.Companion;
                byte[] bytes = scanRecord.getBytes();
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                int rssi = scanResult.getRssi();
                // Flags the instant as unreliable when the trust level ranks below SAME_BOOT in
                // enum order.
                boolean timeUnreliable = timeProvider.getTrustLevel().compareTo(TimeTrustLevel.SAME_BOOT) < 0;
                String address = scanResult.getDevice().getAddress();
                Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
                BeaconEvent beaconEvent = new BeaconEvent(bytes, rssi, timestampNanos, instant, elapsedRealtime, timeUnreliable, address);
                // Blocks the scan callback thread until the channel accepts the event or fails,
                // returning the outcome instead of throwing.
                Object sendResult = ChannelsKt.trySendBlocking(this.channel, beaconEvent);
                boolean closed = sendResult instanceof ChannelResult.Closed;
                if (closed) {
                    Timber.Forest forest = Timber.Forest;
                    forest.tag("BleScannerService");
                    forest.w("channel is closed");
                }
                // Closed is a kind of Failed, so a closed channel logs both the warning and this
                // error with its cause; other failures log a null cause.
                if (sendResult instanceof ChannelResult.Failed) {
                    Throwable error = closed ? ((ChannelResult.Closed) sendResult).cause : null;
                    Timber.Forest forest = Timber.Forest;
                    forest.tag("BleScannerService");
                    forest.e(error, "send error");
                }
            }
        }
    }

    @Override
    public final void onBatchScanResults(List<ScanResult> list) {
        if (list != null) {
            for (ScanResult processResult : list) {
                processResult(processResult);
            }
        }
    }

    @Override
    public final void onScanFailed(int i) {
        BleScanException.Companion.getClass();
        // Codes 1 to 4 get fixed messages; any other code, for example 7, gives "ErrorCode: 7".
        String str = i != 1 ? i != 2 ? i != 3 ? i != 4 ? "ErrorCode: " + i : "Failed to startListening power optimized scan as this feature is not supported." : "Failed to startListening scan due an internal Android failure" : "Failed to startListening scan as app cannot be registered." : "Failed to startListening scan as BLE scan with the same settings is already started by the app";
        // Closing with the exception lets the consumer drain buffered events and then receive this
        // failure.
        this.channel.close(new BleScanException(str));
    }

    @Override
    public final void onScanResult(int i, ScanResult scanResult) {
        processResult(scanResult);
    }
}
