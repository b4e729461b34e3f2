/*
 * Callback for an app-update info result: when an update qualifies, it asks the GooglePlayUtils
 * owner to start the update flow for the stored activity.
 */
package app.core;

import kotlin.Unit;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class UpdateCheckCallback extends Lambda implements Function1 {
    public final Activity activity;
    public final GooglePlayUtils owner;

    public UpdateCheckCallback(GooglePlayUtils appReviewUpdateHelper, Activity appContext2) {
        super(1);
        this.owner = appReviewUpdateHelper;
        this.activity = appContext2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to AppUpdateInfo, so any other type throws ClassCastException;
        // every completed call returns Unit.
        checkForUpdate((AppUpdateInfo) obj);
        return Unit.INSTANCE;
    }

    public final void checkForUpdate(AppUpdateInfo appUpdateInfo) {
        // In Play Core, availability 2 is UPDATE_AVAILABLE and update type 1 is IMMEDIATE. Only an
        // available update that may be installed immediately starts the flow; every other case
        // does nothing.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            this.owner.startUpdateFlow(appUpdateInfo, this.activity);
        }
    }
}
