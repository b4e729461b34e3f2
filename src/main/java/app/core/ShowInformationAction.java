/*
 * isAvailable returns true whatever the backend configuration says. Binding opens the inherited
 * url, formatted by UriHelper, in a WebContentFragment titled with the information headline
 * string, shown under the tag "ViewInformationFragment". The host activity must be of the single
 * activity class the code casts to; otherwise binding throws IllegalStateException before any
 * fragment is built.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;

public class ShowInformationAction extends UrlBase {

    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return true;
    }

    @Override
    public final void bindView(final InfoOptionFragment infoOptionFragment) {
        if (!(infoOptionFragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("Couldn't perform Action without TickeosActivity");
        }
        TickeosActivity tickeosActivity = (TickeosActivity) infoOptionFragment.getActivity();
        String string = tickeosActivity.getResources().getString(R.string.eos_ms_headline_information);
        String formattedUrl = UriHelper.formatUrl(url);
        WebContentFragment fragment = new WebContentFragment(formattedUrl, string, true, true);
        tickeosActivity.getFragmentNavigator().showFragment(fragment, null, true, "ViewInformationFragment");
    }
}
