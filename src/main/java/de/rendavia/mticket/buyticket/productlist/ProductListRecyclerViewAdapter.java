/*
 * Shows one level of a category tree as a RecyclerView list. Category nodes and product nodes both
 * render as EosUiListItemProduct rows, and any other node type renders as an empty layout. The
 * owner supplies a level through setCategoryTreeLevel. Row clicks come back to onClick, which
 * either asks CategoryLevelUpdateCallback to descend into a non-empty category or reports a
 * product click. Bound rows slide in from the left when setReversed(true) was called, otherwise
 * from the right, and any click resets the direction to right.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeNode;
import de.rendavia.mticket.model.product.category_tree.ProductTreeNode;
import de.rendavia.mticket.model.product.category_tree.TreeNode;
import de.rendavia.mticket.model.product.category_tree.app_models.Category;

import eos.AnimIds;
import eos.IdResources;
import eos.LayoutIds;
import eos.StringHelper;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItemProduct;

import java.util.List;

public class ProductListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemClickCallback {

    private static final int PRODUCT_VIEW_TYPE = 0;
    private static final int CATEGORY_VIEW_TYPE = 1;

    /**
     * Null until the first setCategoryTreeLevel; getItemCount treats null as an empty list.
     */
    private List<TreeNode> categoryTreeLevel;
    /**
     * Selects the slide-in direction used by setAnimation on every bind.
     */
    private boolean reversed = false;

    private final ProductClickCallback mProductClickCallback;
    private final CategoryLevelUpdateCallback mCategoryLevelUpdateCallback;

    ProductListRecyclerViewAdapter(ProductClickCallback productClickCallback, CategoryLevelUpdateCallback categoryLevelUpdateCallback) {
        mProductClickCallback = productClickCallback;
        mCategoryLevelUpdateCallback = categoryLevelUpdateCallback;
    }

    private void setAnimation(View viewToAnimate) {
        Animation animation;
        if (reversed) {
            // animate in from left
            animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), AnimIds.eos_ms_list_element_slide_in_left);
        } else {
            // animate in from right
            animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), AnimIds.eos_ms_list_element_slide_in_right);
        }

        viewToAnimate.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null level means no binding happens before data arrives, so get()
        // calls elsewhere don't meet a null list.
        return categoryTreeLevel != null ? categoryTreeLevel.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        final TreeNode treeNode = categoryTreeLevel.get(position);
        if (treeNode instanceof CategoryTreeNode) {
            return CATEGORY_VIEW_TYPE;
        } else if (treeNode instanceof ProductTreeNode) {
            return PRODUCT_VIEW_TYPE;
        } else {
            // An unknown node type yields -1, which onCreateViewHolder turns into an
            // OtherViewHolder with an empty layout.
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TreeNode treeNode = categoryTreeLevel.get(position);
        // All three holder classes implement the interface, so this check only skips holders
        // created outside this adapter.
        if(holder instanceof ProductListViewHolderInterface) {
            ((ProductListViewHolderInterface) holder).bind(this, treeNode);
        }

        // The animation restarts on every bind, including when rows are rebound while scrolling.
        setAnimation(holder.itemView);
        // For a level of 5 items, position 4 hides its divider. The else branch restores
        // visibility because a recycled holder that was last before may now sit at position 1.
        if (getItemCount() - 1 == position && holder.itemView.findViewById(IdResources.tickeos_divider) != null) {
            //Hides the divider from the last element of the category level
            holder.itemView.findViewById(IdResources.tickeos_divider).setVisibility(View.INVISIBLE);
        } else if (holder.itemView.findViewById(IdResources.tickeos_divider) != null) {
            holder.itemView.findViewById(IdResources.tickeos_divider).setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClick(TreeNode treeNode) {
        // Resetting here means the next level slides in from the right unless the owner sets
        // reversed again.
        reversed = false;
        // A click on a category with no items does nothing.
        if(treeNode instanceof CategoryTreeNode
                && !((CategoryTreeNode) treeNode).getItems().isEmpty()) {
            mCategoryLevelUpdateCallback.updateCategoryLevel(((CategoryTreeNode) treeNode).getCategory(), false);
        } else if (treeNode instanceof ProductTreeNode) {
            // A product click first notifies the level callback with no category and the flag
            // true, then hands the product node to the product callback.
            mCategoryLevelUpdateCallback.updateCategoryLevel(null, true);
            mProductClickCallback.onProductClicked((ProductTreeNode) treeNode);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Products and categories use the same view class; they differ only in how their holder
        // fills it.
        if(viewType == PRODUCT_VIEW_TYPE) {
            EosUiListItemProduct view = new EosUiListItemProduct(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ProductViewHolder(view);
        } else if (viewType == CATEGORY_VIEW_TYPE) {
            EosUiListItemProduct view = new EosUiListItemProduct(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CategoryViewHolder(view);
        } else {
            //unknown type
            View emptyLayout = inflater.inflate(LayoutIds.eos_ms_empty_layout, parent, false);
            return new OtherViewHolder(emptyLayout);
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the whole new level plays the slide-in
     * animation.
     */
    void setCategoryTreeLevel(@NonNull List<TreeNode> categoryLevel) {
        this.categoryTreeLevel = categoryLevel;
        notifyDataSetChanged();
    }

    /**
     * Doesn't notify the list; call it before setCategoryTreeLevel for the direction to apply to
     * that level.
     */
    void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder implements ProductListViewHolderInterface{
        EosUiListItemProduct eosUiListItem;

        CategoryViewHolder(@NonNull EosUiListItemProduct eosUiListItem) {
            super(eosUiListItem);
            this.eosUiListItem = eosUiListItem;
        }

        @Override
        public void bind(ItemClickCallback itemClickCallback, TreeNode treeNode) {
            // The cast relies on getItemViewType having routed only CategoryTreeNode items to this
            // holder.
            final Category category = ((CategoryTreeNode) treeNode).getCategory();
            eosUiListItem.setHeadlineText(category.getName());
            // A null or empty description sets an empty subtitle, so a recycled row never keeps an
            // old category's text.
            if (category.getDescription() != null && !category.getDescription().equals("")) {
                eosUiListItem.setSubtitleText(category.getDescription());
            } else {
                eosUiListItem.setSubtitleText("");
            }
            eosUiListItem.setOnClickListener((view) -> itemClickCallback.onClick(treeNode));
        }
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder implements ProductListViewHolderInterface {
        EosUiListItemProduct eosUiListItem;

        ProductViewHolder(@NonNull EosUiListItemProduct eosUiListItem) {
            super(eosUiListItem);
            this.eosUiListItem = eosUiListItem;
        }

        @Override
        public void bind(ItemClickCallback callback, TreeNode treeNode) {
            final ProductTreeNode productTreeNode = ((ProductTreeNode) treeNode);
            // Cleared first because the badge is set only conditionally below and a recycled
            // holder may still show another product's price.
            eosUiListItem.setBadgeText1("");

            final BaseProduct baseProduct = productTreeNode.getBaseProduct();
            final String productName;
            final String productDescription;
            if (baseProduct != null) {
                // if product is available, use the product name and description
                final BaseProduct product = productTreeNode.getBaseProduct();
                productName = product.getTicketName();
                productDescription = product.getTicketDescription();

                // The starting-price badge needs the backend feature plus both a price and a
                // currency.
                if (BackendManager.getActiveBackend().hasFeatureProductListStartingPrice()
                        && product.getStartingPrice() != null && product.getCurrency() != null) {
                    final String formattedPrice = FormatUtils.formatPrice(product.getStartingPrice(), product.getCurrency());
                    final String labelPrice = eosUiListItem.getContext().getString(StringIds.eos_ms_tickeos_product_price_starting);
                    SpannableStringBuilder labelBuilder = new SpannableStringBuilder(StringHelper.join(labelPrice, " ", formattedPrice));
                    StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
                    // With a 4-character label and a 6-character price, the joined text is label,
                    // space, price; the span 5 to 11 bolds only the price.
                    labelBuilder.setSpan(boldStyleSpan, labelPrice.length() + 1, labelPrice.length() + formattedPrice.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    eosUiListItem.setBadgeText1(labelBuilder);
                }
            } else {
                // A product node without a product still renders with blank texts and stays
                // clickable.
                LogCat.e("ProductListRecyclerViewAdapter.ProductViewHolder", "There ain't no content without a matching product identifier. Compare product_identifier of categories part in ProductResponse and identifier of products part in ProductResponse.");
                productName = "";
                productDescription = "";
            }

            eosUiListItem.setHeadlineText(productName);
            eosUiListItem.setSubtitleText(productDescription);
            eosUiListItem.setOnClickListener((view) -> callback.onClick(treeNode));
        }
    }

    public static class OtherViewHolder extends RecyclerView.ViewHolder implements ProductListViewHolderInterface {
         OtherViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Leaves the empty layout unchanged, so unknown nodes occupy a blank row.
         */
        @Override
        public void bind(ItemClickCallback callback, TreeNode treeNode) {
            //noop
        }
    }

    interface ProductListViewHolderInterface {
        void bind(ItemClickCallback callback, TreeNode treeNode);
    }
}
