package calendar;

/**
 * One day of the month calendar with that day's sums as signed text ("+12.5", "-30"), empty
 * when there are none.
 */
public class CalendarDate {
    public Day date;
    public String income = "";
    public String outcome = "";

    public CalendarDate(int year, int month, int day) {
        date = new Day(year, month, day);
    }

    public static class Day {
        public int year;
        public int month;
        public int day;

        public Day(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }
}
