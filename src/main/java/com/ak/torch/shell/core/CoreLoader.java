/*
 * Prepares the core jar and loads it once per process, then hands out a proxy to its bridge
 * object. Under a class lock and a file lock, it either rebuilds from the bundled asset or
 * promotes a pending newcore.jar to finalcore.jar. If no final jar is left, it copies the asset,
 * then loads com.ak.torch.core.Core with a DexClassLoader and caches the result. The stored size
 * of the copied asset lets later runs tell whether the bundled jar changed.
 */
package com.ak.torch.shell.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.ak.torch.common.bridge.BridgeObject;
import com.ak.torch.shell.base.FileLocker;
import com.ak.torch.shell.base.ShellUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 加载核心
 */
public final class CoreLoader {

    /**
     * Context from the first caller; used to read the bundled asset and as the parent class
     * loader, while appContext serves files and preferences.
     */
    private static Context assetsContext = null;

    private static Context appContext = null;

    /**
     * Both directory paths end with a separator, so file names are appended directly.
     */
    private static String coreDir;

    private static String optDir;

    /**
     * Cached after the first successful load; while it stays null, each call retries the whole
     * sequence.
     */
    private static CoreBridgeProxy coreBridge;

    @Nullable
    public static CoreBridgeProxy getCoreBridge(Context context) {
        // Once coreBridge is set, later calls return at once and the context they pass is ignored.
        synchronized (CoreBridgeProxy.class) {
            if (coreBridge != null) {
                return coreBridge;
            }
            assetsContext = context;
            appContext = context.getApplicationContext();
            ShellUtils.logDebug("mAssetsContext:" + assetsContext);
            ShellUtils.logDebug("mApplicationContext:" + appContext);
            SharedPreferences.Editor spe = appContext.getSharedPreferences("torch_sdk_config", Context.MODE_PRIVATE).edit();
            spe.putString("sdkv", "3.3").apply();
            try {
                coreDir = appContext.getFilesDir().getAbsolutePath()
                        + File.separator
                        + "torch/core/3.3" + File.separator;
                optDir = appContext.getFilesDir().getAbsolutePath()
                        + File.separator
                        + "torch/opt/3.3" + File.separator;
                ShellUtils.createDirectory(coreDir);
                ShellUtils.createDirectory(optDir);
                finalJarFile = new File(coreDir + "finalcore.jar");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                ShellUtils.logException("getCoreBridge initFiles Err", throwable);
                return null;
            }
            // If the file lock cannot be taken, this call returns null without touching the jars;
            // every later return releases the lock.
            FileLocker locker = getLocker();
            if (!locker.tryLock(15000L, 50L)) {
                ShellUtils.logDebug("getCoreBridge tryLockTimeWait Err");
                return null;
            }
            File newJarFile = new File(coreDir + "newcore.jar");
            boolean canLoadCore = false;
            // On refresh, finalcore.jar is deleted so the asset is copied afresh and any
            // newcore.jar is left alone; otherwise a present newcore.jar replaces finalcore.jar.
            if (needsDefaultCoreRefresh()) {
                if (!resetFinalJar()) {
                    locker.release();
                    return null;
                }
            } else {
                if (newJarFile.exists()) {
                    newJarFile.renameTo(finalJarFile);
                }
            }
            if (!finalJarFile.exists()) {
                try {
                    // The size returned by the copy is stored for the next refresh check; if the
                    // copy throws, the exists check below decides.
                    saveDefaultCoreSize(ShellUtils.copyAssetToFile(assetsContext, "tcore.jar", finalJarFile));
                } catch (IOException e) {
                    e.printStackTrace();
                    ShellUtils.logException("defJarToFinalJar Exception", e);
                }
            }
            canLoadCore = finalJarFile.exists();
            if (!canLoadCore) {
                locker.release();
                return null;
            }
            try {
                // The caller's class loader is the parent, so the BridgeObject the core class
                // implements resolves to the same class this shell casts to.
                DexClassLoader dexClassLoader = new DexClassLoader(finalJarFile.getAbsolutePath(), optDir, null, assetsContext.getClassLoader());
                Class<?> bridgeClass = dexClassLoader.loadClass("com.ak.torch.core.Core");
                BridgeObject bridgeObject = (BridgeObject) bridgeClass.newInstance();
                coreBridge = new CoreBridgeProxy(bridgeObject);
                ShellUtils.logMessage("getCoreBridge suc");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                ShellUtils.logException("getCoreBridge loadBridge Err", throwable);
                // A jar that fails to load is deleted and its stored size cleared, so the next
                // call copies the asset again; this call returns null.
                resetFinalJar();
            }
            locker.release();
        }
        return coreBridge;
    }

    /**
     * A failure to create the lock file is only printed; the FileLocker is still built on that
     * path.
     */
    private static FileLocker getLocker() {
        File lockFile = new File(coreDir + "locker");
        if (!lockFile.exists()) {
            try {
                lockFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new FileLocker(lockFile.getAbsolutePath());
    }

    /**
     * 保存默认核心的大小
     */
    private static void saveDefaultCoreSize(int size) {
        SharedPreferences.Editor spe = appContext.getSharedPreferences("torch_sdk_config",
                Context.MODE_PRIVATE).edit();
        spe.putInt("loadeddefaultcoresize_3.3", size).apply();
    }

    /**
     * Set in getCoreBridge before any helper that reads it runs.
     */
    private static File finalJarFile;

    /**
     * 判断是与否刷新默认核心
     */
    private static boolean needsDefaultCoreRefresh() {
        try (InputStream defaultCore = assetsContext.getAssets().open("tcore.jar")) {
            int dexSize = appContext.getSharedPreferences("torch_sdk_config",
                    Context.MODE_PRIVATE).getInt("loadeddefaultcoresize_3.3", 0);
            // Rebuild is wanted when no size is stored (0), when the stored size differs from the
            // asset's available() count, or when default_core_switch is on. For example, stored 0
            // gives true, and stored 5000 against an asset of 5000 with the switch off gives
            // false.
            return !(dexSize != 0 && dexSize == defaultCore.available())
                    || appContext.getSharedPreferences(
                    "torch_sdk_config", Context.MODE_PRIVATE).getBoolean("default_core_switch", false);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ShellUtils.logException("findFinalJar getDefaultCoreSize Err", throwable);
        }
        // Any failure, such as the asset failing to open, also asks for a rebuild.
        return true;
    }

    /**
     * 重置最终jar
     */
    private static boolean resetFinalJar() {
        // The stored size is cleared first, so even a failed delete leaves the next check asking
        // for a refresh; false comes only from a failed delete.
        saveDefaultCoreSize(0);
        if (finalJarFile.exists()) {
            return finalJarFile.delete();
        }
        return true;
    }
}
