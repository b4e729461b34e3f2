/*
 * Reports the mobile payment feature through FeatureAccessor as a FeatureCheckerResult built from
 * the fixed code 3, and answers every other query with null or false, so it yields no install or
 * start Intent and never reports the app as installed.
 */
package de.rendavia.mticket.mobilepay;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import de.rendavia.mticket.FeatureAccessor;
import de.rendavia.mticket.FeatureCheckerResult;
import de.rendavia.mticket.model.payment.app.AppMobilePay;

public class MobilePayAccessor implements FeatureAccessor {

    @Override
    public FeatureCheckerResult isAvailable(Context context) {
        return new FeatureCheckerResult(3);
    }

    public Intent getInstallIntent(Context context) {
        return null;
    }

    public Intent getStartIntent(Context context, AppMobilePay appMobilePay) {
        return null;
    }

    public boolean isMobilePayAppInstalled(@NonNull Context context) {
        return false;
    }
}
