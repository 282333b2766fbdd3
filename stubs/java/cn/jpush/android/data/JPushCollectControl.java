// Stand-in for JPush's JPushCollectControl (cn.jpush.android.data): which device data the push SDK may collect.
package cn.jpush.android.data;

public class JPushCollectControl {
    final boolean imei, mac, imsi, ssid, wifi, cell;

    JPushCollectControl(Builder b) {
        imei = b.imei;
        mac = b.mac;
        imsi = b.imsi;
        ssid = b.ssid;
        wifi = b.wifi;
        cell = b.cell;
    }

    public static class Builder {
        private boolean imei = true, mac = true, imsi = true, ssid = true, wifi = true, cell = true;

        public Builder imei(boolean allow) {
            imei = allow;
            return this;
        }

        public Builder mac(boolean allow) {
            mac = allow;
            return this;
        }

        public Builder imsi(boolean allow) {
            imsi = allow;
            return this;
        }

        public Builder ssid(boolean allow) {
            ssid = allow;
            return this;
        }

        public Builder wifi(boolean allow) {
            wifi = allow;
            return this;
        }

        public Builder cell(boolean allow) {
            cell = allow;
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl(this);
        }
    }
}
