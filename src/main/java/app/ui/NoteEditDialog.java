/*
 * Bottom-docked dialog for entering or editing a note. onCreate inflates the layout and wires the
 * cancel and OK buttons: cancel closes the dialog, while OK only calls the OnConfirmListener.
 * Reading getInputText and closing the dialog after OK are left to the caller. showAtBottom sizes
 * and docks the window, then posts a delayed message so the handler toggles the soft keyboard.
 * setNoteText retitles the dialog and prefills its text, so it needs onCreate to have run first.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.britelin.wnjzb.R;

public class NoteEditDialog extends Dialog implements View.OnClickListener {
    public EditText etInput;
    public Button btnCancel;
    public Button btnOK;
    public TextView tvTitle;

    /**
     * Handler built without a Looper argument, so it binds to the creating thread; every message,
     * whatever its code, toggles the soft input.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // This toggles the keyboard rather than forcing it to show, so it flips whatever state
            // the keyboard is in when the message arrives.
            imm.toggleSoftInput(0 , InputMethodManager.HIDE_NOT_ALWAYS);
        }
    };

    public NoteEditDialog(@NonNull Context context) {
        super(context);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.k:
                //取消
                NoteEditDialog.this.cancel();
                break;
            case R.id.l:
                //确认
                if(listener != null){
                    // The dialog stays open here; the listener decides whether to read the text
                    // and cancel.
                    listener.onConfirm();
                }
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m);
        etInput = findViewById(R.id.m);
        btnCancel = findViewById(R.id.k);
        btnOK = findViewById(R.id.l);
        tvTitle = findViewById(R.id.n);
        btnCancel.setOnClickListener(this);
        btnOK.setOnClickListener(this);
    }

    public String getInputText(){
        // Trimmed, so input of only spaces reads as an empty string.
        return etInput.getText().toString().trim();

    }

    public void showAtBottom() {
        //获取Dialog的窗口
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        Display d = window.getWindowManager().getDefaultDisplay();
        lp.width = d.getWidth();
        //设置窗口显示在底部
        lp.gravity = Gravity.BOTTOM;
        //将属性设置给窗口
        window.setAttributes(lp);
        //延迟调用显示键盘任务
        handler.sendEmptyMessageDelayed(1, 100);
    }

    public void setNoteText(String str){
        tvTitle.setText("修改备注");
        etInput.setText(str);
        // Places the cursor after the prefilled text so editing continues at its end.
        etInput.setSelection(etInput.getText().length());
    }

    public interface OnConfirmListener{
        void onConfirm();
    }

    /**
     * May stay null; OK then does nothing.
     */
    public OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
