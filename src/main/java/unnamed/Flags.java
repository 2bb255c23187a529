package unnamed;

/** Set once the application has started its services. */
public class Flags {
    public static boolean enabled = false;
}
