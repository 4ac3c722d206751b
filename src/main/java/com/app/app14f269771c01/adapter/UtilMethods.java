/*
 * Static helpers for the screens: string preferences kept in one private file, "app_preferences",
 * a check for an active network, and reading a whole asset as UTF-8 text. Reads and writes both
 * open the file by that same name, so a value from savePreference is what getPreferenceString
 * returns.
 */
package com.app.app14f269771c01.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Preferences, connectivity and asset helpers shared by the screens.
 */
public class UtilMethods {
    private static final String PREFERENCES = "app_preferences";

    /**
     * Returns the stored value, or "" when the key was never set.
     */
    public static String getPreferenceString(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void savePreference(Context context, String key, String value) {
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // read straight after sees the new value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Returns the asset's text, or null when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Each read returns at most 4096 bytes, and -1 ends the loop, so a 10,000-byte asset
            // needs at least three reads and is always read whole.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are gathered keeps a multi-byte UTF-8 character whole
            // even when it is split across two reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
