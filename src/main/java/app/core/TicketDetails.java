/*
 * Gson-mapped ticket data; the JSON key product_valid_from_date fills productValidFromDate.
 */
package app.core;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class TicketDetails {

	private String destination;
	private String location;
	@SerializedName( value = "product_valid_from_date")
	private Date productValidFromDate;

}
