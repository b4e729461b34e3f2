/*
 * Holds a trip's legs, its tickets and an optional default ticket, and goes into and out of a
 * Parcel in the order default ticket, legs, tickets. prepareTickets walks the tickets on the
 * caller's thread. For each ticket not yet marked done, it either marks it purchasable or starts a
 * purchase through the ticketing library, then stamps it with departure and destination data taken
 * from the active legs. EmptyTrip is a placeholder that has no legs, writes nothing to a parcel,
 * and restores as the shared EMPTY instance. isValid is false only for EmptyTrip.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.TickeosLibrary;

import java.util.Collections;
import java.util.List;

public class Trip implements Parcelable, Validatable2 {

    private String tripId;
    private List<TripLeg> tripComponents;
    private Ticket defaultTicket;
    private List<Ticket> tickets;
    /**
     * Set only after prepareTickets has gone through every ticket; an interrupt leaves it false.
     */
    private boolean mBackgroundCalculationsDone = false;
    public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel source) {
            return new Trip(source);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };
    public static final EmptyTrip EMPTY = new EmptyTrip();

    public Trip() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: default ticket, legs, tickets.
     */
    public Trip(Parcel in) {
        this.defaultTicket = (Ticket) in.readParcelable(Ticket.class.getClassLoader());
        this.tripComponents = ParcelUtils.readParcelableList(in, TripLeg.class.getClassLoader());
        this.tickets = ParcelUtils.readParcelableList(in, Ticket.class.getClassLoader());
    }

    /**
     * Checks the thread's interrupt flag before each ticket and throws InterruptedException if it
     * is set. Tickets handled before that keep their done mark and are skipped on the next call.
     */
    public final void prepareTickets(Context context) throws InterruptedException {
        List<Ticket> tickets = getTickets();
        int ticketNum = tickets.size();
        for (int i = 0; i < ticketNum; i++) {
            Ticket ticket = tickets.get(i);
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }
            if (!ticket.isBackgroundCalculationsDone()) {
                // Relation data alone makes a ticket purchasable without a library call. Otherwise
                // a product code starts a simple purchase, and failing both, a full product
                // purchase is built from the id, tariff level and comfort level.
                if (ticket.getRelationData() != null) {
                    ticket.setPurchasable(true);
                } else if (ticket.getProductCode() != null) {
                    IdentifierRequest productData = new IdentifierRequest();
                    productData.identifier = ticket.getProductCode();
                    TickeosLibrary.purchaseSimpleProduct(productData, context, new ActionDispatcher2(3, ticket));
                } else {
                    // Falls back to the ticket's name when it has no ticket id.
                    String ticketId = ticket.getTicketId() != null ? ticket.getTicketId() : ticket.getName();
                    MobileShopProductData productData2 = new MobileShopProductData();
                    productData2.mProductId = ticketId;
                    productData2.mTariffLevelId = ticket.getTariffLevel();
                    productData2.mComfortLevelId = ticket.getComfortLevel();
                    TickeosLibrary.purchaseProduct(productData2, context, new ActionDispatcher2(3, ticket));
                }
                // The first active leg's first stop supplies the departure point, but only when
                // that point is a TransitRoute. It also supplies the ticket time, as scheduled
                // milliseconds.
                TripLeg component = getActiveComponent();
                if (component != null) {
                    LocationPoint departurePoint = component.getStop(0).getPoint();
                    if (departurePoint instanceof TransitRoute) {
                        ticket.setStationPoint(departurePoint);
                    }
                    ticket.setTime(component.getStop(0).getScheduledDatetime().getMillis());
                }
                // Last active component, searched from the end.
                TripLeg destinationComponent = TripLeg.EMPTY;
                List<TripLeg> components = getComponents();
                int numOfComponents = components.size();
                int componentIndex = numOfComponents;
                // Walks backwards from the last component; if none is active, TripLeg.EMPTY
                // stays the destination.
                while (true) {
                    if (componentIndex <= 0) {
                        break;
                    }
                    TripLeg last = components.get(componentIndex - 1);
                    if (!last.isActive()) {
                        componentIndex--;
                    } else {
                        destinationComponent = last;
                        break;
                    }
                }
                if (destinationComponent != null) {
                    // The destination point taken from stop -1 of the last active leg is set only
                    // when it is a TransitRoute.
                    LocationPoint destinationPoint = destinationComponent.getStop(-1).getPoint();
                    if (destinationPoint instanceof TransitRoute) {
                        ticket.setDestPoint(destinationPoint);
                    }
                }
                // Marked done after the purchase call is started, so later calls skip this ticket.
                ticket.markBackgroundCalculationsDone();
            }
        }
        mBackgroundCalculationsDone = true;
    }

    @Override
    public boolean isValid() {
        return !(this instanceof EmptyTrip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Formats the time from the first leg's stop 0 to the last leg's stop -1 as zero-padded hours
     * and minutes. For example, 5,400,000 ms gives hours 1 and minutes 30, so "01:30". Hours are
     * not wrapped at 24, so 26 h 5 min gives "26:05". A trip with no legs gives "00:00".
     */
    public final String getDurationText() {
        Object hoursText;
        Object minutesText;
        if (getComponents().size() > 0) {
            long firstStopTime = getComponent(0).getStop(0).getScheduledDatetime().getDate().getTime();
            long lastStopTime = getComponent(getComponents().size() - 1).getStop(-1).getScheduledDatetime().getDate().getTime();
            long duration = lastStopTime - firstStopTime;
            long hours = duration / 3600000;
            long minutes = (duration - (3600000 * hours)) / 60000;
            StringBuilder sb3 = new StringBuilder();
            if (hours < 10) {
                hoursText = "0" + hours;
            } else {
                hoursText = Long.valueOf(hours);
            }
            sb3.append(hoursText);
            sb3.append(":");
            if (minutes < 10) {
                minutesText = "0" + minutes;
            } else {
                minutesText = Long.valueOf(minutes);
            }
            sb3.append(minutesText);
            return sb3.toString();
        }
        return "00:00";
    }

    public final TripLeg getActiveComponent() {
        List<TripLeg> components = getComponents();
        int componentsCount = components.size();
        for (int i = 0; i < componentsCount; i++) {
            TripLeg result = components.get(i);
            if (result.isActive()) {
                return result;
            }
        }
        // Returns TripLeg.EMPTY when no component is active.
        return TripLeg.EMPTY;
    }

    public final List<Ticket> getTickets() {
        List<Ticket> list = this.tickets;
        // A null ticket list reads as an empty list.
        return list == null ? Collections.emptyList() : list;
    }

    public final TripLeg getComponent(int index) {
        // An index at or past the end yields TripLeg.EMPTY.
        if (index < getComponents().size()) {
            return getComponents().get(index);
        }
        return TripLeg.EMPTY;
    }

    public List<TripLeg> getComponents() {
        // Never returns null; EmptyTrip overrides this to return an empty list.
        return ListUtils2.orEmpty(this.tripComponents);
    }

    public final boolean hasDefaultTicket() {
        return this.defaultTicket != null;
    }

    public final Ticket getDefaultTicket() {
        return this.defaultTicket;
    }

    public final boolean isBackgroundCalculationsDone() {
        return this.mBackgroundCalculationsDone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.defaultTicket, flags);
        ParcelUtils.writeParcelableList(dest, this.tripComponents, flags);
        ParcelUtils.writeParcelableList(dest, this.tickets, flags);
    }

    public static final class EmptyTrip extends Trip {
        public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>() {
            @Override
            public Trip createFromParcel(Parcel source) {
                // Reads nothing, matching the empty writeToParcel below, and always returns the
                // shared EMPTY instance.
                return Trip.EMPTY;
            }

            @Override
            public Trip[] newArray(int size) {
                return new Trip[size];
            }
        };

        @Override
        public final List<TripLeg> getComponents() {
            return Collections.emptyList();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
        }
    }
}
