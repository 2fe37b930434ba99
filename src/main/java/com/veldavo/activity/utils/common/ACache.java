/*
 * Stores Serializable objects with Java serialization, one file per key in an "ACache" folder
 * under the app's cache directory, and reads them back the same way. clear deletes every file in
 * that folder. Each get call makes a new instance over the same folder.
 */
package com.veldavo.activity.utils.common;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Objects kept in files of the app's cache folder, one file a key.
 */
public class ACache {
    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        // Creates the folder up front so put can open files directly; mkdirs does nothing when the
        // folder already exists.
        mCacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, Serializable value) {
        // The key is the file name, so writing a key again overwrites the earlier object. Failures
        // are only printed.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mCacheDir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * null when nothing is kept under key.
     */
    public Object getAsObject(String key) {
        File file = new File(mCacheDir, key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            // A file that cannot be read or deserialized counts as a missing key.
            return null;
        }
    }

    public void clear() {
        File[] files = mCacheDir.listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }
}
