/*
 * Callback interface that receives a list of check-in information records in one call.
 */
package app.core;

import java.util.List;

public interface CheckInInformationListener {
    void onCheckInInformation(List<CheckInInformation> checkInInformation);
}
