/*
 * Lazy sequence of the files under a start path, walked depth-first with an explicit stack of
 * per-directory states that each iterator builds anew, so iterating twice walks the file system
 * again. computeNext asks the top state for its next file, pushes a new state when that file is a
 * subdirectory and pops states that are exhausted. A directory is yielded by its own state, not by
 * its parent's. As the direction is fixed to bottom-up, children come before their directory and
 * the start directory comes last.
 */
package app.core;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.AbstractIterator;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.internal.Intrinsics;

public final class FileTreeWalk implements Sequence<File> {
   public final File root;
   public final FileWalkDirection direction;

   /**
    * Every walk built here is bottom-up; the top-down state is reached only when direction holds
    * TOP_DOWN.
    */
   public FileTreeWalk(File start) {
      Intrinsics.checkNotNullParameter(start, "start");
      this.root = start;
      this.direction = FileWalkDirection.BOTTOM_UP;
   }

   @Override
   public Iterator<File> iterator() {
      return new FileTreeWalkIterator();
   }

   public abstract static class DirectoryState extends FileTreeWalk.WalkState {
      public DirectoryState(File rootDir) {
         super(rootDir);
      }
   }

   public final class FileTreeWalkIterator extends AbstractIterator<File> {
      public final ArrayDeque<FileTreeWalk.WalkState> stack;

      public FileTreeWalkIterator() {
         this.stack = new ArrayDeque<>();
         // A start directory gets a directory state and a plain file a one-shot state; a path that
         // is neither, such as a missing one, ends the iteration at once with no items.
         if (FileTreeWalk.this.root.isDirectory()) {
            this.stack.push(this.createState(FileTreeWalk.this.root));
         } else if (FileTreeWalk.this.root.isFile()) {
            File rootFile = FileTreeWalk.this.root;
            Intrinsics.checkNotNullParameter(rootFile, "rootFile");
            this.stack.push(new FileTreeWalk.FileTreeWalkIterator.FileState(rootFile));
         } else {
            this.state = State.Done;
         }
      }

      public final FileTreeWalk.DirectoryState createState(File file) {
         FileTreeWalk.DirectoryState dirState;
         // In FileWalkDirection ordinal 0 is TOP_DOWN and 1 is BOTTOM_UP; any other value throws.
         switch (FileTreeWalk.this.direction.ordinal()) {
            case 0:
               dirState = this.new TopDownDirectoryState(file);
               break;
            case 1:
               dirState = this.new BottomUpDirectoryState(file);
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         return dirState;
      }

      @Override
      public final void computeNext() {
         ArrayDeque<FileTreeWalk.WalkState> states = this.stack;

         File next;
         while (true) {
            FileTreeWalk.WalkState top = states.peek();
            if (top == null) {
               next = null;
               break;
            }

            // Null means the top state is exhausted, so it is popped and the loop retries with its
            // parent.
            File file = top.nextFile();
            if (file == null) {
               states.pop();
            } else {
               // the walk has no depth limit
               if (Intrinsics.areEqual(file, top.root) || !file.isDirectory() || states.size() >= Integer.MAX_VALUE) {
                  next = file;
                  break;
               }

               this.stack.push(this.createState(file));
            }
         }

         // An empty stack leaves next null, which marks the iterator done; otherwise the file
         // becomes the pending value.
         if (next != null) {
            this.nextValue = next;
            this.state = State.Ready;
         } else {
            this.state = State.Done;
         }
      }

      /** Lists the children first and returns the directory itself last. */
      public final class BottomUpDirectoryState extends FileTreeWalk.DirectoryState {
         public boolean failed;
         public boolean rootVisited;
         public File[] children;
         public int index;

         public BottomUpDirectoryState(File rootDir) {
            super(rootDir);
         }

         @Override
         public File nextFile() {
            // Children are listed once, on the first call; a null from listFiles is remembered so
            // the listing is not retried, and the directory itself is still returned.
            if (!this.failed && this.children == null) {
               File[] listed = this.root.listFiles();
               this.children = listed;
               if (listed == null) {
                  this.failed = true;
               }
            }

            File[] files = this.children;
            if (files != null) {
               int current = this.index;
               Intrinsics.checkNotNull(files);
               if (current < files.length) {
                  files = this.children;
                  Intrinsics.checkNotNull(files);
                  return files[this.index++];
               }
            }

            // After the children the directory itself is returned once, then null reports
            // exhaustion.
            if (!this.rootVisited) {
               this.rootVisited = true;
               return this.root;
            } else {
               return null;
            }
         }
      }

      public final class FileState extends FileTreeWalk.WalkState {
         public boolean visited;

         public FileState(File rootFile) {
            super(rootFile);
         }

         @Override
         public File nextFile() {
            // Yields the single file once, then reports exhaustion.
            if (this.visited) {
               return null;
            } else {
               this.visited = true;
               return this.root;
            }
         }
      }

      /** Returns the directory itself first and then its children. */
      public final class TopDownDirectoryState extends FileTreeWalk.DirectoryState {
         public boolean rootVisited;
         public File[] children;
         public int index;

         public TopDownDirectoryState(File rootDir) {
            super(rootDir);
         }

         @Override
         public File nextFile() {
            // Yields the directory before listing it; an unreadable or empty directory yields
            // nothing more.
            if (!this.rootVisited) {
               this.rootVisited = true;
               return this.root;
            } else {
               File[] files = this.children;
               if (files != null) {
                  int current = this.index;
                  Intrinsics.checkNotNull(files);
                  // Past the last child this state is exhausted.
                  if (current >= files.length) {
                     return null;
                  }
               }

               if (this.children == null) {
                  File[] listed = this.root.listFiles();
                  this.children = listed;
                  if (listed == null) {
                     return null;
                  }

                  Intrinsics.checkNotNull(listed);
                  if (listed.length == 0) {
                     return null;
                  }
               }

               files = this.children;
               Intrinsics.checkNotNull(files);
               return files[this.index++];
            }
         }
      }
   }

   /**
    * Base of every walk state: nextFile returns the next path for this root, or null when the
    * state is done.
    */
   public abstract static class WalkState {
      public final File root;

      public WalkState(File root) {
         Intrinsics.checkNotNullParameter(root, "root");
         this.root = root;
      }

      public abstract File nextFile();
   }
}
