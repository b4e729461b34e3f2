package de.rendavia.mticket.options.items;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.options.BaseOptionFragment;

/**
 * An object representing an option item used to provide
 * a message text, which is not clickable.
 */
public class MessageOptionItem extends BaseOptionItem {

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        // Needs no backend feature, so it is licensed on every backend.
        return true;
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {
        //NO-OP
    }

}
