/*
 * Binds the bottom navigation bar of the toolbar host and changes it in place: the main button's
 * label, listener and enabled state, an animated hint line, the toolbar title, and the bar's
 * visibility, divider and elevation. The constructor looks up each view once and keeps the
 * references, so the host's layout must already contain the bar's views before construction.
 * Showing or hiding the bar also shows or hides the divider and switches the bar between its
 * configured elevation and zero. The toolbar's own elevation is set separately, from a theme
 * attribute.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiButton;

public class BottomNavigationController {
	public final EosUiButton button;
	public final EosUiButton journeyPlannerButton;
	public final EosUiButton secondaryJourneyPlannerButton;
	public final ViewGroup navigation;
	public final View divider;
	public final TextView hintText;
	/**
	 * Supplies the views, the toolbar controller, strings and the application context that every
	 * other method uses.
	 */
	public final ToolbarHost activity;


	/**
	 * Instantiates a new BottomNavigationController
	 *
	 * @param activity the Activity
	 * @throws NullPointerException when <code>activity</code> is <code>null</code>
	 */
	public BottomNavigationController(final ToolbarHost activity ) {
		if( activity == null ) {
			throw new NullPointerException( "activity == null" );
		}
		this.activity = activity;

		// Each cast throws ClassCastException if an id resolves to a view of another type; later
		// calls assume every lookup except the divider succeeded.
		this.navigation = (ViewGroup) activity.findViewById( R.id.tickeos_navigation );
		this.button = (EosUiButton) activity.findViewById( R.id.tickeos_navigation_button );
		this.journeyPlannerButton = (EosUiButton) activity.findViewById( R.id.tickeos_navigation_button_journey_planner );
		this.secondaryJourneyPlannerButton = (EosUiButton) activity.findViewById( R.id.tickeos_navigation_button_secondary_journey_planner );
		this.hintText = (TextView) activity.findViewById( R.id.bottom_navigation_hint_text );

		/* Hides the journey planner buttons. */
		journeyPlannerButton.setVisibility( View.GONE );
		secondaryJourneyPlannerButton.setVisibility( View.GONE );

		// The divider may be missing from the layout, in which case it is null
		this.divider = activity.findViewById( R.id.tickeos_divider );

		// Starts with an empty toolbar title; a real one comes later through setToolbarTitle or
		// setHintResource.
		setToolbarTitle( "" );

		final ActionBar toolbarController = activity.getToolbarController();
		// Asks the action bar to rebuild the host's options menu once the title has been reset.
		toolbarController.invalidateOptionsMenu();
	}


	/**
	 * Makes the main button visible and gives it the label both as text and as content
	 * description, so screen readers announce the same words; the listener replaces any earlier
	 * one.
	 */
	public final void setButton(final String label, final View.OnClickListener listener) {
		button.setVisibility(View.VISIBLE);
		button.setText(label);
		button.setContentDescription( null );
		button.setOnClickListener( listener );
		button.setContentDescription(label);
	}

	public final void setButtonEnabled(boolean enabled) {
		this.button.setEnabled( enabled );
	}

	public final void setHintText( String text) {
		// The parent must be a ViewGroup; the transition starts on it before the change so that
		// sibling views move smoothly when the hint appears or disappears.
		ViewGroup viewGroup = (ViewGroup) hintText.getParent();
		// Animate the hint text changes to reflect the hint text position change
		TransitionManager.beginDelayedTransition(viewGroup);

		// Null and empty text both hide the hint and clear it, so a hidden hint never keeps stale
		// text.
		if (text == null || "".equals(text)) {
			hintText.setVisibility( View.GONE );
			hintText.setText( "" );
		} else {
			hintText.setVisibility( View.VISIBLE );
			hintText.setText( text );
		}
	}

	/**
	 * Be aware that this sets the toolbar title
	 *
	 * @param textRes the text resource
	 */
	public final void setHintResource(final int textRes) {
		setToolbarTitle(activity.getString(textRes));
	}

	/**
	 * Sets the Title in the ToolbarController to the provided argument
	 *
	 * @param toolbarTitle The new Title
	 */
	public final void setToolbarTitle( final CharSequence toolbarTitle ) {
		final ActionBar toolbarController = activity.getToolbarController();
		toolbarController.setTitle( toolbarTitle );
	}

	public final void hideNavigation() {
		navigation.setVisibility( View.GONE );
		hideDivider();
	}

	/**
	 * The divider lookup may have returned null, so only the elevation change is unconditional;
	 * hiding the divider also flattens the bar to elevation 0.
	 */
	public final void hideDivider() {
		if( divider != null ) {
			divider.setVisibility( View.GONE );
		}
		navigation.setElevation( 0.0f );
	}

	public final void showDivider() {
		if( divider != null ) {
			divider.setVisibility( View.VISIBLE );
		}
		// The elevation is the bar's elevation dimension, rounded to whole pixels by
		// getDimensionPixelSize.
		navigation.setElevation( navigation.getResources().getDimensionPixelSize( R.dimen.eos_ms_tickeos_nav_elevation ) );
	}

	public final void showNavigation() {
		navigation.setVisibility( View.VISIBLE );
		showDivider();
	}

	/**
	 * Reads the toolbar elevation attribute from the style that ThemeHelper.getTheme returns for
	 * the application context, uses 0 when the attribute is absent, and applies the value to the
	 * action bar.
	 */
	public final void updateToolbarElevation() {
		final ToolbarHost activity = this.activity;
		final ActionBar toolbarController = activity.getToolbarController();

		final Context applicationContext = activity.getApplicationContext();

		final TypedArray typedArray = applicationContext.getTheme().obtainStyledAttributes(
				ThemeHelper.getTheme( applicationContext ),
				new int[]{ eos.uptrade.ui_components.R.attr.eosUiToolbarElevation } );
		final int elevation = typedArray.getDimensionPixelSize( 0, 0 );
		// The typed array is recycled right after its single read, as Android requires, before the
		// value is applied.
		typedArray.recycle();

		toolbarController.setElevation( elevation );
	}
}
