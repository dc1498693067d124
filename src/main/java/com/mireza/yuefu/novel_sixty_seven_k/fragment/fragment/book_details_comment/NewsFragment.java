/*
 * Inflates the fragment_news layout as a static page, with no data loading or event handling.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.book_details_comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;

public class NewsFragment extends BaseFragment {

    View view;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_news , container , false);
        return view;
    }
}
