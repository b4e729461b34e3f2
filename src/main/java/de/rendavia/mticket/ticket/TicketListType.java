package de.rendavia.mticket.ticket;

import app.core.TypeReference;
import app.core.WeekColor;

import java.util.ArrayList;

/**
 * Subclass that fixes the type argument ArrayList<WeekColor>, so it can be read at runtime.
 */
class TicketListType extends TypeReference<ArrayList<WeekColor>>
{
    public TicketListType()
    {
    }
}
