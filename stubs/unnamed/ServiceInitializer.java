// Stand-in for the crash/analytics kit registration (an outside service, not rebuilt here): it
// records the kits it is given and sends nothing.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ServiceInitializer {
    public static final List<ServiceKit> kits = new ArrayList<>();

    public static void init(Context context, ServiceKit... serviceKits) {
        for (ServiceKit kit : serviceKits) {
            kits.add(kit);
        }
    }
}
