package app.core;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import de.allavan.uptrade.android.core.EosApplication;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The planner tests' start: the stored resources, the Application's start up to the licence check, the main looper. */
public final class PlannerStart {

    private PlannerStart() {
    }

    /** EosApplication's start up to the licence check, over a stored resource manifest holding the config. */
    public static void startBehindTheLicenceCheck(String configJson) throws Exception {
        startBehindTheLicenceCheckWith(resource("config", configJson));
    }

    /** EosApplication's start up to the licence check, over a stored resource manifest holding the given entries. */
    public static void startBehindTheLicenceCheckWith(String... resources) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        store(context, MapRepository.CURRENT_PREFIX + MapRepository.manifestName(context.getResources().getDisplayMetrics().densityDpi),
                ("{\"resources\":{" + String.join(",", resources) + "}}").getBytes(StandardCharsets.UTF_8));
        EosApplication app = new EosApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, ((Application) context).getBaseContext()));
        assertThrows(RuntimeException.class, app::onCreate);
    }

    /** Stores a resource's text under its SHA-1 and gives its manifest entry. */
    public static String resource(String name, String text) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] content = text.getBytes(StandardCharsets.UTF_8);
        String sha1 = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(content)));
        store(context, MapRepository.internalName(sha1), content);
        return "\"" + name + "\":{\"sha1\":\"" + sha1 + "\",\"size\":" + content.length + "}";
    }

    public static void store(Context context, String path, byte[] content) throws Exception {
        File file = new File(context.getFilesDir(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
