/*
 * Owns one navigation argument builder; reset() sets that builder's type to NavType.StringType.
 */
package app.core;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

public final class StateResetter {
    public final NavArgumentBuilder state = new NavArgumentBuilder();

    public final void reset() {
        NavType<String> resetAction = NavType.StringType;
        NavArgumentBuilder holder = this.state;
        // Acts only as a null check on the builder.
        holder.getClass();
        holder.setType(resetAction);
    }
}
