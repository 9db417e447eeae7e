/*
 * Kills the app's own process at once, so no further lifecycle callbacks run.
 */
package com.obnorix.smartcompass;

import android.os.Process;

/**
 * Ends the app's process.
 */
public final class ExitHelper {

    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
