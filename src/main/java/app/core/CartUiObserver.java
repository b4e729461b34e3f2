/*
 * Receives values pushed to a dashboard fragment and updates its panels, with kind choosing how
 * each value is read. Kind 0 stores a list as the fragment's product items. Kind 1 takes a pair of
 * credit categories and products and rebuilds the credits panel. Any other kind takes the
 * favourites list and toggles the favourites and navigation panels. The credits branch reads
 * productItems, so whatever product list has arrived by then decides whether a not-purchasable
 * hint appears.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.appcompat.widget.ResourceManagerInternal;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiListItem;

import java.util.List;

public final class CartUiObserver implements ValueCallback3 {
    /**
     * Chooses the branch in accept: 0, 1 or any other value. It is set once in the constructor.
     */
    public final int kind;
    public final DashboardFragment2 fragment;
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    List list = (List) obj;
                    // The list is only stored here; the credits branch reads it later when a
                    // credit pair arrives.
                    fragment.productItems = list;
                    return;
                }
            case 1:
                {
                    DashboardFragment2 fragment = this.fragment;
                    kotlin.Pair ar = (kotlin.Pair) obj;
                    fragment.getClass();
                    // When the current backend has no credit support, nothing changes, not even
                    // panel visibility.
                    if (BackendRegistry.getCurrentBackend().hasCredit()) {
                        // The categories in first and the products in second must both be
                        // non-empty; otherwise the headline and panel are hidden.
                        if (!((List) ar.getFirst()).isEmpty() && !((List) ar.getSecond()).isEmpty()) {
                            // Clearing the panel first keeps repeated emissions from stacking
                            // duplicate rows.
                            fragment.creditsPanel.removeAllViews();
                            fragment.creditsHeadline.setText(fragment.getString(R.string.eos_ms_tickeos_option_customer_credit_text));
                            // Without a context, no rows are built and visibility is left as it
                            // was, even though the panel was already cleared and the headline text
                            // set.
                            if (fragment.getContext() != null) {
                                for (int i = 0; i < ((List) ar.getFirst()).size(); i++) {
                                    Category pr = (Category) ((List) ar.getFirst()).get(i);
                                    BaseProduct s = null;
                                    // Picks the product whose provider equals the category
                                    // identifier. If several match, the last one wins; if none
                                    // match, s stays null.
                                    for (BaseProduct s1 : (List<BaseProduct>) ar.getSecond()) {
                                        if (s1.getProvider().equals(pr.getIdentifier()))
                                            s = s1;
                                    }
                                    EosUiListItem item = new EosUiListItem(fragment.getContext(), null, eos.uptrade.ui_components.R.attr.eosUiListItemIconLabelStyle);
                                    item.setId(View.generateViewId());
                                    item.setHeadlineText(pr.getName());
                                    item.setLabel(pr.getCredit());
                                    if (item.getLeftIconView() != null)
                                        item.getLeftIconView().setIconDrawableRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_credits);
                                    CharSequence sequence = pr.getDescription();
                                    if (pr.getIdentifier() != null) {
                                        // The block exits early and keeps the description when a
                                        // matching product exists and productItems is null or
                                        // contains its provider. Otherwise the subtitle becomes a
                                        // hint: the timetable variant if the product is
                                        // purchasable via timetable, and the general one
                                        // otherwise, including when no product matched.
                                        l1: {
                                            if (s != null) {
                                                List<Marker57> a1 = fragment.productItems;
                                                if (a1 == null || TicketTree.containsItem(a1, s.getProvider()))
                                                    break l1;
                                            }
                                            if (s != null && s.isPurchasableViaTimetable()) {
                                                sequence = fragment.getText(R.string.eos_ms_tickeos_credit_notpurchasable_timetable_hint);
                                            } else {
                                                sequence = fragment.getText(R.string.eos_ms_tickeos_credit_notpurchasable_hint);
                                            }
                                            // Characters 0 to 3, the "(i)" text, are covered by
                                            // the info badge, drawn square at the badge dimension.
                                            // If the drawable fails to load, the plain hint is
                                            // kept without the prefix.
                                            SpannableString string = new SpannableString("(i) " + sequence);
                                            Context context = fragment.getContext();
                                            Object checker = ResourceManagerInternal.get();
                                            Drawable drawable = ((ResourceManagerInternal) checker).getDrawable(context, R.drawable.eos_ms_tickeos_ic_badge_info);
                                            if (drawable != null) {
                                                int dimensionPixelSize = fragment.getContext().getResources().getDimensionPixelSize(R.dimen.eos_ms_tickeos_text_badge_size);
                                                drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                                                string.setSpan(new ImageSpan(drawable), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                sequence = string;
                                            }
                                        }
                                        // Rows with an identifier get a click handler holding the
                                        // fragment and the matched product, which may be null.
                                        item.setOnClickListener(new ClickHandler5(3, fragment, s));
                                    }
                                    // The subtitle is set only if InitialsUtil.isGraphicText
                                    // accepts the text, so a row may end up without one.
                                    if (InitialsUtil.isGraphicText(sequence))
                                        item.setSubtitleText(sequence);
                                    fragment.creditsPanel.addView(item);
                                }
                                fragment.creditsPanel.setVisibility(View.VISIBLE);
                                fragment.creditsHeadline.setVisibility(View.VISIBLE);
                            }
                        } else {
                            fragment.creditsPanel.setVisibility(View.GONE);
                            fragment.creditsHeadline.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
            default:
                {
                    List list = (List) obj;
                    DashboardFragment2 fragment = this.fragment;
                    fragment.getClass();
                    if (BackendRegistry.getCurrentBackend().hasProductFavourites() && fragment.getContext() != null) {
                        if (list.isEmpty()) {
                            XiXoAccessor.INSTANCE.getClass();
                            // With no favourites, the navigation panel stays visible only if
                            // XiXoAccessor reports payment available or the feature active; the
                            // favourites panel is hidden in either case.
                            if (!XiXoAccessor.INSTANCE.isPaymentAvailable() && !XiXoAccessor.INSTANCE.isXiXoActive()) {
                                fragment.screenNavigationPanel.setVisibility(View.GONE);
                            }
                            fragment.favouritesPanel.setVisibility(View.GONE);
                        } else {
                            fragment.screenNavigationPanel.setVisibility(View.VISIBLE);
                            fragment.favouritesPanel.setVisibility(View.VISIBLE);
                            fragment.favouritesPanel.setOnClickListener(new DashboardClickListener(fragment, 1));
                        }
                    }
                    return;
                }
        }
    }

    public CartUiObserver(DashboardFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
