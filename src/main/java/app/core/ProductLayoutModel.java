/*
 * Parcelable model that pairs a product with its list of form sections and validation errors.
 * getItems binds the sections to the product's provider on first access. Title and provider are
 * read through the product and are null when it is absent. Parceling writes product, sections and
 * errors in that order, and the Parcel constructor reads them back in the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductLayoutModel extends BaseModel implements TitledItems, Parcelable {
   public static final Parcelable.Creator<ProductLayoutModel> CREATOR = new Parcelable.Creator() {
      @Override
      public ProductLayoutModel createFromParcel(Parcel parcel) {
         return new ProductLayoutModel(parcel);
      }

      @Override
      public ProductLayoutModel[] newArray(int size) {
         return new ProductLayoutModel[size];
      }
   };
   private BaseProduct product;
   private List<FormSection> layout_blocks;
   /**
    * Transient and not parceled, so after unparceling it is false, as after default construction,
    * and the next getItems binds the sections again.
    */
   public transient boolean blocksBound;
   private List<ValidationError> errors;

   public ProductLayoutModel() {
      this.blocksBound = false;
   }

   /**
    * The read order must match writeToParcel; changing one without the other misreads the parcel.
    */
   public ProductLayoutModel(Parcel parcel) {
      this.product = (BaseProduct) parcel.readParcelable(BaseProduct.class.getClassLoader());
      this.layout_blocks = ParcelableUtils.readParcelableList(parcel, FormSection.class.getClassLoader());
      this.errors = ParcelableUtils.readParcelableList(parcel, ValidationError.class.getClassLoader());
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final ActionResult getProvider() {
      BaseProduct product = this.product;
      return product != null ? product.getProvider() : null;
   }

   public final BaseProduct getProduct() {
      return this.product;
   }

   @Override
   public final List<FormSection> getItems() {
      if (!this.blocksBound) {
         this.blocksBound = true;

         // Binding happens once per instance even when product is null, and in that case the
         // sections stay unbound.
         for (FormSection block : this.layout_blocks) {
            BaseProduct product = this.product;
            if (product != null) {
               block.setProductIdentifier(product.getProvider());
            }
         }
      }

      return this.layout_blocks;
   }

   @Override
   public final String getTitle() {
      BaseProduct product = this.product;
      return product != null ? product.getTitle() : null;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.product, flags);
      ParcelableUtils.writeParcelableList(parcel, (List) this.layout_blocks, flags);
      ParcelableUtils.writeParcelableList(parcel, (List) this.errors, flags);
   }

}
