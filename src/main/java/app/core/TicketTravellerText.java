/*
 * Turns tariff selection values into ticket text and request payloads. appendFellowTravellers
 * writes a fellow-traveller section into the caller's StringBuilder, and toPayloadType maps each
 * selection subtype to its OptionValue counterpart.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;

public final class TicketTravellerText {
    public static final void appendFellowTravellers(StringBuilder sb, Context context, Map map) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(map, "map");
        // Only traveller-list values are kept; flags, counts and text in the same map are ignored.
        ArrayList arrayList = new ArrayList();
        for (Object next : map.values()) {
            if (next instanceof TariffSelectionValue.TravellerListValue) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Lists are flattened in the map's iteration order, so the order of names follows the
            // map implementation.
            CollectionsKt.addAll(arrayList2, (Iterable) ((TariffSelectionValue.TravellerListValue) it.next()).getTravellerList());
        }
        Iterator it2 = arrayList2.iterator();
        int i = 0;
        while (it2.hasNext()) {
            Object next2 = it2.next();
            int nextIndex = i + 1;
            // The index check trips only if the count overflows int, which throws instead of
            // wrapping.
            if (i >= 0) {
                Traveller traveller = (Traveller) next2;
                // The header is written once, before the first name, and an empty result appends
                // nothing. E.g. lists of one and two travellers yield a newline, the header, then
                // three lines of joined first and last names.
                if (i == 0) {
                    sb.append('\n');
                    sb.append(context.getString(R.string.eos_cibo__ticket_fellow_travellers));
                }
                sb.append('\n');
                sb.append(TextJoiner2.joinWords(traveller.getFirstName(), traveller.getLastName()));
                i = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    /**
     * Converts a selection value into its matching payload. A subtype not listed here throws
     * NoWhenBranchMatchedException.
     */
    public static final OptionValue toPayloadType(TariffSelectionValue tariffSelectionValue) {
        Intrinsics.checkNotNullParameter(tariffSelectionValue, "<this>");
        if (tariffSelectionValue instanceof TariffSelectionValue.BooleanValue) {
            return new OptionValue.Flag(((TariffSelectionValue.BooleanValue) tariffSelectionValue).getValue());
        }
        if (tariffSelectionValue instanceof TariffSelectionValue.IntValue) {
            return new OptionValue.Count(((TariffSelectionValue.IntValue) tariffSelectionValue).getValue());
        }
        if (tariffSelectionValue instanceof TariffSelectionValue.StringValue) {
            return new OptionValue.Text(((TariffSelectionValue.StringValue) tariffSelectionValue).getValue());
        }
        if (tariffSelectionValue instanceof TariffSelectionValue.TravellerListValue) {
            Iterable<Traveller> travellerList = ((TariffSelectionValue.TravellerListValue) tariffSelectionValue).getTravellerList();
            // Capacity is the traveller count when the list is a collection, else 10; three
            // travellers give [-1, -1, -1].
            ArrayList<Long> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(travellerList, 10));
            // one placeholder id per traveller
            for (Traveller traveller : travellerList) {
                arrayList.add(-1L);
            }
            return new OptionValue.Selection(arrayList);
        }
        throw new NoWhenBranchMatchedException();
    }
}
