// Stand-in for the VPN client that the screens tell to stop, which is not available here. Nothing
// in this app starts a VPN, so there is nothing to stop.
package com.calnefen.livesports.ui;

import android.content.Context;

public class vpnControl {

    public static void stopVpn(Context context) {
    }
}
