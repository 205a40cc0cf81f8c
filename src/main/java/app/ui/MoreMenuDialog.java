/*
 * Menu dialog whose buttons each start one activity — about, settings, history, chart or help —
 * and then close the menu. onCreate inflates the layout and routes all six views, the close image
 * included, to a single onClick. onClick cancels the dialog after any click. applyWindowStyle
 * stretches the window to the full display width, docks it at the bottom and makes the window
 * background transparent.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.britelin.wnjzb.R;
import com.britelin.wnjzb.ui.activity.AboutActivity;
import com.britelin.wnjzb.ui.activity.HelpActivity;
import com.britelin.wnjzb.ui.activity.HistoryActivity;
import com.britelin.wnjzb.ui.activity.MonthOrYearCharActivity;
import com.britelin.wnjzb.ui.activity.SettingActivity;

public class MoreMenuDialog extends Dialog implements View.OnClickListener {
    public Button aboutButton;
    public Button settingButton;
    public Button historyButton;
    public Button chartButton;
    public Button helpButton;
    public ImageView closeButton;


    public MoreMenuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // This shared Intent is used by the about and history cases; the other cases build their
        // own Intent with the class given directly, which has the same effect.
        Intent i = new Intent();
        // The close image matches no case, so its click reaches only the cancel below.
        switch (v.getId()){
            case R.id.w:
                i.setClass(getContext(), AboutActivity.class);
                getContext().startActivity(i);
                break;
            case R.id.A:
                Intent set = new Intent(getContext(), SettingActivity.class);
                getContext().startActivity(set);
                break;
            case R.id.z:
                i.setClass(getContext(), HistoryActivity.class);
                getContext().startActivity(i);
                break;
            case R.id.y:
                Intent year = new Intent(getContext(), MonthOrYearCharActivity.class);
                getContext().startActivity(year);
                break;
            case R.id.x:
                Intent help = new Intent(getContext(), HelpActivity.class);
                getContext().startActivity(help);
                break;

        }
        // Cancel follows every click, so the menu is gone once an activity has been started.
        MoreMenuDialog.this.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r);
        aboutButton = findViewById(R.id.w);
        settingButton = findViewById(R.id.A);
        historyButton = findViewById(R.id.z);
        chartButton = findViewById(R.id.y);
        helpButton = findViewById(R.id.x);
        closeButton = findViewById(R.id.B);
        aboutButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        chartButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public void applyWindowStyle(){
        //获取Dialog的窗口
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay();
        // The window takes the full display width so the bottom-docked menu spans the screen.
        lp.width = d.getWidth();
        //设置窗口显示在底部
        lp.gravity = Gravity.BOTTOM;
        //设置背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //将属性设置给窗口
        window.setAttributes(lp);
    }
}
