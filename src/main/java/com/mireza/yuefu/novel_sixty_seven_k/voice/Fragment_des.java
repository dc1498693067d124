/*
 * Lists hot and top-ranked audiobooks in a RecyclerView. It registers on EventBus, asks
 * NovelModel.getHotVoice for data, and on each EventHotOrTop replaces the shared books list, hot
 * ones first, then refreshes the adapter. A tapped row passes the book's id and image to
 * VoiceDetailsActivity. The fragment is registered from onCreateView until onDestroyView.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.voice.bean.HotVoiceBean;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventHotOrTop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot-listening tab of the audiobook screens: the hottest audiobooks, then the top ranked,
 * as getHotVoice returns them. A tap opens the book's details.
 */
public class Fragment_des extends Fragment {

    /**
     * The same list object backs the adapter, so changing it and calling notifyDataSetChanged
     * updates the rows.
     */
    private final List<HotVoiceBean> books = new ArrayList<>();
    private BaseQuickAdapter<HotVoiceBean, BaseViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_des, container, false);
        RecyclerView rv = view.findViewById(R.id.rv_voice_des);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<HotVoiceBean, BaseViewHolder>(R.layout.item_voice_horizontal, books) {
            @Override
            protected void convert(BaseViewHolder helper, HotVoiceBean item) {
                helper.setText(R.id.tv_title, item.getAlbum_name())
                        .setText(R.id.tv_subtitle, item.getAlbum_info());
                ImageView cover = helper.getView(R.id.iv_cover);
                // mContext is the adapter's own context field, set when the adapter is attached.
                Glide.with(mContext).load(item.getImg()).into(cover);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into books, so rows and list entries
                // must stay one to one.
                HotVoiceBean book = books.get(position);
                Intent intent = new Intent(getActivity(), VoiceDetailsActivity.class);
                // The numeric id is turned into a string by concatenation because the details
                // screen reads it as a string extra.
                intent.putExtra("BOOKID", "" + book.getId());
                intent.putExtra("BOOKPIC", book.getImg());
                // A static field on the details activity is set before it starts, alongside the
                // extra.
                VoiceDetailsActivity.fromWhichBook = "" + book.getId();
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        // Registered before getHotVoice is called, so an EventHotOrTop posted for that request can
        // reach onEventHotOrTop.
        EventBus.getDefault().register(this);
        NovelModel.getInstance().getHotVoice(getActivity());
        return view;
    }

    /**
     * Delivered on the main thread because it changes the adapter's data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHotOrTop(EventHotOrTop event) {
        // Clearing first makes a repeated event replace the rows instead of appending a second
        // copy.
        books.clear();
        books.addAll(event.getHotVoiceBeans());
        books.addAll(event.getTopVoiceBeans());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so a recreated view registers once again
        // without a duplicate subscription.
        EventBus.getDefault().unregister(this);
    }
}
