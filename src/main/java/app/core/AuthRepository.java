package app.core;

/**
 * Every operation except observeAll takes a continuation and returns Object, so results may arrive
 * later.
 */
public interface AuthRepository {
    Object countMatching(AuthState state, io1<? super Long> continuation);

    Object deleteById(long id, io1<? super rba> continuation);

    Object fetchAll(io1<? super rba> continuation);

    Object getById(long id, io1<? super rba> continuation);

    nd3 observeAll();

    Object query(AuthQuery query, io1<? super AuthState> continuation);

    Object save(AuthState state, io1<? super rba> continuation);
}
