package app.core;

import java.io.IOException;

public final class FixedLengthSource extends ForwardingStreamSource {
	public long bytesRead;
	public final long expectedLength;
	public final boolean limitToLength;

	/**
	 * Creates a new {@link FixedLengthSource} with a maximum length of {@code expectedLength}.
	 *
	 * @param expectedLength the maximum length to read from the source.
	 * @param limitToLength  flag indicating whether to limit the amount of bytes read from
	 *                       {@code source} to {@code expectedLength}.
	 */
	public FixedLengthSource(StreamSource2 streamSource, long expectedLength, boolean limitToLength) {
		super(streamSource);
		this.expectedLength = expectedLength;
		this.limitToLength = limitToLength;
	}

	@Override
	public long read(DataBuffer sink, long j) {
		long j1;
		// Once more than expectedLength bytes have passed, later calls ask the source for 0 bytes,
		// so the overflow check below throws again.
		if (bytesRead > expectedLength) {
			j = 0;
		} else if (limitToLength) {
			long toRead = expectedLength - bytesRead;
			// With limiting on, reaching exactly expectedLength reports end of stream without
			// calling the source.
			if (toRead == 0) {
				return -1;
			}
			// Caps the request at what is left, e.g. expected 100, read 90, asked 50 gives 10.
			j1 = Math.min(j, toRead);
			j = j1;
		}
		final long readCount = super.read(sink, j);
		if (readCount != -1) {
			bytesRead += readCount;
		}
		final long totalBytesProcessedSoFar = bytesRead;
		final long expectedTotalBytes = expectedLength;
		// Fails when the source ends short, e.g. expected 100 and ended at 80, or when it yields
		// more than expected.
		if (totalBytesProcessedSoFar < expectedTotalBytes && readCount == -1 || totalBytesProcessedSoFar > expectedTotalBytes) {
			if (readCount > 0 && totalBytesProcessedSoFar > expectedTotalBytes) {
				// Drop the bytes that were read past the expected length.
				long overshoot = totalBytesProcessedSoFar - expectedTotalBytes;
				long len = sink.size - overshoot;
				DataBuffer tempBuffer = new DataBuffer();
				tempBuffer.writeAll(sink);
				sink.write(tempBuffer, len);
				tempBuffer.clear();
			}
			throw sneakyThrow(new IOException("expected " + expectedTotalBytes + " bytes but got " + bytesRead));
		}
		return readCount;
	}

	// read does not declare IOException, so it is thrown unchecked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
