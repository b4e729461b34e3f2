/*
 * Parcelable cart-product action built in one of three ways: from a ticket-action DTO by
 * fromResponse, as a favorite request by createFavorite, or from a Parcel. The SerializedName
 * annotations give Gson its JSON keys. The action string alone drives isCreateFavorite, isRebuy
 * and isPersonalTopseller, while the product, identifier params and layout blocks are carried
 * along unchanged. Equality and hashing cover action, product, params and layout blocks, but not
 * topSellerHash.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class CartProductAction extends TicketAction2 {
	/**
	 * Lets Android rebuild instances through the Parcel constructor, which reads fields in the
	 * order writeToParcel wrote them.
	 */
	public static final Parcelable.Creator<CartProductAction> CREATOR = new Parcelable.Creator<CartProductAction>() {
		@Override
		public CartProductAction createFromParcel(Parcel in) {
			return new CartProductAction(in);
		}

		@Override
		public CartProductAction[] newArray(int size) {
			return new CartProductAction[size];
		}
	};

	/**
	 * Starts empty so the is* checks, which call action.equals, work on a default-constructed
	 * object; those checks need a non-null action from fromResponse or the parcel.
	 */
	private String action = "";
	@SerializedName("request_blocks")
	private Product cartProduct;
	/**
	 * Stays null unless fromResponse, createFavorite or the parcel supplies it.
	 */
	private ExternalProductIdentifier params = null;
	@SerializedName("layout_blocks")
	private List<FormSection> layoutBlocks = new ArrayList();
	@SerializedName("personal_topseller_hash")
	private String topSellerHash = "";

	public CartProductAction() {
	}

	/**
	 * Needs a non-null identifier DTO and layout-block list, since both are dereferenced. Each
	 * layout block is mapped through FormSection::fromModel into a new list, and the identifier is
	 * rebuilt from the DTO's system, id and type.
	 */
	public static CartProductAction fromResponse(TicketActionDto.ExternalTicketAction cartAction){
		String action = cartAction.getAction();
		Product product = Product.fromDto(cartAction.getCartProduct());
		ExternalProductIdentifierDto dtoParams = cartAction.getExternalProductIdentifierDto();
		ExternalProductIdentifier params = new ExternalProductIdentifier(dtoParams.getSystem(),dtoParams.getId(),dtoParams.getType());
		List<FormSection> layoutBlocks = cartAction.getLayoutBlocks().stream().map(FormSection::fromModel).collect(Collectors.toList());
		String topSellerHash = cartAction.getTopSellerHash();
		return new CartProductAction(action, product, params, layoutBlocks, topSellerHash);
	}

	private CartProductAction(String action, Product product, ExternalProductIdentifier params,
							  List<FormSection> layoutBlocks, String topSellerHash){
		this.action = action;
		this.cartProduct = product;
		this.params = params;
		this.layoutBlocks = layoutBlocks;
		this.topSellerHash = topSellerHash;
	}

	/**
	 * Sets the action constant that isCreateFavorite tests, so the result reports true there;
	 * layoutBlocks and topSellerHash keep their empty defaults.
	 */
	public static CartProductAction createFavorite(Product product, ExternalProductIdentifier params){
		CartProductAction cartAction = new CartProductAction();
		cartAction.action = "PRODUCT_EXTERNAL_CREATE_FAVORITE";
		cartAction.cartProduct = product;
		cartAction.params = params;
		return cartAction;
	}

	/**
	 * Reads must match writeToParcel's order.
	 */
	public CartProductAction(Parcel in) {
		action = in.readString();
		cartProduct = in.readParcelable(Product.class.getClassLoader());
		params = in.readParcelable(ExternalProductIdentifier.class.getClassLoader());
		// Pairs with writeParcelableList in writeToParcel; both go through ParcelableUtils, so the
		// list format is theirs.
		layoutBlocks =  ParcelableUtils.readParcelableList(in, FormSection.class.getClassLoader());
		topSellerHash = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(action);
		dest.writeParcelable(cartProduct, flags);
		dest.writeParcelable(params, flags);
		ParcelableUtils.writeParcelableList(dest, layoutBlocks, flags);
		dest.writeString(topSellerHash);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the product's identifier and needs cartProduct to be set; a default-constructed
	 * instance has none.
	 */
	public ActionResult getProductDetails() {
		return cartProduct.getProductIdentifier();
	}

	/**
	 * Returns the product's getTicketMatchingName value.
	 */
	public String getProductId() {
		return cartProduct.getTicketMatchingName();
	}

	@Override
	public boolean isValid() {
		// Reports valid whatever the fields hold.
		return true;
	}

	@Override
	public String getAction() {
		return action;
	}

	@Override
	public boolean isCreateFavorite(){
		// Exact, case-sensitive match; isRebuy and isPersonalTopseller compare the same way.
		return action.equals("PRODUCT_EXTERNAL_CREATE_FAVORITE");
	}

	@Override
	public boolean isRebuy() {
		return action.equals("PRODUCT_EXTERNAL_REBUY");
	}

	@Override
	public boolean isPersonalTopseller() {
		return action.equals("PRODUCT_EXTERNAL_PERSONAL_TOPSELLER");
	}

	/**
	 * Null-safe comparison of the same four fields that hashCode uses; instanceof also accepts
	 * subclasses.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CartProductAction)) return false;

		CartProductAction that = (CartProductAction) o;
		if (!Objects.equals(action, that.action)) return false;
		if (!Objects.equals(cartProduct, that.cartProduct)) return false;
		if (!Objects.equals(params, that.params)) return false;
		return Objects.equals(layoutBlocks, that.layoutBlocks);
	}

	@Override
	public int hashCode() {
		// Folds four fields with multiplier 31, with null counting as 0. A default-constructed
		// instance has action "" (0), null product and params (0) and an empty ArrayList (1),
		// giving ((0·31+0)·31+0)·31+1 = 1.
		int result = action != null ? action.hashCode() : 0;
		result = 31 * result + (cartProduct != null ? cartProduct.hashCode() : 0);
		result = 31 * result + (params != null ? params.hashCode() : 0);
		result = 31 * result + (layoutBlocks != null ? layoutBlocks.hashCode() : 0);
		return result;
	}

	@Override
	public Product getCartProduct(){
		return this.cartProduct;
	}

	/**
	 * Replacing the product changes equals and hashCode, so an instance held in a hash-based set
	 * or map should not be changed this way.
	 */
	@Override
	public void setCartProduct(Product cartProduct){
		this.cartProduct = cartProduct;
	}

	/**
	 * Returns the stored list itself; a caller that edits it changes this action's equality and
	 * hash.
	 */
	public List<FormSection> getLayoutBlocks(){
		return this.layoutBlocks;
	}

	public ExternalProductIdentifier getParams(){
		return this.params;
	}

	@Override
	public String getTopSellerHash(){
		return topSellerHash;
	}
}
