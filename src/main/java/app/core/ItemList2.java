/*
 * List of Validator objects with an optional label, plus scanning helpers. These find the first
 * element whose class is exactly RequiredFieldValidator, collect the DatedSubscription elements,
 * and report whether any element has its failed flag set. filterAndSort is static and works on a
 * list of DatedSubscription objects.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;

public class ItemList2 extends ArrayList<Validator> {
    public String label;

    public int indexOfSpecialItem() {
        int i = 0;
        for (Validator a : this) {
            // Exact class match, so subclasses of RequiredFieldValidator are not counted; -1 is
            // returned when there is no match or the list is empty.
            if (a.getClass().equals(RequiredFieldValidator.class)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public static ArrayList filterAndSort(ArrayList a, boolean bool) {
        ArrayList tickets = new ArrayList(a.size());

        for (DatedSubscription ab : (ArrayList<DatedSubscription>) a) {
            // With bool true only cancelable entries are kept, with false only terminated ones;
            // the kept entries are then ordered by DateComparator.
            if((bool && ab.isCancelable()) || (!bool && ab.isTerminated()))
                tickets.add(ab);
        }

        Collections.sort(tickets, new DateComparator());

        return tickets;
    }

    public ArrayList getDatedSubscriptions() {

        ArrayList subscributions = new ArrayList();
        for (int i = 0; i < size(); i++) {

            get(i).getClass().toString();

            // isAssignableFrom also accepts subclasses of DatedSubscription, unlike the exact
            // class check in indexOfSpecialItem.
            if (DatedSubscription.class.isAssignableFrom(get(i).getClass())) {
                subscributions.add(get(i));
            }
        }

        return subscributions;
    }

    public boolean hasFlaggedItem() {
        for (int i = 0; i < size(); i++) {
            // Stops at the first failed item; an empty list yields false.
            if (get(i).failed) return true;
        }
        return false;
    }
}
