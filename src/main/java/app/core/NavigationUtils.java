package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

public final class NavigationUtils
{
	/**
	 * Create an Intent for navigating to the parent of a given activity, either
	 * as defined by the activity itself or by the parent-activity declaration in
	 * the manifest.
	 * See {@link android.app.Activity#getParentActivityIntent()} for more information.
	 *
	 * @return an intent to be used for navigating from the specified activity to its parent,
	 * or null if it has none.
	 */
	public static Intent getParentActivityIntent(final Activity activity)
	{
		// The activity's own answer takes priority. The manifest lookup below runs only when it
		// returns null.
		final Intent activityIntent = NavUpCompat.getParentActivityIntentCompat(activity);
		if (activityIntent != null)
			return activityIntent;

		String parentClassName = null;
		try
		{
			parentClassName = getParentActivityName(activity, activity.getComponentName());
		}
		catch (final PackageManager.NameNotFoundException exception)
		{
			// If the calling activity cannot be found, this is raised as an unchecked caller
			// error.
			throw new IllegalArgumentException(exception);
		}

		if (parentClassName == null)
			return null;

		final ComponentName componentName = new ComponentName(activity, parentClassName);
		boolean parentIsRoot;
		try
		{
			// A parent that declares no parent of its own is treated as a task root.
			parentIsRoot = getParentActivityName(activity, componentName) == null;
		}
		catch (final PackageManager.NameNotFoundException exception)
		{
			// Unlike the lookup of the source activity, a parent that cannot be found gives null
			// rather than an exception.
			return null;
		}

		// A root parent gets a main-entry intent from makeMainActivity. Any other parent gets a
		// plain explicit intent.
		return parentIsRoot ?
				Intent.makeMainActivity(componentName) :
				new Intent().setComponent(componentName);
	}

	/**
	 * Get an Intent for navigating to the parent of the activity with the specified component.
	 *
	 * @param context the source activity's context
	 * @param sourceActivityComponentName the activity to retrieve parent for
	 * @return a new Intent targeting the declared parent activity, or null if none is declared
	 */
	public static Intent getParentIntentForComponent(
			final Context context,
			final ComponentName sourceActivityComponentName) throws PackageManager.NameNotFoundException
	{
		final String parentClassName = getParentActivityName(
				context,
				sourceActivityComponentName);
		if (parentClassName == null)
			return null;

		// The parent's package comes from the source component, not from the context.
		final ComponentName componentName = new ComponentName(
				sourceActivityComponentName.getPackageName(),
				parentClassName);

		final boolean parentIsRoot = getParentActivityName(context, componentName) == null;
		return parentIsRoot ?
				Intent.makeMainActivity(componentName) :
				new Intent().setComponent(componentName);
	}

	/**
	 * Returns the parent class name, first from parentActivityName and then from meta-data.
	 * Returns null when neither is declared. Throws NameNotFoundException when the component is
	 * unknown.
	 */
	public static String getParentActivityName(
			final Context context,
			final ComponentName componentName) throws PackageManager.NameNotFoundException
	{
		// Both flag sets include GET_META_DATA so the legacy parent declaration can be read.
		final ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(
				componentName,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
						269222528 :
						787072);

		final String parentActivity = activityInfo.parentActivityName;
		if (parentActivity != null)
			return parentActivity;

		// Hmm... Let's see if there's a metadata field with the old-style
		// parent declaration we can use.
		final BaseBundle metaData = activityInfo.metaData;
		if (metaData == null)
			return null;

		// The value is taken as a string. For example, ".Settings" in package a.b becomes
		// a.b.Settings below.
		final String parentActivityName = metaData.getString("android.support.PARENT_ACTIVITY");
		if (parentActivityName == null)
			return null;

		// A leading dot means the name is relative to the application package.
		if (parentActivityName.charAt(0) == '.')
			return context.getPackageName() + parentActivityName;

		return parentActivityName;
	}

	/**
	 * Thin wrappers that forward straight to the Activity methods of the same name.
	 */
	public static final class NavUpCompat
	{
		public static Intent getParentActivityIntentCompat(final Activity activity)
		{
			return activity.getParentActivityIntent();
		}

		public static boolean navigateUpToCompat(final Activity activity, final Intent upIntent)
		{
			return activity.navigateUpTo(upIntent);
		}

		public static boolean shouldUpRecreateTaskCompat(final Activity activity, final Intent targetIntent)
		{
			return activity.shouldUpRecreateTask(targetIntent);
		}
	}
}
