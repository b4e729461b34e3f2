/*
 * Routes a tapped product to the screen or handler that its next-action string selects. The public
 * onProductClicked entry points fill a fresh Bundle with an "origin" tag, log a tracking event
 * when a name is given, and then switch on the action. The internal, storage and external cases
 * each add their own arguments to that shared Bundle and push a new fragment through the
 * activity's fragment manager. The external receiver case opens no screen: it hands the product's
 * path and service to receivers the integrating app has registered, and it throws when none is
 * registered or none accepts the product. An unknown action only shows an error dialog.
 */
package de.rendavia.mticket.buyticket.product;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.seasonticketmanagement.StorableProductFragment;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.BaseFavorite;
import de.rendavia.mticket.model.product.BaseProduct;
import app.core.ExternalProductIdentifier;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.category_tree.ProductTreeNode;
import de.rendavia.mticket.model.product.category_tree.app_models.NextAction;
import de.rendavia.mticket.tracking.Tracking;

import eos.StringIds;

public class ProductClickedHandler {
    private static final String TAG = "ProductClickedHandler";

    private ProductClickedHandler() {
        // Utility class only
    }

    /**
     * The ref, path and service are read from the action's params with no null check, so this case
     * expects params to be present. The external identifier and the product identifier are both
     * stored as JSON strings, and the favourite is added only when one was given.
     */
    private static void handleProductExternal(@NonNull final TickeosActivity activity, final NextAction nextAction, final Bundle args, final ProductIdentifier productIdentifier, final BaseFavorite favorite) {
        final ExternalProductIdentifier externalProductIdentifier = new ExternalProductIdentifier(
                nextAction.getParams().getRef(), nextAction.getParams().getPath(), nextAction.getParams().getService()
        );
        args.putString("product_identifier", productIdentifier.getSerializedJsonString());
        args.putString(ExternalProductFragment.ARG_EXTERNAL_IDENTIFIER, GsonUtils.getGson().toJson(externalProductIdentifier));
        if (favorite != null) {
            args.putParcelable(ExternalProductFragment.ARG_FAVORITE, favorite);
        }
        Fragment externalProductFragment = new ExternalProductFragment();
        externalProductFragment.setArguments(args);
        activity.getEosFragmentManager().performFragmentTransaction(externalProductFragment, "ExternalProductFragment");
    }

    /**
     * This runs only when the active backend reports the filter-string feature. An empty receiver
     * set throws before the params are checked, so missing params only reach the dialog when at
     * least one receiver exists.
     */
    private static void handleProductExternalHafas(@NonNull final TickeosActivity activity, final NextAction nextAction) {
        if (BackendManager.getActiveBackend().hasFeatureFilterStrings()) {
            if (TickeosLibraryInternal.getExternalProductReceiverSet().isEmpty()) {
                throw new FilterStringException(
                        "Integrating app did not register ExternalProductReceiver. Use"
                                + " TickeosLibrary.addExternalProductReceiver(ExternalProductReceiver "
                                + "externalProductReceiver)."
                );
            }
            // A missing params object, a null path or an empty path shows the error dialog and
            // returns without calling any receiver.
            if (nextAction.getParams() == null || nextAction.getParams().getPath() == null || nextAction.getParams().getPath().isEmpty()) {
                CustomErrorDialog.build(
                        activity, activity.getString(StringIds.eos_ms_unkown_next_action)).show();
                LogCat.e(TAG, "No filter string configured for this Product.");
                return;
            }
            // stops at the first receiver that handles the product
            boolean active = false;
            // The flag is tested before each call, so receivers after the first one that returns
            // true are skipped. Example: if A returns false and B returns true, A and B are called
            // and C is not.
            for (ExternalProductReceiver receiver : TickeosLibraryInternal.getExternalProductReceiverSet()) {
                if (active) {
                    break;
                }
                active = receiver.onProductSelected(
                        activity,
                        nextAction.getParams().getPath(),
                        nextAction.getParams().getService()
                );
            }
            // This is reached only when every receiver returned false.
            if (!active) {
                throw new FilterStringException(
                        "Integrating app did not handle filter string as expected."
                                + " OnProductSelected = true is expected."
                );
            }
        } else {
            // Without the feature the user sees the same dialog as for missing params, and nothing
            // is thrown.
            CustomErrorDialog.build(
                    activity, activity.getString(StringIds.eos_ms_unkown_next_action)).show();
            LogCat.e(TAG, "Licence for filter strings is missing.");
        }

    }

    /**
     * With a favourite, only its id goes into the bundle and the product identifier JSON is left
     * out. Without one, the serialized identifier is passed instead.
     */
    private static void handleProductInternal(final TickeosActivity activity, final Bundle args, final ProductIdentifier productIdentifier, final BaseFavorite favorite) {
        if (favorite != null) {
            args.putLong(ProductFragment.ARG_FAVOURITE_ID, favorite.getFavoriteId());
        } else {
            args.putString("product_identifier", productIdentifier.getSerializedJsonString());
        }
        Fragment productFragment = new ProductFragment();
        productFragment.setArguments(args);
        activity.getEosFragmentManager().performFragmentTransaction(productFragment, "ProductFragment");
    }

    /**
     * The whole product is passed as a Parcelable rather than as an identifier. The transaction
     * tag is the same one the internal product case uses.
     */
    private static void handleProductStorage(TickeosActivity activity, Bundle args, BaseProduct baseProduct) {
        args.putParcelable(StorableProductFragment.ARG_PRODUCT, baseProduct);
        Fragment storableProductFragment = new StorableProductFragment();
        storableProductFragment.setArguments(args);
        activity.getEosFragmentManager().performFragmentTransaction(storableProductFragment, "ProductFragment");
    }

    /**
     * Passing null for both the favourite and the cart product makes the origin "direct".
     */
    public static void onProductClicked(ProductTreeNode productTreeNode, @NonNull TickeosActivity activity, String trackingEventName) {
        onProductClicked(
                productTreeNode.getBaseProduct(),
                null,
                null,
                activity,
                trackingEventName
        );
    }

    public static void onProductClicked(BaseProduct baseProduct, BaseFavorite favorite, CartProduct cartProduct, @NonNull TickeosActivity activity, String trackingEventName) {
        NextAction nextAction = baseProduct.getNextAction();
        Bundle bundle = new Bundle();
        String productNextAction = nextAction.getAction();
        ProductIdentifier productIdentifier = baseProduct.getProductIdentifier();
        // isGraphic is false for empty or whitespace-only text, so those names skip tracking. The
        // null check comes first so that isGraphic never receives null.
        if (trackingEventName != null && TextUtils.isGraphic(trackingEventName)) {
            Tracking.getTracker().trackListItemEvent(trackingEventName, null);
        }
        String origin;
        // The favourite takes precedence: when both a favourite and a cart product are passed, the
        // origin is "favourite".
        if (favorite != null) {
            origin = "favourite";
        } else if (cartProduct != null) {
            origin = "personal_topseller";
        } else {
            origin = "direct";
        }
        bundle.putString("origin", origin);
        // A null action string throws NullPointerException here, before any case or the default
        // runs.
        switch (productNextAction) {
            case "PRODUCT_TICKEOS":
                handleProductInternal(activity, bundle, productIdentifier, favorite);
                break;
            case "PRODUCT_STORAGE":
                handleProductStorage(activity, bundle, baseProduct);
                break;
            case "PRODUCT_EXTERNAL_HAFAS":
                handleProductExternalHafas(activity, nextAction);
                break;
            case "PRODUCT_EXTERNAL":
                handleProductExternal(activity, nextAction, bundle, productIdentifier, favorite);
                break;
            default:
                // No fragment is opened for an unrecognised action.
                CustomErrorDialog.build(activity, StringIds.eos_ms_unkown_next_action).show();
        }
    }

}
