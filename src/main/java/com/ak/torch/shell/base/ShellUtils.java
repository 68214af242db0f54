/*
 * Static helpers for the shell: logging under a tag that identifies the process and thread,
 * creating directories, and copying a bundled asset out to a file. Message, debug and exception
 * logs are written only when Config.DEBUG is set, while logError always writes.
 */
package com.ak.torch.shell.base;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.ak.torch.common.base.Config;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ShellUtils {
    /**
     * Produces tags of the form type_TORCH_[3.3_SHELL]_[pid]_[threadName:threadId], so log lines
     * from several processes and threads can be told apart.
     */
    private static String buildTag(String type) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(type).append("_TORCH_[3.3_SHELL]_")
                .append("[").append(Process.myPid()).append("]_")
                .append("[").append(Thread.currentThread().getName()).append(":").append(Thread.currentThread().getId()).append("]");
        return stringBuilder.toString();
    }

    public static void logMessage(String msg) {
        if (Config.DEBUG) {
            Log.d(buildTag("M"), msg);
        }
    }

    public static void logDebug(String msg) {
        if (Config.DEBUG) {
            Log.d(buildTag("O"), msg);
        }
    }

    public static void logError(String msg) {
        Log.e(buildTag("E"), msg);
    }

    public static void logException(String msg, Throwable tr) {
        if (Config.DEBUG) {
            // Logged at debug level under the same O tag as logDebug, with the throwable's stack
            // trace attached.
            Log.d(buildTag("O"), msg, tr);
        }
    }

    /**
     * Returns false for a null or empty path or when mkdirs fails. Returns true when the path
     * already exists or was just created.
     */
    public static boolean createDirectory(final String dirPath) throws Exception {
        boolean result = false;
        if (!TextUtils.isEmpty(dirPath)) {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                result = dir.mkdirs();
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * Replaces destFile with the asset's bytes, copied in 1024-byte chunks through a buffered
     * stream. The returned size is what available() reported before copying, not a count of bytes
     * written.
     */
    public static int copyAssetToFile(Context context, String assetFileName, File destFile) throws IOException {
        BufferedOutputStream outputStream = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            int fileSize = 0;
            destFile.delete();
            destFile.createNewFile();

            inputStream = context.getAssets().open(assetFileName);
            fileSize = inputStream.available();
            byte[] tempBytes = new byte[1024];
            int byteread = 0;
            fileOutputStream = new FileOutputStream(destFile, false);
            outputStream = new BufferedOutputStream(fileOutputStream);

            while ((byteread = inputStream.read(tempBytes)) != -1) {
                outputStream.write(tempBytes, 0, byteread);
            }

            outputStream.flush();
            return fileSize;
        } catch (Throwable tr) {
            // Errors are rethrown unchanged after the finally block closes whichever streams were
            // opened.
            throw tr;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

}
