package app.core;

import android.app.Person;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

public final class CompatPerson {

    public IconCompat icon;
    public String key;
    public CharSequence name;
    public String uri;
    public boolean bot;
    public boolean important;

    public static final class PersonConverter {
        /**
         * Copies the name, icon, uri, key, bot and important fields from the platform Person.
         */
        public static CompatPerson fromPerson(Person person) {
            CharSequence title = person.getName();
            Icon icon = person.getIcon();
            IconCompat compat = null;
            // A person without an icon keeps a null icon.
            if (icon != null) {
                Icon icon3 = person.getIcon();
                PorterDuff.Mode mode = IconCompat.DEFAULT_TINT_MODE;
                icon3.getClass();
                int type = IconCompat.Api23Impl.getType(icon3);
                // Type 2 becomes a resource icon, and types 4 and 6 keep their URI as a string.
                // Any other type wraps the platform Icon object itself under type -1.
                if (type == 2) {
                    compat = IconCompat.createWithResource(null, IconCompat.Api23Impl.getResPackage(icon3), IconCompat.Api23Impl.getResId(icon3));
                } else if (type == 4) {
                    Uri d = IconCompat.Api23Impl.getUri(icon3);
                    // Fails with a NullPointerException if the icon reports a null URI.
                    d.getClass();
                    String uri = d.toString();
                    uri.getClass();
                    compat = new IconCompat(4);
                    compat.mObj1 = uri;
                } else if (type != 6) {
                    compat = new IconCompat(-1);
                    compat.mObj1 = icon3;
                } else {
                    Uri d2 = IconCompat.Api23Impl.getUri(icon3);
                    d2.getClass();
                    String uri2 = d2.toString();
                    uri2.getClass();
                    compat = new IconCompat(6);
                    compat.mObj1 = uri2;
                }
            }
            String uri3 = person.getUri();
            String key = person.getKey();
            boolean isBot = person.isBot();
            boolean isImportant = person.isImportant();
            CompatPerson result = new CompatPerson();
            result.name = title;
            result.icon = compat;
            result.uri = uri3;
            result.key = key;
            result.bot = isBot;
            result.important = isImportant;
            return result;
        }

        /**
         * The reverse of fromPerson. A null icon is passed to setIcon as null.
         */
        public static Person toPerson(CompatPerson compatPerson) {
            Person.Builder name = new Person.Builder().setName(compatPerson.name);
            IconCompat iconCompat = compatPerson.icon;
            Icon icon = null;
            if (iconCompat != null) {
                iconCompat.getClass();
                // Converted without a Context.
                icon = IconCompat.Api23Impl.toIcon(iconCompat, null);
            }
            return name.setIcon(icon).setUri(compatPerson.uri).setKey(compatPerson.key).setBot(compatPerson.bot).setImportant(compatPerson.important).build();
        }
    }
}
