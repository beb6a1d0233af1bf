// Stand-in for MMKV (the real one is native code): only initialize, which the app calls at start; nothing in the app reads or writes through MMKV.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    private static String rootDir;

    private MMKV() {
    }

    /** Makes the storage folder under the app's files and returns its path, as the library does. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }
}
