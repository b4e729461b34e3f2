/*
 * Builds the payment overview rows for the UI by combining the stored payment items with the
 * default payment id. The constructor calls execute on the data manager and turns its default-id
 * LiveData into a flow. It then combines that flow with the item store's flow through
 * PaymentItemsBuilder, which sorts the default item first and maps entries into Item rows with
 * buildPaymentItems. Loading and error state are exposed as ObservableLiveData objects, each
 * shared between a mutable and a read-only field.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class PaymentOverviewViewModel extends ViewModel {
    public Job job;
    public final ViewModelHost paymentDataManager;
    public final Flow<List<Item>> paymentList;
    public final ObservableLiveData<Boolean> mutableLoading;
    public final ObservableLiveData<Boolean> loading;
    public final ObservableLiveData<Throwable> mutableError;
    public final ObservableLiveData<Throwable> error;

    /**
     * Row kinds of the overview list: the Header and Footer singletons carry no data, and a
     * PaymentItem describes one payment method.
     */
    public abstract static sealed class Item permits Item.Header, Item.PaymentItem, Item.Footer {
        public static final class Header extends Item {
            public static final Header INSTANCE = new Header();
        }

        public static final class PaymentItem extends Item {
            public final String paymentId;
            public final String typeText;
            public final String identityText;
            public final String method;
            public final String description;
            public final boolean isDefault;

            public PaymentItem(String paymentId, String typeText, String identityText, String method, String description,
                               boolean isDefault) {
                // method must be non-null; every other field may be null, and equals, hashCode and
                // toString all handle that.
                Intrinsics.checkNotNullParameter(method, "method");
                this.paymentId = paymentId;
                this.typeText = typeText;
                this.identityText = identityText;
                this.method = method;
                this.description = description;
                this.isDefault = isDefault;
            }

            @Override
            public final boolean equals(Object xor) {
                if (this == xor) {
                    return true;
                }
                if (!(xor instanceof PaymentItem)) {
                    return false;
                }
                PaymentItem paymentItem = (PaymentItem) xor;
                if (!Intrinsics.areEqual(this.paymentId, paymentItem.paymentId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.typeText, paymentItem.typeText)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.identityText, paymentItem.identityText)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.method, paymentItem.method)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.description, paymentItem.description)) {
                    return false;
                }
                if (this.isDefault != paymentItem.isDefault) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                String str = this.paymentId;
                int hashCode = str == null ? 0 : str.hashCode();
                int i = hashCode * 31;
                String str2 = this.typeText;
                int i2 = (i + (str2 == null ? 0 : str2.hashCode())) * 31;
                String str3 = this.identityText;
                int i3 = (i2 + (str3 == null ? 0 : str3.hashCode())) * 31;
                int i4 = (i3 + this.method.hashCode()) * 31;
                String str5 = this.description;
                int i5 = (i4 + (str5 != null ? str5.hashCode() : 0)) * 31;
                int i6 = this.isDefault ? 1 : 0;
                return i5 + (i6 != 0 ? 1 : i6);
            }

            @Override
            public final String toString() {
                String str = this.paymentId;
                String str2 = this.typeText;
                String str3 = this.identityText;
                String str4 = this.method;
                String str5 = this.description;
                boolean z = this.isDefault;
                StringBuilder sb = new StringBuilder("PaymentItem(paymentId=");
                sb.append(str);
                sb.append(", typeText=");
                sb.append(str2);
                sb.append(", identityText=");
                sb.append(str3);
                sb.append(", method=");
                sb.append(str4);
                sb.append(", description=");
                sb.append(str5);
                sb.append(", isDefault=");
                return TextUtils2.appendBoolean(sb, z, ")");
            }
        }

        public static final class Footer extends Item {
            public static final Footer INSTANCE = new Footer();
        }

    }

    /**
     * Throws if either dependency is null. The execute call runs here in the constructor, before
     * anything collects paymentList.
     */
    public PaymentOverviewViewModel(ViewModelHost paymentDataManager, ItemStore
            paymentListConnector) {
        Intrinsics.checkNotNullParameter(paymentDataManager, "paymentDataManager");
        Intrinsics.checkNotNullParameter(paymentListConnector, "paymentListConnector");
        this.paymentDataManager = paymentDataManager;
        // Opening the overview fetches the methods anew: a repository built after the login
        // only reads its local copy, and nothing else asks it to update.
        paymentDataManager.execute();
        // asFlow emits whenever this LiveData's value is set, so a change of default id re-runs
        // the combine step.
        LiveData<String> defaultPaymentId = paymentDataManager.getLifecycleOwner();
        Flow paymentItemsFlow = paymentListConnector.getAllItems();
        Flow defaultPaymentIdFlow = FlowLiveDataConversions.asFlow(defaultPaymentId);
        // Combines the payment list with the default payment id into the displayed items.
        final class PaymentItemsBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
            /**
             * Inputs of one combine step, stored by invoke before invokeSuspend reads them.
             */
            public List items;
            public String selectedId;

            public PaymentItemsBuilder(Continuation<? super PaymentItemsBuilder> continuation) {
                super(3, (Continuation) continuation);
            }

            /**
             * Creates a fresh builder for each pair of values, so no state is shared between runs.
             * It then calls invokeSuspend directly, and that body never suspends.
             */
            @Override
            public final Object invoke(Object list, Object string, Object cont) {
                List list2 = (List) list;
                String string2 = (String) string;
                Continuation continuation2 = (Continuation) cont;
                PaymentItemsBuilder paymentItemsBuilder = new PaymentItemsBuilder(continuation2);

                paymentItemsBuilder.items = (List) list2;
                paymentItemsBuilder.selectedId = string2;

                return paymentItemsBuilder.invokeSuspend(Unit.INSTANCE);


            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(obj);
                List list = (List) this.items;
                String str = this.selectedId;
                // With a default id, the items are sorted so the matching one leads. For example,
                // items A, B, C with id B give Footer, B marked default, A, C.
                if (str != null) {
                    return buildPaymentItems(CollectionsKt.sortedWith((Iterable) list, new ItemMatchComparator<>(str)), str);
                } else if (list.isEmpty()) {
                    return CollectionsKt.listOf(Item.Header.INSTANCE);
                } else {
                    return buildPaymentItems(list, null);
                }
            }
        }

        // combine emits only after both flows have produced a value, then again on each change of
        // either. The flow is cold, so nothing is built until it is collected.
        this.paymentList = FlowKt.combine(paymentItemsFlow, defaultPaymentIdFlow, new PaymentItemsBuilder(null));
        ObservableLiveData<Boolean> mutableLiveData = new ObservableLiveData<>();
        this.mutableLoading = mutableLiveData;
        // loading is the same object as mutableLoading, and error the same as mutableError, so a
        // value posted to one is seen through the other.
        this.loading = mutableLiveData;
        ObservableLiveData<Throwable> mutableLiveData2 = new ObservableLiveData<>();
        this.mutableError = mutableLiveData2;
        this.error = mutableLiveData2;
    }

    /**
     * Starts the rows with the Footer singleton, then adds one PaymentItem per entry in the given
     * order, flagged default when its paymentId equals str. When str is null, an entry whose
     * paymentId is also null is flagged, because areEqual treats two nulls as equal. toList
     * returns the rows as a new list.
     */
    public static List<Item> buildPaymentItems(List<? extends PaymentInfoItem> list, String str) {
        ArrayList<Item> arrayList = new ArrayList<>();
        arrayList.add(Item.Footer.INSTANCE);
        for (PaymentInfoItem paymentInfoItem : list) {
            String paymentId = paymentInfoItem.paymentId;
            arrayList.add
                    (new Item.PaymentItem(paymentId,
                            paymentInfoItem.typeText,
                            paymentInfoItem.identityText,
                            paymentInfoItem.method,
                            paymentInfoItem.description,
                            Intrinsics.areEqual(str, paymentId)));
        }
        return CollectionsKt.toList(arrayList);
    }


}
