package unnamed;

public class Strings {
    /** A builder that already holds first, then second. */
    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
