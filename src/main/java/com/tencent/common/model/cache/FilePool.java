/*
 * Writes each value as a Java-serialized object to a file in dir, named from its key, and reads it
 * back on a memory miss. store, load and delete are synchronized on the pool, so file work under
 * one key never overlaps.
 */
package com.tencent.common.model.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Keeps each Serializable value in its own file, named by the MD5 of its key, in a directory.
 * Other values, and all values while the directory is null, stay in memory only.
 */
class FilePool extends BasePool<Object> {
    private final File dir;

    FilePool(File dir) {
        this.dir = dir;
    }

    private File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            // BigInteger(1, ...) reads the 16 digest bytes as a positive number, and %032x pads it
            // to 32 hex digits, so a digest that starts with a zero byte still gives a full-length
            // name.
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected synchronized void store(String key, Object value) {
        if (dir == null) {
            return;
        }
        File file = fileOf(key);
        if (!(value instanceof Serializable)) {
            // The old copy on disk would otherwise come back after an evict.
            file.delete();
            return;
        }
        ObjectOutputStream out = null;
        try {
            // Creates dir on the first write. If that fails, opening the file throws and the catch
            // below runs.
            dir.mkdirs();
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(value);
        } catch (Exception e) {
            // A half-written file is removed, so load never reads a partial object.
            file.delete();
        } finally {
            close(out);
        }
    }

    @Override
    protected synchronized Object load(String key) {
        if (dir == null) {
            return null;
        }
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        FileInputStream fileIn = null;
        ObjectInputStream in = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
            // fileIn is closed on its own because in stays null when the stream header can't be
            // read.
            close(fileIn);
        }
    }

    @Override
    protected synchronized void delete(String key) {
        if (dir != null) {
            fileOf(key).delete();
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
