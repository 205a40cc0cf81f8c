/*
 * Shows account records with an icon, title, subtitle, amount and date, reusing row views through
 * a cached ViewHolder. The constructor captures today's year, month and day once. getView compares
 * each record's date fields with those values. For a match, it replaces the shown date with a
 * "today" label plus the time part of the record's date text.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britelin.wnjzb.R;

import java.util.Calendar;
import java.util.List;

import accounting.AccountBean;
import app.ui.NumberFormatter;

public class RecordAdapter extends BaseAdapter {

  public Context context;

  /**
   * Used as passed in, not copied.
   */
  public List<AccountBean> records;



  public LayoutInflater inflater;

  // today's date
  public int year;

  public int month;

  public int day;

  public RecordAdapter(Context context, List<AccountBean> records) {
    this.context = context;
    this.records = records;
    inflater = LayoutInflater.from(context);
    Calendar c = Calendar.getInstance();
    year = c.get(Calendar.YEAR);
    // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12. These values stay fixed after
    // construction, so a long-lived adapter keeps treating the construction day as today.
    month = c.get(Calendar.MONTH) + 1;
    day = c.get(Calendar.DAY_OF_MONTH);
  }

  @Override
  public int getCount() {
    return records.size();
  }

  @Override
  public Object getItem(int position) {
    return records.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position is returned as the id, so ids change if the list changes.
    return position;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      // Only new rows are inflated; recycled rows reuse the ViewHolder kept in their tag.
      convertView = inflater.inflate(R.layout.E, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    AccountBean bean = records.get(position);
    holder.icon.setImageResource(bean.getIconRes());
    holder.title.setText(bean.getTitle());
    holder.subtitle.setText(bean.getSubtitle());
    holder.amountText.setText("￥ " + NumberFormatter.formatAmount(bean.getAmount()));

    // For example, a record from today with date text "D T" shows the today label followed by "T".
    // Only the token after the first space is kept, so any further space-separated tokens are
    // dropped. Text without a space is shown whole after the label, and records from other days
    // show their date text unchanged.
    if (bean.getYear() == year && bean.getMonth() == month && bean.getDay() == day) {
      // 今天的记录只显示时间部分
      String[] parts = bean.getDateText().split(" ");
      if (parts.length > 1) {
        // 取第一个空格后的部分
        String timePart = parts[1];
        holder.dateText.setText("今天 " + timePart);
      } else {
        holder.dateText.setText("今天 " + bean.getDateText());
      }
    } else {
      holder.dateText.setText(bean.getDateText());
    }

    return convertView;
  }

  public class ViewHolder {
    public ImageView icon; // 图标

    public TextView title; // 标题

    public TextView subtitle; // 子标题

    public TextView amountText; // 数字部分

    public TextView dateText; // 日期部分

    public ViewHolder(View itemView) {
      icon = itemView.findViewById(R.id.w0);
      title = itemView.findViewById(R.id.I0);
      subtitle = itemView.findViewById(R.id.F0);
      dateText = itemView.findViewById(R.id.H0);
      amountText = itemView.findViewById(R.id.G0);
    }
  }
}
