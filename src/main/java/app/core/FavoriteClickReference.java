/*
 * A function reference bound to a FavoriteClickListener receiver. Each call casts its argument to
 * BaseFavorite, forwards it to onFavoriteClicked and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FavoriteClickReference extends FunctionReferenceImpl implements Function1 {
    public FavoriteClickReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ((FavoriteClickListener) this.receiver).onFavoriteClicked((BaseFavorite) obj);
        return Unit.INSTANCE;
    }
}
