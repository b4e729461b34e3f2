/*
 * Immutable pair of a nullable title and a non-null list of toolbar actions, with equality, hash
 * code and text form computed from both.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TopBarConfig {
    public final List<ToolbarItem> actions;

    public final String title;

    public TopBarConfig(List<ToolbarItem> list, String str) {
        // Throws when actions is null; title may be null.
        Intrinsics.checkNotNullParameter(list, "actions");
        this.title = str;
        this.actions = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopBarConfig)) {
            return false;
        }
        TopBarConfig topBarConfig = (TopBarConfig) obj;
        String str = this.title;
        String otherTitle = topBarConfig.title;
        // A null title equals only another null title.
        if (str == null) {
            if (otherTitle != null) {
                return false;
            }
        } else if (!Intrinsics.areEqual(str, otherTitle)) {
            return false;
        }
        List<ToolbarItem> list = this.actions;
        List<ToolbarItem> topBarActions = topBarConfig.actions;
        // Same list instance, or equal lists by List.equals, so the order of actions matters.
        if (!(list == topBarActions || Intrinsics.areEqual(list, topBarActions))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // 31 times the title's hash, with null counting as 0, plus the actions hash; a null title
        // with an empty list gives 0 + 1 = 1.
        return this.actions.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        String str = this.title;
        List<ToolbarItem> list = this.actions;
        StringBuilder sb = new StringBuilder();
        sb.append("TopBarConfig(title=");
        sb.append(str);
        sb.append(", actions=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
