/*
 * Receives wallet callbacks over Binder and turns each incoming transaction into a method call.
 * onTransact checks the interface token, then reads the parcel fields for the given code in a
 * fixed order. For codes 1 to 4, 9, 14 and 19 it passes the decoded values to the WalletCallbacks
 * methods. The other handled codes only read their fields and report success, and unknown codes
 * return false. The class relies on the concrete instance being a WalletCallbacksBinder.
 */
package app.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.button.zzc;
import com.google.android.gms.wallet.zzau;

public class WalletCallbackStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        // The stub is its own IBinder, so the object handed to the remote side is this instance.
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user transaction code are handled by Binder itself
        if (code > 16777215) {
            // If Binder does not handle such a code, control falls into the switch, where no case
            // matches and default returns false.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from this
            // stub's descriptor, so a mismatched call never reaches a case.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // The cast throws ClassCastException unless this object is a WalletCallbacksBinder; it
        // runs for every code that gets past the checks above, unknown ones included.
        WalletCallbacks callbacks = (WalletCallbacksBinder) this;
        Bundle extras;
        int requestCode;
        switch(code) {
            case 1: {
                // Each case reads fields in the order the sender wrote them; reading one out of
                // order would shift every later value.
                requestCode = data.readInt();
                MaskedWallet maskedWallet = (MaskedWallet) WalletParcelHelper.readParcelable(data, MaskedWallet.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                // Cases 1 and 2 pass the extras Bundle on; the other callbacks receive only the
                // values named in their calls.
                callbacks.onMaskedWallet(requestCode, maskedWallet, extras);
                return true;
            }
            case 2: {
                requestCode = data.readInt();
                FullWallet fullWallet = (FullWallet) WalletParcelHelper.readParcelable(data, FullWallet.CREATOR);
                // FullWallet takes the place of MaskedWallet in a layout otherwise the same as
                // code 1.
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                callbacks.onFullWallet(requestCode, fullWallet, extras);
                return true;
            }
            case 3: {
                requestCode = data.readInt();
                int version = WalletParcelHelper.VERSION;
                // Any nonzero int counts as true: 2 gives true and 0 gives false.
                boolean flag = data.readInt() != 0;
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                // The extras Bundle is read so the parcel is consumed in order, but onFlag
                // receives only the request code and the flag.
                callbacks.onFlag(requestCode, flag);
                return true;
            }
            case 4: {
                requestCode = data.readInt();
                // Here the Bundle is the payload itself and goes to onBundle with the request
                // code.
                Bundle bundle = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                callbacks.onBundle(requestCode, bundle);
                return true;
            }
            case 6: {
                // Both ints and the Bundle are read and dropped, and the call still reports
                // success with true.
                data.readInt();
                int version = WalletParcelHelper.VERSION;
                data.readInt();
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            case 9: {
                // Codes 9, 14 and 19 start with a Status and carry no request code.
                Status status = (Status) WalletParcelHelper.readParcelable(data, Status.CREATOR);
                boolean flag = data.readInt() != 0;
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                callbacks.onStatusFlag(status, flag);
                return true;
            }
            case 7: {
                // The Status and WalletStatusData are read only to advance the parcel; no callback
                // runs for this code.
                WalletParcelHelper.readParcelable(data, Status.CREATOR);
                WalletParcelHelper.readParcelable(data, WalletStatusData.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            case 10: {
                WalletParcelHelper.readParcelable(data, Status.CREATOR);
                WalletParcelHelper.readParcelable(data, WalletRequestData.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            case 13: {
                WalletParcelHelper.readParcelable(data, Status.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            case 15: {
                WalletParcelHelper.readParcelable(data, Status.CREATOR);
                WalletParcelHelper.readParcelable(data, WalletCardData.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            case 20: {
                WalletParcelHelper.readParcelable(data, Status.CREATOR);
                WalletParcelHelper.readParcelable(data, zzc.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            case 14: {
                Status status = (Status) WalletParcelHelper.readParcelable(data, Status.CREATOR);
                PaymentData paymentData = (PaymentData) WalletParcelHelper.readParcelable(data, PaymentData.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                // Only the status and the payment data reach the callback; the extras Bundle stays
                // local.
                callbacks.onPaymentData(status, paymentData);
                return true;
            }
            case 17: {
                WalletParcelHelper.readParcelable(data, Status.CREATOR);
                WalletParcelHelper.readParcelable(data, WalletInstrumentData.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            case 19: {
                Status status = (Status) WalletParcelHelper.readParcelable(data, Status.CREATOR);
                PaymentCardRecognitionIntentResponse response = (PaymentCardRecognitionIntentResponse) WalletParcelHelper.readParcelable(data, PaymentCardRecognitionIntentResponse.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                // The status and the card recognition response are delivered together; the extras
                // are not passed on.
                callbacks.onCardRecognition(status, response);
                return true;
            }
            case 18: {
                // The leading int is read and skipped before the Bundle.
                data.readInt();
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            case 16: {
                WalletParcelHelper.readParcelable(data, Status.CREATOR);
                // Every case without a callback still calls WalletParcelHelper.finish after its
                // last read, as the others do.
                WalletParcelHelper.readParcelable(data, BytesParcelable.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            case 11: {
                WalletParcelHelper.readParcelable(data, Status.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            case 12: {
                WalletParcelHelper.readParcelable(data, Status.CREATOR);
                WalletParcelHelper.readParcelable(data, zzau.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            case 8: {
                WalletParcelHelper.readParcelable(data, Status.CREATOR);
                extras = (Bundle) WalletParcelHelper.readParcelable(data, Bundle.CREATOR);
                WalletParcelHelper.finish(data);
                return true;
            }
            default: {
                // Unlisted codes, such as 5, report the transaction as not handled.
                return false;
            }
        }
    }
}
