/*
 * Receives a list of top-seller products and appends one widget item per product to the update
 * worker's shared list. It stops once the worker's item counter reaches maxItems. The counter is
 * shared with the worker, so the numbering continues after any items added before this call.
 */
package de.rendavia.mticket.services.widget;

import app.core.BaseProduct;
import app.core.JsonSupport;
import app.core.WidgetItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class TopSellersHandler extends Lambda<Unit> implements Function1<List<? extends BaseProduct>, Unit>
{
    /**
     * The worker whose widgetItems list and itemCount counter this callback changes.
     */
    public final ProductsWidgetUpdateWorker worker;

    public TopSellersHandler(ProductsWidgetUpdateWorker productsWidgetUpdateWorker)
    {
        // Arity 1, the single list argument.
        super(1);
        this.worker = productsWidgetUpdateWorker;
    }

    @Override
    public final Unit invoke(List<? extends BaseProduct> topSellers)
    {
        // An empty list adds nothing and leaves the counter unchanged.
        for(BaseProduct topSellerProduct : topSellers)
        {
            List list = this.worker.widgetItems;

            // The current counter value is used as the item's position, and the provider is stored
            // as JSON text through the shared gson instance.
            list.add(new WidgetItem(-1L,
                    this.worker.itemCount,
                    0,
                    1,
                    JsonSupport.gson.toJson(topSellerProduct.getProvider()),
                    null,
                    topSellerProduct.getTicketName(),
                    topSellerProduct.getTicketDescription()
            ));

            this.worker.itemCount++;
            // The check comes after the add. With maxItems 5 and itemCount 3 on entry, two
            // products are added (3→4, 4→5) before the loop stops. If the count is already at the
            // limit on entry, one more item is still added.
            if(this.worker.itemCount >= this.worker.maxItems)
            {
                break;
            }
        }
        // The list is changed in place; the Unit return carries no data.
        return Unit.INSTANCE;
    }
}
