/*
 * Pager adapter for the ticket tabs. The constructor fixes the tab list as VALID, then CREDIT if
 * the current backend has credit, then EXPIRED. getCount, getPageTitle and getItem all index into
 * that list, so a position maps to a tab in that order. A tab outside the handled cases raises
 * IllegalStateException with a dump of the tab, the configured tabs, the known tabs and all enum
 * values.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TicketPagerAdapter extends FragmentPagerAdapter {

	public final Context context;

	public final ArrayList<ValidityState> tabs = new ArrayList<>();

	public TicketPagerAdapter(FragmentActivity context, FragmentManager fm) {
		// Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the
		// visible page's fragment is resumed.
		super(fm, 1);
		this.context = context;

		tabs.add(ValidityState.VALID);
		// The backend is checked once, here; a later change of backend does not change the tabs of
		// this adapter.
		if (BackendRegistry.getCurrentBackend().hasCredit()) {
			tabs.add(ValidityState.CREDIT);
		}
		tabs.add(ValidityState.EXPIRED);
	}

	/**
	 * Produces text like "Tab@<identity hash>{VALID(<value>)}"; null gives "null".
	 */
	public static String describeTab(ValidityState tab) {
		if (tab == null) {
			return "null";
		}
		return new StringBuilder()
					   .append("Tab@")
					   .append(System.identityHashCode(tab))
					   .append("{")
					   .append(tab)
					   .append("(")
					   .append(tab.value)
					   .append(")}")
					   .toString();
	}

	public static String describeTabs(List<ValidityState> tabs) {
		StringBuilder sb = new StringBuilder();

		sb.append("[");

		for (ValidityState tab : tabs) {
			// A length above 1 means an entry already follows "[", so ", " goes before every entry
			// except the first.
			if (sb.length() > 1) {
				sb.append(", ");
			}
			sb.append(describeTab(tab));
		}

		sb.append("]");
		return sb.toString();
	}

	@Override
	public final int getCount() {
		// The count is 3 when the backend has credit and 2 otherwise.
		return tabs.size();
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		ValidityState tab = tabs.get(position);
		// Position 1 is CREDIT when credit exists, otherwise EXPIRED; titles are upper-cased in
		// the German locale.
		switch (tab) {
			case VALID:
				return context.getString(R.string.eos_ms_tab_name_current)
							   .toUpperCase(Locale.GERMANY);
			case CREDIT:
				return context.getString(R.string.eos_ms_tab_name_credit)
							   .toUpperCase(Locale.GERMANY);
			case EXPIRED:
				return context.getString(R.string.eos_ms_tab_name_expired)
							   .toUpperCase(Locale.GERMANY);
			default:
				throw unknownTabException(tab);
		}
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		Fragment fragment = (Fragment) object;
	}

	@Override
	public final Fragment getItem(int position) {
		ValidityState tab = tabs.get(position);

		// VALID and EXPIRED share TicketListFragment2, told apart by the tab passed in; CREDIT
		// uses its own fragment.
		switch (tab) {
			case VALID:
			case EXPIRED:
				return new TicketListFragment2(tab);
			case CREDIT:
				return new CreditListFragment(tab);
			default:
				throw unknownTabException(tab);
		}
	}

	/**
	 * Builds the exception without throwing it; callers throw it themselves.
	 */
	public final IllegalStateException unknownTabException(ValidityState tab) {
		return new IllegalStateException(
				"tab=" + describeTab(tab) +
						" tabs=" + describeTabs(
						this.tabs) +
						" known=" + describeTabs(
						Collections.unmodifiableList(Arrays.asList(
								ValidityState.VALID,
								ValidityState.CREDIT,
								ValidityState.EXPIRED))) +
						" enumValues=" + describeTabs(
						Arrays.asList(
								ValidityState.values()))
		);
	}
}
