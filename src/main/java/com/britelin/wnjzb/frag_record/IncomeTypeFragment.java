/*
 * Makes the category form work with income: the icon grid shows the kind 1 default types, and save
 * writes the category as kind 1, inserting it when new and updating it when edited, then closes
 * the activity.
 */
package com.britelin.wnjzb.frag_record;

import android.content.Intent;
import android.widget.Toast;

import com.britelin.wnjzb.R;
import com.britelin.wnjzb.ui.activity.TypeBeanActivity;

import accounting.BillItem;
import accounting.LedgerDao;

import java.util.List;

public class IncomeTypeFragment extends BaseTypeFragment {

    @Override
    public void setupAdapter() {
        super.setupAdapter();
        // The defaults are added into the list the base class created, so the grid offers the
        // income icons.
        List<BillItem> iconList = LedgerDao.defaultTypes(1);
        icons.addAll(iconList);
        iconAdapter.notifyDataSetChanged();
        if (isEdit == false) {
            iconView.setImageResource(R.mipmap.y0);
        }
    }

    @Override
    public void save(String name) {
        // 将新类型保存到数据库中
        typeBean.setType(1);
        typeBean.setName(name);
        if (isEdit == false) {
            LedgerDao.insertType(typeBean);
        } else {
            LedgerDao.updateType(typeBean);
        }
        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        Intent intent2 = new Intent();
        intent2.setClass(getActivity(), TypeBeanActivity.class);
        getActivity().finish();
    }
}
