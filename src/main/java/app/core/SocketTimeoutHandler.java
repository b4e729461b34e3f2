/*
 * Okio timeout watchdog for one socket: when the deadline passes, timedOut closes the socket so
 * blocked reads and writes fail, and newTimeoutException supplies the SocketTimeoutException
 * reported for the timeout.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;
import okio.AsyncTimeout;

public final class SocketTimeoutHandler extends AsyncTimeout {
	public final Socket socket;

	public SocketTimeoutHandler(Socket socket) {
		super();
		this.socket = socket;
	}

	@Override
	public final IOException newTimeoutException(IOException e) {
		SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
		// The original I/O failure, if any, is kept as the cause.
		if (e != null) {
			timeoutException.initCause(e);
		}

		return (IOException) timeoutException;
	}

	@Override
	public final void timedOut() {
		Socket socket = this.socket;

		try {
			socket.close();
		} catch (Exception e) {
			Logger logger = OkioLogHolder.LOGGER;
			Level level = Level.WARNING;
			StringBuilder message = (new StringBuilder()).append("Failed to close timed out socket ");
			logger.log(level, message.append(socket).toString(), e);
		} catch (AssertionError e) {
			// Only AssertionErrors that FloatUtils.isIgnorable accepts are logged like other close
			// failures; any other is rethrown.
			if (!FloatUtils.isIgnorable(e)) {
				throw e;
			}

			Logger logger = OkioLogHolder.LOGGER;
			Level level = Level.WARNING;
			StringBuilder message = (new StringBuilder()).append("Failed to close timed out socket ");
			logger.log(level, message.append(socket).toString(), (Throwable) e);
		}

	}
}
