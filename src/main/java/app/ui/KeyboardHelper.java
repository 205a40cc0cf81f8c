/*
 * Binds a custom KeyboardView to one EditText and inserts typed key codes at the cursor. The
 * constructor sets the field to TYPE_NULL so the system keyboard stays off, loads the keyboard
 * layout from XML, and routes key events to keyListener. onKey handles delete, clear and done; it
 * casts any other code to a char and inserts it at the selection start. show and hide only toggle
 * the visibility of the view.
 */
package app.ui;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.britelin.wnjzb.R;

public class KeyboardHelper {
    public final Keyboard keyboard;
    public KeyboardView keyboardView;
    public EditText targetInput;
    /**
     * Must be set before a done key arrives, because onKey calls it unchecked.
     */
    public OnDoneListener doneListener;

    public KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = targetInput.getText();
            // The selection start is used as the cursor, so any selected range is not replaced by
            // typing.
            int start = targetInput.getSelectionStart();
            switch (primaryCode){
                case Keyboard.KEYCODE_DELETE:
                    if(editable != null && editable.length() > 0){
                        if(start > 0){
                            // Removes the one character before the cursor; at position 0 nothing
                            // is deleted.
                            editable.delete(start - 1, start);
                        }
                    }
                    break;
                case Keyboard.KEYCODE_CANCEL:
                    //清空
                    editable.clear();
                    break;
                case  Keyboard.KEYCODE_DONE:
                    //完成
                    doneListener.onDone();
                    break;
                default:
                    // Key codes from the XML are treated as character codes; for example, 49
                    // inserts "1".
                    editable.insert(start, Character.toString((char)primaryCode));
                    break;

            }

        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };
    public KeyboardHelper(KeyboardView view, EditText input){
        this.keyboardView = view;
        this.targetInput = input;
        //屏蔽系统键盘
        this.targetInput.setInputType(InputType.TYPE_NULL);//禁用系统键盘
        //加载自定义键盘
        keyboard = new Keyboard(targetInput.getContext(),R.xml.f);
        //绑定到键盘视图
        keyboardView.setKeyboard(keyboard);
        //配置
        keyboardView.setEnabled(true);
        // Turns off the pop-up preview that appears over a pressed key.
        keyboardView.setPreviewEnabled(false);
        //绑定按键监听器
        keyboardView.setOnKeyboardActionListener(keyListener);

    }

    public void show(){
        int visibility = keyboardView.getVisibility();
        // Only a hidden view is made visible; an already VISIBLE view is left alone.
        if(visibility == View.INVISIBLE || visibility == View.GONE){
            keyboardView.setVisibility(View.VISIBLE);
        }
    }
    public void hide(){
        int visibility = keyboardView.getVisibility();
        if(visibility == View.VISIBLE || visibility == View.INVISIBLE){
            // GONE, not INVISIBLE, so the keyboard gives up its layout space as well.
            keyboardView.setVisibility(View.GONE);
        }
    }

    public interface OnDoneListener{
        void onDone();
    }

    public void setDoneListener(OnDoneListener listener){
        this.doneListener = listener;
    }
}
