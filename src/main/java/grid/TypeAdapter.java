package grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.britelin.wnjzb.R;

import accounting.BillItem;

import java.util.List;

/**
 * Icon grid of the new-type page: icons only, the name is typed by the user.
 */
public class TypeAdapter extends BillAdapter {

    public TypeAdapter(Context context, List<BillItem> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.findViewById(R.id.item_grid_name).setVisibility(View.GONE);
        return view;
    }
}
