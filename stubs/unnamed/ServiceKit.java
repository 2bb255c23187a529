// Stand-in for a crash/analytics kit (an outside service, not rebuilt here): it sends nothing.
package unnamed;

public class ServiceKit {
}
