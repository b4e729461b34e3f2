/*
 * Gson type token that keeps the generic type ArrayList<WeekColor> for deserializing a list.
 */
package de.rendavia.mticket.ticket;

import com.google.gson.reflect.TypeToken;
import app.core.WeekColor;

import java.util.ArrayList;

class TicketListType extends TypeToken<ArrayList<WeekColor>>
{
    public TicketListType()
    {
    }
}
