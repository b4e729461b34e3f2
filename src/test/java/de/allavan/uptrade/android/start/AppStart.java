/*
 * Runs as a single JUnit test that starts the app under Robolectric and then turns it into a
 * command-driven session. run opens the launcher activity with show and reads lines from commands.
 * Each line acts on the activity field; the main looper is then drained and any activity started
 * meanwhile is shown in its place. View lookup and the tree print walk the visible view hierarchy
 * from the decor view, naming views by their resource entry name. A bad argument, a missing view
 * or a missing argument is printed and the session goes on; quit or the end of input ends the
 * test.
 */
package de.allavan.uptrade.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start as Android does it: Robolectric creates the manifest's Application, then this opens the
 * launcher Activity and takes steps from -Dstart.script (a file), -Dstart.commands ("a;b") or standard input:
 * tree | tap ID-OR-TEXT | type ID TEXT | back | open ACTION-OR-URI | wait MS | shot FILE.png | quit
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The activity shown last; every command works on it, and show replaces it whenever a new
     * activity is opened.
     */
    private Activity activity;

    @Test
    public void run() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        // Restricting the launcher intent to the app's own package makes resolveActivity pick this
        // app's launcher activity and no other installed one.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        show(launcher);
        BufferedReader in = commands();
        System.out.println("Commands: tree | tap ID-OR-TEXT | type ID TEXT | back | open ACTION-OR-URI | wait MS | shot FILE.png | quit");
        for (String line; (line = in.readLine()) != null; ) {
            // At most three words: the command, the first argument, and everything after it kept
            // whole, so "type search Haupt bf" gives ["type", "search", "Haupt bf"].
            String[] w = line.trim().split("\\s+", 3);
            System.out.println("> " + line.trim());
            try {
                switch (w[0]) {
                    case "tree": tree(activity.getWindow().getDecorView(), ""); break;
                    // The two arguments are joined again so a tap can match text that contains
                    // spaces: "tap Find station" looks for the key "Find station".
                    case "tap": find(w[1] + (w.length > 2 ? " " + w[2] : "")).performClick(); break;
                    // Without text the field is cleared.
                    case "type": ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
                    case "back": activity.onBackPressed(); break;
                    case "open": show(w[1].contains(":") ? new Intent(Intent.ACTION_VIEW, Uri.parse(w[1])) : new Intent(w[1])); break;
                    // Advances the main looper's clock by the given milliseconds and runs what
                    // falls due in that time.
                    case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(w[1]))); break;
                    case "shot": shot(w.length > 1 ? w[1] : "target/start/screen.png"); break;
                    case "quit": return;
                    default: System.out.println("unknown command " + w[0]);
                }
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                System.out.println(e.getMessage());
            }
            // Pending main-thread work runs first, so that an activity started by the command is
            // recorded; that activity then becomes the one later commands act on.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) show(next);
        }
    }

    /**
     * The script file takes precedence, then start.commands, then standard input.
     */
    private static BufferedReader commands() throws Exception {
        String script = System.getProperty("start.script", "");
        if (!script.isEmpty()) return Files.newBufferedReader(Path.of(script));
        String commands = System.getProperty("start.commands", "");
        // "tap Search;wait 500" becomes the two lines "tap Search" and "wait 500".
        if (!commands.isEmpty()) return new BufferedReader(new StringReader(String.join("\n", commands.split(";"))));
        return new BufferedReader(new InputStreamReader(System.in));
    }

    /**
     * An intent that already names a component is kept as it is; an implicit one is given the
     * class the package manager resolves. If nothing resolves, a message is printed and the
     * current activity stays.
     */
    private void show(Intent intent) throws ClassNotFoundException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (intent.getComponent() == null && info != null) intent.setClassName(app, info.activityInfo.name);
        if (intent.getComponent() == null) { System.out.println("no activity for " + intent); return; }
        // asSubclass fails unless the resolved class extends Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Activity shown: " + type.getName());
    }

    /**
     * Ids above 0x01000000 are looked up as resource entry names. Smaller ids, including
     * View.NO_ID (-1), give an empty string, and so does any id whose lookup throws.
     */
    private static String name(View v) {
        try {
            return v.getId() > 0x01000000 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Invisible and gone views are skipped together with their whole subtree. Each printed line
     * shows class, id name, position within the parent, size and any text, indented two spaces per
     * level.
     */
    private static void tree(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + name(v) + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]" + text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /**
     * The exception is meant for run's catch, which prints it and keeps the session going.
     */
    private View find(String key) {
        View found = find(activity.getWindow().getDecorView(), key);
        if (found == null) throw new IllegalArgumentException("no view shown with id or text " + key);
        return found;
    }

    /**
     * A depth-first search in child order that returns the first visible view whose id name or
     * exact text equals the key.
     */
    private static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (name(v).equals(" #" + key) || v instanceof TextView && ((TextView) v).getText().toString().equals(key)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), key);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Each side is at least one pixel, because Bitmap.createBitmap rejects a zero width or height
     * (for example before layout). The decor view is drawn into an ARGB bitmap and written as PNG,
     * with the parent directories created first.
     */
    private void shot(String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        Path path = Path.of(file);
        if (path.getParent() != null) Files.createDirectories(path.getParent());
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("wrote " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
