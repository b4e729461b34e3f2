package app.core;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends vu4 {
    @Override
    public final void b(nt6 source, nt6 target) {
        try {
            vi4.f(source, "source");
            vi4.f(target, "target");
            try {
                // The target is replaced atomically, so readers see either the old file or the new
                // one.
                Files.move(source.n(), target.n(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                // A missing source is reported as FileNotFoundException, which the file system
                // callers expect.
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException e) {
                // File systems that cannot move atomically fail here instead of falling back to
                // copy and delete.
                throw new IOException("atomic move not supported");
            }
        } catch (Throwable throwable) {
            // Checked exceptions pass through unchanged and are not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final va3 i(nt6 path) {
        try {
            vi4.f(path, "path");
            Path nioPath = path.n();
            BasicFileAttributes basicFileAttributes;
            try {
                // NOFOLLOW_LINKS makes a symlink describe itself and not its target.
                basicFileAttributes = Files.readAttributes(nioPath, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            } catch (FileSystemException e) {
                // Any file system failure, such as a missing path, is reported as null metadata,
                // not as an exception.
                return null;
            }
            Path symbolicLinkTarget = basicFileAttributes.isSymbolicLink() ? Files.readSymbolicLink(nioPath) : null;
            boolean zIsRegularFile = basicFileAttributes.isRegularFile();
            boolean zIsDirectory = basicFileAttributes.isDirectory();
            nt6 nt6VarToPath;
            if (symbolicLinkTarget != null) {
                String separator = nt6.b;
                // The link target is stored as read, without resolving it against the link's
                // directory.
                nt6VarToPath = nt6.a.a(symbolicLinkTarget.toString(), false);
            } else {
                nt6VarToPath = null;
            }
            Long lSize = basicFileAttributes.size();
            FileTime fileTimeCreationTime = basicFileAttributes.creationTime();
            Long epochMillisOrNull = fileTimeCreationTime != null ? toEpochMillisOrNull(fileTimeCreationTime) : null;
            FileTime fileTimeLastModifiedTime = basicFileAttributes.lastModifiedTime();
            Long epochMillisOrNull2 = fileTimeLastModifiedTime != null ? toEpochMillisOrNull(fileTimeLastModifiedTime) : null;
            FileTime fileTimeLastAccessTime = basicFileAttributes.lastAccessTime();
            return new va3(zIsRegularFile, zIsDirectory, nt6VarToPath, lSize, epochMillisOrNull, epochMillisOrNull2, fileTimeLastAccessTime != null ? toEpochMillisOrNull(fileTimeLastAccessTime) : null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    public static Long toEpochMillisOrNull(FileTime fileTime) {
        Long lValueOf = Long.valueOf(fileTime.toMillis());
        // Epoch zero is treated as unknown, so a time of 0 ms becomes null.
        if (lValueOf.longValue() == 0) {
            return null;
        }
        return lValueOf;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
