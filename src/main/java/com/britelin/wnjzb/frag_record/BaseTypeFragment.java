/*
 * Provides the form for creating a category or editing an existing one, with a name field, a grid
 * of icons and a confirm button. setTypeBean switches it to edit mode. Otherwise onCreate starts a
 * blank BillItem. Tapping an icon copies its icon, label and type into typeBean. Confirm reads the
 * typed name and passes it to the subclass save.
 */
package com.britelin.wnjzb.frag_record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.britelin.wnjzb.R;

import accounting.BillItem;

import grid.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTypeFragment extends Fragment implements View.OnClickListener {
    public GridView iconGrid;
    public List<BillItem> icons;
    public TypeAdapter iconAdapter;
    public ImageView confirmButton;
    public ImageView iconView;
    public BillItem typeBean;
    public EditText nameInput;
    /**
     * Stays false unless setTypeBean was called, and it decides between prefilling in bindViews
     * and creating a blank bean in onCreate.
     */
    public Boolean isEdit = false;


    private void bindViews(View view) {
        nameInput = view.findViewById(R.id.c0);
        iconView = view.findViewById(R.id.a0);
        iconGrid = view.findViewById(R.id.Z);
        confirmButton = view.findViewById(R.id.I1);
        confirmButton.setOnClickListener(this);

        // The icon and name are prefilled only when editing, so setTypeBean must run before
        // onCreateView.
        if (isEdit == true) {
            iconView.setImageResource(typeBean.getIcon());
            nameInput.setText(typeBean.getName());
        }
    }

    public void setupAdapter() {
        // The adapter keeps this list, and subclasses fill it after calling super.
        icons = new ArrayList<>();
        iconAdapter = new TypeAdapter(getContext(), icons);
        iconGrid.setAdapter(iconAdapter);
    }

    private void bindGridClick() {
        iconGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The chosen position is stored on the adapter so the refresh can mark the
                // selected cell.
                iconAdapter.selectedPosition = position;
                iconAdapter.notifyDataSetChanged();
                BillItem icon = icons.get(position);
                int iconResId = icon.getIcon();

                iconView.setImageResource(iconResId);
                // Icon, label and type are copied from the chosen default item. Each subclass save
                // then sets the type again to its own kind.
                typeBean.setLabel(icon.getLabel());

                typeBean.setIcon(iconResId);
                typeBean.setType(icon.getType());

            }
        });
    }

    /**
     * 待重写方法
     * @param name
     */
    public abstract void save(String name);
    @Override
    public void onClick(View v) {
        // The name is read as typed, with no check for empty text, and handed to save.
        String name = nameInput.getText().toString();
        switch (v.getId()) {
            case R.id.I1:
                save(name);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.y, container, false);
        // The views are bound first, so iconGrid exists when setupAdapter and bindGridClick use
        // it.
        bindViews(view);
        setupAdapter();
        bindGridClick();
        return view;

    }
    public void setTypeBean(BillItem typeBean) {
        this.typeBean = typeBean;
        // Once set, the given bean is kept by onCreate and its values fill the form.
        isEdit = true;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEdit == false) {
            // A new category starts with an empty name and a default icon until the user types a
            // name or picks an icon.
            typeBean = new BillItem(0);
            typeBean.setName("");
            typeBean.setIcon(R.mipmap.D);
        }
    }
}
