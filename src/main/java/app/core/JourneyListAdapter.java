/*
 * Shows a RecyclerView list of journeys, date dividers, a load-more button and a placeholder,
 * chosen per item from JourneyListItem. ListAdapter diffs each submitted list with
 * JourneyDiffCallback. For each position, getItemViewType picks a view type, onCreateViewHolder
 * inflates the row and wraps it in a holder, and onBindViewHolder fills it. The two constructor
 * callbacks are handed to journey and load-more holders when they are created, and clicks on those
 * rows invoke them.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiEmptyCard;
import eos.uptrade.ui_components.EosUiListItem;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

/**
 * Adapter for the journey list. Each item kind needs one view type in getItemViewType, one holder in
 * onCreateViewHolder, and the matching cast in onBindViewHolder; the three must stay in step.
 */
public final class JourneyListAdapter extends ListAdapter<JourneyListItem, RecyclerView.ViewHolder> {

    /**
     * Receives the tapped journey; each JourneyViewHolder keeps the reference it was created with.
     */
    public final Function1<JourneyListItem.Journey, Unit> onJourneyClick;
    /**
     * Invoked with no argument when the load-more button is tapped.
     */
    public final Function0<Unit> onLoadMore;

    static {
        // The class initializer builds one Companion and keeps no reference to it.
        new Companion();
    }

    public JourneyListAdapter(
            Function0<Unit> onLoadMoreJourney,
            Function1<JourneyListItem.Journey, Unit> onJourneyClick
    ) {
        super(new JourneyDiffCallback());
        this.onJourneyClick = onJourneyClick;
        this.onLoadMore = onLoadMoreJourney;
    }

    // View types: 0 journey, 1 date divider, 2 load more button, 3 placeholder.
    @Override
    public final int getItemViewType(int i) {
        JourneyListItem item = getItem(i);
        // Dividers and journeys are matched by type, while LoadMore and Placeholder are matched by
        // equality with their single INSTANCE; any other item throws NoWhenBranchMatchedException.
        if (item instanceof JourneyListItem.DateDivider) {
            return 1;
        } else if (item instanceof JourneyListItem.Journey) {
            return 0;
        } else if (Intrinsics.areEqual(item, JourneyListItem.LoadMore.INSTANCE)) {
            return 2;
        } else if (Intrinsics.areEqual(item, JourneyListItem.Placeholder.INSTANCE)) {
            return 3;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        JourneyListItem item = getItem(i);
        if (item instanceof JourneyListItem.DateDivider) {
            // This cast holds only because onCreateViewHolder builds a DateViewHolder for view type 1.
            DateViewHolder dateHolder = (DateViewHolder) holder;
            JourneyListItem.DateDivider dividerItem = (JourneyListItem.DateDivider) item;
            Intrinsics.checkNotNullParameter(dividerItem, "dividerItem");
            // The date is taken in the Europe/Berlin zone passed here, not a zone read from the
            // device, so the divider day follows Berlin time for users elsewhere too.
            LocalDate date = DateFormatUtils.toLocalDate(dividerItem.timestamp, ZoneId.of("Europe/Berlin"));
            dateHolder.binding.root.setText(dateHolder.dateFormatter.format(date));
            return;
        }
        if (item instanceof JourneyListItem.Journey) {
            JourneyViewHolder journeyHolder = (JourneyViewHolder) holder;
            JourneyListItem.Journey journeyItem = (JourneyListItem.Journey) item;
            Intrinsics.checkNotNullParameter(journeyItem, "journeyItem");
            JourneyRowBinding binding = journeyHolder.binding;
            binding.root.setHeadlineText(journeyItem.headline);
            EosUiListItem listItem = binding.root;
            listItem.setSubtitleText(journeyItem.subtitle);
            // Departure and arrival go through the holder's same timeFormatter, filling the
            // primary and secondary labels of the row.
            LocalTime departure = DateFormatUtils.toLocalTime(journeyItem.departureTime);
            DateTimeFormatter timeFormatter = journeyHolder.timeFormatter;
            listItem.setLabel(timeFormatter.format(departure));
            listItem.setLabelSecondary(timeFormatter.format(DateFormatUtils.toLocalTime(journeyItem.arrivalTime)));
            // The listener is replaced on every bind and captures this item, so a recycled row
            // reports the journey it now shows.
            listItem.setOnClickListener(v -> journeyHolder.onJourneyClick.invoke(journeyItem));
            return;
        }
        if (Intrinsics.areEqual(item, JourneyListItem.LoadMore.INSTANCE)) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            // The load-more row carries no item data; binding only sets the button to call the
            // adapter's onLoadMore.
            loadMoreHolder.binding.button.setOnClickListener(v -> loadMoreHolder.onLoadMore.invoke());
        } else if (Intrinsics.areEqual(item, JourneyListItem.Placeholder.INSTANCE)) {
            // The placeholder card is shown as inflated, with nothing bound.
            PlaceholderViewHolder placeholderHolder = (PlaceholderViewHolder) holder;
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Each branch must build the holder type that onBindViewHolder casts to for the same view type.
        if (i == 0) {
            // Inflating with attachToRoot false returns the row root without adding it to parent,
            // and RecyclerView attaches it itself.
            View inflate = layoutInflater.inflate(R.layout.eos_mob_journey__list_row_item, parent, false);
            if (inflate != null) {
                EosUiListItem uiJourneySection = (EosUiListItem) inflate;
                JourneyRowBinding binding = new JourneyRowBinding(uiJourneySection);
                Function1<JourneyListItem.Journey, Unit> onJourneyClick = this.onJourneyClick;
                return new JourneyViewHolder(binding, onJourneyClick);
            }
            // A null inflate result becomes a NullPointerException naming rootView instead of a
            // later failing cast.
            throw new NullPointerException("rootView");
        } else if (i == 1) {
            View inflate = layoutInflater.inflate(R.layout.eos_mob_journey__list_row_divider, parent, false);
            if (inflate != null) {
                TextView textView = (TextView) inflate;
                DateItemBinding binding = new DateItemBinding(textView);
                return new DateViewHolder(binding);
            }
            throw new NullPointerException("rootView");
        } else if (i == 2) {
            View inflate = layoutInflater.inflate(R.layout.eos_mob_journey__list_row_load_more, parent, false);

            View rootView = inflate;
            int loadMoreId = R.id.journeysLoadMore;
            // This layout wraps the button in a ConstraintLayout, so the button is looked up by
            // id; a missing child throws with its resource name.
            EosUiButton button = ViewBindings.findChildViewById(rootView, loadMoreId);
            if (button == null) {
                String resourceName = rootView.getResources().getResourceName(loadMoreId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                ConstraintLayout layout = (ConstraintLayout) inflate;

                LayoutButtonBinding binding = new LayoutButtonBinding(layout, button);

                Function0<Unit> onLoadMoreClick = this.onLoadMore;
                return new LoadMoreViewHolder(binding, onLoadMoreClick);
            }
        } else if (i == 3) {
            View inflate = layoutInflater.inflate(R.layout.eos_mob_journey__list_row_placeholder, parent, false);
            if (inflate != null) {
                EosUiEmptyCard uiJourneySectionEmpty = (EosUiEmptyCard) inflate;
                return new PlaceholderViewHolder(uiJourneySectionEmpty);
            }
            throw new NullPointerException("rootView");
        } else {
            // Any view type outside 0 to 3 throws, since getItemViewType never returns one.
            String name = JourneyListAdapter.class.getName();
            throw new IllegalArgumentException("Not a valid viewType for ".concat(name));
        }
    }

    /**
     * Both checks compare whole items with equals, so a journey whose fields change counts as a
     * different item, and DiffUtil removes and inserts it instead of updating the row in place.
     */
    public static final class JourneyDiffCallback extends DiffUtil.ItemCallback<JourneyListItem> {
        @Override
        public final boolean areItemsTheSame(JourneyListItem oldItem, JourneyListItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(JourneyListItem oldItem, JourneyListItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Holds no members.
     */
    public static final class Companion {}
}
