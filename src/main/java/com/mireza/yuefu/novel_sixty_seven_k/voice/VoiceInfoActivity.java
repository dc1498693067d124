/*
 * Shows the details of one audio book. onCreate reads the book id, picture and a serialized book
 * object from the starting intent into static fields, registers with EventBus and asks NovelModel
 * for details. When EventVoiceDetails arrives on the main thread, the header views are filled and
 * container1's content is replaced with a new Fragment_novel_info. The activity unregisters in
 * onDestroy.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.VoiceBookDetailsInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 有声书详情
 */

public class VoiceInfoActivity extends BaseNoSwipeActivity {
    public static final String TAG = "VoiceInfoActivity";
    /**
     * Static fields keep the last opened book's id and picture. Other classes can read them
     * without a reference to this activity.
     */
    public static String bookpic = "";
    public static String fromWhichBook = "";
    @BindView(R.id.container1)
    RelativeLayout container1;
    @BindView(R.id.iv_book_path)
    ImageView mIvPic;
    @BindView(R.id.tv_book_name)
    TextView mTvBookName;
    @BindView(R.id.tv_book_name_author)
    TextView mTvBookAuthorOther;
    @BindView(R.id.tv_book_status)
    TextView mTvBookStatus;
    @BindView(R.id.novel_detail_shujia)
    TextView mTvBookShujiaNum;
    @BindView(R.id.novel_detail_down)
    TextView mTvBookDownNum;
    @BindView(R.id.novel_detail_click)
    TextView mTvBookClick;
    @BindView(R.id.tv_intro)
    TextView mTvBookIntro;
    private static VoiceMainData.BooklistBean.BookBean voice_book_info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_voice_details);
        // 注册Eventbus
        EventBusUtil.register(this);
        ButterKnife.bind(this);

        Intent intentFromaaa = getIntent();
        fromWhichBook = intentFromaaa.getStringExtra("BOOKID");
        bookpic = intentFromaaa.getStringExtra("BOOKPIC");
        // A serialized BookBean is expected under "voice_book_info". Its album name is read on the
        // next line.
        voice_book_info = (VoiceMainData.BooklistBean.BookBean) intentFromaaa.getSerializableExtra("voice_book_info");
        Log.e(TAG, "Test "+voice_book_info.getAlbum_name() );
        initData();
        setListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void initData() {
        // The details request uses the book id taken from the intent's BOOKID extra.
        NovelModel.getInstance().getVoiceDetails(this, fromWhichBook);
    }

    /**
     * Each event replaces the Fragment_novel_info in container1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVoiceDetails(EventVoiceDetails event) {
        initInfo(event.getBookDetails());
        initView();

    }


    private void setListener() {
        mTvBookIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When fewer than four lines are laid out, the line limit is lifted. Otherwise the
                // intro is capped at three lines, so each tap switches between the two states.
                if (mTvBookIntro.getLineCount() < 4) {
                    mTvBookIntro.setMaxLines(Integer.MAX_VALUE);
                } else {
                    mTvBookIntro.setMaxLines(3);
                }
            }
        });
    }

    private void initInfo(VoiceBookDetailsInfo entity) {
        mTvBookName.setText(entity.getAlbum_name());
        mTvBookAuthorOther.setText(entity.getAuthor() + " | " + entity.getEr_cate_name() + " | " + entity.getBook_count());
        mTvBookStatus.setText(entity.getState());
        mTvBookShujiaNum.setText(entity.getShujia());
        mTvBookDownNum.setText(entity.getDown_num());
        mTvBookClick.setText(entity.getClicks_all());
        Glide.with(this).load(entity.getImg()).into(mIvPic);
        // The leading spaces indent the first line of the intro.
        mTvBookIntro.setText("           " + entity.getAlbum_info());
    }

    private void initView() {
        Log.e(TAG, "initView: ");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment container1 held before, so repeated events never stack
        // fragments.
        fragmentTransaction.replace(R.id.container1, new Fragment_novel_info());
        // A plain commit throws if it runs after the activity's state has been saved.
        fragmentTransaction.commit();
    }
}
