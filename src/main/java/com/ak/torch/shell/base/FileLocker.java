/*
 * Takes an exclusive process-level lock on a file. It opens the file for writing and then polls
 * FileChannel.tryLock until the lock is taken or a time budget runs out. The constructor opens the
 * stream and channel, tryLock stores the result in the shared fileLock field, and release frees
 * all three. Both tryLock and release synchronize on the instance, so they never overlap.
 */
package com.ak.torch.shell.base;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class FileLocker {
    private FileLock fileLock;
    private FileOutputStream outputStream;
    private FileChannel channel;

    /**
     * Opening a FileOutputStream creates or truncates the file. If that fails, the error is only
     * logged, channel stays null, and every later tryLock returns false.
     */
    public FileLocker(String fullPath) {
        try {
            outputStream = new FileOutputStream(fullPath);
            channel = outputStream.getChannel();
            if (channel == null) {
                ShellUtils.logDebug("channel is null");
            }
        } catch (Throwable tr) {
            ShellUtils.logException(tr.getMessage(), tr);
        }
    }

    /**
     * Releases the lock first, then closes the channel and then the stream. Each step has its own
     * try, so one failure does not skip the rest.
     */
    public final void release() {
        synchronized (FileLocker.this) {
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (Throwable tr) {
                    ShellUtils.logException(tr.getMessage(), tr);
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (Throwable tr) {
                    ShellUtils.logException(tr.getMessage(), tr);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable tr) {
                    ShellUtils.logException(tr.getMessage(), tr);
                }
            }
        }
    }

    public final boolean tryLock(long tryLockTime, long stepSleepTime) {
        boolean isTryLockSucceed = false;
        long sleepTime = stepSleepTime;
        long waitTime = tryLockTime;

        synchronized (this) {
            if (channel != null) {
                if (15000L <= 0L) {
                    waitTime = 1;
                }
                if (50L <= 0L) {
                    sleepTime = 1;
                }
                // Counts elapsed time in steps of sleepTime. For example, tryLockTime 15000 with
                // stepSleepTime 50 makes at most 300 attempts, about 50 ms apart.
                for (int i = 0; i < waitTime; i += sleepTime) {
                    try {
                        try {
                            // An IOException counts as a failed attempt, and the loop retries. Any
                            // other throwable, including an interrupt during sleep, is logged and
                            // ends the loop with false.
                            fileLock = channel.tryLock();
                        } catch (IOException e) {
                        }
                        if (fileLock != null) {
                            ShellUtils.logDebug("lock suc: " + i + "/" + waitTime);
                            isTryLockSucceed = true;
                            break;
                        }
                        Thread.sleep(sleepTime, 0);
                    } catch (Throwable throwable) {
                        ShellUtils.logException("try lock time wait err", throwable);
                        break;
                    }
                }
            } else {
                ShellUtils.logDebug("try lock time wait file channel null");
            }
        }
        return isTryLockSucceed;
    }
}
