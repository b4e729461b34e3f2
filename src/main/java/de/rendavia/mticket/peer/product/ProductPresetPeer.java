/*
 * Stores product presets as a text identifier plus the preset's cart product serialized to JSON
 * with the shared Gson. When the SQLitePeer base reads a row, the CartProduct is rebuilt from that
 * text.
 */
package de.rendavia.mticket.peer.product;

import android.content.ContentValues;
import android.database.Cursor;

import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeer;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.ProductPreset;

/**
 * Stores the product presets, keyed by their identifier. The cart product is kept as its JSON.
 */
public class ProductPresetPeer extends SQLitePeer<ProductPreset> {

    public static final String TABLE_NAME = "product_presets";

    /**
     * The base class learns the key column from this constant through getPrimaryKeyName.
     */
    public static final String PRIMARY_KEY = Columns.IDENTIFIER.key;

    public enum Columns {
        IDENTIFIER("identifier"),
        CART_PRODUCT("cart_product");

        public String key;

        Columns(String key) {
            this.key = key;
        }
    }

    public ProductPresetPeer(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    @Override
    protected ProductPreset getObjectFromCursor(Cursor cursor) {
        ProductPreset productPreset = new ProductPreset();
        productPreset.setIdentifier(cursor.getString(cursor.getColumnIndex(Columns.IDENTIFIER.key)));
        String cartProductString = cursor.getString(cursor.getColumnIndex(Columns.CART_PRODUCT.key));
        // reconstruct the correct json object
        productPreset.setCartProduct(GsonUtils.getGson().fromJson(cartProductString, CartProduct.class));
        return productPreset;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getPrimaryKeyName() {
        return PRIMARY_KEY;
    }

    @Override
    protected ContentValues putIntoContentValues(ContentValues contentValues, ProductPreset productPreset) {
        contentValues.put(Columns.IDENTIFIER.key, productPreset.getIdentifier());
        // Writing with the same shared Gson as the read path keeps the field names consistent in
        // both directions.
        contentValues.put(Columns.CART_PRODUCT.key, GsonUtils.getGson().toJson(productPreset.getCartProduct()));
        return contentValues;
    }
}
