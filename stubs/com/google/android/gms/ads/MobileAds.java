// Stand-in for the mobile ads SDK's entry point (not the real SDK): starting answers the callback
// on the main thread; ads load only while the device is online.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.MainThread;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener callback) {
        MainThread.HANDLER.post(() -> callback.onInitializationComplete(new InitializationStatus()));
    }

    public static boolean online(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
