package de.rendavia.mticket.options.items;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.options.BaseOptionFragment;

/**
 * This OptionItem offers the user to write an email to the address in its mailto url.
 */
public class EmailOptionItem extends BaseOptionItemUrl {

    @Override
    public void onAction(final @NonNull BaseOptionFragment fragment) {
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(this.url));
        fragment.getActivity().startActivity(mailIntent);
    }

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        return true;
    }
}
