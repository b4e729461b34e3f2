/*
 * Coroutine lambda that decides which quick-checkout result to show for a product. invoke copies
 * the flag, product guid, checkout and auth type into a new instance and runs invokeSuspend, which
 * returns the result directly without suspending. If the product in the cart has validation
 * errors, quick checkout is refused. Otherwise the checkout must pass backend, auth, cart, retry
 * and account checks, and it needs at least one usable payment method. The auth type then picks
 * between the resolver and its fallback result.
 */
package app.core;

import android.content.Context;

import de.rendavia.mticket.FeatureChecker;

import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@DebugMetadata(
      c = "de.rendavia.mticket.buyticket.product.QuickCheckoutButtonChangeUseCaseImpl$getQuickCheckoutButtonType$1",
      f = "QuickCheckoutButtonChangeUseCaseImpl.kt",
      l = {},
      m = "invokeSuspend"
)
final class QuickCheckoutTypeCoroutine extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
   // These fields hold invoke's arguments so invokeSuspend can read them.
   public boolean flag;
   public String guid;
   public CheckoutTransaction checkout;
   public AuthType type;
   public final QuickCheckoutResolver useCase;
   // When true, quick checkout is never allowed.
   public final boolean retry;

   public QuickCheckoutTypeCoroutine(QuickCheckoutResolver useCase, boolean retry, Continuation<Object> completion) {
      super(5, completion);
      this.useCase = useCase;
      this.retry = retry;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
      boolean flag = (Boolean) p1;
      String guid = (String) p2;
      CheckoutTransaction checkout = (CheckoutTransaction) p3;
      AuthType type = (AuthType) p4;
      Continuation completion = (Continuation) p5;
      // Each call builds its own instance, so the arguments of one call never share state with
      // another.
      QuickCheckoutTypeCoroutine coroutine = new QuickCheckoutTypeCoroutine(this.useCase, this.retry, completion);
      coroutine.flag = flag;
      coroutine.guid = guid;
      coroutine.checkout = checkout;
      coroutine.type = type;
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object it) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the value passed in is a failed Result.
      ResultKt.throwOnFailure(it);
      boolean flag = this.flag;
      String guid = this.guid;
      CheckoutTransaction checkout = this.checkout;
      AuthType authType = this.type;
      // Looks up the product by guid; any validation error on it returns NoQuickCheckout before
      // preferences or payment methods are read.
      if (checkout != null) {
         Cart cart = checkout.getCart();
         if (cart != null) {
            Product product = cart.find_product_by_guid(guid);
            if (product != null) {
               List<ValidationError> errors = product.getErrors();
               if (errors != null && !errors.isEmpty()) {
                  return QuickCheckoutResolver.QuickCheckoutResult.NoQuickCheckout.INSTANCE;
               }
            }
         }
      }

      QuickCheckoutResolver useCase = this.useCase;
      SharedPrefsWrapper preferenceStore = useCase.sharedPrefsWrapper;
      PreferenceKey anonymousTypeKey = PreferenceKey.ANONYMOUS_TYPE;
      // Defaults to "none" when no anonymous type is stored.
      String anonymousType = preferenceStore.getString(anonymousTypeKey, "none");
      QuickCheckoutResolver.QuickCheckoutResult result;
      if (checkout != null) {
         QuickCheckoutDependencies conditionFactory = useCase.paymentMethodManager;
         TicketRequirementState conditions = new TicketRequirementState();
         AuthType currentAuthType = conditionFactory.session.getAuthType();
         Context context = conditionFactory.context;
         String storedAnonymousType = preferenceStore.getString(anonymousTypeKey, "none");
         // Combined with the backend's quick-checkout support using &&, so a false set earlier
         // stays false.
         conditions.requirementMet = conditions.requirementMet && BackendRegistry.getCurrentBackend().hasQuickCheckout();
         conditions.checkAuthType(currentAuthType, flag, storedAnonymousType);
         conditions.checkCart(checkout.getCart(), guid);
         Cart cart = checkout.getCart();
         boolean allowed;
         // Needs at most one product in the cart; for example, a cart with two products, or a
         // retry, disallows quick checkout even when every other check passed.
         if (conditions.requirementMet && cart.getProducts().size() <= 1 && !this.retry) {
            allowed = true;
         } else {
            allowed = false;
         }
         conditions.requirementMet = allowed;
         boolean available;
         if (allowed && !checkout.hasAccountErrors()) {
            available = true;
         } else {
            available = false;
         }
         conditions.requirementMet = available;
         // Stays empty when the checks failed or the checkout has no payment methods, which leads
         // to the fallback result below.
         List paymentMethods = EmptyList.INSTANCE;
         if (available) {
            List<Payment> methods = checkout.getPaymentMethods();
            if (methods != null) {
               List<Payment> usable = new ArrayList<>();
               for (Payment method : methods) {
                  // only stored or default methods that support quick checkout qualify
                  if (!method.isStored() && !method.isCustomerDefault() && !method.isSystemDefault() || !method.isQuickCheckoutSupported()) {
                     continue;
                  }
                  List<String> requirements = method.getNeededFeatures();
                  // A method is kept only when the feature check for its needed features returns
                  // status 0.
                  if (FeatureChecker.Companion.isAvailable(context, requirements).getStatus() == 0) {
                     usable.add(method);
                  }
               }
               paymentMethods = usable;
            }
         }
         if (paymentMethods.isEmpty()) {
            result = useCase.fallbackResult(authType, flag);
         } else {
            boolean anonymousOnce = useCase.sharedPrefsWrapper.getBoolean(PreferenceKey.HAS_USER_CLICKED_ANONYMOUS_PURCHASE_AT_LEAST_ONCE, false);
            // Ordinals 0 and 2 resolve straight away and 1 always falls back. Ordinal 3 resolves
            // only when the stored anonymous type is "active_remember" and the user has clicked
            // anonymous purchase at least once. Any other ordinal throws
            // NoWhenBranchMatchedException.
            int ordinal = authType.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                     }
                     if (Intrinsics.areEqual(anonymousType, "active_remember") && anonymousOnce) {
                        result = QuickCheckoutResolver.resolve(useCase, paymentMethods, authType, flag, checkout);
                     } else {
                        result = useCase.fallbackResult(authType, flag);
                     }
                  } else {
                     result = QuickCheckoutResolver.resolve(useCase, paymentMethods, authType, flag, checkout);
                  }
               } else {
                  result = useCase.fallbackResult(authType, flag);
               }
            } else {
               result = QuickCheckoutResolver.resolve(useCase, paymentMethods, authType, flag, checkout);
            }
         }
         // If resolve returns null, control drops through to the fallback below.
         if (result != null) {
            return result;
         }
      }
      // Also reached when there is no checkout at all.
      result = useCase.fallbackResult(authType, flag);
      return result;
   }
}
