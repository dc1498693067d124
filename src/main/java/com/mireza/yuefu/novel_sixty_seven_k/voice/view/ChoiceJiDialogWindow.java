/*
 * Bottom popup that shows the list of lists it was built with as a four-column vertical grid for
 * picking an episode. The popup library calls onCreate, which inflates voice_choice_ji, wires a
 * ChoiceListAdapter with its own item decoration, and hooks the close icon to dismiss. Of the
 * adapter's three callbacks, only ChoiceJi is passed on, to the SelectPendingClickListener given
 * through the setter. The field is read at click time, so the listener can be set before or after
 * the popup is shown.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceCateInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.adapter.ChoiceListAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.voice.adapter.OnSeriClickListener;

import java.util.List;

public class ChoiceJiDialogWindow extends BottomPopupView {
    /**
     * Stored as given and handed to the adapter in onCreate; it is not copied here.
     */
    private List<List<VoiceCateInfo.ListBean>> list;
    private SelectPendingClickListener selectPendingClickListener;

    public ChoiceJiDialogWindow(@NonNull Context context, List<List<VoiceCateInfo.ListBean>> list) {
        super(context);
        this.list = list;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.voice_choice_ji;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView all_list = findViewById(R.id.all_list);
        GridLayoutManager mgr = new GridLayoutManager(getContext(), 4);
        //设置是水平，还是垂直，默认是垂直
        mgr.setOrientation(GridLayoutManager.VERTICAL);
        all_list.setLayoutManager(mgr);
        // This popup only handles episode picks, so the Speed and Timer callbacks are left empty.
        ChoiceListAdapter adapter = new ChoiceListAdapter(getContext(), list, new OnSeriClickListener() {
            @Override
            public void Speed(int position) {

            }

            @Override
            public void ChoiceJi(int position) {
                // A click that arrives before a listener has been set is silently dropped.
                if (selectPendingClickListener != null) {
                    selectPendingClickListener.selectPendingClickListener(position);
                }
            }

            @Override
            public void Timer(int position) {

            }
        });
        // MyItemDecoration is an inner class of the adapter, so it has to be created through the
        // adapter instance.
        all_list.addItemDecoration(adapter.new MyItemDecoration(getContext()));
        all_list.setAdapter(adapter);
        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public void setSelectPendingClickListener(SelectPendingClickListener selectPendingClickListener) {
        this.selectPendingClickListener = selectPendingClickListener;
    }

    /**
     * Receives the adapter position of the episode that was tapped.
     */
    public interface SelectPendingClickListener {
        void selectPendingClickListener(int position);
    }
}
