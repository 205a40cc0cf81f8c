/*
 * Concrete dialog type that passes 0 to the BaseDialogType constructor and adds nothing else.
 */
package app.base;

public final class PlainDialogType extends BaseDialogType {

    public PlainDialogType() {
        super(0);
    }
}
