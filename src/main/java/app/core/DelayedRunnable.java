/*
 * Runnable that performs one of several unrelated jobs, chosen by kind, and casts target and
 * argument to the types that job needs. Kind 2 posts a KindedRunnable of kind 3 on the main looper
 * a few seconds later. Kind 5 turns a barcode scan result into a result Intent for the scanning
 * activity. Every kind other than 0 and 2 to 5 saves a log entry and then posts it to the logger's
 * event bus. The constructor stores all three values, and run only reads them.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.journeyapps.barcodescanner.b$a;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import com.google.zxing.ResultMetadataType;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedRunnable implements Runnable {
    public final Object argument;
    public final Object target;

    public DelayedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Selects the branch in run; kind 1, and any value without its own case, reaches the default
     * branch.
     */
    public final int kind;

    @Override
    public final void run() {
        Bitmap bitmapCreateBitmap;
        switch (this.kind) {
            case 0:
                tb5.h executorHolder = (tb5.h) this.target;
                Executor executor = (Executor) this.argument;
                if (executorHolder.b == executor) {
                    executorHolder.a.getClass();
                    break;
                }
                break;
            // Although the default branch sits between cases 0 and 2, it still catches every kind
            // without its own case; the entry is saved through loggingRepository before
            // logEntryEventBus receives it.
            default:
                PersistingEventLogger persistingEventLogger = (PersistingEventLogger) this.target;
                LogEntry logEntry = (LogEntry) this.argument;
                PersistingEventLogger.Companion companion2 = PersistingEventLogger.companion;
                Intrinsics.checkNotNullParameter(persistingEventLogger, "this$0");
                Intrinsics.checkNotNullParameter(logEntry, "$logEntry");
                persistingEventLogger.loggingRepository.save(logEntry);
                persistingEventLogger.logEntryEventBus.post(logEntry);
                break;
            case 2:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                profileInstallerInitializer.getClass();
                int i = Build.VERSION.SDK_INT;
                // On SDK 28 and later the handler comes from ProfileInstallerInitializer.b.a;
                // below that, a plain Handler on the main looper is used.
                Handler handlerA = i >= 28 ? ProfileInstallerInitializer.b.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay is 5000 to
                // 5999 milliseconds; for example, a draw of 250 posts after 5250 ms.
                handlerA.postDelayed(new KindedRunnable(3, context), new Random().nextInt(Math.max(1000, 1)) + 5000);
                break;
            case 3:
                v06 tableObserver = (v06) this.target;
                String[] strArr = (String[]) this.argument;
                int i2 = androidx.room.c.d;
                Intrinsics.checkNotNullParameter(tableObserver, "this$0");
                Intrinsics.checkNotNullParameter(strArr, "$tables");
                tableObserver.getClass();
                Arrays.copyOf(strArr, strArr.length);
                throw null;
            case 4:
                rk7 cursorQueryHelper = (rk7) this.target;
                String str = (String) this.argument;
                Intrinsics.checkNotNullParameter(cursorQueryHelper, "this$0");
                Intrinsics.checkNotNullParameter(str, "$sql");
                throw null;
            case 5:
                b$a callback = (b$a) this.target;
                nz resultEvent = (nz) this.argument;
                com.journeyapps.barcodescanner.b manager = callback.this$0;
                String str2 = null;
                // An image file is produced only when manager.d is true; otherwise str2 stays null
                // and no image path extra is added.
                if (manager.d) {
                    zq8 previewFrame = resultEvent.b;
                    pd0 previewData = previewFrame.a;
                    Rect rect = new Rect(0, 0, previewData.b, previewData.c);
                    YuvImage yuvImage = new YuvImage(previewData.a, previewFrame.b, previewData.b, previewData.c, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The raw preview bytes are wrapped as a YuvImage covering the full frame and
                    // compressed to JPEG at quality 90, so BitmapFactory can decode them.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 halves each dimension, so a 1280 by 720 preview decodes to
                    // 640 by 360.
                    options.inSampleSize = 2;
                    Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    int i3 = previewFrame.c;
                    // A non-zero rotation produces a rotated copy; with zero, the decoded bitmap
                    // is used as it is.
                    if (i3 != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(i3);
                        bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeByteArray, 0, 0, bitmapDecodeByteArray.getWidth(), bitmapDecodeByteArray.getHeight(), matrix, false);
                    } else {
                        bitmapCreateBitmap = bitmapDecodeByteArray;
                    }
                    try {
                        // The JPEG is written at quality 100 to a temporary file in the activity's
                        // cache directory; on IOException the path stays null, and the result is
                        // still delivered without it.
                        File fileCreateTempFile = File.createTempFile("barcodeimage", ".jpg", manager.a.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(fileCreateTempFile);
                        bitmapCreateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        str2 = fileCreateTempFile.getAbsolutePath();
                    } catch (IOException e) {
                        e.toString();
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                ky7 scanResult = resultEvent.a;
                intent.putExtra("SCAN_RESULT", scanResult.a);
                intent.putExtra("SCAN_RESULT_FORMAT", scanResult.d.toString());
                byte[] bArr = scanResult.b;
                // Raw bytes are added only when they are present and non-empty.
                if (bArr != null && bArr.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", bArr);
                }
                Map metadata = scanResult.e;
                if (metadata != null) {
                    ResultMetadataType resultMetadataType = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(resultMetadataType)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(resultMetadataType).toString());
                    }
                    Number number = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String str3 = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (str3 != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", str3);
                    }
                    Iterable iterable = (Iterable) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        Iterator it = iterable.iterator();
                        int i4 = 0;
                        // Byte segments get numbered extras in iteration order, starting at
                        // SCAN_RESULT_BYTE_SEGMENTS_0.
                        while (it.hasNext()) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i4, (byte[]) it.next());
                            i4++;
                        }
                    }
                }
                if (str2 != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", str2);
                }
                Activity activity = manager.a;
                // The result is set on the activity before manager.a() runs, so the Intent is
                // already in place when that call happens.
                activity.setResult(-1, intent);
                manager.a();
                break;
        }
    }
}
