/*
 * Backs a product list screen that browses a category tree. The current category travels through
 * categoryPathFlow. Combining it with the product tree from ProductListProvider through
 * CategoryFilter yields the items for that level, exposed as tree, while CategoryErrorHandler
 * turns flow errors into events on errorEvents. A sync listener registered in the constructor and
 * removed in onCleared drives refreshingLive, and headlineLiveData follows rootCategory.
 * rootCategory and categoryPath are restored from SavedStateHandle, and setRootCategory persists,
 * emits and refreshes the headline in one call.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ProductListViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Taken from the "CATEGORY_PATH" saved-state entry; when that is absent a new empty list is
     * used, so the field is never null.
     */
    public final ArrayList<Category2> categoryPath;
    /**
     * Holds the category being shown, pushed by the constructor and setRootCategory through
     * tryEmit. With DROP_OLDEST overflow, tryEmit does not fail when a newer category arrives.
     */
    public final MutableSharedFlow<Category2> categoryPathFlow;
    public final ObservableLiveData<ConsumableEvent<Throwable>> errorEvents;
    public final ObservableLiveData<Headline> headlineLiveData;
    public final ObservableLiveData<Boolean> loadingLive;
    public final ObservableLiveData<Boolean> refreshingLive;
    /**
     * null stands for the top of the tree: CategoryFilter then passes the whole product tree
     * through and the headline falls back to a string resource.
     */
    public Category2 rootCategory;
    public final SavedStateHandle savedStateHandle;
    public final SecureChecker secureStatusProvider;
    public final androidx.lifecycle.LiveData tree;
    /**
     * These four fields are untyped aliases of the typed LiveData fields above, assigned in the
     * constructor. They point at the same instances, not at copies.
     */
    public final ObservableLiveData errors;
    public final ObservableLiveData refreshing;
    public final ObservableLiveData loading;
    public final ObservableLiveData headline;
    /**
     * Kept in a field so onCleared can remove exactly the instance that was registered.
     */
    private final RefreshSyncListener syncListener;

    static {
        new Companion();
    }

    /**
     * Turns any error from the combined category/product flow into a one-time ConsumableEvent on
     * errorEvents.
     */
    @DebugMetadata(c = "de.rendavia.mticket.buyticket.productlist.ProductListViewModel$_categoryFlow$2", f = "ProductListViewModel.kt", l = {}, m = "invokeSuspend")
    final class CategoryErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public Throwable error;

        @Override
        public final Object invoke(Object flowCollector, Object th, Object continuation) {
            // Each error builds a fresh instance holding the throwable and runs its body at once;
            // the body never suspends.
            CategoryErrorHandler categoryErrorHandler = new CategoryErrorHandler((Continuation) continuation);
            categoryErrorHandler.error = (Throwable) th;
            return categoryErrorHandler.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Throwable th = this.error;
            ProductListViewModel.this.errorEvents.setValue(new ConsumableEvent<>(th));
            return Unit.INSTANCE;
        }

        CategoryErrorHandler(Continuation<Object> continuation) {
            super(3, continuation);
        }
    }

    /**
     * Mirrors library sync progress into refreshingLive: true when a sync starts, false when it
     * finishes.
     */
    final class RefreshSyncListener implements SyncListener {
        @Override
        public final void onSyncFinished() {
            ProductListViewModel.this.refreshingLive.setValue(Boolean.FALSE);
        }

        @Override
        public final void onSyncStarted() {
            ProductListViewModel.this.refreshingLive.setValue(Boolean.TRUE);
        }
    }

    /**
     * Combine transform that takes the current category and the full tree list. It returns the
     * children of that category, or the input list itself when there is no category or the tree
     * has no group with its identifier.
     */
    @DebugMetadata(c = "de.rendavia.mticket.buyticket.productlist.ProductListViewModel$_categoryFlow$1", f = "ProductListViewModel.kt", l = {}, m = "invokeSuspend")
    final class CategoryFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public Category2 category;
        public List treeItems;

        @Override
        public final Object invoke(Object category2, Object list, Object continuation) {
            CategoryFilter categoryFilter = new CategoryFilter((Continuation) continuation);
            categoryFilter.category = (Category2) category2;
            categoryFilter.treeItems = (List) list;
            return categoryFilter.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Category2 category2 = this.category;
            List list2 = this.treeItems;
            // Example: with category null, or with an identifier that has no group in the list,
            // the full tree list is returned unchanged.
            if (category2 != null && TicketTree.containsGroup(list2, category2.getIdentifier())) {
                List<Marker57> treeLevel = TicketTree.findChildren(list2, category2.getIdentifier());
                Intrinsics.checkNotNullExpressionValue(treeLevel, "getTreeLevel(...)");
                ArrayList list3 = new ArrayList();
                // list2 is pointed at the new list before it is filled, so the filtered children
                // are what gets returned.
                list2 = list3;
                for (Object item : treeLevel) {
                    Marker57 treeItem = (Marker57) item;
                    // Products with ticket security (and no fallback) stay only while the secure
                    // status is SECURE.
                    if (treeItem instanceof ProductHolder) {
                        ProductHolder productHolder = (ProductHolder) treeItem;
                        if (productHolder.getBaseProduct().isTicketSecurityEnabled() && !productHolder.getBaseProduct().isTicketSecurityFallback()) {
                            SecureChecker provider = ProductListViewModel.this.secureStatusProvider;
                            SecurityLevel securityLevel;
                            if (provider != null) {
                                provider.check();
                                securityLevel = SecurityLevel.UNAVAILABLE;
                            } else {
                                securityLevel = null;
                            }
                            if (securityLevel != SecurityLevel.SECURE) {
                                continue;
                            }
                        }
                    }
                    // Non-product items, and products without ticket security, are always kept.
                    list3.add(item);
                }
            }
            return list2;
        }

        CategoryFilter(Continuation<Object> continuation) {
            super(3, continuation);
        }
    }

    /**
     * Title text plus a string resource id. updateHeadline fills it either with an empty title and
     * the tickets headline resource at the top level, or with the category name and resource 0
     * inside a category.
     */
    public static final class Headline {
        public final String categoryTitle;
        public final int headlineResource;

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Headline) && Intrinsics.areEqual(this.categoryTitle, ((Headline) obj).categoryTitle) && this.headlineResource == ((Headline) obj).headlineResource;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes the same two fields that equals compares, combined with multiplier 31.
            return (this.categoryTitle.hashCode() * 31) + Integer.hashCode(this.headlineResource);
        }

        @Override
        public final String toString() {
            return "Headline(categoryTitle=" + this.categoryTitle + ", headlineResource=" + this.headlineResource + ")";
        }

        public Headline(String categoryTitle, int headlineResource) {
            this.categoryTitle = categoryTitle;
            this.headlineResource = headlineResource;
        }
    }

    public interface Factory extends ViewModelCreator2<ProductListViewModel> {
    }

    /**
     * categoryPathFlow must exist before the combine that reads it, and the saved-state reads must
     * come before the first emit and headline update.
     */
    public ProductListViewModel(ProductListProvider productListProvider, SavedStateHandle savedStateHandle, SecureChecker secureStatusProvider) {
        Intrinsics.checkNotNullParameter(productListProvider, "fillCategoryTreeWithProductsUseCase");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
        this.secureStatusProvider = secureStatusProvider;
        this.headlineLiveData = new ObservableLiveData<>();
        this.headline = this.headlineLiveData;
        this.errorEvents = new ObservableLiveData<>();
        this.errors = this.errorEvents;
        this.refreshingLive = new ObservableLiveData<>();
        this.refreshing = this.refreshingLive;
        this.categoryPathFlow = FlowUtils.INSTANCE.createSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        ArrayList<Category2> arrayList = (ArrayList) savedStateHandle.get("CATEGORY_PATH");
        this.categoryPath = arrayList == null ? new ArrayList<>() : arrayList;
        this.loadingLive = new ObservableLiveData<>();
        this.loading = this.loadingLive;
        this.rootCategory = (Category2) savedStateHandle.get("ROOT_CATEGORY");
        Flow<List<Marker57>> products = productListProvider.getProducts();
        CategoryFilter categoryFilter = new CategoryFilter(null);
        Flow combinedFlow = FlowKt.combine(this.categoryPathFlow, products, categoryFilter);
        CategoryErrorHandler categoryErrorHandler = new CategoryErrorHandler(null);
        // asLiveData collects the combined flow only while the LiveData has active observers.
        this.tree = FlowLiveDataConversions.asLiveData(new JourneyFlow(combinedFlow, categoryErrorHandler));
        this.syncListener = new RefreshSyncListener();
        // Paired with the removal in onCleared; without it every cleared view model would stay
        // registered.
        LibraryInternal.addSyncListener(this.syncListener);
        // combine produces nothing until both flows have emitted at least once, so this seed is
        // what lets the first tree level appear.
        this.categoryPathFlow.tryEmit(this.rootCategory);
        updateHeadline();
    }

    @Override
    protected final void onCleared() {
        // Undoes the registration made in the constructor so the library no longer calls into this
        // cleared view model.
        LibraryInternal.syncListeners.remove(this.syncListener);
    }

    /**
     * Examples: root null gives Headline("", tickets resource), a root named "Day passes" gives
     * Headline("Day passes", 0), and a root with a null name gives Headline("", 0).
     */
    public final void updateHeadline() {
        Category2 category2 = this.rootCategory;
        String categoryName = "";
        ObservableLiveData<Headline> observableLiveData = this.headlineLiveData;
        if (category2 == null) {
            observableLiveData.setValue(new Headline("", de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_ms_headline_tickets));
            return;
        }
        String name = category2 != null ? category2.getName() : null;
        observableLiveData.setValue(new Headline(name != null ? name : categoryName, 0));
    }

    /**
     * Saving to SavedStateHandle lets the constructor restore this root when the view model is
     * recreated. The emit makes CategoryFilter run again against the latest product tree.
     */
    public final void setRootCategory(Category2 category2) {
        this.rootCategory = category2;
        this.savedStateHandle.set("ROOT_CATEGORY", category2);
        this.categoryPathFlow.tryEmit(category2);
        updateHeadline();
    }

    public static final class Companion {
    }
}
