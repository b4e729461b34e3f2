/*
 * Forwards every file operation to a system file system, except that opening a sink first creates
 * the missing ancestor directories of the target, outermost first.
 */
package app.core;

import java.util.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;
import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.SystemFileSystem;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {
    public DirectoryCreatingFileSystem(SystemFileSystem fileSystem) {
        super(fileSystem);
    }

    // Creates all missing parent directories before opening the sink.
    @Override
    public final ByteSink sink(Path file) {
        Path parent = file.parent();
        FileSystem delegate = this.delegate;
        if (parent != null) {
            ArrayDeque<Path> arrayDeque = new ArrayDeque<>();
            // The walk stops at the first existing ancestor or at the root. addFirst keeps the
            // outermost directory at the front: for a/b/c/f.txt with only a present, the deque
            // ends as [a/b, a/b/c], so a/b is created before a/b/c.
            while (parent != null && !exists(parent)) {
                arrayDeque.addFirst(parent);
                parent = parent.parent();
            }
            for (Path path2 : arrayDeque) {
                Intrinsics.checkNotNullParameter(path2, "dir");
                delegate.createDirectory(path2);
            }
        }
        // The sink is opened on the delegate once every parent exists. A file at the root (parent
        // null) skips directory creation.
        return delegate.sink(file);
    }
}
