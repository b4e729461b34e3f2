/*
 * Shows a billing history list in a RecyclerView. getItemViewType maps each BillingListItem
 * variant to a view type from 1 to 6. onCreateViewHolder inflates the row layout for that number
 * and wraps it in a holder, and onBindViewHolder fills the holder from the item. setItems replaces
 * the whole list, and DiffCallback compares items by full equality to decide which rows change.
 * The constructor's callbacks reach the rows: onItemClick goes to the open and completed billing
 * holders, and onLoadMore goes to the load-more holder. The type numbers must agree between
 * getItemViewType and onCreateViewHolder, because each bind branch casts the holder to the class
 * created for that number.
 */
package app.core;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiDivider;
import eos.uptrade.ui_components.EosUiEmptyCard;
import eos.uptrade.ui_components.EosUiListItem;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BillingRowAdapter extends ListAdapter<BillingListItem, RecyclerView.ViewHolder> {
    /**
     * Run by the load-more row's button; it is handed to LoadMoreViewHolder when that row is
     * created.
     */
    public final Function0<Unit> onLoadMore;
    /**
     * Receives the tapped billing item; the open rows and the completed rows share it.
     */
    public final Function1<BillingListItem, Unit> onItemClick;

    static {
        new EmptyHolder();
    }


    public static final class EmptyHolder {
    }


    /**
     * Both checks use full equality, so an item whose content changes is treated as a different
     * item: DiffUtil removes the old row and inserts a new one rather than rebinding it in place.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object p0, Object p1) {
            return Intrinsics.areEqual((BillingListItem) p0, (BillingListItem) p1);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((BillingListItem) oldItem, (BillingListItem) newItem);
        }
    }

    /**
     * function0 becomes onLoadMore and function1 becomes onItemClick; both are only stored here
     * and are read when view holders are created.
     */
    public BillingRowAdapter(Function0 function0, Function1 function1) {
        super(new DiffCallback());
        this.onItemClick = function1;
        this.onLoadMore = function0;
    }

    /**
     * ListAdapter diffs the new list against the current one and dispatches the row changes;
     * submitting the same list instance again is ignored.
     */
    public final void setItems(java.util.List<BillingListItem> items) {
        submitList(items);
    }

    /**
     * Class-based variants are matched with instanceof, while LoadMoreItem and EmptyItem are
     * singletons matched by equality with their INSTANCE. A new BillingListItem variant therefore
     * needs a branch here, in onCreateViewHolder and in onBindViewHolder.
     */
    @Override
    public final int getItemViewType(int i) {
        BillingListItem listItem = getItem(i);
        int result;
        if (listItem instanceof BillingListItem.OpenBillingItem) {
            result = 1;
        } else {
            if (listItem instanceof BillingListItem.CompletedBillingItem) {
                result = 2;
            } else {
                if (listItem instanceof BillingListItem.SectionDivider) {
                    result = 3;
                } else {
                    if (listItem instanceof BillingListItem.DateHeader) {
                        result = 4;
                    } else {
                        if (Intrinsics.areEqual(listItem, BillingListItem.LoadMoreItem.INSTANCE)) {
                            result = 5;
                        } else {
                            if (!Intrinsics.areEqual(listItem, BillingListItem.EmptyItem.INSTANCE)) {
                                // Reached only by a variant that none of the branches above match.
                                throw new NoWhenBranchMatchedException();
                            }
                            result = 6;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Dispatches on the item's class, not on the holder's view type. Each branch's cast holds only
     * while getItemViewType and onCreateViewHolder use the same numbers.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BillingListItem listItem = getItem(i);
        if (listItem instanceof BillingListItem.CompletedBillingItem) {
            ItemViewHolder5 completedItemHolder = (ItemViewHolder5) holder;
            BillingListItem.CompletedBillingItem completedBillingItem = (BillingListItem.CompletedBillingItem) listItem;
            Intrinsics.checkNotNullParameter(completedBillingItem, "item");
            CompletedItemBinding binding = completedItemHolder.binding;
            // The main label of a completed row is the optimized price, formatted in bold.
            binding.listItem.setLabel(PriceFormatter.format(completedBillingItem.optimizedPrice, TextStyle.BOLD));
            EosUiListItem listItem2 = binding.listItem;
            Price price2 = completedBillingItem.unoptimizedPrice;
            SpannableString obj = null;
            // The secondary subtitle and secondary label appear only when an unoptimized price
            // exists. When it is null, both are set to null, which also clears text left over from
            // a recycled row.
            listItem2.setSubtitleSecondary(price2 != null ? listItem2.getContext().getText(R.string.eos_mob_billing__list_item_completed_subtitle) : null);
            EosUiListItem listItem3 = binding.listItem;
            if (price2 != null) {
                obj = PriceFormatter.format(price2, TextStyle.NORMAL);
            }
            listItem3.setLabelSecondary(obj);
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows, not the earlier one.
            listItem2.setOnClickListener(new CompletedItemClickListener(0, completedItemHolder, completedBillingItem));
            return;
        }
        if (listItem instanceof BillingListItem.DateHeader) {
            DateHeaderViewHolder dateHeaderHolder = (DateHeaderViewHolder) holder;
            BillingListItem.DateHeader dateHeader = (BillingListItem.DateHeader) listItem;
            Intrinsics.checkNotNullParameter(dateHeader, "item");
            // The header text is the formatted range from startDate to endDate.
            dateHeaderHolder.binding.second.setText(DateFormatUtils.formatDateRange(dateHeader.startDate, dateHeader.endDate));
            return;
        }
        if (Intrinsics.areEqual(listItem, BillingListItem.LoadMoreItem.INSTANCE)) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            // This row carries no item data; the listener is built from the holder alone, which
            // holds onLoadMore.
            loadMoreHolder.binding.button.setOnClickListener(new ClickDispatcher(2, loadMoreHolder));
            return;
        }
        if (listItem instanceof BillingListItem.OpenBillingItem) {
            OpenBillingViewHolder openBillingHolder = (OpenBillingViewHolder) holder;
            BillingListItem.OpenBillingItem openBillingItem = (BillingListItem.OpenBillingItem) listItem;
            Intrinsics.checkNotNullParameter(openBillingItem, "item");
            OpenBillingItemBinding binding2 = openBillingHolder.binding;
            // Every open row gets the same subtitle resource, and its label is the current price
            // in normal weight.
            binding2.listItem.setSubtitleText(openBillingHolder.itemView.getContext().getText(R.string.eos_mob_billing__list_item_open_subtitle));
            binding2.listItem.setLabel(PriceFormatter.format(openBillingItem.currentPrice, TextStyle.NORMAL));
            // Unlike completed rows, which put the listener on the list item view, open rows put
            // it on the whole itemView.
            openBillingHolder.itemView.setOnClickListener(new ClickAction2(1, openBillingHolder, openBillingItem));
            return;
        }
        // The placeholder row has fixed content, so there is nothing to bind.
        if (Intrinsics.areEqual(listItem, BillingListItem.EmptyItem.INSTANCE)) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            return;
        }
        if (listItem instanceof BillingListItem.SectionDivider) {
            BindingViewHolder dividerHolder = (BindingViewHolder) holder;
            BillingListItem.SectionDivider sectionDivider = (BillingListItem.SectionDivider) listItem;
            Intrinsics.checkNotNullParameter(sectionDivider, "item");
            // sectionDivider.text is a string resource id, resolved through the context of a view.
            // In onCreateViewHolder both binding fields are given the same divider view, so the
            // text lands on that one view.
            dividerHolder.binding.bottomDivider.setText(dividerHolder.binding.topDivider.getContext().getText(sectionDivider.text));
        }
    }

    /**
     * Inflates the row without attaching it to parent, since RecyclerView attaches rows itself.
     * Each root view is cast to the class that layout's root must have.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (i) {
            case 1:
                View openView = inflater.inflate(R.layout.eos_mob_billing__list_row_item_open, parent, false);
                if (openView == null) {
                    throw new NullPointerException("rootView");
                }
                holder = new OpenBillingViewHolder(new OpenBillingItemBinding((EosUiListItem) openView), this.onItemClick);
                break;
            case 2:
                View completedView = inflater.inflate(R.layout.eos_mob_billing__list_row_item_completed, parent, false);
                if (completedView == null) {
                    throw new NullPointerException("rootView");
                }
                holder = new ItemViewHolder5(new CompletedItemBinding((EosUiListItem) completedView), this.onItemClick);
                break;
            case 3:
                View view = inflater.inflate(R.layout.eos_mob_billing__list_row_divider, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                EosUiDivider uiDivider = (EosUiDivider) view;
                holder = new BindingViewHolder(new DividerBinding(uiDivider, uiDivider));
                break;
            case 4:
                View view2 = inflater.inflate(R.layout.eos_mob_billing__list_row_date_header, parent, false);
                if (view2 == null) {
                    throw new NullPointerException("rootView");
                }
                TextView textView = (TextView) view2;
                holder = new DateHeaderViewHolder(new TextViewPair(textView, textView));
                break;
            case 5:
                View view3 = inflater.inflate(R.layout.eos_mob_billing__list_row_load_more, parent, false);
                // Only the load-more layout needs a child lookup; its button must exist under the
                // id billingLoadMore.
                EosUiButton button = (EosUiButton) androidx.viewbinding.ViewBindings.findChildViewById(view3, R.id.billingLoadMore);
                if (button != null) {
                    ConstraintLayout root = (ConstraintLayout) view3;
                    holder = new LoadMoreViewHolder(new LayoutButtonBinding(root, button), this.onLoadMore);
                } else {
                    // The exception message names the missing id by its resource name.
                    String missingId = view3.getResources().getResourceName(R.id.billingLoadMore);
                    throw new NullPointerException("Missing required view with ID: " + missingId);
                }
                break;
            case 6:
                View placeholderView = inflater.inflate(R.layout.eos_mob_billing__list_row_placeholder, parent, false);
                if (placeholderView == null) {
                    throw new NullPointerException("rootView");
                }
                holder = new EmptyViewHolder((EosUiEmptyCard) placeholderView);
                break;
            default:
                // Thrown for any number outside 1 to 6, none of which getItemViewType returns.
                throw new IllegalArgumentException("Not a valid view type");
        }
        return holder;
    }
}
