/*
 * Makes the entry form work with expenses: the type grid is filled with kind 0 categories, and the
 * bill is saved with type 0, inserted when new and updated when edited, then the activity is
 * closed.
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

public class OutcomeFragment extends BaseRecordFragment {

    @Override
    public void setupAdapter() {
        super.setupAdapter();

        // Expense categories are added into the list the base class created, and the notify call
        // refreshes the grid.
        List<BillItem> outcomeList = LedgerDao.queryTypes(0);//0支出，1收入
        types.addAll(outcomeList);
        typeAdapter.notifyDataSetChanged();
        // A new entry starts with an empty name and the default expense icon, which is the same
        // icon the base onCreate assigns to the bill.
        if (isEdit == false) {
            typeName.setText("");
            typeIcon.setImageResource(R.mipmap.D);
        }
    }

    @Override
    public void save() {
        // The type is forced to expense before saving, whether the bill is new or edited.
        bill.setType(0);//设置类型为支出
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
        // Closing the activity returns to the screen that opened the form.
        getActivity().finish();

    }

}
