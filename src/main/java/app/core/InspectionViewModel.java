/*
 * ViewModel that only holds the SharedPreferences and ServiceFacade handed to it. Both are public
 * and fixed at construction.
 */
package app.core;

public final class InspectionViewModel extends androidx.lifecycle.ViewModel {
    public final android.content.SharedPreferences preferences;
    public final ServiceFacade checkinManager;

    public InspectionViewModel(android.content.SharedPreferences preferences, ServiceFacade checkinManager) {
        this.preferences = preferences;
        this.checkinManager = checkinManager;
    }
}
