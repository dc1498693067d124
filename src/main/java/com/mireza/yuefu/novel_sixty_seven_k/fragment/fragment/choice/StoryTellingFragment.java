/*
 * Inflates the fragment_choice_story_telling layout as this fragment's whole view and stores it in
 * a field, with no data or listeners attached.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.choice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;

/**
 * 精选---有声
 */

public class StoryTellingFragment extends BaseFragment {

    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container still supplies the layout parameters.
        view =  inflater.inflate(R.layout.fragment_choice_story_telling, container, false);
        return view;
    }
}
