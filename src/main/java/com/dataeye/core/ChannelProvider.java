/*
 * Reads two channel values for DataEye, one from the package manager and one from a file, and
 * turns every failure into an empty text.
 */
package com.dataeye.core;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Channels that replace the manifest's: the store that installed the app, or the channel file that
 * the app's files hold. Each is "" when absent.
 */
public class ChannelProvider {
    public static String getChannel(Context context) {
        try {
            String installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            // No recorded installing package gives null, which becomes "".
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAlternateChannel(Context context) {
        File file = new File(context.getFilesDir(), "dc_channel");
        try {
            // The file's whole contents, read as UTF-8 and trimmed of surrounding white space, are
            // the channel.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
