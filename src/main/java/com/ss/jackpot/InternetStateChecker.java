/*
 * Construction through Builder.build() registers the receiver at once, so each instance needs
 * exactly one stop() on the same context to unregister it. A second stop() throws, because
 * unregisterReceiver rejects a receiver that is not registered. Each broadcast runs onReceive,
 * which asks ConnectivityManager for the active network and hands the result to
 * onConnectivityChanged.
 */
package com.ss.jackpot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Listens to the system's connectivity changes from build() until stop(), and warns with a toast
 * when the connection is lost.
 */
public class InternetStateChecker implements ConnectivityReceiverListener {
    private final Context context;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) receiverContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            // A null active network, which the system reports when nothing is connected, counts as
            // offline, as does a network that exists but is not connected.
            onConnectivityChanged(network != null && network.isConnected());
        }
    };

    private InternetStateChecker(Context context) {
        this.context = context;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    public void stop() {
        context.unregisterReceiver(receiver);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public InternetStateChecker build() {
            return new InternetStateChecker(context);
        }
    }
}
