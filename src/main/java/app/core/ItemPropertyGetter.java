/*
 * Shared one-argument selector that returns a Ticket3's getValidityEndMillis(). A null item fails
 * the not-null check, and any other type fails the cast.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ItemPropertyGetter extends Lambda implements Function1 {

  public static final ItemPropertyGetter INSTANCE = new ItemPropertyGetter();

  public ItemPropertyGetter() {
    super(1);
  }

  @Override
  public final Object invoke(Object item) {
    Ticket3 ticket = (Ticket3) item;
    Intrinsics.checkNotNullParameter(ticket, "it");
    return ticket.getValidityEndMillis();
  }
}
