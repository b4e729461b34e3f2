/*
 * Merges two lists of ticket entities into one list of ticket models, capped by $limit, as a
 * three-argument suspend function. invoke builds a new instance for each call, stores the two
 * lists in its fields and runs invokeSuspend at once. Primary tickets all come first; secondary
 * tickets are mapped and appended only if room is left.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

@SuspendDebugMetadata(c = "de.rendavia.mticket.peer.ticket.TicketMetaRepositoryImpl$getNewestTicketsAsFlow$1$1", f = "TicketMetaRepositoryImpl.kt", l = {}, m = "invokeSuspend")
final class NewestTicketsMergeFunction extends SuspendLambdaBase implements ThreeArgFunction {

    public final int $limit;
    public final TicketMetaRepositoryImpl mapper;

    public List primaryTickets;
    public List secondaryTickets;

    public NewestTicketsMergeFunction(int i, TicketMetaRepositoryImpl ticketMetaRepositoryImpl, SuspendContinuation<? super NewestTicketsMergeFunction> continuation) {
        super(3, (SuspendContinuation) continuation);
        this.$limit = i;
        this.mapper = ticketMetaRepositoryImpl;
    }

    @Override
    public final Object invoke(Object primary, Object secondary, Object continuation) {
        // A new instance for each call keeps the list fields from being shared between calls.
        NewestTicketsMergeFunction mergeFunction = new NewestTicketsMergeFunction(this.$limit, this.mapper, (SuspendContinuation) continuation);
        mergeFunction.primaryTickets = (List) primary;
        mergeFunction.secondaryTickets = (List) secondary;
        return mergeFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Checks the resume value before any work is done.
        ResultChecks.throwOnFailure(obj);
        List primary = this.primaryTickets;
        List secondary = this.secondaryTickets;
        ArrayList merged = new ArrayList();
        // Sized from the primary list so mapping does not regrow the array.
        ArrayList primaryModels = new ArrayList(CollectionSizes.collectionSizeOrDefault(primary, 10));
        for (Object entity : primary) {
            primaryModels.add(this.mapper.toModel((TicketMetaEntity) entity));
        }
        merged.addAll(primaryModels);
        // fill up with secondary tickets only while below the limit
        if (merged.size() < this.$limit) {
            ArrayList secondaryModels = new ArrayList(CollectionSizes.collectionSizeOrDefault(secondary, 10));
            for (Object entity : secondary) {
                secondaryModels.add(this.mapper.toModel((TicketMetaEntity) entity));
            }
            merged.addAll(secondaryModels);
            // With $limit 5, three primary and four secondary tickets give seven models, cut to
            // five.
            if (merged.size() > this.$limit) {
                // Clearing the subList view removes the tail from merged in place.
                merged.subList(this.$limit, merged.size()).clear();
            }
        }
        return merged;
    }
}
