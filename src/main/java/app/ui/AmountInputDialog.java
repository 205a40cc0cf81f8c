/*
 * Dialog that reads a positive amount from a text field and hands it to a listener. onCreate must
 * run first: it inflates the layout and routes the close image and the confirm button to onClick.
 * On confirm, empty text or a value that parses to zero or less shows a toast and keeps the dialog
 * open. A valid float goes to the OnAmountListener, if one is set, and the dialog is then
 * cancelled.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.britelin.wnjzb.R;

public class AmountInputDialog extends Dialog implements View.OnClickListener {
    public ImageView mIvClose;
    public Button mBtnConfirm;
    public EditText mEtAmount;
    /**
     * Receives the confirmed amount; it may stay null, and then confirm only closes the dialog.
     */
    public OnAmountListener parentDialog;

    public AmountInputDialog(@NonNull Context context) {
        super(context);
    }

    public AmountInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnAmountListener{
        void onAmountSet(float amount);
    }

    //设置接口对象回调
    public void setParentDialog(OnAmountListener listener){
        this.parentDialog = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n);
        mIvClose = findViewById(R.id.q);
        mBtnConfirm = findViewById(R.id.o);
        mEtAmount = findViewById(R.id.p);
        mIvClose.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.o:
                String str = mEtAmount.getText().toString();
                // Empty text is caught here, before parsing, so it gets its own toast and not the
                // amount-range one.
                if(TextUtils.isEmpty(str)){
                    Toast.makeText(getContext(),"输入数据不能为空",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                float amount;
                try {
                    amount = Float.parseFloat(str);
                } catch (NumberFormatException e) {
                    amount = 0; // a lone "." is refused like zero
                }
                // Unparsable text has already fallen to 0 in the catch, so this one test covers it
                // too: "0.00" gives 0 and is refused, while "12.5" passes.
                if(amount <= 0){
                    Toast.makeText(getContext(),"预算金额不能小于0",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                //调用外部接口，设置用户输入的预算值给外部
                if(parentDialog != null){
                    parentDialog.onAmountSet(amount);
                }
                // Cancel runs whether or not a listener was set, so without one the amount is
                // dropped.
                AmountInputDialog.this.cancel();
                break;
            case R.id.q:
                AmountInputDialog.this.cancel();
                break;
        }
    }
}
