/*
 * Sets the transition visibility of a view. On API 28 it goes through the superclass. On other
 * levels it calls PlatformViewHelper until a missing method turns that path off.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class SafeViewCompat
		extends BaseViewUtils {

	public static boolean useOverlayCompat = true;

	@Override
	@SuppressLint("NewApi")
	public void setTransitionVisibility(int v, View view) {
		if (Build.VERSION.SDK_INT == 28) {
			super.setTransitionVisibility(v, view);
		}
		else if (useOverlayCompat) {
			try {
				PlatformViewHelper.setTransitionVisibility(v, view);
			}
			catch (NoSuchMethodError e) {
				// The flag is static, so a single failure disables the call for every later view;
				// after that, non-28 levels do nothing.
				useOverlayCompat = false;
			}
		}
	}
}
