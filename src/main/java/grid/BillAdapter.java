/*
 * Grid adapter over a list of BillItem that inflates item_grid once per cell view and refills it
 * on each getView. The cell whose position equals selectedPosition gets the item's selected icon,
 * and every other cell gets the normal one.
 */
package grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britelin.wnjzb.R;

import accounting.BillItem;

import java.util.List;

/**
 * Type grid cells: icon and name; the cell at selectedPosition shows the selected icon.
 */
public class BillAdapter extends BaseAdapter {
    public Context context;
    public List<BillItem> items;
    /**
     * -1 matches no position, so no cell starts out selected.
     */
    public int selectedPosition = -1;

    public BillAdapter(Context context, List<BillItem> items) {
        this.context = context;
        this.items = items;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
        }
        ImageView icon = convertView.findViewById(R.id.item_grid_icon);
        TextView name = convertView.findViewById(R.id.item_grid_name);
        BillItem item = items.get(position);
        // Both branches set an icon, so a reused view never keeps a selected icon from another
        // position; a change to selectedPosition shows only after the grid redraws.
        icon.setImageResource(position == selectedPosition ? item.getSelectedImageId() : item.getImageId());
        name.setText(item.getTypeName());
        return convertView;
    }
}
