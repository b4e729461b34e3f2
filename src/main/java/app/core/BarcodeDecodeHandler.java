/*
 * Decodes camera preview frames for barcodes. A zxing_decode message carries a DecodeRequest; the
 * callback rotates the luminance frame by the request's rotation, crops it to cropRect, runs the
 * collector's reader, and posts success or failure plus candidate result points to resultHandler.
 * After each decode or zxing_preview_failed message it posts a TaskRunnable with
 * previewFailureCallback to the camera's callbackHandler. That callback sends zxing_preview_failed
 * back to handler only while previewActive holds under lock, so the cycle repeats until preview
 * stops.
 */
package app.core;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import coil.decode.DecodeResult;

public final class BarcodeDecodeHandler {
	public HandlerThread handlerThread;
	public Handler handler;
	public Rect cropRect;
	public boolean previewActive;
	public final Object lock;
	public final Handler.Callback decodeCallback;
	public final PreviewFailureCallback previewFailureCallback;
	public final CameraController host;
	public ResultPointCollector decoder;
	public final Handler resultHandler;

	public BarcodeDecodeHandler(CameraController host, ResultPointCollector decoder, Handler resultHandler) {
		this.previewActive = false;
		this.lock = new Object();
		// Handles both message kinds and always returns true, so Handler treats every message as
		// consumed.
		this.decodeCallback = new Handler.Callback() {
			@Override
			public final boolean handleMessage(Message message) {
				int what = message.what;
				BarcodeDecodeHandler decodeHandler = BarcodeDecodeHandler.this;
				if (what == R.id.zxing_decode) {
					DecodeRequest request = (DecodeRequest) message.obj;
					System.currentTimeMillis();
					Rect crop = request.cropRect = decodeHandler.cropRect;
					RawImage image = request.image;
					DecodeResult result = null;
					LuminanceImage source;
					// With no cropRect, source stays null, nothing is decoded and a failure is
					// reported.
					if (crop == null) {
						source = null;
					} else {
						byte[] data = image.data;
						int rotation = request.rotation;
						// rotate the frame according to the camera orientation
						RawImage rotated;
						// Walks columns left to right, reading each bottom to top. A 3x2 frame "a
						// b c / d e f" becomes the 2x3 frame "d a / e b / f c".
						if (rotation == 90) {
							int width = image.width;
							int height = image.height;
							byte[] rotatedData = new byte[width * height];
							int index = 0;
							for (int x = 0; x < width; x++) {
								for (int y = height - 1; y >= 0; y--) {
									rotatedData[index] = data[y * width + x];
									index++;
								}
							}
							rotated = new RawImage(rotatedData, image.height, image.width);
						} else if (rotation == 180) {
							int size = image.width * image.height;
							byte[] rotatedData = new byte[size];
							int index = size - 1;
							for (int i = 0; i < size; i++) {
								rotatedData[index] = data[i];
								index--;
							}
							rotated = new RawImage(rotatedData, image.width, image.height);
						} else if (rotation == 270) {
							int width = image.width;
							int height = image.height;
							int size = width * height;
							byte[] rotatedData = new byte[size];
							int index = size - 1;
							for (int x = 0; x < width; x++) {
								for (int y = height - 1; y >= 0; y--) {
									rotatedData[index] = data[y * width + x];
									index--;
								}
							}
							rotated = new RawImage(rotatedData, image.height, image.width);
						} else {
							rotated = image;
						}
						// cut the scan area out of the rotated frame
						Rect area = request.cropRect;
						int width = area.width();
						int height = area.height();
						byte[] cropped = new byte[width * height];
						// Starts at the area's top-left corner in the row-major rotated buffer and
						// advances one full row per copy. For example, left 10 and top 20 in a
						// 640-wide frame give 12810. The area must fit inside the rotated frame,
						// or arraycopy throws.
						int offset = area.top * rotated.width + area.left;
						for (int row = 0; row < height; row++) {
							System.arraycopy(rotated.data, offset, cropped, row * width, width);
							offset += rotated.width;
						}
						source = new LuminanceImage(cropped, width, height, width, height);
					}
					if (source != null) {
						ResultPointCollector collector = decodeHandler.decoder;
						com.google.zxing.Result bitmap = collector.createDecoder(source);
						Decoder2 reader = collector.config;
						// Clearing first keeps earlier frames' points out of the list read after
						// decoding.
						collector.points.clear();
						try {
							if (reader instanceof MultiFormatReader) {
								MultiFormatReader multiFormatReader = (MultiFormatReader) reader;
								// Gives the reader null hints when its readers are still unset,
								// before decodeInternal uses them.
								if (multiFormatReader.readers == null) {
									multiFormatReader.setHints(null);
								}
								result = multiFormatReader.decodeInternal(bitmap);
							} else {
								result = reader.decode(bitmap);
							}
						} catch (Exception e) {
							// nothing found in this frame
						} finally {
							reader.reset();
						}
					}

					Handler resultHandler = decodeHandler.resultHandler;
					if (result != null) {
						System.currentTimeMillis();
						if (resultHandler != null) {
							DecodeOutcome decodeOutcome = new DecodeOutcome();
							decodeOutcome.result = result;
							decodeOutcome.request = request;
							Message message1 = Message.obtain(resultHandler, R.id.zxing_decode_succeeded, decodeOutcome);
							message1.setData(new Bundle());
							message1.sendToTarget();
						}
					} else if (resultHandler != null) {
						Message.obtain(resultHandler, R.id.zxing_decode_failed).sendToTarget();
					}

					// Points are sent after both success and failure.
					if (resultHandler != null) {
						ResultPointCollector collector = decodeHandler.decoder;
						ArrayList<Point2D> points = new ArrayList<>(collector.points);
						ArrayList<Point2D> transformed = new ArrayList<>(points.size());
						// map the points from the scan area back to frame coordinates
						for (Point2D point : points) {
							// With scale fixed at 1, points only shift by the area's offset.
							float scale = 1;
							Rect area = request.cropRect;
							float x = point.x * scale + area.left;
							float y = point.y * scale + area.top;
							// Mirroring reflects across the unrotated frame width, so x 100 in a
							// 640-wide frame becomes 540.
							if (request.mirrored) {
								x = image.width - x;
							}
							transformed.add(new Point2D(x, y));
						}
						Message.obtain(resultHandler, R.id.zxing_possible_result_points, transformed).sendToTarget();
					}

					decodeHandler.postPreviewCallback();
				} else if (what == R.id.zxing_preview_failed) {
					decodeHandler.postPreviewCallback();
				}
				return true;
			}
		};
		this.previewFailureCallback = new PreviewFailureCallback() {
			@Override
			public final void onPreviewFailed() {
				// previewActive is read under lock, so no message is sent once preview is marked
				// inactive.
				synchronized (lock) {
					if (previewActive) {
						BarcodeDecodeHandler.this.handler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
					}
				}
			}
		};

		// The constructor must run on the main thread; the check happens before any field from the
		// arguments is stored.
		ThreadChecks.validateMainThread();

		this.host = host;
		this.decoder = decoder;
		this.resultHandler = resultHandler;
	}

	public final void postPreviewCallback() {
		CameraController camera = host;
		camera.callbackHandler.post(new TaskRunnable(6, camera, previewFailureCallback));
	}
}
