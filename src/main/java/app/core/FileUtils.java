/*
 * Static file helpers: deleting a file with its emptied parents, collecting regular files
 * recursively, hashing file contents to lowercase hex, mapping a hex digest's length back to an
 * algorithm name, and building blob and tick-folder paths. getHash formats its result with toHex,
 * and hashAlgorithmOf returns names that getHash accepts.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    // Deletes the file, then each parent directory for as long as deletion succeeds.
    public static void deleteWithParents(File file) {
        // A directory that still holds entries cannot be deleted, so the walk ends at the first
        // non-empty ancestor.
        while (file != null) {
            if (!file.delete()) return;
            file = file.getParentFile();
        }
    }

    /**
     * Masking with 255 gives 0 to 255, adding 256 forces a three-digit base-16 string, and
     * dropping its first char keeps a zero-padded pair: 10 becomes 266, "10a", then "0a"; -1
     * becomes 511, "1ff", then "ff". An empty array gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        int length = bytes.length;

        for (int index = 0; index < length; ++index) {
            byte value = bytes[index];
            CharsKt.checkRadix(16);
            String hex = Integer.toString((value & 255) + 256, 16);
            Intrinsics.checkNotNullExpressionValue(hex, "toString(this, checkRadix(radix))");
            hex = hex.substring(1);
            Intrinsics.checkNotNullExpressionValue(hex, "this as java.lang.String).substring(startIndex)");
            builder.append(hex);
        }

        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Appends the absolute File of every non-directory under file to list, depth-first in
     * listFiles order. A missing path adds nothing, a null listing is skipped, and a
     * SecurityException ends only the call that hit it, after logging.
     */
    public static void getFileList(File file, ArrayList list) {
        try {
            if (!file.exists()) return;

            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null) return;

                int count = files.length;

                for (int index = 0; index < count; ++index) {
                    File child = files[index];
                    Intrinsics.checkNotNull(child);
                    getFileList(child, list);
                }
            } else {
                File absoluteFile = file.getAbsoluteFile();
                Intrinsics.checkNotNullExpressionValue(absoluteFile, "getAbsoluteFile(...)");
                list.add(absoluteFile);
                return;
            }
        } catch (SecurityException e) {
            Logger2.error("FileUtils", "getFileList", e);
        }

    }

    /**
     * Feeds the file through the named MessageDigest in 32 KiB chunks and returns toHex of the
     * digest, so SHA-256 gives 64 chars. A null algorithm, missing file, unknown algorithm or read
     * error gives null; the finally block closes any opened stream.
     */
    public static String getHash(File file, String algorithm) {
        if (algorithm == null) return null;

        String result = null;
        FileInputStream stream = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            stream = new FileInputStream(file);
            byte[] buffer = new byte[32768];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
            byte[] hash = digest.digest();
            Intrinsics.checkNotNullExpressionValue(hash, "digest(...)");
            result = toHex(hash);
        } catch (FileNotFoundException e) {
            Logger2.log("FileUtils", e.getMessage());
        } catch (Exception e) {
            Logger2.error("FileUtils", "getHash", e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Logger2.log("FileUtils", e.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * The digest algorithm whose hex digest has the length of the given hash (32 MD5, 40 SHA-1, 64
     * SHA-256, 128 SHA-512); null for any other length.
     */
    public static String hashAlgorithmOf(String hash) {
        // A null hash counts as length 0 and so gives null.
        switch (hash == null ? 0 : hash.length()) {
            case 32: return "MD5";
            case 40: return "SHA-1";
            case 64: return "SHA-256";
            case 128: return "SHA-512";
            default: return null;
        }
    }

    // Builds prefix/<first two chars>/<remaining chars>.blob
    public static String getBlobPath(String prefix, String name) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        char separatorChar = File.separatorChar;
        // The extra 7 covers two separators and ".blob". name needs at least two chars or the
        // first append throws; prefix "blobs" and name "abcdef" give "blobs/ab/cdef.blob" with "/"
        // as separator.
        StringBuilder builder = new StringBuilder(name.length() + prefix.length() + 7);
        builder = builder.append(prefix);
        builder.append(separatorChar);
        builder.append(name, 0, 2);
        builder.append(separatorChar);
        builder.append(name, 2, name.length());
        builder.append(".blob");
        String path = builder.toString();
        Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
        return path;
    }

    public static String getTickDirectory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return StringUtils.join(context.getFilesDir().toString(), File.separator, "tick");
    }

    /**
     * Builds the path under the files directory's tick folder itself rather than calling
     * getTickDirectory.
     */
    public static final File getTicketTemplateColorsFile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String separator;
        return new File(context.getFilesDir().toString() + (separator = File.separator) + "tick" + separator
                + "ticket_template_colors");
    }
}
