/*
 * Supplies the replacement text for one regex placeholder match. The first capture group names the
 * placeholder; recognised names yield the journey options string, the fellow travellers built from
 * the tariff selection, the origin station display name or the formatted check-in time.
 * Unrecognised names return the whole match, leaving the placeholder in the text unchanged.
 */
package app.core;

import android.content.Context;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MatchResultHandler extends Lambda<CharSequence> implements Function1<MatchResult, CharSequence> {
    public final CheckInInformation journeyPlan;
    public final XiXoTicketUseCases timeFormatter;
    public final String journeyOptions;
    public final TravelPermission passengerData;

    public MatchResultHandler(CheckInInformation journeyPlan, XiXoTicketUseCases timeFormatter, String journeyOptions, TravelPermission passengerData) {
        super(1);
        this.journeyPlan = journeyPlan;
        this.timeFormatter = timeFormatter;
        this.journeyOptions = journeyOptions;
        this.passengerData = passengerData;
    }

    @Override
    public final CharSequence invoke(MatchResult matchResult) {
        MatchResult match = matchResult;
        Intrinsics.checkNotNullParameter(match, "matchResult");
        // The pattern must have a first capture group. The switch tests the string's hash first
        // and then confirms with equals, because different strings can share a hash.
        String tagsOrDefault = match.getGroupValues().get(1);
        switch (tagsOrDefault.hashCode()) {
            case 103801429:
                if (tagsOrDefault.equals("xixo_journeyoptions")) {
                    return journeyOptions;
                }
                break;
            case 192301592:
                if (tagsOrDefault.equals("xixo_journeyoptions_passengernames")) {
                    Map<String, TariffSelectionValue> selections = passengerData.tariffSelection.getOptionValues();
                    Context context = timeFormatter.context;
                    Intrinsics.checkNotNullParameter(selections, "<this>");
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Travellers are written into a fresh builder from the tariff selection's
                    // option values, using the context held by timeFormatter.
                    StringBuilder builder = new StringBuilder();
                    TicketTravellerText.appendFellowTravellers(builder, context, selections);
                    String text = builder.toString();
                    Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                    return text;
                }
                break;
            case -340844981:
                if (tagsOrDefault.equals("xixo_checkinlocation")) {
                    return journeyPlan.originStationDisplayName;
                }
                break;
            case -448185839:
                if (tagsOrDefault.equals("xixo_checkindatetime")) {
                    // The check-in timestamp is formatted with timeFormatter's dateTimeFormatter.
                    String result = timeFormatter.dateTimeFormatter.format(journeyPlan.checkInTimeStamp);
                    Intrinsics.checkNotNullExpressionValue(result, "format(...)");
                    return result;
                }
                break;
        }
        // Reached both for unknown hashes and for a hash that matched without equal text.
        return match.getValue();
    }
}
