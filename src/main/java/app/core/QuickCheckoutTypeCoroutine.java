package app.core;

import android.content.Context;

import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

@SuspendMetadata(
      c = "de.rendavia.mticket.buyticket.product.QuickCheckoutButtonChangeUseCaseImpl$getQuickCheckoutButtonType$1",
      f = "QuickCheckoutButtonChangeUseCaseImpl.kt",
      l = {},
      m = "invokeSuspend"
)
final class QuickCheckoutTypeCoroutine extends SuspendLambda implements Function5 {
   public boolean flag;
   public String guid;
   public CheckoutTransaction checkout;
   public AuthType type;
   public final QuickCheckoutResolver useCase;
   public final boolean retry;

   public QuickCheckoutTypeCoroutine(QuickCheckoutResolver useCase, boolean retry, Continuation<? super QuickCheckoutTypeCoroutine> completion) {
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
      // Each call gets a fresh instance, so the arguments stored in fields are not shared between
      // calls.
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
      ResultKt.throwOnFailure(it);
      boolean flag = this.flag;
      String guid = this.guid;
      CheckoutTransaction checkout = this.checkout;
      AuthType authType = this.type;
      // Any error on the cart product with this guid rules out quick checkout before any setting
      // is read.
      if (checkout != null) {
         Cart cart = checkout.getCart();
         if (cart != null) {
            Product product = cart.findProduct(guid);
            if (product != null) {
               List<ProductError> errors = product.getErrors();
               if (errors != null && !errors.isEmpty()) {
                  return QuickCheckoutResolver.QuickCheckoutResult.NoQuickCheckout.INSTANCE;
               }
            }
         }
      }

      QuickCheckoutResolver useCase = this.useCase;
      PreferenceStore preferenceStore = useCase.preferenceStore;
      SettingKey anonymousTypeKey = SettingKey.ANONYMOUS_TYPE;
      // Read once for the anonymous branch below; "none" is used when the setting is absent.
      String anonymousType = preferenceStore.getString(anonymousTypeKey, "none");
      QuickCheckoutResolver.QuickCheckoutResult result;
      if (checkout != null) {
         QuickCheckoutConditionFactory conditionFactory = useCase.conditionFactory;
         QuickCheckoutConditions conditions = new QuickCheckoutConditions();
         AuthType currentAuthType = conditionFactory.session.getAuthType();
         Context context = conditionFactory.context;
         String storedAnonymousType = PreferenceUtils.getString(context, anonymousTypeKey, "none");
         conditions.enabled = conditions.enabled && BackendRegistry.getCurrentBackend().isQuickCheckoutEnabled();
         conditions.checkAuth(currentAuthType, flag, storedAnonymousType);
         conditions.checkProduct(checkout.getCart(), guid);
         Cart cart = checkout.getCart();
         boolean allowed;
         // These steps only narrow enabled: allowed needs enabled, and available needs allowed. A
         // retry, a restricted cart or a completed checkout turns it off.
         if (conditions.enabled && !cart.isRestricted() && !this.retry) {
            allowed = true;
         } else {
            allowed = false;
         }
         conditions.enabled = allowed;
         boolean available;
         if (allowed && !checkout.isCompleted()) {
            available = true;
         } else {
            available = false;
         }
         conditions.enabled = available;
         List paymentMethods = EmptyList.INSTANCE;
         // Payment methods are collected only when still available. Otherwise the list stays empty
         // and the fallback result is used.
         if (available) {
            List<PaymentMethod> methods = checkout.getPaymentMethods();
            if (methods != null) {
               ItemList<PaymentMethod> usable = new ItemList<>();
               for (PaymentMethod method : methods) {
                  // only stored or default methods that support quick checkout qualify
                  if (!method.isStored() && !method.isDefault() || method.isExpired() || !method.isQuickCheckoutCapable()) {
                     continue;
                  }
                  PaymentAvailability.Companion companion = PaymentAvailability.Companion;
                  List<String> requirements = method.getRequirements();
                  // Only methods whose requirement check returns status 0 are kept.
                  if (companion.check(context, requirements).status == 0) {
                     usable.add(method);
                  }
               }
               List frozen = CollectionHelpers.freeze(usable);
               // A null from freeze keeps the empty list.
               if (frozen != null) {
                  paymentMethods = frozen;
               }
            }
         }
         if (paymentMethods.isEmpty()) {
            result = useCase.fallbackResult(authType, flag);
         } else {
            boolean anonymousOnce = useCase.preferenceStore.preferences.getBoolean("tickeos_ano_onc", false);
            // Ordinals 0 and 2 always give a quick checkout result and ordinal 1 always falls
            // back. Ordinal 3 needs anonymous type "active_remember" and the stored flag, and any
            // other ordinal throws.
            int ordinal = authType.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                     }
                     if (Intrinsics.areEqual(anonymousType, "active_remember") && anonymousOnce) {
                        result = QuickCheckoutResolver.quickCheckoutResult(useCase, paymentMethods, authType, flag, checkout);
                     } else {
                        result = useCase.fallbackResult(authType, flag);
                     }
                  } else {
                     result = QuickCheckoutResolver.quickCheckoutResult(useCase, paymentMethods, authType, flag, checkout);
                  }
               } else {
                  result = useCase.fallbackResult(authType, flag);
               }
            } else {
               result = QuickCheckoutResolver.quickCheckoutResult(useCase, paymentMethods, authType, flag, checkout);
            }
         }
         if (result != null) {
            return result;
         }
      }
      // Reached when checkout is null or the computed result was null.
      result = useCase.fallbackResult(authType, flag);
      return result;
   }
}
