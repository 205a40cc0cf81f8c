package accounting;

/** One type's total in a month or year; the note is its share of the kind's total. */
public class CategoryItem {
    private final String name;
    private final int iconRes;
    private final float amount;
    private final String note;

    public CategoryItem(String name, int iconRes, float amount, String note) {
        this.name = name;
        this.iconRes = iconRes;
        this.amount = amount;
        this.note = note;
    }

    public String getName() { return name; }
    public int getIconRes() { return iconRes; }
    public float getAmount() { return amount; }
    public String getNote() { return note; }
}
