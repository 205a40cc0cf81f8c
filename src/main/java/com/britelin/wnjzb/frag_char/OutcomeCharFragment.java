/*
 * Fills the base chart with expense totals, using kind 0 in every LedgerDao query. In year mode it
 * draws one bar per month, and in month mode one bar per day slot, with missing slots set to zero
 * so that slot index equals the month or day minus one. Both y axes span 0 up to the largest sum
 * rounded up, and both are hidden along with the legend. The category list is refreshed on
 * onResume and after the chart has been redrawn in updateDate.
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

public class OutcomeCharFragment extends BaseCharFragment {
    /**
     * Kind 0 is passed to every query in this class.
     */
    public int type = 0;//支出


    /**
     * @param year
     * @param month 加载该月的数据
     */
    @Override
    public void loadChartData(int year, int month) {
        // 查询数据并绑定数据
        List dataSets = new ArrayList<>();


        List<AmountStat> outcomeRecords;

        if (yearMode) {
            outcomeRecords = LedgerDao.monthSumsOfYearKind(year, type);
            // When there are no expense rows, the chart is hidden and the empty view is shown in
            // its place. The chart keeps whatever data it had before.
            if (outcomeRecords.size() == 0) {
                chart.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                chart.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                List<c_2> entriesExpense = new ArrayList<>();
                // Zero entries at indexes 0 to 11 make every month present even when it had no
                // spending.
                for (int i = 0; i < 12; i++) {
                    entriesExpense.add(new c_2(i, 0.0F, 0));
                }
                for (int j = 0; j < outcomeRecords.size(); j++) {
                    AmountStat stat = outcomeRecords.get(j);
                    // The month is 1-based and indexes month-1. For example, month 12 fills index
                    // 11. A month outside 1 to 12 would throw.
                    entriesExpense.get(stat.getMonth() - 1).h(stat.getAmount());
                }
                f_2 outcomeSet = new e1.b(entriesExpense, "");//设置bar类型
                outcomeSet.O(Color.BLACK);//设置bar类型颜色
                outcomeSet.x0(8f);
                outcomeSet.s1(Color.parseColor(""));
                outcomeSet.f = new g_2() {
                    @Override
                    public String b(float value, p_2 entry, int dataSetIndex, l_2 viewPortHandler) {
                        // Filler zeros stay unlabeled, while nonzero sums print via
                        // float-to-string concatenation, so 35 prints as "35.0".
                        if (value == 0) {
                            return "";
                        } else {
                            return value + "";
                        }

                    }
                };//隐藏0数据函数
                dataSets.add(outcomeSet);
                a_2 barData = new a_2(dataSets);
                barData.j = 0.2f;
                chart.setData(barData);
                // This branch requests a redraw right after setting the data. The month branch
                // does not, and relies on the redraw that the base updateDate requests.
                chart.invalidate();
            }
        } else {
            // Month mode uses 31 fixed day slots whatever the month's length, and days the month
            // lacks stay at zero.
            outcomeRecords = LedgerDao.daySumsOfYearMonthKind(year, month, type);
            if (outcomeRecords.size() == 0) {
                chart.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                chart.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                List<c_2> entriesExpense = new ArrayList<>();
                for (int i = 0; i < 31; i++) {
                    entriesExpense.add(new c_2(i, 0.0F, 0));
                }
                for (int j = 0; j < outcomeRecords.size(); j++) {
                    AmountStat day = outcomeRecords.get(j);
                    // Day d goes to index d-1. For example, day 31 lands at index 30, which the
                    // x-axis labels as the last day in 31-day months.
                    entriesExpense.get(day.getDay() - 1).h(day.getAmount());
                }
                f_2 outcomeSet = new e1.b(entriesExpense, "");//设置bar类型
                outcomeSet.O(Color.BLACK);//设置bar类型颜色
                outcomeSet.x0(8f);
                outcomeSet.s1(Color.parseColor(""));
                outcomeSet.f = new g_2() {
                    @Override
                    public String b(float value, p_2 entry, int dataSetIndex, l_2 viewPortHandler) {
                        if (value == 0) {
                            return "";
                        } else {
                            return value + "";
                        }
                    }
                };//隐藏0数据函数
                dataSets.add(outcomeSet);
                a_2 barData = new a_2(dataSets);
                barData.j = 0.2f;
                chart.setData(barData);
            }

        }
    }

    @Override
    public void updateDate(int year, int month) {
        // The base call stores the date and redraws the chart, and the list is then refreshed to
        // match.
        super.updateDate(year, month);

        reloadData(year, month, type);//重新加载数据
    }

    @Override
    public void setupYAxis(int year, int month) {
        //根据账单记录,设置Y轴的数据
        float max;
        if (yearMode) {
            max = LedgerDao.maxMonthSumOfYearKind(year, type);
        } else {
            max = LedgerDao.maxDaySumOfYearMonthKind(year, month, type);
        }
        // Rounding up keeps the tallest bar within the axis range, so 87.4 becomes 88. The minimum
        // of both axes is fixed at 0.
        max = (float) Math.ceil(max);

        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.b0(max);
        rightYAxis.d0(0f);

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
        // The list is reloaded on every resume from the fields that updateDate maintains.
        reloadData(year, month, type);
    }
}
