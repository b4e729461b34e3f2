/*
 * An okio FileSystem backed by java.nio.file that implements an atomic move and a metadata lookup.
 * Both methods catch every Throwable and rethrow it unchanged through sneakyThrow, so checked
 * IOExceptions can leave methods that do not declare them. A missing move source surfaces as
 * FileNotFoundException, and a path whose attributes cannot be read yields null metadata.
 */
package app.core;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import kotlin.jvm.internal.Intrinsics;
import okio.FileMetadata;
import okio.FileSystem;
import okio.Path;

public final class NioFileSystem extends FileSystem {
    @Override
    public final void b(Path source, Path target) {
        try {
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(target, "target");
            try {
                // The move is atomic and overwrites an existing target; NoSuchFileException
                // becomes FileNotFoundException with the same message, and an unsupported option
                // becomes an IOException.
                Files.move(source.n(), target.n(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException e) {
                throw new IOException("atomic move not supported");
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final FileMetadata i(Path path) {
        try {
            Intrinsics.checkNotNullParameter(path, "path");
            java.nio.file.Path nioPath = path.n();
            BasicFileAttributes basicFileAttributes;
            try {
                // Links are not followed, so a symbolic link reports its own attributes; any
                // FileSystemException, including a missing path, yields null instead of an
                // exception.
                basicFileAttributes = Files.readAttributes(nioPath, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            } catch (FileSystemException e) {
                return null;
            }
            // Only symbolic links have their target read, and that target is converted to an okio
            // Path; other entries report no link target.
            java.nio.file.Path symbolicLinkTarget = basicFileAttributes.isSymbolicLink() ? Files.readSymbolicLink(nioPath) : null;
            boolean zIsRegularFile = basicFileAttributes.isRegularFile();
            boolean zIsDirectory = basicFileAttributes.isDirectory();
            Path nt6VarToPath;
            if (symbolicLinkTarget != null) {
                String separator = Path.DIRECTORY_SEPARATOR;
                nt6VarToPath = Path.a.a(symbolicLinkTarget.toString(), false);
            } else {
                nt6VarToPath = null;
            }
            Long lSize = basicFileAttributes.size();
            FileTime fileTimeCreationTime = basicFileAttributes.creationTime();
            Long epochMillisOrNull = fileTimeCreationTime != null ? toEpochMillisOrNull(fileTimeCreationTime) : null;
            FileTime fileTimeLastModifiedTime = basicFileAttributes.lastModifiedTime();
            Long epochMillisOrNull2 = fileTimeLastModifiedTime != null ? toEpochMillisOrNull(fileTimeLastModifiedTime) : null;
            FileTime fileTimeLastAccessTime = basicFileAttributes.lastAccessTime();
            return new FileMetadata(zIsRegularFile, zIsDirectory, nt6VarToPath, lSize, epochMillisOrNull, epochMillisOrNull2, fileTimeLastAccessTime != null ? toEpochMillisOrNull(fileTimeLastAccessTime) : null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    /**
     * A time of exactly 0 ms after the epoch is treated as absent: 0 gives null, 1500 gives 1500.
     */
    public static Long toEpochMillisOrNull(FileTime fileTime) {
        Long lValueOf = Long.valueOf(fileTime.toMillis());
        if (lValueOf.longValue() == 0) {
            return null;
        }
        return lValueOf;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept the throw, and the RuntimeException
        // return type lets callers write throw sneakyThrow(...), although no value is ever
        // returned.
        throw (T) thrown;
    }
}
