/*
 * Holds a named group of Payment objects with a type, STORED or POSSIBLE, and can be written to
 * and rebuilt from a Parcel. Payments are added, read by index, removed by id and marked default
 * by id, all on the one internal list that getPayments hands out directly.
 */
package de.rendavia.mticket.buyticket.payment;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.Payment;

import java.util.ArrayList;
import java.util.List;

public class PaymentCategory implements Parcelable {
    public static final int STORED = 0;
    public static final int POSSIBLE = 1;
    /**
     * The {@link Parcelable.Creator} which methods need to read this object from a {@link
     * Parcel}.
     */
    public static final Parcelable.Creator<PaymentCategory>
            CREATOR = new Parcelable.Creator<PaymentCategory>() {
        @Override
        public PaymentCategory createFromParcel(Parcel in) {
            return new PaymentCategory(in);
        }

        @Override
        public PaymentCategory[] newArray(int size) {
            return new PaymentCategory[size];
        }
    };
    /**
     * A new category has an empty name and an empty list, and its type is POSSIBLE unless the
     * two-argument constructor sets one.
     */
    private String name = "";
    private List<Payment> mPayments = new ArrayList<>();
    private int type = POSSIBLE;

    public PaymentCategory(String name) {
        this.setCategorieName(name);
    }

    public PaymentCategory(String name, int type) {
        this.type = type;
        this.setCategorieName(name);
    }

    public PaymentCategory() {
        super();
    }

    public void addPayment(Payment payment) {
        // Null payments are dropped, so this method never puts null into the list.
        if (payment != null) {
            mPayments.add(payment);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategorieName() {
        return this.name;
    }

    public Payment getPayment(int i) {
        // Out-of-range indexes, negative or at least size(), return null instead of throwing.
        if (i >= 0 && i < mPayments.size()) {
            return mPayments.get(i);
        }
        return null;
    }

    public List<Payment> getPayments() {
        return mPayments;
    }

    public int getType() {
        return this.type;
    }

    public boolean removePayment(Payment p) {
        boolean ret = false;

        // Removes every payment with the same id, not just the first; i-- revisits the index the
        // next element moved into, so removing a from ids [a, a, b] drops both entries and returns
        // true.
        for (int i = 0; i < mPayments.size(); i++) {
            if (mPayments.get(i).getId().equals(p.getId())) {
                mPayments.remove(i);
                i--;
                ret = true;
            }
        }

        return ret;
    }

    public void setCategorieName(String name) {
        // A null name is ignored, and the previous name is kept.
        if (name != null) {
            this.name = name;
        }
    }

    public void setPaymentAsDefault(Payment p) {
        // Payments whose id matches become the default and every other payment is cleared.
        for (Payment p2 : mPayments) {
            p2.setCustomerDefault(p2.getId().equals(p.getId()));
        }
    }

    public int size() {
        return mPayments.size();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // A marker byte tells the reader whether a list follows; the order name, marker, list,
        // type must match the Parcel constructor.
        if (mPayments == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(mPayments);
        }
        dest.writeInt(type);
    }

    protected PaymentCategory(Parcel in) {
        name = in.readString();
        if (in.readByte() == 0x01) {
            mPayments = new ArrayList<>();
            in.readList(mPayments, Payment.class.getClassLoader());
        } else {
            // A zero marker restores a null list.
            mPayments = null;
        }
        type = in.readInt();
    }

}
