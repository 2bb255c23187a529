// Stand-in for an analytics plug-in (an outside service, not rebuilt here): it sends nothing.
package unnamed;

public class AppPlugin {
}
