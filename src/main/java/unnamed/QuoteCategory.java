package unnamed;

/** A row of the categories table. */
public class QuoteCategory {
    public String id;
    public String name;
}
