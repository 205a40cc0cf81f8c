/*
 * Provides the form for entering a new account entry or editing an existing one, with a type grid,
 * an amount typed on a custom keyboard, a remark dialog and a date picker. Calling setBill
 * switches it to edit mode. Otherwise onCreate makes a fresh AccountBean. onCreateView binds the
 * views and fills them from the bill in edit mode, builds the type adapter, which subclasses then
 * fill, hooks up the grid and stamps the current time on new entries. The keyboard's done action
 * checks the amount, stores it in the bill, calls the subclass save and closes the activity.
 */
package com.britelin.wnjzb.frag_record;

import android.annotation.SuppressLint;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.britelin.wnjzb.R;

import accounting.AccountBean;
import accounting.BillItem;

import app.ui.DateTimePickerDialog;
import app.ui.KeyboardHelper;
import app.ui.NoteEditDialog;
import app.ui.NumberFormatter;

import grid.BillAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseRecordFragment extends Fragment implements View.OnClickListener {

    public GridView typeGrid;
    public List<BillItem> types;
    public BillAdapter typeAdapter;
    public TextView typeName;
    public ImageView typeIcon;
    public EditText amountInput;
    public KeyboardView keyboard;
    public TextView remarkView;
    public TextView dateView;
    /**
     * The entry being built or edited. Every picker and dialog writes its choice straight into it,
     * so save only has to persist it.
     */
    public AccountBean bill;
    public Boolean isEdit = false;
    public String source = "";
    /**
     * remark and date cache what was last shown, so the remark dialog and the date picker can open
     * with those values.
     */
    public String remark = null;
    public String date = null;

    public String getSource() {
        return source;
    }


    /**
     * 构建视图上的点击时间（ImageView+TextView）类型选择
     *
     * @param view 父视图
     */
    public final void bindViews(View view) {
        keyboard = view.findViewById(R.id.S);
        amountInput = view.findViewById(R.id.P);
        typeIcon = view.findViewById(R.id.R);
        typeGrid = view.findViewById(R.id.Q);
        typeName = view.findViewById(R.id.Y);
        remarkView = view.findViewById(R.id.W);
        dateView = view.findViewById(R.id.X);

        //将视图注册点击事件
        remarkView.setOnClickListener(this);
        dateView.setOnClickListener(this);
        // The form is prefilled only in edit mode. setBill must therefore run before onCreateView,
        // or a new entry is assumed.
        if (isEdit == true) {
            //设置页面默认信息
            typeIcon.setImageResource(bill.getIconRes());
            typeName.setText(bill.getTypeName());
            amountInput.setText(NumberFormatter.formatAmount(bill.getAmount()));
            // Places the cursor after the formatted amount, so typing continues at the end.
            amountInput.setSelection(NumberFormatter.formatAmount(bill.getAmount()).length());
            // A null or empty remark leaves both the view and the remark field blank, so the
            // remark dialog then opens without preset text.
            if (bill.getRemark() != null && !bill.getRemark().equals("")) {
                remarkView.setText(bill.getRemark());
                remark = bill.getRemark();
            } else {
                remarkView.setText("");
            }
            // The picker only gets a starting value from this cache. For new entries it stays null
            // until a date is picked.
            date = bill.getDate();
            dateView.setText(bill.getDate());

        }

        KeyboardHelper keyboardHelper = new KeyboardHelper(keyboard, amountInput);
        // The keyboard is shown at once, so the amount can be typed without first tapping the
        // field.
        keyboardHelper.show();
        keyboardHelper.doneListener = new KeyboardHelper.OnDoneListener() {
            @Override
            public void onDone() {
                String amountStr = amountInput.getText().toString();

                if (TextUtils.isEmpty(amountStr)) {
                    Toast.makeText(getActivity(), "金额不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                // The pattern matches strings made only of zeros and dots, such as "0", "0.00" or
                // "00.". Those count as a zero amount and are rejected, while "0.5" passes.
                Matcher matcher = Pattern.compile("[0.]+").matcher(amountStr);
                if (matcher.matches()) {
                    Toast.makeText(getActivity(), "", Toast.LENGTH_LONG).show();
                    return;
                }

                float amount;
                try {
                    amount = Float.parseFloat(amountStr);
                } catch (NumberFormatException e) { // the keyboard lets "1..5" through
                    Toast.makeText(getActivity(), "金额格式不正确", Toast.LENGTH_LONG).show();
                    return;
                }
                // The amount is written only after all the checks pass. save runs before the
                // activity is closed, so the entry is stored while the fragment is still attached.
                bill.setAmount(amount);
                save();
                getActivity().finish();
            }
        };
    }

    /**
     * 设置适配器
     */
    public void setupAdapter() {
        // A fresh list is shared with the grid adapter. Subclasses call this first and then add
        // their types into it.
        types = new ArrayList<>();
        typeAdapter = new BillAdapter(getContext(), types);
        typeGrid.setAdapter(typeAdapter);
    }

    /**
     * 构建视图上的点击事件（typeGrid）
     */
    public final void bindTypeGrid() {
        //将gridView注册点击点击事件
        typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter uses this index to mark the chosen cell, and the notify call makes
                // it redraw with that cell marked.
                typeAdapter.selectedPosition = position;//将选中的位置设为position
                typeAdapter.notifyDataSetChanged();//重新加载页面
                BillItem item = types.get(position);//类型参数
                String name = item.getName();//获取名字
                typeName.setText(name);//显示名字
                // The name and icon go into the bill here, so the entry stored by save carries the
                // chosen category.
                bill.setTypeName(name);//将类型名保存在AccountBean中
                int iconResId = item.getIcon();//获取图标
                typeIcon.setImageResource(iconResId);//设置图标，类型id
                bill.setIconRes(iconResId);
            }
        });
    }

    /**
     * 存储实例的接口，需要重写方法
     */
    public abstract void save();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.w, container, false);
        // bindViews has to run first, since it assigns typeGrid and the other views that
        // setupAdapter and bindTypeGrid use.
        bindViews(view);
        setupAdapter();
        bindTypeGrid();
        if (isEdit == false) {
            // Only new entries get the current time. Edited entries keep the date they were loaded
            // with.
            setCurrentDateTime();
        }

        return view;
    }

    public void setBill(AccountBean bill) {

        // Passing a bill turns on edit mode. If this runs before onCreate, onCreate keeps this
        // bill and does not create a new one.
        this.bill = bill;
        isEdit = true;
    }

    /**
     * 设置当前时间
     */
    public final void setCurrentDateTime() {
        Date now = new Date();
        // The pattern produces year, month and day with Chinese unit characters, followed by
        // 24-hour hours and minutes. That text is shown and stored as the entry's date.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        String currentDateTime = dateFormat.format(now);
        dateView.setText(currentDateTime);
        bill.setDate(currentDateTime);

        // The numeric year, month and day are stored separately from the text, and the month is
        // moved to the 1 to 12 range.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR); // 获取当前年份
        int month = calendar.get(Calendar.MONTH) + 1; // 获取当前月份，需要加1才是正确的月份
        int day = calendar.get(Calendar.DATE); // 获取当前日期
        bill.setYear(year);
        bill.setMonth(month);
        bill.setDay(day);
    }

    public void setSource(String source) {
        this.source = source;
    }


    /**
     * 显示记录对话框
     */
    public void showRemarkDialog() {
        final NoteEditDialog dialog = new NoteEditDialog(getContext());
        dialog.show();
        // The dialog is prefilled only when an earlier remark exists.
        if (remark != null) {
            dialog.setNoteText(remark);
        }
        dialog.showAtBottom();
        dialog.listener = new NoteEditDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming updates the shown text, the bill and the cache together, so a later
                // reopen shows the same note.
                String noteText = dialog.getInputText();
                remarkView.setText(noteText);
                bill.setRemark(noteText);
                remark = noteText;
                dialog.cancel();
            }
        };
    }

    /**
     * 显示时间对话框
     */
    public final void showDatePicker() {
        DateTimePickerDialog datePickerDialog = new DateTimePickerDialog(getContext(), 0);
        datePickerDialog.initialDate = date;
        datePickerDialog.show();
        datePickerDialog.onDatePickedListener = new DateTimePickerDialog.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date, int year, int month, int day) {
                dateView.setText(date);
                bill.setDate(date);
                // The outer class is named explicitly because the date parameter shadows the
                // field.
                BaseRecordFragment.this.date = date;
                bill.setYear(year);
                bill.setMonth(month);
                bill.setDay(day);
            }
        };
    }

    /**
     * 时间和记录框的点击事件。
     * 详情：显示时间对话框和记录对话框
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the date and remark views register this listener, and each one opens its own picker
        // or dialog.
        switch (v.getId()) {
            case R.id.X:
                showDatePicker();
                break;
            case R.id.W:
                showRemarkDialog();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new entry gets a blank bean with an empty type name and a default icon. The subclass
        // setupAdapter then sets its own icon in the view.
        if (isEdit == false) {
            bill = new AccountBean(0);
            bill.setTypeName("");
            bill.setIconRes(R.mipmap.D);
        }
    }
}
