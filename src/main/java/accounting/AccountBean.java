/*
 * Holds one ledger record in the shape of a row of the accounts table: LedgerDao fills it column
 * by column and writes it back through its getters. The alias getters and setters read and write
 * the same field, so a value set under one name is seen under all of them.
 */
package accounting;

/**
 * One record. The screens reach some fields under several names; each pair of names is one field.
 */
public class AccountBean {
    private int id;
    private String typeName;
    private int imageId; // the type's selected icon
    private String remark;
    private float money;
    /**
     * Kept as display text only. Nothing here ties it to year, month and day, so a caller that
     * changes the date must set both.
     */
    private String time; // "yyyy年MM月dd日 HH:mm"
    /**
     * Year, month and day are the fields the ledger's queries filter and group on. Month runs 1 to
     * 12, as DateTimePickerDialog reports it.
     */
    private int year;
    private int month;
    private int day;
    private int kind; // 0 expense, 1 income

    public AccountBean(int id) {
        this.id = id;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getTitle() { return typeName; }

    public int getImageId() { return imageId; }
    public void setImageId(int imageId) { this.imageId = imageId; }
    public int getIconRes() { return imageId; }
    public void setIconRes(int iconRes) { this.imageId = iconRes; }

    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getNote() { return remark; }
    public String getSubtitle() { return remark; }

    public float getMoney() { return money; }
    public void setMoney(float money) { this.money = money; }
    public float getAmount() { return money; }
    public void setAmount(float amount) { this.money = amount; }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getDate() { return time; }
    public void setDate(String date) { this.time = date; }
    public String getDateText() { return time; }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    public int getKind() { return kind; }
    public void setKind(int kind) { this.kind = kind; }
    /**
     * Writes kind. There is no matching getType, so reads go through getKind.
     */
    public void setType(int type) { this.kind = type; }
}
