/*
 * Shows a field label as underlined text that, when clicked, opens the URL from the field
 * content's "url" entry in a web information fragment. The click pushes that fragment through the
 * hosting activity's fragment manager.
 */
package de.rendavia.mticket.view.viewtypes;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.web.information.ViewInformationFragment;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;

public class ViewTypeDisplayLink extends ViewTypeDisplayText {

    private static final String TAG = "ViewTypeDisplayLink";

    public ViewTypeDisplayLink(final LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager);
        setViewEnabled(true);
    }

    @Override
    protected void onViewClick(EosUiViewHolder holder) {
        // Without a "url" entry the click is only logged and is otherwise ignored.
        if (!getLayoutFieldManager().getModel().getContent().has("url")) {
            LogCat.e(TAG, "Content does not contain required key \"url\"");
            return;
        }

        String uri = getModel().getContent().get("url").getAsString();
        // The fragment is opened with an empty title.
        String title = "";
        final ViewInformationFragment fragment = new ViewInformationFragment(uri, title, true, true);
        // The context must be a TickeosActivity, since that is where the fragment manager comes
        // from; any other context throws IllegalStateException.
        if (getContext() instanceof TickeosActivity) {
            ((TickeosActivity) getContext()).getEosFragmentManager().performFragmentTransaction(fragment, "BaseWebFragment");
        } else {
            throw new IllegalStateException("invalid context");
        }
    }

    @Override
    protected void setLabel(EosUiViewHolder holder, BaseLayoutField layoutField) {
        // A null or empty label leaves the holder and exisitsLabel untouched; otherwise the whole
        // label is underlined and shown as the headline text.
        if (layoutField.getLabel() != null && layoutField.getLabel().length() > 0) {
            SpannableString spannableString = new SpannableString(layoutField.getLabel());
            spannableString.setSpan(new UnderlineSpan(), 0, layoutField.getLabel().length(), 0);
            holder.setHeadlineText(spannableString);
            exisitsLabel = true;
        }
    }
}
