/*
 * Passes a Bundle of extras to a ContentInfo.Builder through a single static call.
 */
package app.core;

import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoBuilderHelper {
	public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
		builder.setExtras(extras);
	}
}
