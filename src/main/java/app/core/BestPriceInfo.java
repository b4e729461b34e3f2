/*
 * Immutable summary of one trip option: first and last stop names and times, travel duration,
 * number of change-overs, a strip of journey items, optional ticket text and a price state. The
 * constructor rejects null stop names and a null price. equals compares all nine fields one by
 * one, and hashCode folds the same nine fields in the same order, so equal objects hash alike.
 */
package app.core;

import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BestPriceInfo
{
    public final Duration duration;
    public final String firstStopName;
    public final LocalTime firstStopTime;
    public final String lastStopName;
    public final LocalTime lastStopTime;
    public final String ticketInfo;
    public final int changeOverCount;
    public final PriceState price;
    public final List<JourneyItem> tripStrip;

    /**
     * Only firstStopName, lastStopName and price are checked for null; the tripStrip list is
     * stored by reference, so later changes the caller makes to it show through this object.
     */
    public BestPriceInfo( String firstStopName, LocalTime firstStopTime, String lastStopName, LocalTime lastStopTime, Duration duration, int changeOverCount, ArrayList<JourneyItem> tripStrip, String ticketInfo, PriceState price )
    {
        Intrinsics.checkNotNullParameter( firstStopName, "firstStopName" );
        Intrinsics.checkNotNullParameter( lastStopName, "lastStopName" );
        Intrinsics.checkNotNullParameter( price, "price" );

        this.firstStopName = firstStopName;
        this.firstStopTime = firstStopTime;
        this.lastStopName = lastStopName;
        this.lastStopTime = lastStopTime;
        this.duration = duration;
        this.changeOverCount = changeOverCount;
        this.tripStrip = tripStrip;
        this.ticketInfo = ticketInfo;
        this.price = price;
    }

    public boolean equals( Object other )
    {
        if ( this == other )
        {
            return true;
        }
        else if ( !(other instanceof BestPriceInfo) )
        {
            return false;
        }
        else
        {
            BestPriceInfo that = (BestPriceInfo) other;
            // Checks run in field order and stop at the first mismatch; changeOverCount is the
            // only primitive, so it is compared with != instead of areEqual.
            if ( !Intrinsics.areEqual( this.firstStopName, that.firstStopName ) )
            {
                return false;
            }
            else if ( !Intrinsics.areEqual( this.firstStopTime, that.firstStopTime ) )
            {
                return false;
            }
            else if ( !Intrinsics.areEqual( this.lastStopName, that.lastStopName ) )
            {
                return false;
            }
            else if ( !Intrinsics.areEqual( this.lastStopTime, that.lastStopTime ) )
            {
                return false;
            }
            else if ( !Intrinsics.areEqual( this.duration, that.duration ) )
            {
                return false;
            }
            else if ( this.changeOverCount != that.changeOverCount )
            {
                return false;
            }
            else if ( !Intrinsics.areEqual( this.tripStrip, that.tripStrip ) )
            {
                return false;
            }
            else if ( !Intrinsics.areEqual( this.ticketInfo, that.ticketInfo ) )
            {
                return false;
            }
            else
            {
                return Intrinsics.areEqual( this.price, that.price );
            }
        }
    }

    public int hashCode()
    {
        // Each step adds the next field's hash to the running value and multiplies by 31; the
        // helper calls take the running hash and 31 as arguments, and their result becomes the new
        // running hash.
        int hash = this.firstStopName.hashCode() * 31;
        hash = (this.firstStopTime.hashCode() + hash) * 31;
        hash = HashCombiner.hashString( this.lastStopName, hash, 31 );
        hash = (this.lastStopTime.hashCode() + hash) * 31;
        hash = (this.duration.hashCode() + hash) * 31;
        hash = TextInputHelper.hashInt( this.changeOverCount, hash, 31 );
        hash = ListHashUtils.hashList( this.tripStrip, hash, 31 );
        // ticketInfo is the one field hashed with a null guard and contributes 0 when absent,
        // matching areEqual, which treats two nulls as equal.
        int ticketInfoHash = this.ticketInfo == null ? 0 : this.ticketInfo.hashCode();
        return (hash + ticketInfoHash) * 31 + this.price.hashCode();
    }

    public String toString()
    {
        return "BestPriceInfo(firstStopName=" + this.firstStopName + ", firstStopTime=" + this.firstStopTime + ", lastStopName=" + this.lastStopName + ", lastStopTime=" + this.lastStopTime + ", duration=" + this.duration + ", changeOverCount=" + this.changeOverCount + ", tripStrip=" + this.tripStrip + ", ticketInfo=" + this.ticketInfo + ", price=" + this.price + ")";
    }
}
