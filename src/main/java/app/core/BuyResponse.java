package app.core;

import java.time.Instant;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's answer to a buy request: the order with its tickets, and the credits to store.
 */
public final class BuyResponse {
    public static final Factory FACTORY = new Factory();

    private final Order order;
    private final List<CreditDto> credits;

    public BuyResponse(Order order, List<CreditDto> credits) {
        this.order = order;
        this.credits = credits;
    }

    public Order getOrder() {
        return order;
    }

    public List<CreditDto> getCredits() {
        return credits;
    }

    /**
     * The bought tickets by ticket id.
     */
    public static final class Order {
        private final Map<String, TicketEntry> tickets;

        public Order(Map<String, TicketEntry> tickets) {
            this.tickets = tickets;
        }

        public Map<String, TicketEntry> getTickets() {
            return tickets;
        }
    }

    public static final class Factory {
        /**
         * Tickets are built with the given time as their meta data retrieval time; null ticket
         * entries are left out.
         */
        public BuyResponse create(BuyResponseDto dto, long time) {
            Order order = null;
            BuyResponseDto.OrderDto orderDto = dto.getOrder();
            if (orderDto != null) {
                Map<String, TicketEntry> tickets = new LinkedHashMap<>();
                Map<String, TicketDto> ticketDtos = orderDto.getTickets();
                if (ticketDtos != null) {
                    for (Map.Entry<String, TicketDto> entry : ticketDtos.entrySet()) {
                        if (entry.getValue() != null) {
                            tickets.put(entry.getKey(), TicketEntry.fromDto(entry.getValue(), Instant.ofEpochMilli(time)));
                        }
                    }
                }
                order = new Order(tickets);
            }
            List<CreditDto> credits = dto.getCredits();
            return new BuyResponse(order, credits != null ? credits : Collections.emptyList());
        }
    }
}
