// Stand-in for JPush's JPushCollectControl (cn.jpush.android.data): which device data the push SDK may
// collect. The stand-in collects no device data, so the choices have no effect.
package cn.jpush.android.data;

public class JPushCollectControl {
    public static class Builder {
        public Builder imei(boolean allow) {
            return this;
        }

        public Builder mac(boolean allow) {
            return this;
        }

        public Builder imsi(boolean allow) {
            return this;
        }

        public Builder ssid(boolean allow) {
            return this;
        }

        public Builder wifi(boolean allow) {
            return this;
        }

        public Builder cell(boolean allow) {
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl();
        }
    }
}
