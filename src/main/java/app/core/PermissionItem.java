package app.core;

import android.os.Parcelable;
import java.util.List;

/**
 * A permission the onboarding asks for: the Android permissions it covers and the texts and
 * images of its page.
 */
public interface PermissionItem extends Parcelable {
    List<String> getPermissions();

    int getIcon();

    int getTitle();

    Integer getSubtitleRes();

    int getIllustrationRes();

    int getDescriptionHeadlineRes();

    int getDescriptionBodyRes();
}
