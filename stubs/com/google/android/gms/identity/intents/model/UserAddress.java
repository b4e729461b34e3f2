// Stand-in for Google Play services identity (not served): UserAddress, the fields its parcel creator fills.
package com.google.android.gms.identity.intents.model;

public final class UserAddress {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    public boolean m;
    public String n;
    public String o;

    public UserAddress(int unused) {
    }
}
