/*
 * Lists the twelve months of one year as "year/month" text and highlights one selected entry. The
 * constructor and setYear both fill months through loadMonths. getView colors the row at
 * selectedPosition differently from the rest.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britelin.wnjzb.R;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends BaseAdapter {

  public Context context;

  public List<String> months;

  public int year;

  /**
   * A value of -1 highlights no row. Callers set this field directly, and setYear does not reset
   * it.
   */
  public int selectedPosition = -1;

  public MonthAdapter(Context context, int year) {
    this.context = context;
    this.year = year;
    this.months = new ArrayList<>();
    loadMonths(year);
  }

  /**
   * Appends without clearing, which is why setYear clears first. Months are not zero-padded, so
   * year Y gives "Y/1" through "Y/12".
   */
  public final void loadMonths(int year) {
    for (int i = 1; i < 13; i++) {
      String monthStr = year + "/" + i;
      months.add(monthStr);
    }
  }

  public void setYear(int year) {
    this.year = year;
    months.clear();
    loadMonths(year);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return months.size();
  }

  @Override
  public Object getItem(int position) {
    return months.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // A fresh view is inflated on each call with no recycling. Default colors are applied first,
    // and the selected row then overrides them.
    View view = inflater.inflate(R.layout.C, parent, false);
    TextView monthView = view.findViewById(R.id.u0);
    monthView.setText(months.get(position));
    monthView.setBackgroundResource(R.color.p);
    monthView.setTextColor(Color.BLACK);

    if (selectedPosition == position) {
      monthView.setBackgroundResource(R.color.m);
      monthView.setTextColor(Color.WHITE);
    }

    return view;
  }


}
