/*
 * Bottom popup that shows the given timer options as a vertical list and reports which one was
 * tapped. When the popup library calls onCreate, it inflates dialog_voice_time_setting, binds a
 * CoTimerListAdapter, and makes the close icon dismiss the popup. Only the adapter's Timer
 * callback is passed on, with its position, to the listener from setSelectPendingClickListener.
 * Speed and ChoiceJi are left empty.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.voice.adapter.CoTimerListAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.voice.adapter.OnSeriClickListener;

public class TimeDialogWindow extends BottomPopupView {
    /**
     * Option labels from the constructor; a reported position refers to an entry in this array.
     */
    private String[] list;
    private SelectPendingClickListener selectPendingClickListener;

    public TimeDialogWindow(@NonNull Context context, String[] list) {
        super(context);
        this.list = list;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_voice_time_setting;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView all_list = findViewById(R.id.all_list);
        all_list.setLayoutManager(new LinearLayoutManager(getContext()));
        CoTimerListAdapter adapter = new CoTimerListAdapter(getContext(), list, new OnSeriClickListener() {
            @Override
            public void Speed(int position) {

            }

            @Override
            public void ChoiceJi(int position) {

            }

            @Override
            public void Timer(int position) {
                // The null check lets the popup work with no listener; taps are then not passed
                // on.
                if (selectPendingClickListener != null) {
                    selectPendingClickListener.selectPendingClickListener(position);
                }
            }
        });
        all_list.setAdapter(adapter);
        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * The listener is read when a row is tapped, so it may be set after construction.
     */
    public void setSelectPendingClickListener(SelectPendingClickListener selectPendingClickListener) {
        this.selectPendingClickListener = selectPendingClickListener;
    }

    public interface SelectPendingClickListener {
        void selectPendingClickListener(int position);
    }
}
