/*
 * A BLE scan that can be started and stopped, with a callback that receives each scanned beacon or
 * a runtime error.
 */
package app.core;

public interface BleScanner {
    boolean start();

    void stop();

    void setCallback(Callback callback);

    interface Callback {
        void onScanned(BeaconResult beaconResult);

        void onError(RuntimeException runtimeException);
    }
}
