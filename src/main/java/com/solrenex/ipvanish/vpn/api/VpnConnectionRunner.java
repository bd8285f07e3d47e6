package com.solrenex.ipvanish.vpn.api;

// Runs the connection's connect() call on a worker thread
class VpnConnectionRunner implements Runnable {
    private final IVpnConnection vpnConnection;

    public VpnConnectionRunner(IVpnConnection vpnConnection) {
        this.vpnConnection = vpnConnection;
    }

    @Override
    public void run() {
        // Occupies the single executor thread until connect() returns.
        vpnConnection.connect();
    }
}
