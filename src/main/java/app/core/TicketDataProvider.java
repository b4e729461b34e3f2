package app.core;

/**
 * Exposes getters returning a BooleanStateSource and a LogoutUsecase.
 */
public interface TicketDataProvider {
    BooleanStateSource getTicketData();

    LogoutUsecase getTicketStyle();
}
