package app.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The installation id of this install; AppEnvironment.getInstallationId fills it under this
 * class's lock.
 */
public final class InstallationStore {
    public static String installationId;

    /**
     * Reads the whole file as text in the platform charset.
     */
    public static String readFile(File file) throws IOException {
        RandomAccessFile input = new RandomAccessFile(file, "r");
        try {
            byte[] bytes = new byte[(int) input.length()];
            input.readFully(bytes);
            return new String(bytes);
        } finally {
            input.close();
        }
    }
}
