/*
 * Provider that builds a new QuickCheckoutDependencies on each get() from a context, a shop
 * session and a payment repository. Each comes from its own ValueProvider and is fetched in that
 * order. The constructor accepts raw ValueProvider types and stores them in typed fields, so a
 * wrong element type only fails with a ClassCastException when get() reads it.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class QuickCheckoutDependenciesFactory implements Provider {
   public final ValueProvider<Context> contextProvider;
   public final ValueProvider<MobileShopSession> sessionProvider;
   public final ValueProvider<QuickCheckoutPaymentRepository> paymentRepositoryProvider;

   public QuickCheckoutDependenciesFactory(ValueProvider contextProvider, ValueProvider sessionProvider, ValueProvider paymentRepositoryProvider) {
      this.contextProvider = contextProvider;
      this.sessionProvider = sessionProvider;
      this.paymentRepositoryProvider = (ValueProvider<QuickCheckoutPaymentRepository>)(ValueProvider)paymentRepositoryProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      MobileShopSession session = this.sessionProvider.get();
      QuickCheckoutPaymentRepository paymentRepository = this.paymentRepositoryProvider.get();
      return new QuickCheckoutDependencies(context, session, paymentRepository);
   }
}
