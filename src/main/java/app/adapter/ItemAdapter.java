/*
 * Shows a list of CategoryItem entries, each row with an icon, a name, a note and an amount.
 * getView reuses row views through a ViewHolder stored as the view's tag. It reads the item at the
 * given position from the list passed to the constructor and writes that item's fields into the
 * cached views.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britelin.wnjzb.R;

import java.util.List;

import accounting.CategoryItem;
import app.ui.NumberFormatter;

public class ItemAdapter extends BaseAdapter {
  public Context context;

  public List<CategoryItem> items;

  public LayoutInflater inflater;

  public ItemAdapter(Context context, List<CategoryItem> items) {
    this.context = context;
    this.items = items;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position is returned as the id, so ids are not stable if the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // Only new rows are inflated; recycled rows already hold their ViewHolder in the tag.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.A, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    CategoryItem item = items.get(position);
    holder.iconView.setImageResource(item.getIconRes());
    holder.nameView.setText(item.getName());
    holder.noteView.setText(item.getNote());
    // The amount is formatted by NumberFormatter.formatAmount and prefixed with a yuan sign and a
    // space.
    holder.amountView.setText("￥ " + NumberFormatter.formatAmount(item.getAmount()));

    return convertView;
  }

  public class ViewHolder {
    public ImageView iconView;

    public TextView nameView;

    public TextView amountView;

    public TextView noteView;

    public ViewHolder(View itemView) {
      nameView = itemView.findViewById(R.id.s0);
      noteView = itemView.findViewById(R.id.q0);
      amountView = itemView.findViewById(R.id.r0);
      iconView = itemView.findViewById(R.id.o0);
    }
  }
}
