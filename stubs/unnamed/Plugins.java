// Stand-in for the analytics plug-in registry (an outside service, not rebuilt here): it records
// the plug-ins it is given and sends nothing.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Plugins {
    public static final List<AppPlugin> registered = new ArrayList<>();

    public static void register(Context context, AppPlugin plugin) {
        registered.add(plugin);
    }
}
