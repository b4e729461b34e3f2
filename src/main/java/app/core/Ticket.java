/*
 * Holds ticket data (ids, fares, tariff details, station points and zones) and carries it across
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, since a Parcel stores values without names. The purchasable and background-calculation
 * flags start false and are changed after creation through their setters.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class Ticket implements Parcelable {

	private String name = null;
	private String ticketId = null, startStationPoint = null;
	private String tariffLevelDescription = null;
	/**
	 * Either fare may be null; hasFare and hasMobileFare test exactly that.
	 */
	private BigDecimal fare, mobileFare;
	private String currency;
	private String tariffLevel;
	private String comfortLevel;
	private ServiceReference relationData;
	private String productCode;
	private long time;
	private LocationPoint stationPoint, destPoint;
	/**
	 * The no-arg constructor starts this as an empty list; after unparceling it is null if null
	 * was written.
	 */
	private List<String> tariffZones;

	private boolean purchasable = false;
	private boolean mBackgroudCalculationsDone = false;

	public BigDecimal getFare() {
		return fare;
	}

	public String getName() {
		return name;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getTicketId() {
		return ticketId;
	}

	public boolean hasFare() {
		return fare == null ? false : true;
	}

	public String getComfortLevel() {
		return comfortLevel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {

		// This order is the read order of Ticket(Parcel); a field added here must be read at the
		// same position there.
		out.writeString(name);
		out.writeString(ticketId);
		// BigDecimal travels through Java serialization, which also carries null.
		out.writeSerializable(fare);
		out.writeSerializable(mobileFare);
		out.writeString(currency);
		out.writeString(tariffLevel);
		out.writeString(comfortLevel);
		// Only stationPoint is written; destPoint, relationData and startStationPoint are not, so
		// a copy rebuilt from a parcel has them null.
		out.writeParcelable(stationPoint, flags);
		out.writeStringList(tariffZones);
		out.writeLong(time);
		out.writeString(tariffLevelDescription);
		// Booleans are stored as the ints 1 or 0.
		out.writeInt(purchasable ? 1 : 0);
		out.writeInt(mBackgroudCalculationsDone ? 1 : 0);
		out.writeString(productCode);
	}

	public boolean isBackgroundCalculationsDone() {
		return mBackgroudCalculationsDone;
	}

	/**
	 * One-way: nothing in this class clears the flag once it is set.
	 */
	public void markBackgroundCalculationsDone() {
		this.mBackgroudCalculationsDone = true;
	}

	public void setPurchasable(boolean purchasable) {
		this.purchasable = purchasable;
	}

	public boolean isPurchasable() {
		return purchasable;
	}

	public String getCurrency() {
		return currency;
	}

	public String getTariffLevel() {
		return tariffLevel;
	}

	public BigDecimal getMobileFare() {
		return mobileFare;
	}

	public boolean hasMobileFare() {
		return mobileFare == null ? false : true;
	}

	public void setStationPoint(LocationPoint stationPoint) {
		this.stationPoint = stationPoint;
	}

	public void setDestPoint(LocationPoint destPoint) {
		this.destPoint = destPoint;
	}

	public LocationPoint getStationPoint() {
		return stationPoint;
	}

	public LocationPoint getDestPoint() {
		return destPoint;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public ServiceReference getRelationData() {
		return relationData;
	}

	/**
	 * Returns an empty string instead of null.
	 */
	public String getTariffLevelDescription() {
		return tariffLevelDescription != null ? tariffLevelDescription : "";
	}

	public List<String> getTariffZones() {
		return tariffZones;
	}

	/**
	 * Parcelable requires this static CREATOR to rebuild tickets and arrays of them.
	 */
	public static final Parcelable.Creator<Ticket> CREATOR = new Parcelable.Creator<Ticket>() {

		@Override
		public Ticket createFromParcel(Parcel src) {
			return new Ticket(src);
		}

		@Override
		public Ticket[] newArray(int size) {
			return new Ticket[size];
		}

	};

	/**
	 * Only this constructor creates the empty zone list; every other field stays null, zero or
	 * false until set.
	 */
	public Ticket() {
		this.tariffZones = new ArrayList<String>();
	}

	public Ticket(Parcel parcel) {

		ParcelUtils.checkNotEmpty(parcel);

		this.name = parcel.readString();
		this.ticketId = parcel.readString();
		this.fare = (BigDecimal) parcel.readSerializable();
		this.mobileFare = (BigDecimal) parcel.readSerializable();
		this.currency = parcel.readString();
		this.tariffLevel = parcel.readString();
		this.comfortLevel = parcel.readString();
		// LocationPoint's class loader is passed so the nested Parcelable can be instantiated.
		this.stationPoint = parcel.readParcelable(LocationPoint.class.getClassLoader());
		this.tariffZones = parcel.createStringArrayList();

		this.time = parcel.readLong();

		this.tariffLevelDescription = parcel.readString();

		// Any nonzero int reads back as true.
		this.purchasable = parcel.readInt() != 0;
		this.mBackgroudCalculationsDone = parcel.readInt() != 0;

		this.productCode = parcel.readString();
	}
}
