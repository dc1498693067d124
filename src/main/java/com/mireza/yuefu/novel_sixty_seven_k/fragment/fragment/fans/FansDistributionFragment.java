/*
 * Inflates the fans distribution layout and binds it with ButterKnife, then releases the binding
 * when the view is destroyed. It declares no bound fields and loads no data.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.fans;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;

public class FansDistributionFragment extends BaseFragment {
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fans_distribution, container, false);
        unbind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the binding stored in the inherited unbind field, which onCreateView set.
        unbind.unbind();
        super.onDestroyView();
    }
}
