package com.solrenex.ipvanish.vpn.api;

public final class R {
    public static final class string {
        public static final int _vpn_api_dns_failed = 2131755010;
        public static final int _vpn_api_internal_error = 2131755011;
        public static final int _vpn_api_server_unreachable = 2131755012;
        public static final int _vpn_api_state_auth_failed = 2131755015;
        public static final int _vpn_api_state_connected = 2131755017;
        public static final int _vpn_api_state_connecting = 2131755018;
        public static final int _vpn_api_state_disconnected = 2131755019;
        public static final int _vpn_api_state_disconnecting = 2131755020;
        public static final int _vpn_api_state_no_network = 2131755023;
        public static final int _vpn_api_state_peer_auth_failed = 2131755025;
        public static final int _vpn_api_state_reconnecting = 2131755026;
        public static final int _vpn_api_state_unknown = 2131755030;
    }
    
    public static final class raw {
        public static final int vpn_api_ca_app = 2131689475;
        public static final int vpn_api_default_config_ovpn = 2131689476;
    }
}
