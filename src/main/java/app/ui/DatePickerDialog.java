/*
 * Dialog for choosing a year and a month. The years come from LedgerDao.queryYears and the months
 * come from a MonthAdapter grid. The constructor takes a year index and a 1-based month, where -1
 * for either means a default. onCreate builds one inflated text view per year, highlights the
 * chosen year and fills the month grid for it. Tapping a year re-highlights it and points the
 * adapter at that year without closing. Tapping a month reports the year index, the year and the
 * 1-based month to the listener, then cancels the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.britelin.wnjzb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import accounting.LedgerDao;
import app.adapter.MonthAdapter;

public class DatePickerDialog extends Dialog implements View.OnClickListener {
    public ImageView mIvClose;
    /**
     * An index into years, not a year value; -1 is replaced in buildYears by the last index.
     */
    public int yearIndex;
    /**
     * A 1-based month, or -1 to preselect the current calendar month.
     */
    public int selectedMonth;
    public GridView mGvMonths;
    public LinearLayout mLlYearContainer;
    public MonthAdapter monthAdapter;
    public List<Integer> years;
    public List<TextView> yearViews;
    /**
     * Must be set before a month is tapped, because the item-click handler calls it without a null
     * check.
     */
    public OnDatePickedListener listener;



    public  DatePickerDialog(@NonNull Context context, int yearIndex, int selectedMonth) {
        super(context);
        this.yearIndex = yearIndex;
        this.selectedMonth = selectedMonth;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.t:
                DatePickerDialog.this.cancel();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.o);
        mIvClose = findViewById(R.id.t);
        mGvMonths = findViewById(R.id.u);
        mLlYearContainer = findViewById(R.id.v);
        mIvClose.setOnClickListener(this);
        // Order matters: buildYears fills years and resolves yearIndex, and setupMonths then reads
        // both.
        buildYears();
        setupMonths();
        bindMonthClick();
    }

    public final void buildYears(){
        //初始化变量
        yearViews = new ArrayList<>();
        years = LedgerDao.queryYears();
        //如果记录为空（一条记录都没有）的情况下，展示当前年
        if(years.size() == 0){
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            // With no records the list holds only the current year, so the default index resolves
            // to 0.
            years.add(currentYear);
        }

        //绘制年数据
        //1.动态创建和生成的年视图
        for(int i = 0; i < years.size(); i++){
            int year = years.get(i);
            //加载一个年视图加入到容器（动态创建出视图）
            //通过布局填充器来动态创建视图对象View
            View ele = getLayoutInflater().inflate(R.layout.D,null);
            mLlYearContainer.addView(ele);
            //创建绑定数据，绑定年
            TextView text = ele.findViewById(R.id.t0);
            //绑定文本年
            text.setText(year + "");
            // yearViews stays index-aligned with years; highlightYear and the click handlers
            // depend on that.
            yearViews.add(text);


        }
        //默认选择最后一年
        if(yearIndex == -1){
            // For example, three years give index 2, the last entry in the list.
            yearIndex = yearViews.size() - 1;
        }

        //将选择结果选择到用户界面中
        highlightYear(yearIndex);
        bindYearClicks();




    }

    /**
     * Resets every year view to the plain look, then marks only the one at yearIndex; an index
     * outside the list throws.
     */
    public final void highlightYear(int yearIndex){
        //重置所有年的颜色，背景
        for (int i = 0; i < yearViews.size(); i++) {
            TextView view = yearViews.get(i);
            view.setBackgroundResource(R.drawable.d);
            view.setTextColor(Color.BLACK);
        }


        TextView text = yearViews.get(yearIndex);
        text.setBackgroundResource(R.drawable.j);
        text.setTextColor(Color.WHITE);
    }

    public final void setupMonths(){
        int year = years.get(yearIndex);//获取当前年
        monthAdapter = new MonthAdapter(getContext(), year);
        //处理月默认选中
        if(selectedMonth == -1){
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is 0-based, so it serves directly as the grid position.
            int currentMonth = calendar.get(Calendar.MONTH);//0~11
            monthAdapter.selectedPosition = currentMonth;
        }else {
            // For example, selectedMonth 3 (March) becomes grid position 2.
            monthAdapter.selectedPosition = selectedMonth - 1;//减去1之后就是当前被选中的月的索引
        }
        mGvMonths.setAdapter(monthAdapter);
    }

    public void showAtTop() {
        //获取Dialog的窗口
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        Display d = window.getWindowManager().getDefaultDisplay();
        // The window spans the full display width in pixels.
        lp.width = d.getWidth();
        //设置窗口显示在顶部
        lp.gravity = Gravity.TOP;
        //将属性设置给窗口
        window.setAttributes(lp);
    }

    public final void bindMonthClick(){
        mGvMonths.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //保存当前选中的月
                monthAdapter.selectedPosition = position;
                monthAdapter.notifyDataSetChanged();
                //将选中位置对应的年，月
                int curYear = monthAdapter.year;
                // Grid positions 0–11 map back to months 1–12; position 4 gives month 5.
                int curMonth = position + 1;
                // yearIndex is passed back so the caller can hand it to the constructor when it
                // opens the dialog again.
                listener.onDatePicked(yearIndex, curYear, curMonth);
                //关闭当前Dialog
                DatePickerDialog.this.cancel();
            }
        });
    }

    public final void bindYearClicks(){
        for (int i = 0; i < yearViews.size(); i++) {
            // A per-iteration copy, so each listener keeps its own index rather than the loop
            // variable.
            int index = i;
            yearViews.get(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //被选中的
                    highlightYear(index);
                    //将新选中的年索引保存起来
                    DatePickerDialog.this.yearIndex = index;
                    //获取当前被选中的年
                    int year = DatePickerDialog.this.years.get(yearIndex);
                    //更新Adapter的年值
                    DatePickerDialog.this.monthAdapter.setYear(year);

                }
            });
        }

    }


    //自定义接口对象
    public interface OnDatePickedListener{
        void onDatePicked(int yearIndex, int year, int month);
    }
    public void setOnDatePickedListener(OnDatePickedListener listener){
        this.listener = listener;
    }

}
