/*
 * Holds one category type as a row of the types table, with two icon ids: the plain one and the
 * one shown when selected. Its order column is not carried here; LedgerDao assigns it on insert.
 */
package accounting;

/**
 * One category type. The screens reach some fields under several names; each group of names is
 * one field.
 */
public class BillItem {
    private int id;
    private String typeName;
    private int imageId; // plain icon
    private int selectedImageId; // selected icon
    private int kind; // 0 expense, 1 income

    /**
     * An id of 0 marks a type not yet stored. Inserts leave the id out, so the table assigns one.
     */
    public BillItem(int id) {
        this.id = id;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getName() { return typeName; }
    public void setName(String name) { this.typeName = name; }

    public int getImageId() { return imageId; }
    public void setImageId(int imageId) { this.imageId = imageId; }
    public int getInfo() { return imageId; }
    public int getLabel() { return imageId; }
    public void setLabel(int label) { this.imageId = label; }

    public int getSelectedImageId() { return selectedImageId; }
    public void setSelectedImageId(int selectedImageId) { this.selectedImageId = selectedImageId; }
    public int getIcon() { return selectedImageId; }
    public void setIcon(int icon) { this.selectedImageId = icon; }
    /**
     * Returns the selected icon, whereas getInfo and getLabel return the plain one.
     */
    public int getIconRes() { return selectedImageId; }

    public int getKind() { return kind; }
    public void setKind(int kind) { this.kind = kind; }
    public int getType() { return kind; }
    public void setType(int type) { this.kind = type; }
}
