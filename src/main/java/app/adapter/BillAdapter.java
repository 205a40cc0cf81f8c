/*
 * Backs a list of bill categories in which each row shows an icon and a name plus four action
 * views: edit, move down, move up and delete. getView makes this adapter the click listener of
 * each action view and tags the view with the row position. onClick reads that tag back to find
 * the item. It then either opens TypeBeanAddActivity with the item's fields, passes the item and
 * the shared bills list to LedgerDao.swapTypes, or goes through confirmDelete. Moves and deletions
 * end with notifyDataSetChanged so the list redraws.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.britelin.wnjzb.R;
import com.britelin.wnjzb.ui.activity.TypeBeanAddActivity;

import accounting.BillItem;
import accounting.LedgerDao;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends BaseAdapter implements View.OnClickListener {

  public Context context;

  /**
   * The list is used as passed in, not copied, so removals made in confirmDelete are visible to
   * whoever supplied it.
   */
  public List<BillItem> bills;

  public LayoutInflater inflater;

  public BillAdapter(Context context, List<BillItem> bills) {
    this.context = context;
    this.bills = bills;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return bills.size();
  }

  @Override
  public Object getItem(int position) {
    return bills.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The row position doubles as the item id, so ids shift after a move or a delete.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // Only new rows are inflated and given a ViewHolder; recycled rows reuse the holder stored in
    // their tag.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.J, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    BillItem bean = bills.get(position);
    holder.icon.setImageResource(bean.getIconRes());
    holder.titleView.setText(bean.getName());
    holder.upButton.setOnClickListener(this);
    holder.downButton.setOnClickListener(this);
    holder.deleteButton.setOnClickListener(this);
    holder.editButton.setOnClickListener(this);
    // Tags are rewritten on every bind because a recycled row view would otherwise still carry the
    // position of the row it showed last. onClick depends on this tag.
    holder.upButton.setTag(position);
    holder.downButton.setTag(position);
    holder.deleteButton.setTag(position);
    holder.editButton.setTag(position);

    return convertView;
  }

  @Override
  public void onClick(View view) {
    // The position comes from the tag set in getView. The id and kind are read before the switch
    // so that both move branches can use them.
    final int position = (Integer) view.getTag();
    final BillItem item = bills.get(position);
    final int id = item.getId();
    final int kind = item.getKind();
    switch (view.getId()) {
      case R.id.L1:
        // The fields are sent as strings in a fixed order (id, name, info, icon resource, kind)
        // under "ListString", so the receiving activity must read them by this index order.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(item.getId() + "");
        arrayList.add(item.getName() + "");
        arrayList.add(item.getInfo() + "");
        arrayList.add(item.getIconRes() + "");
        arrayList.add(item.getKind() + "");
        Intent myIntent = new Intent();
        myIntent.setClass(context, TypeBeanAddActivity.class);
        myIntent.putStringArrayListExtra("ListString", arrayList);
        context.startActivity(myIntent);
        break;
      case R.id.M1:// 下移
        // Direction flag 0 moves the item down. A result of "first" means it cannot move further,
        // and any other result counts as success. The list is refreshed in either case.
        String result = LedgerDao.swapTypes(id, kind, 0, bills);
        if ("first".equals(result)) {
          Toast.makeText(context, "已经是最后一条数据了", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(context, "移动成功", Toast.LENGTH_SHORT).show();
        }
        notifyDataSetChanged();
        break;

      // Works like the move-down branch but with flag 1; here "first" means the item is already at
      // the top.
      case R.id.N1:
        // 上移的逻辑，类似于下移逻辑
        result = LedgerDao.swapTypes(id, kind, 1, bills);
        if ("first".equals(result)) {
          Toast.makeText(context, "已经是最前面的数据了", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(context, "移动成功", Toast.LENGTH_SHORT).show();
        }
        notifyDataSetChanged();
        break;

      case R.id.O1:// 删除
        confirmDelete(item);
        break;

      default:
        break;
    }
  }

  /**
   * Deletion happens only on the positive dialog button, while the negative button has no listener
   * and just closes the dialog. On confirm, the item is deleted from storage by its id, the same
   * object is removed from bills, and the list is refreshed.
   */
  public final void confirmDelete(final BillItem bill) {
    final int id = bill.getId();
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("提示信息").setMessage("您确定要删除这个记录吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        LedgerDao.deleteType(id);
        bills.remove(bill);
        notifyDataSetChanged();
      }
    });
    builder.show();
  }

  /**
   * Caches a row's child views once per inflated row. The four action views are looked up under
   * the same ids that onClick switches on.
   */
  public class ViewHolder {
    public ImageView icon;

    public TextView titleView;

    public ImageView upButton;

    public ImageView downButton;

    public ImageView deleteButton;

    public ImageView editButton;

    public ViewHolder(View itemView) {
      icon = itemView.findViewById(R.id.L0);
      upButton = itemView.findViewById(R.id.N1);
      downButton = itemView.findViewById(R.id.M1);
      deleteButton = itemView.findViewById(R.id.O1);
      editButton = itemView.findViewById(R.id.L1);

      titleView = itemView.findViewById(R.id.M0);
    }
  }
}
