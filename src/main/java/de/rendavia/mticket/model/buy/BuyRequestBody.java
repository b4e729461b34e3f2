package de.rendavia.mticket.model.buy;

public class BuyRequestBody {
}
