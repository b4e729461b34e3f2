/*
 * Builds and tracks the view for one layout field of a product form. The constructor reads the
 * field model's content to decide whether the field is required and whether it may stay empty. It
 * then maps the model's type string to a FieldType, whose ViewType supplies the view that is added
 * to the parent ViewGroup. Listeners registered here are notified through onValueChanged, and for
 * sub-product view types they are also handed to the nested field handler. getNext and isSkipped
 * consult the owning LayoutBlockView, to walk to the following field or to drop personalization
 * fields when the switch is off.
 */
package de.rendavia.mticket.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.view.behavior.TConnectRevokeBehavior;
import de.rendavia.mticket.view.fieldtype.FieldType;
import de.rendavia.mticket.view.fieldtype.FieldTypeCreditAmount;
import de.rendavia.mticket.view.fieldtype.FieldTypeCustomerCredit;
import de.rendavia.mticket.view.fieldtype.FieldTypeDefault;
import de.rendavia.mticket.view.fieldtype.FieldTypeDisplay;
import de.rendavia.mticket.view.fieldtype.FieldTypeFixed;
import de.rendavia.mticket.view.fieldtype.FieldTypeNothing;
import de.rendavia.mticket.view.fieldtype.FieldTypeOrigin;
import de.rendavia.mticket.view.fieldtype.FieldTypePayment;
import de.rendavia.mticket.view.fieldtype.FieldTypeProduct;
import de.rendavia.mticket.view.fieldtype.FieldTypeSubProduct;
import de.rendavia.mticket.view.fieldtype.FieldTypeVoucher;
import de.rendavia.mticket.view.viewtypes.IViewTypePersonalizationSwitch;
import de.rendavia.mticket.view.viewtypes.IViewTypeSubProduct;
import de.rendavia.mticket.view.viewtypes.IViewTypeWithBehavior;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeDialogChoiceSubProduct;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

public class LayoutFieldManager
{
	public static final String TAG = "LayoutFieldView";

	/**
	 * Keys read from the field model's content JSON; KEY_FALSE and KEY_NO are the lower-case
	 * values that turn off an explicit required flag.
	 */
	private static final String KEY_REQUIRED = "required";
	private static final String KEY_EMPTY_VALUE = "empty_value";
	private static final String KEY_ERROR_CODE = "error_code";
	private static final String KEY_FALSE = "false";
	private static final String KEY_NO = "no";


	private final BaseFragment mFragment;
	private final ViewGroup mParentView;
	private BaseLayoutField mModel;
	private LayoutBlockView mLayoutBlock;
	private ViewType mViewType;
	private FieldType mFieldType;
	private boolean mRequired;
	private boolean mHasView;
	private boolean mDefaultValueEmpty;

	/**
	 * Set semantics drop a listener added twice, and copy-on-write iteration lets a listener add
	 * or remove listeners while onValueChanged is looping without a
	 * ConcurrentModificationException.
	 */
	private CopyOnWriteArraySet<OnFieldValueChangedListener> mOnFieldValueChangedListenerList;

	public interface OnFieldValueChangedListener {
		void onFieldValueChanged(LayoutFieldManager layoutFieldManager);
	}

	public interface OnRefreshZoneFieldCountListener {
		void onRefreshZoneFieldCount(BaseProduct product);
	}

	public LayoutFieldManager(@NonNull final Context context, final BaseFragment fragment, @NonNull final BaseLayoutField field, @NonNull final LayoutBlockView block, final ViewGroup parentView)
	{
		mOnFieldValueChangedListenerList = new CopyOnWriteArraySet<>();
		if (context == null) {
			throw new NullPointerException("context == null");
		}
		if (field == null) {
			throw new NullPointerException("model == null");
		}
		if (block == null) {
			throw new NullPointerException("block == null");
		}
		mParentView = parentView;
		// Lets the parent take focus only when none of its descendants wants it.
		mParentView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		mFragment = fragment;
		mModel = field;
		LogCat.v(TAG, "------------");
		LogCat.v(TAG, "Name: " + getModel().getName() + "  Label: " + getModel().getLabel() + "  Type: " + getModel().getType() + "  Content: " + getModel().getContent().toString());
		// The required and empty-value flags are read before the type is set up, so both are ready
		// when the field type is built with this manager.
		setupRequired();
		setupDefaultValue(mModel);

		// The block is stored before setupType, so getBlock() already returns it while the field
		// and view types are created.
		mLayoutBlock = block;

		setupType(mModel.getType());

		// The subproduct dialog type is matched by exact class, so its subclasses use getView()
		// instead. A null view leaves hasView() false and nothing is added; with no view type at
		// all, mHasView keeps its default false.
		if (getViewType() != null) {
			View view;

			//FIXME: What about the other ViewTypes that implement IViewTypeSubProduct?
			if (ViewTypeDialogChoiceSubProduct.class == getViewType().getClass()) {
				ViewTypeDialogChoiceSubProduct viewTypeSubProduct = (ViewTypeDialogChoiceSubProduct) getViewType();
				view = viewTypeSubProduct.getParentViewForAdding();
			} else {
				view = getViewType().getView();
			}

			if (view != null) {
				mHasView = true;
				mParentView.addView(view);
			} else {
				mHasView = false;
			}
		}
		LogCat.v(TAG, "LayoutFieldView: fieldType=" + mFieldType + " viewType=" + mViewType);
	}

	private void setupDefaultValue(@NonNull final BaseLayoutField field)
	{
		// Only a JSON boolean true (text "true" in any case) sets the flag; an absent key or any
		// other text gives false.
		final JsonElement defaultValue = field.getContent().get(KEY_EMPTY_VALUE);
		if (defaultValue != null) {
			mDefaultValueEmpty = Boolean.parseBoolean(defaultValue.toString());
		} else
			{
			mDefaultValueEmpty = false;
		}
	}

	private void setupRequired()
	{
		// Checks run in order and the first match wins: an explicit required value, then the type
		// rule, then an error_code of "required", otherwise false. Example: required "No"
		// lowercases to "no" and gives false, while "yes" or "1" gives true. A fixed field named
		// "product" skips the type rule and falls through to the error_code check.
		if (mModel.getContent().has(KEY_REQUIRED)){
			// if field contains required element, evaluate it.
			final String requiredString = mModel.getContent().get(KEY_REQUIRED).getAsString().toLowerCase(Locale.ENGLISH);
			mRequired = !(requiredString.equals(KEY_FALSE) || requiredString.equals(KEY_NO));
		}
		else if (mModel.getType() != null &&
				(mModel.getType().equals("fixed") && !mModel.getName().equals("product")
						|| mModel.getType().equals("payment_property"))) {
			// fixed fields (except the product) and payment fields are required
			mRequired = true;
		}
		else if (mModel.getContent().has(KEY_ERROR_CODE) && mModel.getContent().get(KEY_ERROR_CODE).getAsString().equals(KEY_REQUIRED)) {
			// if error_code is "required" then a field looks to be required
			mRequired = true;
		}
		else {
			mRequired = false;
		}

    }

	/**
	 * Recomputes the flag from the model, undoing an earlier setRequired().
	 */
	public void resetRequired()
	{
		setupRequired();
	}

	public void setRequired()
	{
		mRequired = true;
	}

	/**
	 * Each known type string gets its own FieldType, several customer and account types share
	 * FieldTypeDefault, and a null or unknown type falls back to FieldTypeNothing, so mFieldType
	 * is set on every path. The view type is then taken from the chosen field type.
	 */
	private void setupType(final String type)
	{
		if (type == null) {
			LogCat.w(TAG, "setupTypes: type is null");
			mFieldType = new FieldTypeNothing(this);
		}
		else if (type.equals("fixed")) {
			mFieldType = new FieldTypeFixed(this);
		}
		else if (type.equals("subproduct")) {
			mFieldType = new FieldTypeSubProduct(this);
		}
		else if (type.equals("customer")
				|| type.equals("customer_consent")
				|| type.equals("account_field")
				|| type.equals("tickeos_connect_client")
				|| type.equals("tickeos_connect_client_authorized")
				|| type.equals("personalization_property")) {
			mFieldType = new FieldTypeDefault(this);
		}
		else if (type.equals("payment_property")) {
			mFieldType = new FieldTypePayment(this);
		}
		else if (type.equals("display")) {
			mFieldType = new FieldTypeDisplay(this);
		}
		else if (type.equals("customer_credit")) {
			mFieldType = new FieldTypeCustomerCredit(this);
		}
		else if (type.equals("origin")) {
			mFieldType = new FieldTypeOrigin(this);
		}
		else if (type.equals("product")) {
			mFieldType = new FieldTypeProduct(this);
		}
		else if (type.equals("voucher")) {
			mFieldType = new FieldTypeVoucher(this);
		}
		else if (type.equals("credit_amount")) {
			mFieldType = new FieldTypeCreditAmount(this);
		}
		else {
			LogCat.w(TAG, "setupTypes: no FieldType found for type: " + type);
			mFieldType = new FieldTypeNothing(this);
		}
		mViewType = mFieldType.getViewType();

        /*
		 * If the ViewType is capable of having behavior set, an authorized tickeos connect client
         * gets the revoke behavior.
         */
		if (mViewType instanceof IViewTypeWithBehavior && "tickeos_connect_client_authorized".equals(type)) {
			IViewTypeWithBehavior viewTypeWithBehavior = (IViewTypeWithBehavior) this.mViewType;
			viewTypeWithBehavior.setBehavior(new TConnectRevokeBehavior());
		}
	}

	public FieldType getFieldType()
	{
		return mFieldType;
	}

	public BaseFragment getFragment()
	{
		return mFragment;
	}

	public BaseLayoutField getModel()
	{
		return mModel;
	}

	/**
	 * Returns the following manager in the same block; after the block's last one it moves to the
	 * first manager of the next block, but only when that block has a visible child. Returns null
	 * when this manager is not in its block's list or no further field qualifies. Example: with
	 * three managers, index 1 returns index 2, and index 2 moves on to the next block.
	 */
	public LayoutFieldManager getNext() {
		List<LayoutFieldManager> list = getBlock().getLayoutFieldManagerList();
		int index = list.indexOf(this);
		if (index == -1) return null;
		if (list.size() > index + 1) {
			return list.get(index + 1);
		}
		LayoutBlockView nextBlock = getBlock().getNext();
		if (nextBlock != null && nextBlock.hasVisibleChild()) {
			return nextBlock.getLayoutFieldManagerList().get(0);
		}
		return null;
	}

	public LayoutBlockView getBlock()
	{
		return mLayoutBlock;
	}

	public ViewType getViewType()
	{
		return (mViewType);
	}

	public ViewGroup getParentView()
	{
		return mParentView;
	}

	public boolean hasView()
	{
		return mHasView;
	}

	public boolean isRequired()
	{
		return (mRequired);
	}

	public boolean hasEmptyValue() { return mDefaultValueEmpty; }

	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Passes activity results straight to the view type.
		getViewType().onActivityResult(requestCode, resultCode, intent);
	}


	/**
	 * Calls each registered listener, in the order they were added, with this manager as argument.
	 */
	public void onValueChanged()
	{
		if (mOnFieldValueChangedListenerList != null) {
			for (final OnFieldValueChangedListener onFieldValueChangedListener : mOnFieldValueChangedListenerList) {
				onFieldValueChangedListener.onFieldValueChanged(this);
			}
		}
	}

	/**
	 * Returns the live set itself, so changes made through it affect later notifications.
	 */
	public Collection<OnFieldValueChangedListener> getOnFieldValueChangedListener() {
		return mOnFieldValueChangedListenerList;
	}

	/**
	 * Besides registering locally, a sub-product view type passes the listener to its nested field
	 * handler, so value changes of the nested fields reach the same listener; a null nested
	 * handler is skipped.
	 */
	public void addOnFieldValueChangedListener(final OnFieldValueChangedListener onFieldValueChangedListener) {
		mOnFieldValueChangedListenerList.add(onFieldValueChangedListener);
		if (getViewType() instanceof IViewTypeSubProduct) {
			final IViewTypeSubProduct subProduct = (IViewTypeSubProduct) getViewType();
			final FieldHandler subFieldHandler = subProduct.getSubFieldHandler();
			if (subFieldHandler != null) subFieldHandler.setOnFieldValueChangedListener(onFieldValueChangedListener);
		}
	}

	/**
	 * A LayoutFieldView might correspond to a model that can be skipped based on some other UI element
	 * (e.g. the personalization switch) and if the currently selected values do not require this
	 * view to show the field or input fields may be empty and should not be verified
	 *
	 * @return Should the field managed by this view be skipped for new purchases
	 */
	public final boolean isSkipped() {
		// Only fields whose request block is "personalization" can be skipped, and only when the
		// block has a personalization switch: switch off means skipped, switch on means kept. Any
		// other block, or no switch, gives false.
		final String reqBlock = this.getModel().getRequestBlock();
		boolean shouldSkipped = false;
		if ("personalization".equals(reqBlock)) {
			final IViewTypePersonalizationSwitch mTitleFieldView = this.getBlock().getPersoSwitch();
			if (mTitleFieldView != null) {
				shouldSkipped = !mTitleFieldView.isPersonalized();
			}
		}
		return shouldSkipped;
	}

	@Override
	public String toString() {
		return LayoutFieldManager.class.getSimpleName() + "{" +
				"viewType=" + getViewType() +
				" fieldType=" + getFieldType() +
				"}";
	}
}
