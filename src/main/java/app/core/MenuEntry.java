/*
 * Menu node read from JSON with Gson: a key, active and inactive icon names, a title, and a
 * content link whose items are the child entries. resolvePath descends through those items one key
 * at a time. The getters replace a missing title or content with shared empty objects, so callers
 * need no null checks. EMPTY, an EmptyMenuEntry, stands for "not found", and isValid is false only
 * for EmptyMenuEntry instances.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.reflect.TypeToken;

public class MenuEntry implements Validatable2
{
    /**
     * Captures List<MenuEntry> as a generic Type, which Gson needs to parse a JSON array into
     * entries, since a plain class literal loses the element type.
     */
    public static final Type listType = new TypeToken<List<MenuEntry>>()
    {
    }.getType();
    public static final EmptyMenuEntry EMPTY = new EmptyMenuEntry();

    private String key;
    private String icon_active;
    private String icon_inactive;
    private String icon_active_and;
    private String icon_inactive_and;
    private MenuTitle title;
    private ActionLink content;

    // Walks the key path through nested menus; a missing or null key yields EMPTY for that step
    public static MenuEntry resolvePath( List<MenuEntry> items, ArrayList<String> keyPath )
    {
        // Starting from EMPTY means the first key is looked up in the given items; an empty
        // keyPath returns EMPTY.
        MenuEntry menuEntry = EMPTY;

        for ( final String key : keyPath )
        {
            // After a found entry, the next key is matched among that entry's children.
            if ( menuEntry.isValid() )
            {
                items = menuEntry.getContent().getItems();
            }
            MenuEntry found = EMPTY;
            if ( key != null )
            {
                for ( MenuEntry option : items )
                {
                    // Null elements are skipped, and the first match wins when keys repeat.
                    if ( option != null && key.equals( option.key ) )
                    {
                        found = option;
                        break;
                    }
                }
            }
            menuEntry = found;
        }

        return menuEntry;
    }

    public final ActionLink getContent()
    {
        final ActionLink content = this.content;

        return content == null ? ActionLink.EMPTY : content;
    }

    public final String getIcon( boolean isActive )
    {
        final String icon;

        if ( isActive )
        {
            // Falls back to the other state's icon when this state has none, so the result is null
            // only when all three candidates are null.
            icon = this.icon_active_and != null ? this.icon_active_and : this.icon_active != null ? this.icon_active : this.icon_inactive;
        }
        else
        {
            icon = this.icon_inactive_and != null ? this.icon_inactive_and : this.icon_inactive != null ? this.icon_inactive : this.icon_active;
        }

        return icon;
    }

    @Override
    public boolean isValid()
    {
        return !(this instanceof EmptyMenuEntry);
    }

    public final String getKey()
    {
        return this.key;
    }

    public final MenuTitle getTitle()
    {
        final MenuTitle title = this.title;

        return title == null ? MenuTitle.EMPTY : title;
    }

    /**
     * The entry returned when a key path finds nothing; isValid is false.
     */
    public static final class EmptyMenuEntry extends MenuEntry
    {
    }
}
