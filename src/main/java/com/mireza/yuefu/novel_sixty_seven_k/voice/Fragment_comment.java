/*
 * Shows a horizontal strip of comment cards. onCreateView inflates the layout, binds rv3 through
 * ButterKnife and calls initView, which fills the strip with fixed sample comments built in code,
 * without loading any data.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;

import java.util.ArrayList;
import java.util.List;

public class Fragment_comment extends Fragment {


    @BindView(R.id.rv3)
    RecyclerView rv3;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    /**
     * 设置评论列表
     */
    private void initView() {
        // The strip scrolls sideways, and nested scrolling is off so it does not pass its scroll
        // to an enclosing scrolling parent.
        rv3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv3.setNestedScrollingEnabled(false);

        List<VoiceCommentCardItem> cardItemList = new ArrayList<>();
        // Builds four identical sample cards.
        for (int i = 0; i < 4; i++) {
            VoiceCommentCardItem cardItem = new VoiceCommentCardItem();
            cardItem.setAvtar("");
            cardItem.setNickname("剑来");
            cardItem.setRate("5");
            cardItem.setComment("好书，主播身影不错");
            cardItem.setTime("2019-11-25");
            cardItem.setLike("0");
            cardItem.setReply("0");
            cardItemList.add(cardItem);
        }

        CardAdapter cardAdapter = new CardAdapter(R.layout.item_comment_card, cardItemList);
        rv3.setAdapter(cardAdapter);


    }
}
