/*
 * Declares a callback contract for reporting a change in network connectivity.
 */
package com.ss.jackpot;

public interface ConnectivityReceiverListener {
    void onConnectivityChanged(boolean isConnected);
}
