/*
 * A fragment that shows a DecoratedBarcodeView and decodes exactly one barcode. When a code is
 * read, its text is put into an Intent under KEY_SCAN_RESULT and delivered as RESULT_OK. The
 * fragment then pops itself from the back stack or finishes the activity. The camera view is found
 * in onCreateView, armed in onViewCreated, and paused and resumed with the fragment lifecycle.
 */
package de.rendavia.mticket.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.common.LogCat;

import eos.IdResources;
import eos.LayoutIds;
import com.google.zxing.ResultPoint;
import eos.StringHelper;

import java.util.List;

public class BarcodeScannerFragment extends BaseFragment {

    public static final String TAG = "BarcodeScannerFragment";

    /**
     * Callers read the scanned text from the result Intent under this key.
     */
    public static final String KEY_SCAN_RESULT = StringHelper.concatClassName(BarcodeScannerFragment.class,
            ".SCAN_RESULT");

    private DecoratedBarcodeView mBarcodeScannerView;

    /**
     * Registered through decodeSingle, so this callback receives at most one result per arming.
     */
    private BarcodeCallback callback = new BarcodeCallback() {

        @Override
        public void barcodeResult(BarcodeResult result) {
            LogCat.i(TAG, "barcodeResult result=" + result);

            Intent intent = new Intent();
            intent.putExtra(KEY_SCAN_RESULT, result.getText());
            // The result is delivered before the fragment is removed, so the receiver gets it even
            // though the view goes away right after.
            deliverResult(Activity.RESULT_OK, intent);
            popBackStackOrFinishActivity();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(LayoutIds.eos_ms_fragment_barcode_scanner, container, false);
        mBarcodeScannerView = view.findViewById(IdResources.zxing_barcode_scanner);
        mBarcodeScannerView.setStatusText("");

        return view;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onPause() {
        // The scanner is paused before the superclass's onPause runs.
        mBarcodeScannerView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scanner resumes only after the superclass's onResume has finished.
        mBarcodeScannerView.resume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This relies on onCreateView having already set mBarcodeScannerView; decoding begins once
        // the camera resumes.
        mBarcodeScannerView.decodeSingle(callback);
    }
}
