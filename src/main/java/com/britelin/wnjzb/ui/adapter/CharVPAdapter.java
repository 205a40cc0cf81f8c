package com.britelin.wnjzb.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The chart screen's pages: expense at index 0, income at index 1.
 */
public class CharVPAdapter extends RecordPageAdapter {
    public CharVPAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
