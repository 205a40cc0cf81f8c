/*
 * Builds one month's day grid from the year, month and single values that newInstance stores in
 * the fragment arguments. Each onResume refills days with day numbers and ledger sums, and
 * DayAdapter draws straight from days and selected. A tap goes through onDayClick, which toggles
 * that grid position in selected and reports it to the host activity. The host must therefore
 * implement both listener interfaces, or the cast fails.
 */
package com.joybar.librarycalendar.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.britelin.wnjzb.databinding.FragmentCalendarBinding;
import com.britelin.wnjzb.databinding.ItemCalendarBinding;

import accounting.LedgerDao;
import app.ui.NumberFormatter;
import calendar.CalendarDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One month as a 7-column grid (weeks start on Sunday) of days with their income and expense.
 * A tap selects a day (host's onDateClick), a tap on a selected day un-selects it (host's
 * onDateCancel).
 */
public class CalendarViewFragment extends Fragment {
    private int year;
    /**
     * Month runs 1 to 12, as CalendarDate and the ledger take it; loadDays converts it for
     * Calendar.
     */
    private int month;
    private boolean single;
    // null entries are the blank cells before day 1
    private final List<CalendarDate> days = new ArrayList<>();
    /**
     * Holds grid positions, not day numbers, so the leading blank cells count toward each
     * position.
     */
    private final Set<Integer> selected = new HashSet<>();
    private DayAdapter adapter;

    public interface OnDateClickListener {
        void onDateClick(CalendarDate date);
    }

    public interface OnDateCancelListener {
        void onDateCancel(CalendarDate date);
    }

    /**
     * Called by the month pager; the values travel in the arguments, which onCreateView reads
     * back.
     */
    static CalendarViewFragment newInstance(int year, int month, boolean single) {
        CalendarViewFragment fragment = new CalendarViewFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putBoolean("single", single);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCalendarBinding binding = FragmentCalendarBinding.inflate(inflater, container, false);
        // Read here, before onResume first calls loadDays, which needs year and month.
        year = requireArguments().getInt("year");
        month = requireArguments().getInt("month");
        single = requireArguments().getBoolean("single");
        adapter = new DayAdapter();
        binding.gvCalendar.setAdapter(adapter);
        binding.gvCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDayClick(position);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // reloads the sums, which may have changed while another screen was on top
        loadDays();
        adapter.notifyDataSetChanged();
    }

    private void loadDays() {
        // Clearing first makes each onResume rebuild the month instead of appending a second copy.
        days.clear();
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so the set below gives day 1 with no leftover
        // hour or minute.
        calendar.clear();
        // Calendar months start at 0, so month 3 (March) is set as 2.
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7); if day 1 is a Wednesday (4), three
        // nulls fill Sunday to Tuesday.
        for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            days.add(null);
        }
        // Takes the month's real length, for example 29 for February 2024.
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= last; day++) {
            CalendarDate date = new CalendarDate(year, month, day);
            // Kind 1 is summed as income and kind 0 as outcome.
            float income = LedgerDao.sumYearMonthDayKind(year, month, day, 1);
            float outcome = LedgerDao.sumYearMonthDayKind(year, month, day, 0);
            // A zero sum leaves the text unset, so the cell stays empty; an expense of 2 shows as
            // "-2".
            if (income != 0) date.income = "+" + NumberFormatter.formatAmount(income);
            if (outcome != 0) date.outcome = "-" + NumberFormatter.formatAmount(outcome);
            days.add(date);
        }
    }

    private void onDayClick(int position) {
        CalendarDate date = days.get(position);
        // Blank cells before day 1 ignore taps.
        if (date == null) return;
        // remove returns true only if the position was already selected, so a second tap
        // un-selects the day and reports a cancel.
        if (selected.remove(position)) {
            ((OnDateCancelListener) requireActivity()).onDateCancel(date);
        } else {
            // In single mode the earlier day is dropped without an onDateCancel call, leaving only
            // the new one.
            if (single) selected.clear();
            selected.add(position);
            ((OnDateClickListener) requireActivity()).onDateClick(date);
        }
        // Redraws the grid so the highlight follows selected.
        adapter.notifyDataSetChanged();
    }

    private class DayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Object getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is re-bound instead of being inflated again.
            ItemCalendarBinding cell = convertView == null
                    ? ItemCalendarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemCalendarBinding.bind(convertView);
            CalendarDate date = days.get(position);
            // Blank cells still get empty texts, so a recycled cell shows nothing left over from
            // its last day.
            cell.tvDay.setText(date == null ? "" : String.valueOf(date.date.day));
            cell.tvIncome.setText(date == null ? "" : date.income);
            cell.tvOutcome.setText(date == null ? "" : date.outcome);
            // The transparent branch resets recycled cells that were highlighted before.
            cell.getRoot().setBackgroundColor(selected.contains(position) ? 0xFFFFE0B2 : Color.TRANSPARENT);
            return cell.getRoot();
        }
    }
}
