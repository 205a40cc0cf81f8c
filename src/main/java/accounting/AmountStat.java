package accounting;

/** The sum of one day (month and day set) or one month (day 0). */
public class AmountStat {
    private final int month;
    private final int day;
    private final float amount;

    public AmountStat(int month, int day, float amount) {
        this.month = month;
        this.day = day;
        this.amount = amount;
    }

    public int getMonth() { return month; }
    public int getDay() { return day; }
    public float getAmount() { return amount; }
}
