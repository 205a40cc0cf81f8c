package app.base;

/**
 * A dialog type, known by its int code.
 */
public class BaseDialogType {
    public final int type;

    public BaseDialogType(int type) {
        this.type = type;
    }
}
