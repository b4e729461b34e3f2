/*
 * Rebuilds the top-seller list from the category tree cached in preferences. syncCategoriesTree
 * decodes the stored JSON into tree nodes and maps them. It then passes the mapped list, the
 * product repository, the context and a callback to metaRepository.syncTickets inside a
 * TicketListProcessor. The local SyncCallback takes a list of Ticket3, weights each top-seller
 * hash by the positions of its tickets, and delivers the resulting items to the injected
 * top-seller repository.
 */
package app.core;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

public final class CategorySync {

    public static final CategorySync instance = new CategorySync();

    public static final void syncCategoriesTree(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TicketMetaRepositoryWrapper metaRepository = new TicketMetaRepositoryWrapper(context);
        TopSellerRepositoryWrapperImpl topSellerRepository = new TopSellerRepositoryWrapperImpl();
        // The service locator fills in the top-seller repository here, before the callback
        // captures and feeds it.
        ServiceLocator.get(context).inject(topSellerRepository);
        ProductRepositoryWrapperImpl productRepository = new ProductRepositoryWrapperImpl(context);
        String categoriesJson = PreferencesHelper.getString(context, PreferenceKey.CATEGORIES_TREE, "");
        List list;
        // A null or empty stored string skips decoding and falls back to an empty list.
        if (categoriesJson != null && categoriesJson.length() != 0) {
            Json json = JsonMapperHolder.json;
            KTypeProjection.Companion c = KTypeProjection.Companion;
            // Decodes with a serializer for List<TreeNodeDto> built from the shared Json
            // instance's module, so the stored text must be a JSON array of nodes.
            Iterable<TreeNodeDto> iterable = (Iterable<TreeNodeDto>) json.decodeFromString(
                    SerializersKt.serializer(
                            json.getSerializersModule(),
                            Reflection.typeOf(List.class,
                                    c.invariant(Reflection.typeOf(TreeNodeDto.class))
                            )
                    ),
                    categoriesJson
            );
            ArrayList tickets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (TreeNodeDto node : iterable) {
                tickets.add(TreeNodeMapper.map(node));
            }
            list = tickets;
        } else {
            list = EmptyList.INSTANCE;
        }

        final class SyncCallback extends Lambda implements Function1 {

            public SyncCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                List sanitizedList = (List) obj;
                Intrinsics.checkNotNullParameter(sanitizedList, "sanitizedList");
                CategorySync categorySync = CategorySync.instance;
                String key = BackendRegistry.getCurrentBackend().getIdentifier();
                Intrinsics.checkNotNullExpressionValue(key, "getKey(...)");
                categorySync.getClass();

                HashMap mapCategoryToTicket = new HashMap();
                BigDecimal bigDecimalOne = new BigDecimal("1");
                // i starts at 2 and rises only for tickets whose action has a non-null hash, so
                // the first counted ticket weighs 1/2, the next 1/3, and so on. Example: hashes
                // h1, h2, h1 give h1 0.5 and h2 0.3333333333, then h1 0.5 + 0.25 = 0.75. The later
                // ticket replaces the earlier entry for h1 and keeps the summed weight.
                int i = 2;
                for (Ticket3 ticket3 : (List<Ticket3>) sanitizedList) {
                    TicketAction2 findActionByType = ticket3.findActionByType();
                    if (findActionByType != null) {
                        String category = findActionByType.getTopSellerHash();
                        if (category == null) {
                            continue;
                        }

                        BigDecimal bigDecimalIndex = new BigDecimal(i);
                        TopSellerItem ticketEntry = new TopSellerItem(ticket3, key, category);
                        if (mapCategoryToTicket.containsKey(category)) {
                            TopSellerItem ticketEntry2 = (TopSellerItem) mapCategoryToTicket.get(category);
                            BigDecimal previousWeight;
                            BigDecimal weight;
                            // If the stored entry has no weight, the new entry's weight becomes
                            // null instead of restarting the sum.
                            if (ticketEntry2 != null && (previousWeight = ticketEntry2.getWeight()) != null) {
                                // Divisions use 10 decimal places with HALF_UP rounding. Without a
                                // scale, BigDecimal.divide throws on results such as 1/3 that do
                                // not terminate.
                                weight = previousWeight.add(bigDecimalOne.divide(bigDecimalIndex, 10, RoundingMode.HALF_UP));
                            } else {
                                weight = null;
                            }
                            ticketEntry.setWeight(weight);
                            mapCategoryToTicket.remove(category);
                        } else {
                            ticketEntry.setWeight(bigDecimalOne.divide(bigDecimalIndex, 10, RoundingMode.HALF_UP));
                        }
                        i++;
                        mapCategoryToTicket.put(category, ticketEntry);
                    }
                }
                ArrayList topSellers = new ArrayList(mapCategoryToTicket.size());
                // Collects one item per hash. HashMap iteration order is unspecified, so the order
                // of the list carries no meaning.
                for (Map.Entry entry : (Set<Map.Entry>) mapCategoryToTicket.entrySet()) {
                    topSellers.add((TopSellerItem) entry.getValue());
                }

                CategorySync.instance.getClass();
                // The repository object must implement ListCallback, or this cast fails. onStarted
                // is called before onLoaded.
                ListCallback listCallback = (ListCallback) topSellerRepository;
                listCallback.onStarted();
                listCallback.onLoaded(topSellers);
                return Unit.INSTANCE;
            }
        }
        SyncCallback callback = new SyncCallback();
        CategorySync.instance.getClass();
        metaRepository.syncTickets(new TicketListProcessor(productRepository, context, callback, list));
    }

}
