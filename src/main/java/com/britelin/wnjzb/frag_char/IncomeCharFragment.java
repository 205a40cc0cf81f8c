/*
 * Fills the base chart with income totals, using kind 1 in every LedgerDao query. In year mode it
 * draws one bar per month, and in month mode one bar per day slot, with slots that have no record
 * set to zero. The y range runs from 0 up to the largest sum rounded up. The category list below
 * the chart is refreshed on onResume and on updateDate.
 */
package com.britelin.wnjzb.frag_char;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;

import e1.a_2;
import e1.c_2;
import e1.f_2;
import e1.p_2;

import g1.g_2;

import accounting.AmountStat;
import accounting.LedgerDao;

import java.util.ArrayList;
import java.util.List;

import p1.l_2;

public class IncomeCharFragment extends BaseCharFragment {
    public int type = 1;//收入

    /**
     * 加载保存在数据库中的数据
     *
     * @param year  指定年month月
     * @param month
     */
    @Override
    public void loadChartData(int year, int month) {
        // 查询数据并绑定数据

        List dataSets = new ArrayList<>();


        List<AmountStat> incomeRecords;

        if (yearMode) {//根据模式加载不同的设置
            incomeRecords = LedgerDao.monthSumsOfYearKind(year, type);
            // With no rows, the chart is hidden and the empty view is shown. The chart's earlier
            // data is not replaced, only hidden.
            if (incomeRecords.size() == 0) {
                chart.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {

                chart.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Twelve zero-valued entries at indexes 0 to 11 give every month a slot, so months
                // without income still take a place on the axis.
                List<c_2> entriesIncome = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    entriesIncome.add(new c_2(i, 0.0F, 0));
                }
                // Each stat's 1-based month picks its slot. For example, month 3 with an amount of
                // 250 writes to index 2. A month outside 1 to 12 would throw
                // IndexOutOfBoundsException.
                for (int j = 0; j < incomeRecords.size(); j++) {
                    AmountStat stat = incomeRecords.get(j);
                    entriesIncome.get(stat.getMonth() - 1).h(stat.getAmount());
                }
                f_2 incomeSet = new e1.b(entriesIncome, "");//设置bar类型
                incomeSet.O(Color.BLACK);//设置bar类型颜色
                incomeSet.x0(8f);
                incomeSet.s1(Color.RED);
                incomeSet.f = new g_2() {
                    @Override
                    public String b(float value, p_2 entry, int dataSetIndex, l_2 viewPortHandler) {
                        // Zero-valued slots get no label, so the filler entries stay unmarked.
                        // Other values print as Java float strings, such as 100 becoming "100.0".
                        if (value == 0) {
                            return "";
                        } else {
                            return value + "";
                        }


                    }
                };//隐藏0数据函数
                dataSets.add(incomeSet);
                a_2 barData = new a_2(dataSets);
                barData.j = 0.2f;
                chart.setData(barData);

            }
        } else {
            // Month mode always builds 31 slots whatever the month's length. Slots past the
            // month's last day stay zero and so stay unlabeled.
            incomeRecords = LedgerDao.daySumsOfYearMonthKind(year, month, type);
            if (incomeRecords.size() == 0) {
                chart.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {

                chart.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                List<c_2> entriesIncome = new ArrayList<>();
                for (int i = 0; i < 31; i++) {
                    entriesIncome.add(new c_2(i, 0.0F, 0));
                }
                for (int j = 0; j < incomeRecords.size(); j++) {
                    AmountStat day = incomeRecords.get(j);
                    // The day number, which is 1-based, maps to index day-1. Day 15 lands at index
                    // 14, the slot that gets the mid-month axis label.
                    entriesIncome.get(day.getDay() - 1).h(day.getAmount());
                }
                f_2 incomeSet = new e1.b(entriesIncome, "");//设置bar类型
                incomeSet.O(Color.BLACK);//设置bar类型颜色
                incomeSet.x0(8f);
                incomeSet.s1(Color.RED);
                incomeSet.f = new g_2() {
                    @Override
                    public String b(float value, p_2 entry, int dataSetIndex, l_2 viewPortHandler) {
                        if (value == 0) {
                            return "";
                        } else {
                            return value + "";
                        }
                    }
                };//隐藏0数据函数
                dataSets.add(incomeSet);
                a_2 barData = new a_2(dataSets);
                barData.j = 0.2f;
                chart.setData(barData);

            }

        }


    }

    @Override
    public void updateDate(int year, int month) {
        // The base updateDate redraws only the chart, so the category list is reloaded here for
        // the new date.
        super.updateDate(year, month);
        reloadData(year, month, type);

    }

    @Override
    public void setupYAxis(int year, int month) {
        float max;
        if (yearMode) {
            max = LedgerDao.maxMonthSumOfYearKind(year, type);
        } else {
            max = LedgerDao.maxDaySumOfYearMonthKind(year, month, type);
        }
        // The largest sum is rounded up to a whole number, so 199.3 becomes 200. That value tops
        // both y axes while the minimum stays 0.
        max = (float) Math.ceil(max);
        //根据账单记录,设置Y轴的数据
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.b0(max);
        rightYAxis.d0(0f);

        // Both axes get the same range even though neither is drawn, which keeps the bar scaling
        // consistent on either side.
        rightYAxis.setEnabled(false);//右侧不显示

        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.b0(max);
        leftYAxis.d0(0f);
        leftYAxis.setEnabled(false);// 左侧不显示

        chart.getLegend().setEnabled(false);//隐藏图例
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the list is reloaded using the stored year and month,
        // which updateDate keeps current.
        reloadData(year, month, type);
    }
}
