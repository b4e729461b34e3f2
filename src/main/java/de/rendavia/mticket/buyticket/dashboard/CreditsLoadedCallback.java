package de.rendavia.mticket.buyticket.dashboard;

import androidx.annotation.NonNull;

import de.rendavia.mticket.model.credit.CreditInfo;

import java.util.List;

/**
 * Receives the credits of the customer once they are loaded.
 */
public interface CreditsLoadedCallback {

    void onCreditsLoaded(@NonNull List<CreditInfo> creditInfoList);
}
