/*
 * Defines an abstract fragment that shows a bar chart in a list header, above a list of
 * per-category totals for one month or one whole year. onCreateView reads year and month from the
 * arguments, binds the list to an adapter over a shared records list, then has initChart build the
 * header and run setupXAxis, which calls the subclass setupYAxis, followed by the subclass
 * loadChartData. updateDate repeats the axis and data passes for a new date, and reloadData
 * refills the list. yearMode is read on every pass, so it applies at view creation or on the next
 * updateDate.
 */
package com.britelin.wnjzb.frag_char;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.britelin.wnjzb.R;

import d1.a_2;

import g1.e_2;

import accounting.CategoryItem;
import accounting.LedgerDao;

import app.adapter.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract  class BaseCharFragment extends Fragment {
    public ItemAdapter adapter;
    public List<CategoryItem> records;
    public ListView listView;
    public BarChart chart;
    public int year;
    public int month;
    public TextView emptyView;

    /**
     * Boxed flag that defaults to false, so month mode is used unless setYearMode is called. A
     * null value would throw when it is unboxed in the if checks.
     */
    public    Boolean yearMode = false;

    public Boolean getYearMode() {
        return yearMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v, container, false);


        listView = view.findViewById(R.id.O);
        // The fragment must be created with an arguments bundle, because getArguments() returns
        // null otherwise and getInt would throw. A missing "year" or "month" key reads as 0.
        Bundle bundle = getArguments();
        this.year = bundle.getInt("year");
        this.month = bundle.getInt("month");

        // The adapter holds this exact list, and reloadData clears and refills it in place instead
        // of replacing it, so the adapter keeps seeing the current totals.
        records = new ArrayList<>();

        adapter = new ItemAdapter(getContext(), records);
        listView.setAdapter(adapter);

        // This must run after listView is assigned, because the chart lives in a header view added
        // to that list.
        initChart();//画图

        return view;
    }

    /**
     * 初始化图表
     */
    public final void initChart() {
        @SuppressLint("MissingInflatedId") View listItem = getLayoutInflater().inflate(R.layout.B, null);
        // Because the chart sits in a list header, it scrolls together with the category rows
        // instead of staying fixed.
        listView.addHeaderView(listItem);//上方添加一项头部

        chart = listItem.findViewById(R.id.n0);
        emptyView = listItem.findViewById(R.id.p0);
        chart.getDescription().setEnabled(false);//去掉描述
        chart.V(20, 20, 20, 20);
        // The axes are configured before data is loaded. setupXAxis also runs the subclass
        // setupYAxis, so the y range comes from the same year and month.
        setupXAxis(year, month);
        loadChartData(year, month);//填入数据

    }




    /**
     * @param type 数据库对应的type
     */
    public void reloadData(int year, int month, int type) {
        // Year mode asks for the type's totals over the whole year, and month mode asks for that
        // year and month. The parameters shadow the fields, so callers decide which date is
        // listed.
        List<CategoryItem> items;
        if (yearMode) {
            items = LedgerDao.typeTotalsOfYearKind(year, type);
        } else {
            items = LedgerDao.typeTotalsOfYearMonthKind(year, month, type);
        }
        records.clear();
        records.addAll(items);
        adapter.notifyDataSetChanged();
    }


    /**
     * 调整坐标轴
     *
     * @param year
     * @param month
     */
    public void setupXAxis(int year, int month) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.g0(true);
        xAxis.i(12f);
        if (yearMode) {

            // In year mode the label for slot index i is i+1. For example, value 4.0 becomes "5",
            // which matches the month-minus-one slot layout used by loadChartData.
            xAxis.o0(12);
            xAxis.s0(new e_2() {
                @Override
                public String a(float value, a_2 axis) {
                    return String.valueOf((int) value + 1);
                }
            });

        } else {

            // In month mode only the first day, the 15th and the month's last day get a label,
            // such as "4-1", "4-15" and "4-30" for month 4, and every other slot gets "". February
            // always labels index 27, which is day 28.
            xAxis.o0(31);
            xAxis.s0(new e_2() {
                @Override
                public String a(float value, a_2 axis) {
                    if ((int) value == 0) {
                        return month + "-" + ((int) value + 1);
                    } else if ((int) value == 14) {
                        return month + "-" + ((int) value + 1);
                    } else if (month == 2 && (int) value == 27) {
                        return month + "-" + ((int) value + 1);
                    } else if ((month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) && (int) value == 30) {
                        return month + "-" + ((int) value + 1);
                    } else if ((month == 4 || month == 6 || month == 9 || month == 11) && (int) value == 29) {
                        return month + "-" + ((int) value + 1);
                    } else {
                        return "";
                    }
                }

            });
        }


        xAxis.l(10f);

        // Each x-axis pass also refreshes the subclass y range, so callers only need to call
        // setupXAxis.
        setupYAxis(year, month);

    }

    /**
     * Subclasses must fill the chart for the given date and toggle chart and emptyView visibility
     * by whether any data exists.
     */
    public abstract void loadChartData(int year, int month);

    public abstract void setupYAxis(int year, int month);

    /**
     * 更新时间
     *
     * @param year  新的年
     * @param month 新的月
     */
    public void updateDate(int year, int month) {
        // The fields are updated first, so a later onResume reloads the list for the new date and
        // not the old one.
        this.year = year;
        this.month = month;
        chart.s();
        chart.invalidate();//刷新图表
        // The axes are rebuilt before loading data, the same order initChart uses.
        setupXAxis(year, month);
        loadChartData(year, month);

    }

    public void setYearMode(Boolean yearMode) {
        this.yearMode = yearMode;
    }
}
