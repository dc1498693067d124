/*
 * Inflates the fragment_attention layout, keeps it in the view field and returns it, with no view
 * binding, event registration or data loading.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.shelf;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;

public class AttentionFragment extends BaseFragment{

    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_attention, container, false);
        return view;
    }
}
