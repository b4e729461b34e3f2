/*
 * Binds one level of a product list into a RecyclerView. Every known entry uses a product list
 * item view: categories get their name and description, products get name, description and, when
 * the current backend supports it, a starting price. Clicks go through onClick, which either asks
 * the category callback to open a level or reports the product to both callbacks. The busy flag is
 * set by callers and read by onBindViewHolder. It picks the slide-in direction of each bound row,
 * and every click clears it.
 */
package app.core;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiListItemProduct;

import java.util.List;

/**
 * The entries of one category level of the product list: categories (ItemGroup) and products
 * (ProductHolder). A category with entries opens the next level, a product is handed on.
 */
public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int PRODUCT_VIEW_TYPE = 0;
    private static final int CATEGORY_VIEW_TYPE = 1;

    public final ResultCallback8 productCallback;
    public final FragmentCallbacks categoryCallback;
    /**
     * Replaced from outside, and nothing here observes the list, so refresh must follow a change.
     * A null list counts as empty.
     */
    public List<Marker57> items;
    /**
     * Set while stepping back a level, so the entries slide in from the left.
     */
    public boolean busy = false;

    public ProductAdapter(ResultCallback8 productCallback, FragmentCallbacks categoryCallback) {
        this.productCallback = productCallback;
        this.categoryCallback = categoryCallback;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount guards against null, but this method and onBindViewHolder assume items is
        // set whenever the count is above zero.
        Marker57 item = items.get(position);
        if (item instanceof ItemGroup) {
            return CATEGORY_VIEW_TYPE;
        } else if (item instanceof ProductHolder) {
            return PRODUCT_VIEW_TYPE;
        }
        // Any other entry type gets -1, and onCreateViewHolder turns that into the empty layout.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both known types share one view class; onBindViewHolder tells them apart by the item,
        // not by the view type.
        if (viewType == PRODUCT_VIEW_TYPE || viewType == CATEGORY_VIEW_TYPE) {
            EosUiListItemProduct view = new EosUiListItemProduct(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) { };
        }
        View emptyLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.eos_ms_empty_layout, parent, false);
        return new RecyclerView.ViewHolder(emptyLayout) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Marker57 item = items.get(position);
        if (holder.itemView instanceof EosUiListItemProduct) {
            EosUiListItemProduct listItem = (EosUiListItemProduct) holder.itemView;
            // Cleared first because a recycled view may still hold the price badge of a product
            // bound earlier. Only bindProduct sets it again.
            listItem.setBadgeText1("");
            if (item instanceof ItemGroup) {
                Category2 category = ((ItemGroup) item).getCategory();
                listItem.setHeadlineText(category.getName());
                // A null or empty description clears the subtitle, so a recycled view shows no old
                // text.
                if (category.getDescription() != null && !category.getDescription().equals("")) {
                    listItem.setSubtitleText(category.getDescription());
                } else {
                    listItem.setSubtitleText("");
                }
            } else {
                bindProduct(listItem, (ProductHolder) item);
            }
            // Set on every bind so the listener captures the item now at this position rather than
            // the one bound earlier.
            listItem.setOnClickListener(view -> onClick(item));
        }

        // Every bind, including a rebind while scrolling, restarts the slide animation. Busy
        // slides the row in from the left; otherwise it comes from the right.
        holder.itemView.startAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(),
                busy ? R.anim.eos_ms_list_element_slide_in_left : R.anim.eos_ms_list_element_slide_in_right));
        // The last entry shows no divider.
        View divider = holder.itemView.findViewById(R.id.tickeos_divider);
        // Only views that contain this id get their divider toggled.
        if (divider != null) {
            divider.setVisibility(getItemCount() - 1 == position ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Fills headline, subtitle and price badge for a product entry. A holder without a product is
     * logged and shown with empty headline and subtitle.
     */
    private void bindProduct(EosUiListItemProduct listItem, ProductHolder holder) {
        BaseProduct product = holder.getBaseProduct();
        String productName = "";
        String productDescription = "";
        if (product != null) {
            productName = product.getTicketName();
            productDescription = product.getTicketDescription();
            if (BackendRegistry.getCurrentBackend().hasProductListStartingPrice()
                    && product.getStartingPrice() != null && product.getCurrency() != null) {
                // "from 2,90 €" with the price in bold
                String formattedPrice = PriceFormatter.formatPrice(product.getStartingPrice(), product.getCurrency());
                String labelPrice = listItem.getContext().getString(R.string.eos_ms_tickeos_product_price_starting);
                SpannableStringBuilder label = new SpannableStringBuilder(labelPrice + " " + formattedPrice);
                // Example: with a label of 4 characters and a formatted price of 6, the text has
                // 11 characters and the bold span runs from index 5 to 11. It covers exactly the
                // price after the separating space.
                label.setSpan(new StyleSpan(Typeface.BOLD), labelPrice.length() + 1,
                        labelPrice.length() + formattedPrice.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                listItem.setBadgeText1(label);
            }
        } else {
            Logger2.error("ProductAdapter", "No product for the product identifier of this category entry.");
        }
        listItem.setHeadlineText(productName);
        listItem.setSubtitleText(productDescription);
    }

    /**
     * Clearing busy makes the next level slide in from the right. A category without entries, or
     * any other entry type, does nothing. For a product, the category callback is told first, with
     * a null category and true; then the product callback gets the holder.
     */
    private void onClick(Marker57 item) {
        busy = false;
        if (item instanceof ItemGroup && !((ItemGroup) item).getItems().isEmpty()) {
            categoryCallback.onCategorySelected(((ItemGroup) item).getCategory(), false);
        } else if (item instanceof ProductHolder) {
            categoryCallback.onCategorySelected(null, true);
            productCallback.onResult((ProductHolder) item);
        }
    }
}
