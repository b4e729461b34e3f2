/*
 * Shows a camera barcode scanner and returns the first decoded text to its caller. onCreateView
 * inflates the layout and keeps the scanner view, onViewCreated starts a single decode, and
 * onPause and onResume pause and resume scanning along with the fragment. When a code is read, the
 * callback puts its text into an Intent under SCAN_RESULT, delivers it with RESULT_OK and
 * navigates back.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public class BarcodeScannerFragment extends BaseFragment {

    /**
     * The extra key is prefixed with the class name so that it is unlikely to clash with other
     * extras in the result Intent.
     */
    public static final String SCAN_RESULT =
            BarcodeScannerFragment.class.getName() + ".SCAN_RESULT";

    public DecoratedBarcodeView scannerView;

    public final BarcodeCallback scanCallback = new BarcodeCallback() {

        @Override
        public void barcodeResult(BarcodeResult event) {
            Intent result = new Intent();
            result.putExtra(SCAN_RESULT, event.getText());
            // The result is handed over before navigateBack leaves this screen.
            BarcodeScannerFragment.this.deliverResult(Activity.RESULT_OK, result);
            BarcodeScannerFragment.this.navigateBack();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> points) {
        }

    };

    @Override
    public boolean requiresAuthentication() {
        return false;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(
                R.layout.eos_ms_fragment_barcode_scanner,
                container,
                false
        );
        scannerView = (DecoratedBarcodeView) rootView.findViewById(R.id.zxing_barcode_scanner);
        // Clears the status line shown with the preview.
        scannerView.setStatusText("");
        return rootView;
    }

    @Override
    public void onPause() {
        // scannerView is assigned in onCreateView, so these lifecycle calls depend on that view
        // having been created first.
        scannerView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The scan callback is wrapped by the decorated view before it is assigned to the inner
        // view; one barcode is decoded, then scanning stops.
        this.scannerView.decodeSingle(scanCallback);
    }
}
