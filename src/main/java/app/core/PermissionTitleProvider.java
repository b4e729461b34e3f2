/*
 * Builds the onboarding permission title from a fixed string resource plus one format argument
 * holding the application's label.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionTitleProvider {
    public final Context context;

    public PermissionTitleProvider(@ClassRetainedMarker Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final PermissionTitle createOnboardingTitle() {
        ParcelableItem2 parcelableItem2;
        try {
            Context context2 = this.context;
            ApplicationInfo applicationInfo = context2.getApplicationInfo();
            Number number = applicationInfo.labelRes;
            // A labelRes of 0 means there is no label resource, so the literal nonLocalizedLabel
            // is used instead.
            if (number.intValue() == 0) {
                number = null;
            }
            if (number != null) {
                parcelableItem2 = new ResourceText(number.intValue());
            } else {
                CharSequence nonLocalizedLabel = applicationInfo.nonLocalizedLabel;
                // A null nonLocalizedLabel throws here and ends in the catch block below.
                Intrinsics.checkNotNullExpressionValue(nonLocalizedLabel, "nonLocalizedLabel");
                parcelableItem2 = new LiteralText(nonLocalizedLabel);
            }
        } catch (Throwable unused) {
            parcelableItem2 = new LiteralText("XiXo");
        }
        return new PermissionTitle(R.string.eos_cibo__permission_onboarding_title, new ParcelableItem2[]{parcelableItem2});
    }
}
