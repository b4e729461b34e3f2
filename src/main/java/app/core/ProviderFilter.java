/*
 * Parcelable pair of an int domain and a list of provider codes, with order-insensitive equality,
 * a hash from domain and list size, and a static lookup over an array of filters. A null code list
 * travels through a Parcel as length -1.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProviderFilter implements Validatable2, Parcelable
{
	static
	{
		new ProviderFilter()
		{
		};
	}

	public static final ProviderFilter[] EMPTY = new ProviderFilter[0];

	private int domain;

	private List<Integer> providerCodes;

	public ProviderFilter(final int domain, final ArrayList providerCodes)
	{
		this.domain = domain;
		this.providerCodes = providerCodes;
	}

	public ProviderFilter(final Parcel in)
	{
		domain = in.readInt();
		final int len = in.readInt();
		// A negative length, which writeToParcel writes for a null list, restores null rather than
		// an empty list.
		if (len < 0)
			providerCodes = null;
		else
		{
			providerCodes = new ArrayList<>(len);
			for (int i = 0; i < len; i++)
				providerCodes.add(in.readInt());
		}
	}

	public ProviderFilter() {}

	/**
	 * Only the first filter whose domain matches is searched; filters {1:[5]} and {1:[7]} give
	 * false for domain 1, code 7.
	 */
	public static boolean containsProviderCode(final ProviderFilter[] filters, final int domainFilter, final int searchCode)
	{
		for (ProviderFilter provFilter : filters)
		{
			if (provFilter.domain != domainFilter)
				continue;

			final List<Integer> codes = provFilter.getProviderCodes();
			for (int i = 0, size = codes.size(); i < size; i++)
				if (codes.get(i) == searchCode)
					return true;
			break;
		}
		return false;
	}

	public final int getDomain()
	{
		return domain;
	}

	@Override
	public final int describeContents() { return 0; }

	public final List<Integer> getProviderCodes()
	{
		// A null list is replaced by a new empty one on first read; after that, equals no longer
		// treats this filter like one whose list is still null.
		return providerCodes == null? providerCodes = new ArrayList<>() : providerCodes;
	}

	@Override
	public final boolean equals(final Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof ProviderFilter))
			return false;

		final ProviderFilter o2 = (ProviderFilter) o;
		if (domain != o2.domain)
			return false;
		if (providerCodes != null)
		{
			if (o2.providerCodes == null)
				return false;

			if (providerCodes.size() != o2.providerCodes.size())
				return false;

			// Lists must have the same size and every non-null code here must appear somewhere in
			// the other list, in any order.
			loop0:
			for (final Integer aProviderCodes : providerCodes)
			{
				if (aProviderCodes == null)
					continue;
				for (final Integer l : o2.providerCodes)
				{
					if (aProviderCodes.equals(l))
						continue loop0;
				}
				return false;
			}
		}
		else if (o2.providerCodes != null)
			return false;

		return true;
	}

	@Override
	public final int hashCode()
	{
		// Uses only domain, null-ness and size, since equals ignores order and null codes.
		return 31 * domain + (providerCodes == null? -1 : providerCodes.size());
	}

	@Override
	public final String toString()
	{
		final StringBuilder sb = new StringBuilder("{domain:");
		sb.append(domain)
			.append(",providerCodes:");
		// Gives e.g. {domain:2,providerCodes:[4, 9]}; a null list prints as null.
		return sb.append(providerCodes).append("}").toString();
	}

	@Override
	public final void writeToParcel(final Parcel dest, final int flags)
	{
		dest.writeInt(domain);
		if (providerCodes == null)
			dest.writeInt(-1);
		else
		{
			final int size = providerCodes.size();
			dest.writeInt(size);
			for (final Integer i : providerCodes)
				dest.writeInt(i);
		}
	}

	public static final Parcelable.Creator<ProviderFilter> CREATOR = new Parcelable.Creator<ProviderFilter>()
	{
		@Override
		public ProviderFilter createFromParcel(final Parcel in)
		{
			return new ProviderFilter(in);
		}

		@Override
		public ProviderFilter[] newArray(final int size)
		{
			return new ProviderFilter[size];
		}
	};
}
