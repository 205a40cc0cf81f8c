/*
 * Keeps the app's records and category types in one SQLite database behind static methods, so init
 * must run before any other call. Reads loop over cursors, copy columns by position into
 * AccountBean, BillItem, AmountStat or CategoryItem, and close the cursor before returning. Writes
 * build ContentValues from the beans' getters and leave id to the table. Export and import move
 * every record through one binary file, written and read field by field in the same order.
 */
package accounting;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.britelin.wnjzb.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.ui.PercentFormatter;

/**
 * The app's ledger on SQLite: records in "accounts", category types in "types" (kind 0 expense,
 * 1 income; "ord" gives their order).
 */
public class LedgerDao {
    /**
     * Names and both icon arrays are parallel by index: entry i of each describes the same default
     * expense type, so the three must keep equal lengths. The income arrays below follow the same
     * rule.
     */
    private static final String[] OUT_NAMES = {"餐饮", "交通", "购物", "服饰", "日用", "娱乐", "医疗", "其他"};
    private static final int[] OUT_ICONS = {R.mipmap.out_0, R.mipmap.out_1, R.mipmap.out_2, R.mipmap.out_3,
            R.mipmap.out_4, R.mipmap.out_5, R.mipmap.out_6, R.mipmap.out_7};
    private static final int[] OUT_ICONS_S = {R.mipmap.out_0_s, R.mipmap.out_1_s, R.mipmap.out_2_s, R.mipmap.out_3_s,
            R.mipmap.out_4_s, R.mipmap.out_5_s, R.mipmap.out_6_s, R.mipmap.out_7_s};
    private static final String[] IN_NAMES = {"工资", "奖金", "理财", "其他"};
    private static final int[] IN_ICONS = {R.mipmap.in_0, R.mipmap.in_1, R.mipmap.in_2, R.mipmap.in_3};
    private static final int[] IN_ICONS_S = {R.mipmap.in_0_s, R.mipmap.in_1_s, R.mipmap.in_2_s, R.mipmap.in_3_s};

    /**
     * Shared by every method and set only by init, which replaces them on each call.
     */
    private static SQLiteOpenHelper helper;
    private static SQLiteDatabase db;
    private static File file; // the export file

    /** Opens the database with the application Context; calling it again reopens it. */
    public static void init(Context context) {
        // Closing the previous helper before making a new one keeps a second init from leaving the
        // older connection open.
        if (helper != null) {
            helper.close();
        }
        // Using the application Context ties the helper's lifetime to the app rather than to
        // whichever component called init.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "ledger.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE accounts (id INTEGER PRIMARY KEY AUTOINCREMENT, typename TEXT,"
                        + " imageid INTEGER, remark TEXT, money REAL, time TEXT, year INTEGER,"
                        + " month INTEGER, day INTEGER, kind INTEGER)");
                db.execSQL("CREATE TABLE types (id INTEGER PRIMARY KEY AUTOINCREMENT, typename TEXT,"
                        + " imageid INTEGER, selectedimageid INTEGER, kind INTEGER, ord INTEGER)");
                // Seeds the types table when the database file is first created: the eight expense
                // types, then the four income types. Because each insert takes the next ord over
                // the whole table, expenses get ords 0 to 7 and income types 8 to 11.
                for (int kind = 0; kind < 2; kind++) {
                    for (BillItem item : defaultTypes(kind)) {
                        // Passes the database being created, since the static db field is only
                        // assigned after getWritableDatabase returns.
                        insertType(db, item);
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening for writing runs onCreate on the first launch, so the default types exist before
        // any screen reads them.
        db = helper.getWritableDatabase();
        file = new File(context.getFilesDir(), "accounts.dat");
    }

    // ---------- records ----------

    public static void insertAccount(AccountBean bean) {
        db.insert("accounts", null, accountValues(bean));
    }

    public static void updateAccount(AccountBean bean) {
        db.update("accounts", accountValues(bean), "id = ?", args(bean.getId()));
    }

    public static void deleteAccount(int id) {
        db.delete("accounts", "id = ?", args(id));
    }

    public static void clearAccounts() {
        db.delete("accounts", null, null);
    }

    /** A day's records, newest first. */
    public static List<AccountBean> queryAccountsOfDayRaw(int year, int month, int day) {
        // The order comes from accounts, which sorts by id descending. Newest therefore means most
        // recently inserted, not the latest time text.
        return accounts("year = ? AND month = ? AND day = ?", args(year, month, day));
    }

    public static List<AccountBean> queryAccountsOfMonth(int year, int month) {
        return accounts("year = ? AND month = ?", args(year, month));
    }

    /** Records of the current month whose type name or remark contains the keyword. */
    public static List<AccountBean> searchCurrentMonth(String keyword) {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, while stored months run 1 to 12, hence the +1.
        return searchByMonth(keyword, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    public static List<AccountBean> searchByMonth(String keyword, int year, int month) {
        // Wrapping the keyword in % lets it match anywhere in the text. An empty keyword matches
        // every row whose type name or remark is not NULL, and a % or _ in the keyword acts as a
        // LIKE wildcard.
        String like = "%" + keyword + "%";
        return accounts("year = ? AND month = ? AND (typename LIKE ? OR remark LIKE ?)",
                args(year, month, like, like));
    }

    // ---------- sums and counts ----------

    public static float sumYearMonthDayKind(int year, int month, int day, int kind) {
        return number("SELECT sum(money) FROM accounts WHERE year = ? AND month = ? AND day = ? AND kind = ?",
                args(year, month, day, kind));
    }

    public static float sumYearMonthKindTotal(int year, int month, int kind) {
        return number("SELECT sum(money) FROM accounts WHERE year = ? AND month = ? AND kind = ?",
                args(year, month, kind));
    }

    public static float sumYearKindTotal(int year, int kind) {
        return number("SELECT sum(money) FROM accounts WHERE year = ? AND kind = ?", args(year, kind));
    }

    public static int countYearMonthKind(int year, int month, int kind) {
        // The count is read as a float by number and cast back to int; a float holds every integer
        // up to 16,777,216 exactly.
        return (int) number("SELECT count(*) FROM accounts WHERE year = ? AND month = ? AND kind = ?",
                args(year, month, kind));
    }

    public static int countYearKind(int year, int kind) {
        return (int) number("SELECT count(*) FROM accounts WHERE year = ? AND kind = ?", args(year, kind));
    }

    /** Per-type totals of a month, largest first; the note is the share of the kind's total. */
    public static List<CategoryItem> typeTotalsOfYearMonthKind(int year, int month, int kind) {
        // Grouping is by type name only, so records that share a name but have different icons
        // merge into one entry.
        return typeTotals("year = ? AND month = ? AND kind = ?", args(year, month, kind));
    }

    public static List<CategoryItem> typeTotalsOfYearKind(int year, int kind) {
        return typeTotals("year = ? AND kind = ?", args(year, kind));
    }

    /** One entry per day that has records of the kind, by day. */
    public static List<AmountStat> daySumsOfYearMonthKind(int year, int month, int kind) {
        List<AmountStat> list = new ArrayList<>();
        // Days without records of the kind are absent rather than zero. The month in each entry is
        // the argument, not a value read from the row.
        Cursor c = db.rawQuery("SELECT day, sum(money) FROM accounts WHERE year = ? AND month = ? AND kind = ?"
                + " GROUP BY day ORDER BY day", args(year, month, kind));
        while (c.moveToNext()) {
            list.add(new AmountStat(month, c.getInt(0), c.getFloat(1)));
        }
        c.close();
        return list;
    }

    /** One entry per month that has records of the kind, by month. */
    public static List<AmountStat> monthSumsOfYearKind(int year, int kind) {
        List<AmountStat> list = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT month, sum(money) FROM accounts WHERE year = ? AND kind = ?"
                + " GROUP BY month ORDER BY month", args(year, kind));
        while (c.moveToNext()) {
            list.add(new AmountStat(c.getInt(0), 0, c.getFloat(1)));
        }
        c.close();
        return list;
    }

    public static float maxDaySumOfYearMonthKind(int year, int month, int kind) {
        // The maximum starts at 0, so a month with no records, or with only negative sums, gives
        // 0.
        return max(daySumsOfYearMonthKind(year, month, kind));
    }

    public static float maxMonthSumOfYearKind(int year, int kind) {
        return max(monthSumsOfYearKind(year, kind));
    }

    /** The years that have records, ascending, in a list the caller may add to. */
    public static List<Integer> queryYears() {
        List<Integer> years = new ArrayList<>();
        // DISTINCT yields each year once, and a year appears only while at least one record has
        // it.
        Cursor c = db.rawQuery("SELECT DISTINCT year FROM accounts ORDER BY year", null);
        while (c.moveToNext()) {
            years.add(c.getInt(0));
        }
        c.close();
        return years;
    }

    // ---------- types ----------

    /** The types of a kind (-1: all kinds) in their order. */
    public static List<BillItem> getTypeList(int kind) {
        // For -1 the order is by kind, then by ord, so every expense type comes before every
        // income type.
        Cursor c = kind == -1
                ? db.rawQuery("SELECT * FROM types ORDER BY kind, ord", null)
                : db.rawQuery("SELECT * FROM types WHERE kind = ? ORDER BY ord", args(kind));
        List<BillItem> list = new ArrayList<>();
        while (c.moveToNext()) { // columns in table order: id, typename, imageid, selectedimageid, kind
            BillItem item = new BillItem(c.getInt(0));
            item.setTypeName(c.getString(1));
            item.setImageId(c.getInt(2));
            item.setSelectedImageId(c.getInt(3));
            item.setKind(c.getInt(4));
            list.add(item);
        }
        c.close();
        return list;
    }

    public static List<BillItem> queryTypes(int kind) {
        return getTypeList(kind);
    }

    /** The seeded default types of a kind: the icons a new type may take. */
    public static List<BillItem> defaultTypes(int kind) {
        String[] names = kind == 0 ? OUT_NAMES : IN_NAMES;
        int[] icons = kind == 0 ? OUT_ICONS : IN_ICONS;
        int[] selected = kind == 0 ? OUT_ICONS_S : IN_ICONS_S;
        List<BillItem> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            BillItem item = new BillItem(0);
            item.setTypeName(names[i]);
            item.setImageId(icons[i]);
            item.setSelectedImageId(selected[i]);
            item.setKind(kind);
            list.add(item);
        }
        return list;
    }

    /** Adds the type after all others. */
    public static void insertType(BillItem item) {
        insertType(db, item);
    }

    public static void updateType(BillItem item) {
        // typeValues carries no ord, so an update keeps the type's place in the order.
        db.update("types", typeValues(item), "id = ?", args(item.getId()));
    }

    public static void deleteType(int id) {
        // The remaining types keep their ord values. The gap this leaves does not matter, because
        // insertType takes the maximum and swapTypes looks for the nearest ord rather than
        // counting positions.
        db.delete("types", "id = ?", args(id));
    }

    /**
     * Swaps the type with its neighbour of the same kind (direction 0 down, 1 up) in the table and
     * in the given list. Returns "first" when there is no neighbour, "ok" otherwise.
     */
    public static String swapTypes(int id, int kind, int direction, List<BillItem> list) {
        // Swapping works on ord values. These stay distinct while types are added only through
        // insertType, which takes the maximum over the whole table plus one.
        int ord = (int) number("SELECT ord FROM types WHERE id = ?", args(id));
        // Direction 0 looks for the nearest larger ord of the same kind, direction 1 for the
        // nearest smaller. For example, with ords 3 and 5 in one kind, moving the type at 3 down
        // leaves it at 5 and the other type at 3.
        Cursor c = db.rawQuery(direction == 0
                ? "SELECT id, ord FROM types WHERE kind = ? AND ord > ? ORDER BY ord LIMIT 1"
                : "SELECT id, ord FROM types WHERE kind = ? AND ord < ? ORDER BY ord DESC LIMIT 1",
                args(kind, ord));
        // With no neighbour in the chosen direction, nothing changes and "first" is returned for
        // either direction.
        if (!c.moveToFirst()) {
            c.close();
            return "first";
        }
        int otherId = c.getInt(0);
        int otherOrd = c.getInt(1);
        c.close();
        db.execSQL("UPDATE types SET ord = ? WHERE id = ?", new Object[]{otherOrd, id});
        db.execSQL("UPDATE types SET ord = ? WHERE id = ?", new Object[]{ord, otherId});
        // The caller's list must hold both ids: indexOf gives -1 for a missing id, and
        // Collections.swap then throws.
        Collections.swap(list, indexOf(list, id), indexOf(list, otherId));
        return "ok";
    }

    // ---------- export / import ----------

    /** Writes all records to the app's export file. */
    public static void exportData() throws IOException {
        List<AccountBean> all = accounts(null, null);
        Collections.reverse(all); // oldest first, so an import keeps their order
        // Opening the stream truncates any earlier export. Each record is written in the field
        // order that importData reads back.
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        out.writeInt(all.size());
        for (AccountBean b : all) {
            // writeUTF stores a length-prefixed modified UTF-8 string, limited to 65535 bytes.
            out.writeUTF(b.getTypeName());
            out.writeInt(b.getImageId());
            // A null remark is written as an empty string, so after an import it comes back as
            // empty text rather than null.
            out.writeUTF(b.getRemark() == null ? "" : b.getRemark());
            out.writeFloat(b.getMoney());
            out.writeUTF(b.getTime());
            out.writeInt(b.getYear());
            out.writeInt(b.getMonth());
            out.writeInt(b.getDay());
            out.writeInt(b.getKind());
        }
        out.close();
    }

    /** Replaces the records with those of the export file; returns the message to show. */
    public static String importData() throws IOException {
        // A missing file gives a message rather than an exception; other read failures still
        // throw.
        if (!file.exists()) {
            return "没有找到导出文件，请先导出数据";
        }
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        int n = in.readInt();
        // The clear runs inside the transaction. If a read fails partway, endTransaction runs
        // without setTransactionSuccessful and rolls everything back, so the old records remain.
        db.beginTransaction();
        try {
            clearAccounts();
            for (int i = 0; i < n; i++) {
                // Each imported record gets a new id from the table, so ids after an import need
                // not match the exported ones.
                AccountBean b = new AccountBean(0);
                b.setTypeName(in.readUTF());
                b.setImageId(in.readInt());
                b.setRemark(in.readUTF());
                b.setMoney(in.readFloat());
                b.setTime(in.readUTF());
                b.setYear(in.readInt());
                b.setMonth(in.readInt());
                b.setDay(in.readInt());
                b.setKind(in.readInt());
                insertAccount(b);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            in.close();
        }
        return "导入成功，共" + n + "条记录";
    }

    // ---------- helpers ----------

    private static String[] args(Object... values) {
        // Selection arguments must be strings. SQLite applies the column's numeric affinity when
        // comparing, so the text 3 still matches month 3.
        String[] a = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            a[i] = String.valueOf(values[i]);
        }
        return a;
    }

    /** The first column of the first row, 0 when there is none or it is NULL. */
    private static float number(String sql, String[] args) {
        Cursor c = db.rawQuery(sql, args);
        float n = c.moveToFirst() ? c.getFloat(0) : 0;
        c.close();
        return n;
    }

    private static float max(List<AmountStat> list) {
        float max = 0;
        for (AmountStat s : list) {
            max = Math.max(max, s.getAmount());
        }
        return max;
    }

    private static int indexOf(List<BillItem> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    private static List<AccountBean> accounts(String where, String[] args) {
        List<AccountBean> list = new ArrayList<>();
        // A null where returns every record, and sorting by id descending puts the most recently
        // inserted record first.
        Cursor c = db.query("accounts", null, where, args, null, null, "id DESC");
        while (c.moveToNext()) { // columns in table order
            AccountBean b = new AccountBean(c.getInt(0));
            b.setTypeName(c.getString(1));
            b.setImageId(c.getInt(2));
            b.setRemark(c.getString(3));
            b.setMoney(c.getFloat(4));
            b.setTime(c.getString(5));
            b.setYear(c.getInt(6));
            b.setMonth(c.getInt(7));
            b.setDay(c.getInt(8));
            b.setKind(c.getInt(9));
            list.add(b);
        }
        c.close();
        return list;
    }

    private static List<CategoryItem> typeTotals(String where, String[] args) {
        // The where text is pasted into the SQL while its values travel as bound args. The bare
        // imageid column takes its value from one row of each group.
        Cursor c = db.rawQuery("SELECT typename, imageid, sum(money) s FROM accounts WHERE " + where
                + " GROUP BY typename ORDER BY s DESC", args);
        // The first pass adds up all group sums into the grand total that each share is measured
        // against.
        float total = 0;
        while (c.moveToNext()) {
            total += c.getFloat(2);
        }
        List<CategoryItem> list = new ArrayList<>();
        // Rewinding to before the first row lets the second pass start again at row 0. For
        // example, group sums 30 and 10 give a total of 40, and the notes are formatted from 30 of
        // 40 and 10 of 40.
        c.moveToPosition(-1);
        while (c.moveToNext()) {
            list.add(new CategoryItem(c.getString(0), c.getInt(1), c.getFloat(2),
                    PercentFormatter.formatPercent(c.getFloat(2), total)));
        }
        c.close();
        return list;
    }

    private static ContentValues accountValues(AccountBean b) {
        ContentValues v = new ContentValues();
        v.put("typename", b.getTypeName());
        v.put("imageid", b.getImageId());
        v.put("remark", b.getRemark());
        v.put("money", b.getMoney());
        v.put("time", b.getTime());
        v.put("year", b.getYear());
        v.put("month", b.getMonth());
        v.put("day", b.getDay());
        v.put("kind", b.getKind());
        return v;
    }

    private static ContentValues typeValues(BillItem item) {
        ContentValues v = new ContentValues();
        v.put("typename", item.getTypeName());
        v.put("imageid", item.getImageId());
        v.put("selectedimageid", item.getSelectedImageId());
        v.put("kind", item.getKind());
        return v;
    }

    /** Inserts the type with an order after all existing types (db: also the one being created). */
    private static void insertType(SQLiteDatabase db, BillItem item) {
        ContentValues v = typeValues(item);
        // ifnull turns the empty table's NULL maximum into -1, so the first type gets ord 0; with
        // ords up to 11 the next gets 12. The maximum is taken over every kind, not only the new
        // type's kind.
        Cursor c = db.rawQuery("SELECT ifnull(max(ord), -1) + 1 FROM types", null);
        c.moveToFirst();
        v.put("ord", c.getInt(0));
        c.close();
        db.insert("types", null, v);
    }
}
