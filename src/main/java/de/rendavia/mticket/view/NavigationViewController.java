/*
 * Drives the activity's bottom navigation bar and its action bar: a main action button, two
 * journey-planner buttons, a hint text, an optional divider and the headline. All views are looked
 * up once by id in the constructor, which also hides both journey-planner buttons, clears the
 * headline and sets the back arrow. Callers then toggle the bar with show and hide, set the button
 * through updateButton or postButtonUpdate, and clear it with hideButton.
 */
package de.rendavia.mticket.view;

import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.helper.EosViewUtils;

import eos.uptrade.ui_components.EosUiButton;

import java.util.Locale;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class NavigationViewController
{
	private static final String TAG = "NavigationViewController";

	private final AppCompatActivity mActivity;
	private final FrameLayout mFragmentContainer;
	private final ViewGroup mNavigation;
	private final EosUiButton mButton;
	private final EosUiButton mJourneyPlannerButton;
	private final EosUiButton mSecondaryJourneyPlannerButton;
	private final TextView mBottomNavigationHintText;
	private boolean mProgressSpinnerVisible = false;
	/**
	 * Looked up like the other views but may be absent from the layout, so every use checks it for
	 * null.
	 */
	private final View mDivider;

	public NavigationViewController(final AppCompatActivity activity, FrameLayout fragmentContainer)
	{
		if (activity == null) {
			throw new NullPointerException("activity == null");
		}
		this.mActivity = activity;
		this.mFragmentContainer = fragmentContainer;
		mNavigation = activity.findViewById(R.id.tickeos_navigation);
		mButton = activity.findViewById(R.id.tickeos_navigation_button);
		mJourneyPlannerButton = activity.findViewById(R.id.tickeos_navigation_button_journey_planner);
		mSecondaryJourneyPlannerButton = activity.findViewById(R.id.tickeos_navigation_button_secondary_journey_planner);
		mBottomNavigationHintText = activity.findViewById(R.id.bottom_navigation_hint_text);
		// Both journey-planner buttons start hidden until a caller makes them visible.
		setJourneyPlannerButtonVisibility(View.GONE);
		setSecondaryJourneyPlannerButtonVisibility(View.GONE);
		mDivider = activity.findViewById(R.id.tickeos_divider);
		setHeadline("");

		final ActionBar actionBar = activity.getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R.drawable.eos_ms_tickeos_ab_back_material);
	}

	/**
	 * Starts a delayed transition on the hint's parent, so layout changes made right after it are
	 * animated; it has to run before the visibility change, not after.
	 */
	private void slideInAnimation() {
		ViewGroup parent = (ViewGroup) mBottomNavigationHintText.getParent();
		TransitionManager.beginDelayedTransition(parent);
	}

	public void hide()
	{
		mNavigation.setVisibility(View.GONE);
		hideDivider();
	}

	public void hideButton()
	{
		//explicitly set because #updateButton has no other possibility to unset!
		mButton.setOnClickListener(null);
		mButton.setVisibility(View.GONE);
	}

	public void hideDivider()
	{
		if (mDivider != null) {
			mDivider.setVisibility(View.GONE);
		}
		// Hiding the divider also drops the bar's elevation, and showDivider restores it from a
		// dimension resource, so shadow and divider appear and disappear together.
		mNavigation.setElevation(0f);
	}

	public void postButtonUpdate(final String buttonText, final boolean buttonEnabled)
	{
		// Posting defers the update to the UI thread's message queue, so this can be called from
		// another thread; text and enabled state then change together in one step.
		mButton.post(() -> {
			setText(buttonText);
			setButtonEnabled(buttonEnabled);
		});
	}

	public void removeActionBarElevation()
	{
		final ActionBar actionBar = mActivity.getSupportActionBar();
		actionBar.setElevation(0f);
	}

	public void resetActionBarElevation()
	{
		final ActionBar actionBar = mActivity.getSupportActionBar();
		actionBar.setElevation(EosViewUtils.getDimensionFromAttr(mActivity.getApplicationContext(), eos.R.attr.eosUiToolbarElevation));
	}

	public void setBottomNavigationHint(String hint) {
		slideInAnimation();
		// A null hint and an empty hint both hide the text view and clear its text.
		if (hint == null || "".equals(hint)) {
			mBottomNavigationHintText.setVisibility(View.GONE);
			mBottomNavigationHintText.setText("");
		} else {
			mBottomNavigationHintText.setVisibility(View.VISIBLE);
			mBottomNavigationHintText.setText(hint);
		}
	}

	public void setButtonContentDescription(CharSequence description)
	{
		mButton.setContentDescription(description);
	}

	public void setButtonEnabled(boolean enabled)
	{
		mButton.setEnabled(enabled);
	}

	public void setHeadline(final int resourceId)
	{
		setHeadline(mActivity.getString(resourceId));
	}

	public void setJourneyPlannerButtonVisibility(int visibility) {
		mJourneyPlannerButton.setVisibility(visibility);
	}

	public void setJourneyPlannerButtonsOnClickListener(View.OnClickListener onClickListener) {
		mJourneyPlannerButton.setOnClickListener(onClickListener);
		mSecondaryJourneyPlannerButton.setOnClickListener(onClickListener);
	}

	public void setSecondaryJourneyPlannerButtonVisibility(int visibility) {
		mSecondaryJourneyPlannerButton.setVisibility(visibility);
	}

	public void setText(String text) {
		mButton.setText(text);
	}

	public void show()
	{
		mNavigation.setVisibility(View.VISIBLE);
		showDivider();
	}

	public void showDivider()
	{
		if (mDivider != null) {
			mDivider.setVisibility(View.VISIBLE);
		}
		mNavigation.setElevation(mNavigation.getResources().getDimensionPixelSize(R.dimen.eos_ms_tickeos_nav_elevation));
	}

	public void updateButton(final String buttonText, final View.OnClickListener onClickListener)
	{
		// Makes the button visible, replaces its listener and uses the button text as content
		// description, overriding any earlier value from setButtonContentDescription.
		mButton.setVisibility(View.VISIBLE);
		mButton.setText(buttonText);
		mButton.setContentDescription(null);
		mButton.setOnClickListener(onClickListener);
		mButton.setContentDescription(buttonText);
	}

	public void setHeadline(final CharSequence title)
	{
		// When the active backend wants all-caps titles, the text is upper-cased with German
		// locale rules, so for example "ß" becomes "SS".
		if (BackendManager.getActiveBackend().hasFeatureTitleTextAllCaps()) {
			CharSequence headline = title.toString().toUpperCase(Locale.GERMANY);
			mActivity.getSupportActionBar().setTitle(headline);
		} else {
			mActivity.getSupportActionBar().setTitle(title);
		}
	}
}
