/*
 * Option holder whose parameters flag turns on when any of four ticket-parameter checks on the
 * current backend returns true; the ticket list starts empty.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class TicketOptions {
	private boolean details;
	private List<Object> tickets = new ArrayList<Object>();
	private boolean provide_aztec_content = false;
	private boolean parameters = false;

	public TicketOptions() {
		if (BackendRegistry.getCurrentBackend().hasTicketParameters() || BackendRegistry.getCurrentBackend().supportsTicketParameters()
				|| BackendRegistry.getCurrentBackend().needsTicketParameters() || BackendRegistry.getCurrentBackend().usesTicketParameters())
			parameters = true;
	};

}
