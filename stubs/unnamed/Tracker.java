// Stand-in for the push-notification client (an outside service, not rebuilt here): it records its
// settings and sends nothing.
package unnamed;

import android.content.Context;

public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public boolean active;
    public Config config;

    public static Tracker instance() {
        return INSTANCE;
    }

    public static Config configure(Context context) {
        return new Config();
    }

    public enum Mode {
        None, Notification
    }

    public static class Config {
        public Mode mode = Mode.None;
        public boolean enabled;

        public void apply() {
            INSTANCE.config = this;
        }
    }
}
