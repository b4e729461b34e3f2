package de.rendavia.mticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.core.Cart;
import app.core.CartProductDto;
import app.core.Payment;
import app.core.Product;
import app.core.ProductCart;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.fragment.context.CartContext;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import kotlinx.serialization.json.Json;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shop's cart: what a new price answer does to the chosen payment and the cart's change date, the quick buy's
 * copy of the cart, and the cart kept across a restart until the customer logs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetStoredCart() {
        Object storage = ReflectionHelpers.getStaticField(CartContextStorage.class, "sInstance");
        if (storage != null) {
            TickeosLibraryInternal.removeLoginEventListener((CartContextStorage) storage);
            ReflectionHelpers.setStaticField(CartContextStorage.class, "sInstance", null);
        }
    }

    @Test
    public void aNewPriceKeepsTheChosenPaymentOnlyWhileItIsStillOffered() {
        CartContext cart = new CartContext();
        cart.setCartPriceResponse(price("[{\"guid\":\"day\"}]", "{\"id\":\"paypal\"},{\"id\":\"sepa\"}"), context);
        cart.setPayment(cart.getCartPriceResponse().getPaymentMethods().get(0));

        // The next answer still offers PayPal (with a new fee hint): the choice follows the offered method.
        CartPriceResponse again = price("[{\"guid\":\"day\"}]", "{\"id\":\"sepa\"},{\"id\":\"paypal\",\"hint_text\":\"+1 EUR\"}");
        cart.setCartPriceResponse(again, context);
        assertSame(again.getPaymentMethods().get(1), cart.getPayment());
        assertTrue(SharedPrefs.contains(context, MobileShopPrefKey.CART_LAST_CHANGE_DATE));

        // The cart was emptied and PayPal is no longer offered: no payment stays chosen, the change date goes.
        cart.setCartPriceResponse(price("[]", "{\"id\":\"sepa\"}"), context);
        assertNull(cart.getPayment());
        assertFalse(SharedPrefs.contains(context, MobileShopPrefKey.CART_LAST_CHANGE_DATE));
    }

    @Test
    public void theQuickBuyCopyLeavesTheCustomersCartAlone() {
        CartContext cart = new CartContext();
        cart.getCartPriceRequestBody().getCart().addProduct(product("day"));
        cart.setCartPriceResponse(price("[{\"guid\":\"day\"}]", "{\"id\":\"paypal\"},{\"id\":\"sepa\"}"), context);
        cart.setPayment(cart.getCartPriceResponse().getPaymentMethods().get(0));
        cart.setAuthType(MobileShopAuthType.AUTHORIZATION);
        cart.setLoginAccepted(true);
        cart.setHasOnlyCredits(true);

        // As ProductFragment's quick buy does: copy the cart, then pay with the quick buy's method.
        CartContext quick = cart.copy();
        quick.setPayment(quick.getCartPriceResponse().getPaymentMethods().get(1));
        quick.getCartPriceRequestBody().getCart().addProduct(product("week"));

        assertEquals("paypal", cart.getPayment().getId());
        assertEquals(1, cart.getCartPriceRequestBody().getCart().getProducts().size());
        assertEquals("tk-1", quick.getCartPriceResponse().getTransactionKey());
        assertEquals(MobileShopAuthType.AUTHORIZATION, quick.getAuthType());
        assertTrue(quick.isLoginAccepted());
        assertTrue(quick.hasOnlyCredits());
    }

    @Test
    public void theCartOutlivesARestartAndEndsWithTheLogout() {
        CartContext cart = CartContextStorage.getInstance(context).getCartContext();
        CartPriceRequestBody body = new CartPriceRequestBody();
        body.getCart().addProduct(product("day"));
        cart.setCartPriceRequestBody(body);
        cart.setCartPriceResponse(price("[{\"guid\":\"day\"}]", "{\"id\":\"paypal\"}"), context);
        cart.setPayment(cart.getCartPriceResponse().getPaymentMethods().get(0));
        CartContextStorage.getInstance(context).onPause();

        CartContextStorage restarted = restart();
        CartContext restored = restarted.getCartContext();
        assertEquals("day", restored.getCartPriceRequestBody().getCart().getProducts().get(0).getGuid());
        assertEquals("paypal", restored.getPayment().getId());

        restarted.onUserLoggedOut();
        assertFalse(restored.getCartPriceRequestBody().getCart().hasProducts());
        assertNull(restored.getPayment());
        assertFalse(SharedPrefs.contains(context, MobileShopPrefKey.CART_CONTEXT));
        assertFalse(SharedPrefs.contains(context, MobileShopPrefKey.CART_LAST_CHANGE_DATE));
    }

    @Test
    public void aRestoredPaymentThatCanNoLongerBeChosenIsDropped() {
        CartContext cart = CartContextStorage.getInstance(context).getCartContext();
        cart.setCartPriceResponse(price("[{\"guid\":\"day\"}]", "{\"id\":\"paypal\",\"selectable\":false}"), context);
        cart.setPayment(cart.getCartPriceResponse().getPaymentMethods().get(0));
        CartContextStorage.getInstance(context).onPause();

        assertNull(restart().getCartContext().getPayment());
    }

    @Test
    public void theCartSurvivesAnAppThatIsPausedBeforeItOpensTheCart() {
        CartContext cart = restart().getCartContext();
        cart.getCartPriceRequestBody().getCart().addProduct(product("day"));
        CartContextStorage.getInstance(context).onPause();

        // The app starts again and goes to the background before any screen reads the cart.
        restart().onPause();

        CartContext restored = restart().getCartContext();
        assertEquals("day", restored.getCartPriceRequestBody().getCart().getProducts().get(0).getGuid());
    }

    @Test
    public void aNullCartStoredByAnEarlierRunLoadsAsAnEmptyCart() {
        SharedPrefs.saveString(context, MobileShopPrefKey.CART_CONTEXT, "null");

        assertFalse(restart().getCartContext().getCartPriceRequestBody().getCart().hasProducts());
    }

    @Test
    public void aCorrectionOfTheShopWithoutProductIdentifierGoesBackInTheNextPriceRequest() {
        // the shop's price answer corrects a product's date; a correction that names no product carries a null identifier
        CartProductDto priced = Json.Default.decodeFromString(CartProductDto.Companion.serializer(),
                "{\"guid\":\"g-1\",\"identifier\":{\"type\":\"TICKeos\",\"service\":\"tickeos\",\"id\":\"p-1\"},\"corrections\":[{\"type\":\"date\","
                        + "\"productIdentifier\":null,\"field_name\":\"valid_from\",\"field_request_block\":\"fields\","
                        + "\"message\":\"Moved to the next day\",\"corrected_value\":\"2027-01-16\"}]}");
        // the cart's product as the next price request sends it
        assertEquals(priced.getCorrections(), Product.fromDto(priced).toDto().getCorrections());
    }

    @Test
    public void aVoucherEnteredByItsCodeAloneComparesWithTheSameVoucher() {
        // the voucher screen puts the entered code alone into the cart (CartPriceContinuation): its type stays unset
        Cart cart = new Cart();
        cart.getVouchers().add(new ProductCart("SUMMER"));
        Cart again = new Cart();
        again.getVouchers().add(new ProductCart("SUMMER"));
        assertEquals(cart, again);
        assertEquals(new ProductCart("SUMMER").hashCode(), new ProductCart("SUMMER").hashCode());
    }

    /** The app starts again: the storage is built anew and loads the cart from the preferences. */
    private CartContextStorage restart() {
        forgetStoredCart();
        return CartContextStorage.getInstance(context);
    }

    private static CartProduct product(String guid) {
        CartProduct product = new CartProduct();
        product.setGuid(guid);
        return product;
    }

    /** The shop's price answer with the cart's products and the payment methods it offers. */
    private static CartPriceResponse price(String products, String payments) {
        return GsonUtils.getGson().fromJson("{\"transaction_key\":\"tk-1\",\"cart\":{\"products\":" + products
                + ",\"total_price\":2.90,\"currency\":\"EUR\"},\"payment_methods\":[" + payments + "]}", CartPriceResponse.class);
    }
}
