/*
 * A RecyclerView list adapter that shows Payment items as payment list-item views.
 * onCreateViewHolder builds a full-width view for each row and gives it the click callback.
 * onBindViewHolder fills in headline, subtitle and logo, asks FeatureChecker whether the payment's
 * needed features are available, and decides whether the row is enabled. A row is enabled only
 * when the features are available, the payment is selectable and its type passes typeFilter.
 * Diffing between list updates is left to ItemDiffCallback4.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiListItemPayment;

import java.util.List;
import androidx.core.content.res.ResourcesCompat;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentListAdapter2 extends androidx.recyclerview.widget.ListAdapter<Payment, RecyclerView.ViewHolder> {
   /**
    * The adapter only hands this callback to each view holder it creates.
    */
   public final Function1<Payment, Unit> onClick;
   /**
    * The allowed payment types; an empty list places no limit on type.
    */
   public final List<String> typeFilter;

   /**
    * typeFilter is null-checked here, but onClick is not checked until onCreateViewHolder.
    */
   public PaymentListAdapter2(List typeFilter, Function1 onClick) {
      super(new ItemDiffCallback4());
      Intrinsics.checkNotNullParameter(typeFilter, "typeFilter");
      this.onClick = onClick;
      this.typeFilter = typeFilter;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PaymentListAdapter2.PaymentViewHolder viewHolder = (PaymentListAdapter2.PaymentViewHolder)holder;
      Object item = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
      Payment payment = (Payment)item;
      List<String> filter = this.typeFilter;
      Intrinsics.checkNotNullParameter(filter, "typeFilter");
      // Example: with filter ["A","B"], a payment of type "C" gets matchesFilter false and ends up
      // disabled; with an empty filter, every payment matches.
      boolean filterEmpty = filter.isEmpty();
      boolean matchesFilter = true;
      if (!filterEmpty) {
         matchesFilter = CollectionsKt.contains((Iterable)filter, payment.getType());
      }

      // Stored first because every later read goes through viewHolder.payment, which throws if it
      // is still unset.
      viewHolder.payment = payment;
      de.rendavia.mticket.FeatureChecker.Companion validator = de.rendavia.mticket.FeatureChecker.Companion;
      Context context = viewHolder.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      Payment current = viewHolder.payment;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("payment");
         throw null;
      } else {
         List<String> neededFeatures = current.getNeededFeatures();
         validator.getClass();
         // The checker's status decides both the subtitle text and whether the row may be enabled
         // below.
         de.rendavia.mticket.FeatureCheckerResult unavailable = validator.isAvailable(context, neededFeatures);
         current = viewHolder.payment;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payment");
            throw null;
         } else {
            String name = current.getName();
            EosUiListItemPayment paymentView = viewHolder.paymentView;
            paymentView.setHeadlineText(name);
            current = viewHolder.payment;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("payment");
               throw null;
            } else {
               // The hint text is set first and is replaced by the checker's message when the
               // status is positive.
               paymentView.setSubtitleText(current.getHintText());
               int reason = unavailable.getStatus();
               // A positive status shows the checker's message. Only status 0 can leave the row
               // enabled, so a negative status disables it without any message.
               if (reason > 0) {
                  paymentView.setSubtitleText(paymentView.getContext().getString(unavailable.getMessageId()));
               }

               Resources resources = paymentView.getContext().getResources();
               Resources.Theme theme = paymentView.getContext().getTheme();
               // A placeholder logo is set on every bind, so a recycled row does not show the
               // previous payment's logo while the real one loads.
               paymentView.setPaymentImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.eos_ms_payment_logo_unknown, theme));
               current = viewHolder.payment;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("payment");
                  throw null;
               }

               String logoIdentifier = current.getLogoResourceIdentifier();
               Unit loaded;
               // When an identifier is present, PaymentLogoCallback receives the fetched resource
               // for this holder, and loaded marks that the URL fallback should be skipped.
               if (logoIdentifier != null) {
                  LibraryInternal.fetchResource(paymentView.getContext(), viewHolder, logoIdentifier, new PaymentLogoCallback(viewHolder));
                  loaded = Unit.INSTANCE;
               } else {
                  loaded = null;
               }

               // Fall back to the logo URL when no bundled resource is available
               if (loaded == null) {
                  current = viewHolder.payment;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("payment");
                     throw null;
                  }

                  PaymentListAdapter2.PaymentViewHolder.loadPaymentIcon(current.getLogoUrl(), paymentView);
               }

               // The click listener is attached and the row enabled only when status is 0, the
               // payment is selectable and its type matched the filter.
               if (reason == 0) {
                  current = viewHolder.payment;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("payment");
                     throw null;
                  }

                  if (current.isSelectable() && matchesFilter) {
                     paymentView.setOnClickListener(new ItemClickListener8(viewHolder, payment));
                     paymentView.setEnabled(true);
                     // Returning here skips the setEnabled(false) below.
                     return;
                  }
               }

               // Reached when the status is non-zero, the payment is not selectable, or its type
               // failed the filter.
               paymentView.setEnabled(false);
            }
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      PaymentListAdapter2.PaymentViewHolder.Companion.getClass();
      Function1<Payment, Unit> click = this.onClick;
      // A null onClick therefore fails when the first row is created, not in the adapter's
      // constructor.
      Intrinsics.checkNotNullParameter(click, "onClick");
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // The row view is built in code, with eosUiListItemPaymentImageStyle as its default style
      // attribute, instead of being inflated from a layout.
      EosUiListItemPayment paymentView = new EosUiListItemPayment(context, null, eos.uptrade.ui_components.R.attr.eosUiListItemPaymentImageStyle);
      // Match-parent width and wrap-content height make each row span the list.
      paymentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      paymentView.setCardState(2);
      return new PaymentListAdapter2.PaymentViewHolder(paymentView, click);
   }

   /**
    * Holds the row view, the click callback and the payment currently bound. payment stays null
    * until the first bind.
    */
   public static final class PaymentViewHolder extends RecyclerView.ViewHolder {
      public static final PaymentListAdapter2.PaymentViewHolder.Companion Companion = new PaymentListAdapter2.PaymentViewHolder.Companion();
      public final Function1<Payment, Unit> onClick;
      public Payment payment;
      public final EosUiListItemPayment paymentView;

      public PaymentViewHolder(EosUiListItemPayment paymentView, Function1<? super Payment, Unit> onClick) {
         super(paymentView);
         this.paymentView = paymentView;
         this.onClick = (Function1<Payment, Unit>)onClick;
      }

      /**
       * Loads logoUrl into the row's icon with Coil. It does nothing when the URL is null or has
       * no graphic character (such as "  "), or when the view has no icon.
       */
      public static void loadPaymentIcon(String logoUrl, EosUiListItemPayment paymentView) {
         if (logoUrl != null && TextUtils.isGraphic(logoUrl)) {
            ImageView paymentIcon = paymentView.getPaymentIcon();
            if (paymentIcon != null) {
               coil.ImageLoader imageLoader = coil.Coil.imageLoader(paymentIcon.getContext());
               coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(paymentIcon.getContext());
               request.data(logoUrl);
               request.target(paymentIcon);
               // The request is enqueued, not run at once, so the image reaches the icon later.
               imageLoader.enqueue(request.build());
            }
         }

      }

      public static final class Companion {
      }
   }
}
