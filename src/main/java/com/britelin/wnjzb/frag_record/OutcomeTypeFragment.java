/*
 * Makes the category form work with expenses: the icon grid shows the kind 0 default types, and
 * save writes the category as kind 0, inserting it when new and updating it when edited, then
 * closes the activity.
 */
package com.britelin.wnjzb.frag_record;

import android.widget.Toast;

import com.britelin.wnjzb.R;

import accounting.BillItem;
import accounting.LedgerDao;

import java.util.List;

public class OutcomeTypeFragment extends BaseTypeFragment {
    @Override
    public void setupAdapter() {
        super.setupAdapter();
        // Kind 0 defaults are added into the base list, and the notify call shows them in the
        // grid.
        List<BillItem> iconList = LedgerDao.defaultTypes(0);
        icons.addAll(iconList);
        iconAdapter.notifyDataSetChanged();
        if (isEdit == false) {
            iconView.setImageResource(R.mipmap.D);
        }
    }

    @Override
    public void save(String name) {
        // The type is set to expense before saving, overriding the type copied from the chosen
        // icon.
        typeBean.setType(0);
        typeBean.setName(name);
        //判断是要插入还是更新数据
        if (isEdit == false) {
            LedgerDao.insertType(typeBean);
        } else {
            LedgerDao.updateType(typeBean);
        }
        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }
}
