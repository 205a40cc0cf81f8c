/*
 * Pages CalendarViewFragment months with positions counted from the current month. Position p
 * shows the month index base + p - CENTER, split into a year and a month from 1 to 12. Each
 * selected page is reported to the host activity, which must implement OnPageChangeListener.
 * showMonth maps a month back to its position.
 */
package com.joybar.librarycalendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.britelin.wnjzb.databinding.FragmentCalendarViewpagerBinding;

import java.util.Calendar;

/**
 * Pages the month calendar over COUNT months with this month at CENTER; the host activity is
 * told each month paged to.
 */
public class CalendarViewPagerFragment extends Fragment {
    /**
     * 2400 pages cover 200 years, 100 before the current month and 100 after it.
     */
    private static final int COUNT = 2400;
    private static final int CENTER = COUNT / 2;

    private FragmentCalendarViewpagerBinding binding;
    // this month as year * 12 + month - 1
    private int base;

    public interface OnPageChangeListener {
        void onPageChange(int year, int month);
    }

    /**
     * @param single one day selected at a time; otherwise taps add days to the selection
     */
    public static CalendarViewPagerFragment newInstance(boolean single) {
        CalendarViewPagerFragment fragment = new CalendarViewPagerFragment();
        Bundle args = new Bundle();
        args.putBoolean("single", single);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCalendarViewpagerBinding.inflate(inflater, container, false);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so March 2024 gives 2024 * 12 + 2 = 24290.
        base = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        final boolean single = requireArguments().getBoolean("single");
        binding.viewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // With base 24290, position CENTER + 1 gives 24291, so year = 24291 / 12 = 2024
                // and month = 24291 % 12 + 1 = 4.
                int m = base + position - CENTER;
                return CalendarViewFragment.newInstance(m / 12, m % 12 + 1, single);
            }

            @Override
            public int getCount() {
                return COUNT;
            }
        });
        // The listener is added after this jump, so the starting page is not reported to the host.
        binding.viewpager.setCurrentItem(CENTER, false);
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int m = base + position - CENTER;
                ((OnPageChangeListener) requireActivity()).onPageChange(m / 12, m % 12 + 1);
            }
        });
        return binding.getRoot();
    }

    /**
     * Shows the given month (1-12).
     */
    public void showMonth(int year, int month) {
        // Needs onCreateView to have run; with base 24290, showMonth(2024, 1) goes to CENTER +
        // 24288 - 24290 = CENTER - 2.
        binding.viewpager.setCurrentItem(CENTER + year * 12 + month - 1 - base, false);
    }
}
