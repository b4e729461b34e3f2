/*
 * Supplies the header shown on a ticket screen and merges header compilations, using only static
 * methods and no shared state. getTicketHeader returns the template's own header, or, when the
 * template, its content or its header is null or empty, records an error both in LogCat and as a
 * saved log message and builds a fallback from theme colors and ticket meta data. The fallback
 * fills three compilations: global, warn and future. mergeCompilation lays a second compilation
 * over a first slot by slot, where a TicketHeaderContentInheritance object in the second keeps the
 * first's value.
 */
package de.rendavia.mticket.ticket.header;

import android.content.Context;

import de.rendavia.mticket.common.GraphicUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.model.KeyValueParam;
import app.core.LogMessage;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.BaseTicketTemplate;
import de.rendavia.mticket.model.ticket.TicketHeader;
import de.rendavia.mticket.model.ticket.TicketHeaderCompilation;
import de.rendavia.mticket.model.ticket.TicketHeaderContentAnalogClock;
import de.rendavia.mticket.model.ticket.TicketHeaderContentColor;
import de.rendavia.mticket.model.ticket.TicketHeaderContentImage;
import de.rendavia.mticket.model.ticket.TicketHeaderContentInheritance;
import de.rendavia.mticket.model.ticket.TicketHeaderContentText;

import eos.MsThemeResources;

public final class TicketHeaderCompilationMerger {

    private static final String TAG = "TicketHeaderCompilationMerger";
    /**
     * Error code passed as the first LogMessage argument when a ticket falls back to the generated
     * header.
     */
    private static final String CODE_TICKET_DISPLAY_FAILURE = "ticket_display_failure";

    private TicketHeaderCompilationMerger() {
        // Private constructor
    }

    /**
     * Resolves a theme color resource to its color value and turns it into a string, because the
     * header content objects take colors as strings.
     */
    private static String getColorString(Context context, int colorResourceId) {
        return GraphicUtils.convertColorToString(EosViewUtils.getThemeColor(context, colorResourceId));
    }

    /**
     * Builds the global compilation: an action bar colored background, a bold size 19 title on
     * top, an italic size 16 description at the bottom and a white analog clock on the right.
     * ticketMeta must not be null, since its title and description are read unconditionally.
     */
    private static TicketHeader getFallbackTicketHeader(Context context, BaseTicketMeta ticketMeta, BaseTicketTemplate ticketTemplate) {
        TicketHeader ticketHeader = new TicketHeader();

        String colorHeaderBackground = getColorString(context, MsThemeResources.eos_ms_tickeos_actionbar_background);
        String colorHeaderForeground = getColorString(context, MsThemeResources.eos_ms_tickeos_actionbar_text);

        // Apply global compilation
        TicketHeaderCompilation globalCompilation = new TicketHeaderCompilation();
        TicketHeaderContentColor color = new TicketHeaderContentColor();
        color.setColor(colorHeaderBackground);
        globalCompilation.setBackground(color);

        TicketHeaderContentText ticketDescription;
        ticketDescription = new TicketHeaderContentText();
        ticketDescription.setText(ticketMeta.getTitle());
        ticketDescription.setColor(colorHeaderForeground);
        ticketDescription.setSize(19);
        ticketDescription.setBold(true);
        globalCompilation.setTop(ticketDescription);

        ticketDescription = new TicketHeaderContentText();
        ticketDescription.setText(ticketMeta.getDescription());
        ticketDescription.setColor(colorHeaderForeground);
        ticketDescription.setSize(16);
        ticketDescription.setBold(false);
        ticketDescription.setItalic(true);
        globalCompilation.setBottom(ticketDescription);

        TicketHeaderContentAnalogClock clock = new TicketHeaderContentAnalogClock();
        clock.setColor("#FFFFFF");
        globalCompilation.setRight(clock);
        // The left slot gets a logo only when the template and its content exist and the images
        // map has a "logo" key; otherwise the left slot is never set.
        if (ticketTemplate != null && ticketTemplate.getContent() != null
                && ticketTemplate.getContent().getImages().containsKey("logo")) {
            TicketHeaderContentImage logo;
            logo = new TicketHeaderContentImage();
            logo.setKey("logo");
            globalCompilation.setLeft(logo);
        }
        ticketHeader.setGlobalCompilation(globalCompilation);

        // Apply warn compilation
        TicketHeaderCompilation warnCompilation = new TicketHeaderCompilation();
        // The warn compilation sets only the right slot, to a red clock; no other slot is set on
        // it.
        clock = new TicketHeaderContentAnalogClock();
        clock.setColor("#FF0000");
        warnCompilation.setRight(clock);
        ticketHeader.setWarnCompilation(warnCompilation);


        // Apply future compilation
        TicketHeaderCompilation futureCompilation = new TicketHeaderCompilation();
        // The right slot is set to an explicit null. Passed as the second argument to
        // mergeCompilation, a null is not an inheritance marker, so it clears the global clock
        // rather than keeping it.
        TicketHeaderContentAnalogClock analogClock = null;
        futureCompilation.setRight(analogClock);
        ticketHeader.setFutureCompilation(futureCompilation);

        return ticketHeader;
    }

    /**
     * Returns the header of the template or the fallback header in case the template header is
     * either {@code null} or empty.
     *
     * @param context        context which will be used for the fallback (if necessary)
     * @param baseTicketMeta ticket meta data
     * @param ticketTemplate ticket template
     * @return An header for the ticket
     */
    public static TicketHeader getTicketHeader(Context context, BaseTicketMeta baseTicketMeta, BaseTicketTemplate ticketTemplate) {
        TicketHeader header;
        // Short-circuit order matters: each check guards the next call against a null dereference,
        // so the checks cannot be reordered.
        if (ticketTemplate == null || ticketTemplate.getContent() == null ||
                ticketTemplate.getContent().getHeader() == null || ticketTemplate.getContent().getHeader().isEmpty()) {
            String message = "TicketHeader for Ticket " + baseTicketMeta.getPurchaseId() + " is null or empty. Using fallback header";
            LogCat.e(TAG, "getTicketHeader(): " + message);
            LogMessage logMessage = new LogMessage(CODE_TICKET_DISPLAY_FAILURE, message, new KeyValueParam("ticket_id", baseTicketMeta.getPurchaseId()));
            // Besides the LogCat entry, the failure is stored as a log message tagged with the
            // purchase id.
            MainComponentLocator.getMainComponent(context).getLogMessage().saveLogMessageCoroutine(logMessage);
            header = getFallbackTicketHeader(context, baseTicketMeta, ticketTemplate);
        } else {
            // The cast assumes the template's header object is a TicketHeader; any other type
            // fails here with a ClassCastException.
            header = (TicketHeader) ticketTemplate.getContent().getHeader();
        }
        return header;
    }

    /**
     * Applies compilation2 to compilation1 and returns the new applied compilation.
     * Values of compilation2 are applied unless they are marked as inherited.
     *
     * @param source1 compilation1
     * @param source2 compilation2
     * @return the merged compilation
     */
    public static TicketHeaderCompilation mergeCompilation(TicketHeaderCompilation source1, TicketHeaderCompilation source2) {
        TicketHeaderCompilation compilation;
        // With a null argument no merge happens: (a, null) returns a itself, while (null, b)
        // returns a new empty compilation and discards b.
        if (source1 == null || source2 == null) {
            // If only the first compilation exists, return this one, otherwise an empty compilation
            if (source1 != null) {
                return source1;
            } else {
                return new TicketHeaderCompilation();
            }
        } else {
            compilation = new TicketHeaderCompilation();
        }


        // If the background should be inherited, it would have the TicketHeaderContentInheritance object.
        if (!(source2.getBackground() instanceof TicketHeaderContentInheritance)) {
            compilation.setBackground(source2.getBackground());
        } else {
            compilation.setBackground(source1.getBackground());
        }

        if (!(source2.getLeft() instanceof TicketHeaderContentInheritance)) {
            compilation.setLeft(source2.getLeft());
        } else {
            compilation.setLeft(source1.getLeft());
        }

        if (!(source2.getTop() instanceof TicketHeaderContentInheritance)) {
            compilation.setTop(source2.getTop());
        } else {
            compilation.setTop(source1.getTop());
        }

        if (!(source2.getBottom() instanceof TicketHeaderContentInheritance)) {
            compilation.setBottom(source2.getBottom());
        } else {
            compilation.setBottom(source1.getBottom());
        }

        if (!(source2.getRight() instanceof TicketHeaderContentInheritance)) {
            compilation.setRight(source2.getRight());
        } else {
            compilation.setRight(source1.getRight());
        }

        return compilation;
    }
}
