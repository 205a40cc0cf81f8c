/*
 * Makes the entry form work with income: the type grid is filled with kind 1 categories, and the
 * bill is saved with type 1, inserted when new and updated when edited.
 */
package com.britelin.wnjzb.frag_record;

import android.content.Intent;
import android.widget.Toast;

import com.britelin.wnjzb.R;
import com.britelin.wnjzb.ui.activity.HistoryActivity;
import com.britelin.wnjzb.ui.activity.MainActivity;

import accounting.BillItem;
import accounting.LedgerDao;

import java.util.List;

public class IncomeFragment extends BaseRecordFragment {

    @Override
    public void setupAdapter() {
        super.setupAdapter();
        // Income categories are added into the list the base class just created, and the notify
        // call shows them in the grid.
        List<BillItem> billItems = LedgerDao.queryTypes(1);//0支出，1收入
        types.addAll(billItems);
        typeAdapter.notifyDataSetChanged();
        // For a new entry the name starts empty and an income default icon is shown until a type
        // is chosen.
        if (isEdit == false) {
            typeName.setText("");
            typeIcon.setImageResource(R.mipmap.y0);
        }
    }

    @Override
    public void save() {
        // The type is forced to income before saving, and that holds in edit mode as well.
        bill.setType(1);//设置类型为收入
        if (isEdit == false) {
            LedgerDao.insertAccount(bill);
        } else {
            LedgerDao.updateAccount(bill);
        }
        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        Intent intent=new Intent();
        if("histroy".equals(getSource())){
            intent.setClass(getActivity(), HistoryActivity.class);
        }
        else{
            intent.setClass(getActivity(), MainActivity.class);
        }
        // Closing the activity returns to the screen that opened it.
        getActivity().finish();

    }

}
