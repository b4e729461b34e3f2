/*
 * Parcelable checkout data: a total price, a hint text, an optional quick-checkout string and a
 * list of form sections. getLayoutBlocks passes the sections through RuleFilter.filterActiveRules
 * on every call. The parcel constructor reads the fields in the same order writeToParcel writes
 * them. A presence byte comes before the section list so that a null list survives the round trip.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckoutSummary implements Parcelable {

  private List<FormSection> layout_blocks;
  private String hint_text;
  private String quick_checkout;
  private BigDecimal total_price;

  public static final Parcelable.Creator<CheckoutSummary> CREATOR =
      new Parcelable.Creator<CheckoutSummary>() {
        @Override
        public CheckoutSummary createFromParcel(final Parcel in) {
          return new CheckoutSummary(in);
        }

        @Override
        public CheckoutSummary[] newArray(final int size) {
          return new CheckoutSummary[size];
        }
      };

  public CheckoutSummary() {
    super();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  public final String getHintText() {
    return hint_text;
  }

  /**
   * Filtering runs on every call, so callers get a fresh result rather than the stored list.
   */
  public final List getLayoutBlocks() {
    return
      RuleFilter.filterActiveRules(layout_blocks, false);
  }

  public final boolean hasQuickCheckout() {
    return quick_checkout != null;
  }

  public final String getQuickCheckout() {
    return quick_checkout;
  }

  public final BigDecimal getTotalPrice() {
    return total_price;
  }

  /**
   * Returns true as soon as one section has a non-empty field list, and false when every section
   * is empty. layout_blocks must be non-null here, because iterator() is called on it directly.
   * Both a default-constructed instance and one unparcelled with presence byte 0 hold null.
   */
  public final boolean hasLayoutText() {
    Iterator<FormSection> iterator =
      layout_blocks
        .iterator();
    while (iterator.hasNext()) {
      if (!ListUtils2.isEmpty(iterator.next().getFields())) {
        return true;
      }
    }
    return false;
  }

  public final boolean hasTotalPrice() {
    return total_price != null;
  }

  public CheckoutSummary(final Parcel in) {
    super();
    // readValue pairs with writeValue in writeToParcel, which tags the type, so both null and a
    // BigDecimal round-trip.
    total_price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    hint_text = in.readString();
    quick_checkout = in.readString();
    // Only the byte value 1 means a list follows. Any other value leaves the list null.
    if (in.readByte() == 1) {
      layout_blocks = new ArrayList();
      in.readList(layout_blocks, FormSection.class.getClassLoader());
    } else {
      layout_blocks = null;
    }
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    dest.writeValue(total_price);
    dest.writeString(hint_text);
    dest.writeString(quick_checkout);
    if (layout_blocks == null) {
      dest.writeByte((byte) 0x0);
    } else {
      dest.writeByte((byte) 0x1);
      dest.writeList(layout_blocks);
    }
  }
}
