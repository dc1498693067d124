/*
 * Inflates the lower part of the info screen and places a catalog fragment and a comment fragment
 * into its two containers as child fragments.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/**
 * The lower part of the audiobook info screen (VoiceInfoActivity): the book's catalog, which reads
 * VoiceInfoActivity.fromWhichBook, above its comment cards.
 */
public class Fragment_novel_info extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_novel_info, container, false);
        // On recreation the child fragment manager restores the children itself, so adding them
        // again would stack duplicates in each container.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_novel_catlog, new Fragment_catlog())
                    .add(R.id.fl_novel_comment, new Fragment_comment())
                    .commit();
        }
        return view;
    }
}
