/*
 * Holds the fields of a platform Person in a plain mutable object and converts both ways.
 * fromPerson copies name, icon, URI, key and the bot and important flags out of a Person, wrapping
 * a present Icon as an IconCompat; toPerson rebuilds a Person through its Builder from the same
 * fields, turning the IconCompat back into an Icon.
 */
package app.core;

import android.app.Person;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public final class CompatPerson {

    public IconCompat icon;
    public String key;
    public CharSequence name;
    public String uri;
    public boolean bot;
    public boolean important;

    public static final class PersonConverter {
        public static CompatPerson fromPerson(Person person) {
            CharSequence title = person.getName();
            Icon icon = person.getIcon();
            IconCompat compat = null;
            // A null icon stays null instead of being passed to IconCompat.createFromIcon.
            if (icon != null) {
                Icon icon3 = person.getIcon();
                compat = IconCompat.createFromIcon(icon3);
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

        public static Person toPerson(CompatPerson compatPerson) {
            Person.Builder name = new Person.Builder().setName(compatPerson.name);
            IconCompat iconCompat = compatPerson.icon;
            Icon icon = null;
            if (iconCompat != null) {
                // getClass() only dereferences the value; with the null guard above it cannot
                // throw here.
                iconCompat.getClass();
                icon = iconCompat.toIcon();
            }
            return name.setIcon(icon).setUri(compatPerson.uri).setKey(compatPerson.key).setBot(compatPerson.bot).setImportant(compatPerson.important).build();
        }
    }
}
