/*
 * Two-slot adapter whose meaning depends on the callback invoked. As an ObservableOnSubscribe it
 * treats context and payload as a CoroutineContext and a Flow. As a summary listener it treats
 * them as a ProductForm and the next listener. As an event handler it treats them as a
 * MultipleSubproductField and the LinearLayout that receives its views. Each callback casts both
 * slots, so a callback that does not match how the instance was built throws ClassCastException.
 */
package app.core;

import android.widget.LinearLayout;

import java.util.Iterator;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class SummaryCallbackAdapter implements FieldHandler2.Listener, EventHandler, ObservableOnSubscribe {
    public final Object context;
    public final Object payload;

    public SummaryCallbackAdapter(Object context, Object payload) {
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void subscribe(ObservableEmitter createEmitter) {
        kotlin.coroutines.CoroutineContext coroutineContext = (kotlin.coroutines.CoroutineContext) this.context;
        kotlinx.coroutines.flow.Flow suspendBlock = (kotlinx.coroutines.flow.Flow) this.payload;
        kotlinx.coroutines.GlobalScope launchScope = kotlinx.coroutines.GlobalScope.INSTANCE;
        // plus keeps the right-hand side when elements conflict, so a dispatcher inside
        // coroutineContext overrides Unconfined.
        kotlinx.coroutines.CoroutineDispatcher dispatcherContext = kotlinx.coroutines.Dispatchers.getUnconfined();
        dispatcherContext.getClass();
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        // The job is launched in ATOMIC mode on Dispatchers.Unconfined combined with the caller's context.
        kotlinx.coroutines.Job launch = kotlinx.coroutines.BuildersKt.launch(launchScope, dispatcherContext.plus(coroutineContext), kotlinx.coroutines.CoroutineStart.ATOMIC, new EmitBlock(suspendBlock, createEmitter, null));
        kotlinx.coroutines.rx3.RxCancellable jobWrapper = new kotlinx.coroutines.rx3.RxCancellable(launch);
        // Disposing the emitter cancels the launched job through RxCancellable; with ATOMIC start,
        // the job still begins running even if it is cancelled before it starts.
        createEmitter.setDisposable(new io.reactivex.rxjava3.internal.disposables.CancellableDisposable(jobWrapper));
    }

    @Override
    public final void onSummary(ProductSummary productSummary) {
        ProductForm productForm = (ProductForm) this.context;
        FieldHandler2.Listener listener = (FieldHandler2.Listener) this.payload;
        int i = ProductForm.DEFAULT_FLAGS;
        productForm.getClass();
        try {
            // The product lookup reports into a CallbackAdapter that holds the summary; an
            // exception thrown here is only logged.
            new ProductRepositoryWrapperImpl(productForm.context).getProductByIdentifier(productForm.identifier, new CallbackAdapter(8, productSummary));
        } catch (Exception e) {
            Logger2.error("ProductFieldHandler", "buildSummaryResult: error resolving product name: " + e);
        }
        // The next listener is called whether or not the lookup threw.
        listener.onSummary(productSummary);
    }

    @Override
    public final void onEvent(BaseProduct productLink) {
        MultipleSubproductField multipleSubproductField = (MultipleSubproductField) this.context;
        LinearLayout linearLayout = (LinearLayout) this.payload;
        multipleSubproductField.getClass();
        // A null link leaves the field unchanged.
        if (productLink != null) {
            Iterator<FormSection> it = productLink.getItems().iterator();
            while (it.hasNext()) {
                for (BaseLayoutField baseLayoutField : it.next().getFields()) {
                    // subfields is only appended to here, so repeated links accumulate views.
                    TicketView ticketView = new TicketView(multipleSubproductField.getContext2(), multipleSubproductField.fieldManager.fragment, baseLayoutField, multipleSubproductField.fieldManager.layoutBlock, linearLayout);
                    if (ticketView.flagged) {
                        multipleSubproductField.subfields.add(ticketView);
                    }
                }
            }
            // Each event replaces presenter with a new ProductForm over the accumulated subfields,
            // marks it nested and adds the field as one of its listeners.
            ProductForm productForm = new ProductForm(multipleSubproductField.getContext2(), multipleSubproductField.subfields, productLink, multipleSubproductField.fieldManager.listeners);
            multipleSubproductField.presenter = productForm;
            productForm.nested = true;
            productForm.listeners.add(multipleSubproductField);
        }
    }
}
