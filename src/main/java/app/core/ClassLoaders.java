/*
 * Creates a platform DelegateLastClassLoader, which searches the given APK path before asking the
 * parent loader.
 */
package app.core;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaders {
    public static DelegateLastClassLoader newClassLoader(String apkPath, ClassLoader parent) {
        return new DelegateLastClassLoader(apkPath, parent);
    }
}
