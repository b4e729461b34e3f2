/*
 * Holds the server's checkout state for a cart: a transaction key, general, account and payment
 * validation errors, account form sections, payment methods and the cart. fromResponse converts a
 * CartPriceResponse DTO into these models. The Parcelable half lets the object pass between
 * Android components, with writeToParcel and the Parcel constructor agreeing on one fixed field
 * order. Callers can test lists with the has* methods and may replace the payment methods
 * afterwards.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.stream.Collectors;

public class CheckoutTransaction implements Parcelable {

	private String                  transaction_key;
	private List<ValidationError>   errors;
	private Cart                    cart;
	private List<ValidationError>   account_errors;
	private List<FormSection>       account_fields;
	private List<ValidationError>   payment_errors;
	private List<Payment>           payment_methods;

	/**
	 * Reads fields in exactly the order writeToParcel writes them: the key, the five lists, then
	 * the cart last; reordering one side without the other misaligns every later field.
	 */
	public CheckoutTransaction(Parcel in) {
		transaction_key = in.readString();
		errors = ParcelableUtils.readParcelableList(in, ValidationError.class.getClassLoader());
		account_errors = ParcelableUtils.readParcelableList(in, FormSection.class.getClassLoader());
		account_fields = ParcelableUtils.readParcelableList(in, FormSection.class.getClassLoader());
		payment_errors = ParcelableUtils.readParcelableList(in, ValidationError.class.getClassLoader());
		payment_methods = ParcelableUtils.readParcelableList(in, Payment.class.getClassLoader());
		cart = in.readParcelable(Cart.class.getClassLoader());
	}

	public CheckoutTransaction() {

	}

	/**
	 * Maps every list of the response through its DTO mapper and the cart through Cart.fromDto;
	 * stream() is called directly on each list getter, so each must return non-null or this throws
	 * a NullPointerException.
	 */
	public static CheckoutTransaction fromResponse(CartPriceResponse response) {
		String transaction_key = response.getTransactionKey();
		List<ValidationError> errors = response.getErrors().stream().map(ValidationError::fromDto).collect(Collectors.toList());
		List<ValidationError> account_errors = response.getAccountErrors().stream().map(ValidationError::fromDto).collect(Collectors.toList());
		List<FormSection> account_fields = response.getAccountFields().stream().map(FormSection::fromModel).collect(Collectors.toList());
		List<ValidationError> payment_errors = response.getPaymentErrors().stream().map(ValidationError::fromDto).collect(Collectors.toList());
		List<Payment> payment_methods = response.getPayments().stream().map(Payment.PaymentDtoMapper::fromDto).collect(Collectors.toList());
		Cart cart = Cart.fromDto(response.getCart());
		// Fields are filled in directly below because no constructor accepts them.
		CheckoutTransaction transaction = new CheckoutTransaction(0);
		transaction.transaction_key = transaction_key;
		transaction.errors = errors;
		transaction.account_errors = account_errors;
		transaction.account_fields = account_fields;
		transaction.payment_errors = payment_errors;
		transaction.payment_methods = payment_methods;
		transaction.cart = cart;
		return transaction;
	}

	public final List<ValidationError> getAccountErrors() {
		return account_errors;
	}

	public final Cart getCart() {
		return cart;
	}

	@Override
	public final int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	public final List<ValidationError> getErrors() {
		return errors;
	}

	public final List<Payment> getPaymentMethods() {
		return payment_methods;
	}

	public final String getTransactionKey() {
		return transaction_key;
	}

	/**
	 * Each has* check negates ListUtils2.isEmpty on the stored list.
	 */
	public final boolean hasAccountErrors() {
		return !ListUtils2.isEmpty(account_errors);
	}

	public final boolean hasAccountFields() {
		return !ListUtils2.isEmpty(account_fields);
	}

	public final boolean hasErrors() {
		return !ListUtils2.isEmpty(errors);
	}

	public final boolean hasPaymentMethods() {
		return !ListUtils2.isEmpty(payment_methods);
	}

	/**
	 * Replaces the stored list reference, so later getPaymentMethods calls and parcels see the new
	 * list.
	 */
	public final void setPaymentMethods(List<Payment> payment_methods) {
		this.payment_methods = payment_methods;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		out.writeString(transaction_key);
		ParcelableUtils.writeParcelableList(out, errors, flags);
		ParcelableUtils.writeParcelableList(out, account_errors, flags);
		ParcelableUtils.writeParcelableList(out, account_fields, flags);
		ParcelableUtils.writeParcelableList(out, payment_errors, flags);
		ParcelableUtils.writeParcelableList(out, payment_methods, flags);
		out.writeParcelable(cart, flags);
	}

	/**
	 * Android looks up this static CREATOR field to rebuild instances from a Parcel;
	 * createFromParcel defers to the Parcel constructor.
	 */
	public static final Parcelable.Creator<CheckoutTransaction> CREATOR = new Parcelable.Creator() {
		@Override
		public final CheckoutTransaction createFromParcel(Parcel in) {
			return new CheckoutTransaction(in);
		}

		@Override
		public final CheckoutTransaction[] newArray(int size) {
			return new CheckoutTransaction[size];
		}
	};

	// Behaves like the no-argument constructor
	public CheckoutTransaction(int i) {

	}
}
