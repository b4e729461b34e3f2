/*
 * Shows a form field as a full-width add button that opens the voucher fragment and sends the
 * field's value as a voucher code. A click clears focus and launches the fragment with origin
 * "direct", targeted at the block's fragment under REQUEST_VOUCHER. putJsonValue adds a {"code":
 * value} object to the request block only when the value is non-empty. updateView does nothing, so
 * the button keeps the label set in onCreateView.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherFragment;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderButton;

import eos.MsThemeResources;
import eos.uptrade.ui_components.EosUiButton;

public class ViewTypeVoucher extends ViewType {

    private static final String TAG = "ViewTypeVoucher";

    private static final int REQUEST_VOUCHER = 10;
    private static final String KEY_VOUCHER_CODE = "code";

    public ViewTypeVoucher(final LayoutFieldManager fieldManager) {
        super(fieldManager);
    }

    @Override
    public void onViewClick(EosUiViewHolder viewHolder) {

        // Drops focus from whichever view holds it, such as an open text input, before navigating
        // away.
        final View focus = getLayoutFieldManager().getBlock().getFragment().getActivity().getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }

        final ProductVoucherFragment fragment = new ProductVoucherFragment();
        // Add arguments with the origin.
        final Bundle bundle = fragment.initArguments();
        bundle.putString("origin", "direct");

        // The voucher result is delivered to the block's fragment under request code 10.
        fragment.setTargetFragment(getLayoutFieldManager().getBlock().getFragment(), REQUEST_VOUCHER);
        getLayoutFieldManager().getBlock().getFragment().getEosFragmentManager().performFragmentTransaction(fragment, "ProductVoucherFragment");
    }

    @Override
    public void putJsonValue(JsonObject jsonData, boolean isFake, boolean keepEmpty) {
        // Example: a value of "ABC" appends {"code":"ABC"} to the block's array; a null or empty
        // value adds nothing and leaves the block array untouched.
        if (getValue() != null && getValue().length() > 0) {
            JsonArray block = getRequestBlockArray(jsonData, getModel().getRequestBlock());
            JsonObject param = new JsonObject();
            param.addProperty(KEY_VOUCHER_CODE, getValue());
            block.add(param);
        }
    }

    /**
     * Left empty on purpose in effect: text and error updates never change the button.
     */
    @Override
    protected void updateView(EosUiViewHolder viewHolder, String text, int type) {

    }

    @Override
    protected EosUiViewHolderButton onCreateView(LayoutInflater inflater, BaseLayoutField fieldModel) {
        final EosUiButton button = new EosUiButton(getContext(), null, MsThemeResources.eosUiButtonAddStyle);
        final FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int marginWidth = -1;
        int marginHeight = -1;

        final int[] marginAttrWidth = new int[] { MsThemeResources.eosUiDimListItemMarginHorizontal };
        final int[] marginAttrHeight = new int[] { MsThemeResources.eosUiDimListItemMarginVertical };

        TypedValue tv = new TypedValue();
        // Each margin is read from a theme attribute with -1 as fallback, and each TypedArray is
        // recycled before the next is obtained.
        TypedArray a = getContext().obtainStyledAttributes(tv.data, marginAttrWidth);
        marginWidth = a.getDimensionPixelSize(0, -1);
        a.recycle();

        a = getContext().obtainStyledAttributes(tv.data, marginAttrHeight);
        marginHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();

        btnParams.setMargins(marginWidth, marginHeight, marginWidth, marginHeight);

        button.setLayoutParams(btnParams);

        final EosUiViewHolderButton eosUiViewHolder = new EosUiViewHolderButton(button);
        eosUiViewHolder.setHeadlineText(fieldModel.getLabel());
        // The label comes from the field model; clicks are handled by this view type.
        eosUiViewHolder.setOnClickListener(this);

        return eosUiViewHolder;
    }

}
