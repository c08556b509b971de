/*
 * Copies a bundled asset into a directory and returns the absolute path of the copy. extractAsset
 * opens the asset and streams it through copyStream into a file with the same name. On any failure
 * it closes the output and deletes the partial file.
 */
package cn.dalderel.nuwa.ex;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetUtils {

    public static String extractAsset(Context context, String assetName, File outDir) throws IOException {
        final File outFile = new File(outDir, assetName);
        // An existing file is returned unchanged, without being compared to the asset.
        if (!outFile.exists()) {
            InputStream input = context.getAssets().open(assetName);
            OutputStream output = null;
            boolean copied = false;
            try {
                output = new FileOutputStream(outFile);
                copyStream(input, output);
                output.close();
                // The flag is set only after close succeeds, so a failed close also counts as a
                // failed copy and the file is deleted.
                copied = true;
            } finally {
                if (!copied) {
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException ignored) {
                        }
                    }
                    outFile.delete();
                }
                input.close();
            }
        }
        return outFile.getAbsolutePath();
    }

    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buf = new byte[1024];
        while (true) {
            int read = input.read(buf);
            // read returns -1 only at end of stream, and it may return fewer bytes than the buffer
            // holds, so only the bytes read are written.
            if (read == -1) {
                break;
            }
            output.write(buf, 0, read);
        }
    }
}
