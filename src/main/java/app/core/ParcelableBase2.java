/*
 * Abstract Parcelable base that leaves every Parcelable method to its subclasses.
 */
package app.core;

import android.os.Parcelable;

public abstract class ParcelableBase2 implements Parcelable {}
