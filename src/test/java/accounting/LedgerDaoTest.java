/*
 * Exercises LedgerDao's static API under Robolectric. It covers sums and counts by year, month,
 * day and kind, per-period and per-type statistics, record queries, search, type ordering, adding
 * and deleting types, and an export and import round trip. Records go in through add, and most
 * tests check numbers against the six records that addSample writes.
 */
package accounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ledger as the app opens it: a fresh database (seeded types) per test. */
@RunWith(RobolectricTestRunner.class)
public class LedgerDaoTest {

    @Before
    public void open() {
        // The App already opened it; a second init must be harmless.
        LedgerDao.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Kind is 0 for expense and 1 for income, as the calendar sums read it. Icon 7 is checked
     * again in the type totals. The date string for 2024, 3, 5 is "2024年03月05日 12:00", which the
     * import test compares.
     */
    private static void add(String type, String remark, float money, int y, int m, int d, int kind) {
        AccountBean b = new AccountBean(0);
        b.setTypeName(type);
        b.setIconRes(7);
        b.setRemark(remark);
        b.setAmount(money);
        b.setDate(String.format("%d年%02d月%02d日 12:00", y, m, d));
        b.setYear(y);
        b.setMonth(m);
        b.setDay(d);
        b.setType(kind);
        LedgerDao.insertAccount(b);
    }

    /**
     * March 2024 gets expenses of 10 and 5.5 on day 5, 4 on day 6 and income of 100 on day 5.
     * April 1 gets an expense of 7, and 2023-03-05 gets one of 1. The third record's remark is
     * null.
     */
    private static void addSample() {
        add("餐饮", "午饭", 10f, 2024, 3, 5, 0);
        add("交通", "", 5.5f, 2024, 3, 5, 0);
        add("餐饮", null, 4f, 2024, 3, 6, 0);
        add("工资", "", 100f, 2024, 3, 5, 1);
        add("购物", "", 7f, 2024, 4, 1, 0);
        add("餐饮", "", 1f, 2023, 3, 5, 0);
    }

    @Test
    public void sumsAndCountsKeepKindsApart() {
        addSample();
        // 10 + 5.5 = 15.5; the 2023 record on the same month and day is kept out.
        assertEquals(15.5f, LedgerDao.sumYearMonthDayKind(2024, 3, 5, 0), 0.001f);
        assertEquals(100f, LedgerDao.sumYearMonthDayKind(2024, 3, 5, 1), 0.001f);
        assertEquals(0f, LedgerDao.sumYearMonthDayKind(2024, 3, 7, 0), 0.001f);
        // March expenses are 10 + 5.5 + 4 = 19.5 over three records.
        assertEquals(19.5f, LedgerDao.sumYearMonthKindTotal(2024, 3, 0), 0.001f);
        assertEquals(3, LedgerDao.countYearMonthKind(2024, 3, 0));
        assertEquals(1, LedgerDao.countYearMonthKind(2024, 3, 1));
        // The 2024 expense total adds April's 7 to March's 19.5, giving 26.5 over four records.
        assertEquals(26.5f, LedgerDao.sumYearKindTotal(2024, 0), 0.001f);
        assertEquals(4, LedgerDao.countYearKind(2024, 0));
        assertEquals(0, LedgerDao.countYearKind(2022, 0));
    }

    @Test
    public void dayAndMonthSumsListOnlyPeriodsWithRecords() {
        addSample();
        List<AmountStat> days = LedgerDao.daySumsOfYearMonthKind(2024, 3, 0);
        // Only days 5 and 6 appear, in ascending order; day 7 has no entry rather than a zero.
        assertEquals(2, days.size());
        assertEquals(5, days.get(0).getDay());
        assertEquals(15.5f, days.get(0).getAmount(), 0.001f);
        assertEquals(6, days.get(1).getDay());
        // The maximum of the day sums 15.5 and 4.
        assertEquals(15.5f, LedgerDao.maxDaySumOfYearMonthKind(2024, 3, 0), 0.001f);

        List<AmountStat> months = LedgerDao.monthSumsOfYearKind(2024, 0);
        assertEquals(2, months.size());
        assertEquals(3, months.get(0).getMonth());
        assertEquals(4, months.get(1).getMonth());
        // April holds only the 7; the maximum month is March with 19.5.
        assertEquals(7f, months.get(1).getAmount(), 0.001f);
        assertEquals(19.5f, LedgerDao.maxMonthSumOfYearKind(2024, 0), 0.001f);
        // A period without records gives an empty list and a zero maximum.
        assertEquals(0, LedgerDao.daySumsOfYearMonthKind(2024, 5, 0).size());
        assertEquals(0f, LedgerDao.maxMonthSumOfYearKind(2022, 1), 0.001f);
    }

    @Test
    public void recordsOfDayNewestFirstAndYearsAscending() {
        addSample();
        List<AccountBean> day = LedgerDao.queryAccountsOfDayRaw(2024, 3, 5);
        // Day 5 holds three records of both kinds at the same time; the income record, inserted
        // last, comes first.
        assertEquals(3, day.size());
        assertEquals("工资", day.get(0).getTypeName());
        // A month query includes both kinds: three expenses plus one income.
        assertEquals(4, LedgerDao.queryAccountsOfMonth(2024, 3).size());
        List<Integer> years = LedgerDao.queryYears();
        assertEquals(Arrays.asList(2023, 2024), years);
        // The returned list must accept add; an unmodifiable list would throw
        // UnsupportedOperationException here.
        years.add(2025); // the month dialog may add to it
    }

    @Test
    public void typeTotalsCarryTheirShareOfTheKind() {
        add("餐饮", "", 30f, 2024, 3, 1, 0);
        add("交通", "", 10f, 2024, 3, 2, 0);
        add("餐饮", "", 10f, 2024, 3, 3, 0);
        add("工资", "", 500f, 2024, 3, 3, 1);
        add("交通", "", 50f, 2024, 4, 3, 0);
        // March expenses by type are 30 + 10 = 40 and 10, out of 50, so 80.0% and 20.0%, with the
        // larger amount first.
        List<CategoryItem> month = LedgerDao.typeTotalsOfYearMonthKind(2024, 3, 0);
        assertEquals(2, month.size());
        assertEquals("餐饮", month.get(0).getName());
        assertEquals(40f, month.get(0).getAmount(), 0.001f);
        assertEquals("80.0%", month.get(0).getNote());
        assertEquals("20.0%", month.get(1).getNote());
        assertEquals(7, month.get(0).getIconRes());

        // For the year, 10 + 50 = 60 puts the second type first, with 60 out of 100.
        List<CategoryItem> year = LedgerDao.typeTotalsOfYearKind(2024, 0);
        assertEquals("交通", year.get(0).getName());
        assertEquals("60.0%", year.get(0).getNote());
        // A kind with one type gets the whole share.
        assertEquals("100.0%", LedgerDao.typeTotalsOfYearKind(2024, 1).get(0).getNote());
    }

    @Test
    public void searchLooksInTypeNameAndRemarkOfOneMonth() {
        // Dates come from the device clock, so the searches are for the current month and the
        // month before it.
        Calendar now = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH) + 1;
        int py = before.get(Calendar.YEAR), pm = before.get(Calendar.MONTH) + 1;
        add("餐饮", "和同事午饭", 20f, y, m, 1, 0);
        add("交通", "地铁", 3f, y, m, 1, 0);
        add("餐饮", "午饭", 15f, py, pm, 1, 0);

        // The remark match in the previous month is excluded from the current-month search.
        assertEquals(1, LedgerDao.searchCurrentMonth("午饭").size());
        // A type-name match returns that record with its remark.
        assertEquals("地铁", LedgerDao.searchCurrentMonth("交通").get(0).getRemark());
        assertEquals(0, LedgerDao.searchCurrentMonth("工资").size());
        List<AccountBean> earlier = LedgerDao.searchByMonth("午饭", py, pm);
        assertEquals(1, earlier.size());
        assertEquals(15f, earlier.get(0).getMoney(), 0.001f);
    }

    @Test
    public void swapStopsAtBothEndsOfAKindAndReordersTheList() {
        // -1 lists all 12 types: eight of kind 0 first, then the income types starting at index 8.
        List<BillItem> list = LedgerDao.getTypeList(-1);
        assertEquals(12, list.size());
        BillItem firstOut = list.get(0), secondOut = list.get(1);
        BillItem lastOut = list.get(7), firstIn = list.get(8);
        assertEquals(1, firstIn.getKind());

        // In these calls the second argument is the kind and a third argument of 1 moves up, 0
        // down. The string "first" comes back when the move would leave the kind, both at its top
        // and at its bottom.
        assertEquals("first", LedgerDao.swapTypes(firstOut.getId(), 0, 1, list));
        assertEquals("first", LedgerDao.swapTypes(lastOut.getId(), 0, 0, list));
        assertEquals("first", LedgerDao.swapTypes(firstIn.getId(), 1, 1, list));
        // Refused moves leave the passed list untouched.
        assertEquals(firstOut, list.get(0));

        // A move down from the top swaps the two entries in the passed list and in the stored
        // order read back by queryTypes.
        assertNotEquals("first", LedgerDao.swapTypes(firstOut.getId(), 0, 0, list));
        assertEquals(secondOut, list.get(0));
        assertEquals(firstOut, list.get(1));
        List<BillItem> stored = LedgerDao.queryTypes(0);
        assertEquals(secondOut.getId(), stored.get(0).getId());
        assertEquals(firstOut.getId(), stored.get(1).getId());
    }

    @Test
    public void newTypeGoesLastAndDefaultsOfferEachKindsIcons() {
        assertEquals(8, LedgerDao.defaultTypes(0).size());
        // An income default type is used only as the source of a label and icon.
        BillItem icon = LedgerDao.defaultTypes(1).get(2);
        BillItem item = new BillItem(0);
        item.setName("红包");
        item.setLabel(icon.getLabel());
        item.setIcon(icon.getIcon());
        item.setType(1);
        LedgerDao.insertType(item);
        List<BillItem> in = LedgerDao.queryTypes(1);
        // The four income types plus the new one, which is appended at index 4 with the icon it
        // was given.
        assertEquals(5, in.size());
        assertEquals("红包", in.get(4).getName());
        assertEquals(icon.getIcon(), in.get(4).getIconRes());
        LedgerDao.deleteType(in.get(4).getId());
        // Deleting by id brings the income types back to four.
        assertEquals(4, LedgerDao.queryTypes(1).size());
    }

    @Test
    public void exportThenImportRestoresTheRecords() throws Exception {
        addSample();
        // An import before this test's export leaves the six records in place (4 + 1 + 1) and
        // still returns a non-empty message.
        String none = LedgerDao.importData();
        assertEquals(6, LedgerDao.queryAccountsOfMonth(2024, 3).size()
                + LedgerDao.queryAccountsOfMonth(2024, 4).size()
                + LedgerDao.queryAccountsOfMonth(2023, 3).size());
        assertTrue(none.length() > 0);

        LedgerDao.exportData();
        LedgerDao.clearAccounts();
        assertEquals(0, LedgerDao.queryYears().size());
        // After clearing, the import message contains the count 6.
        String msg = LedgerDao.importData();
        assertTrue(msg.contains("6"));
        List<AccountBean> day = LedgerDao.queryAccountsOfDayRaw(2024, 3, 5);
        assertEquals(3, day.size());
        assertEquals("工资", day.get(0).getTypeName());
        // Index 2 is the first record inserted on that day, and its remark and full date string
        // survive the round trip.
        assertEquals("午饭", day.get(2).getRemark());
        assertEquals("2024年03月05日 12:00", day.get(2).getDate());
        assertEquals(26.5f, LedgerDao.sumYearKindTotal(2024, 0), 0.001f);
        assertEquals(Arrays.asList(2023, 2024), LedgerDao.queryYears());
    }
}
