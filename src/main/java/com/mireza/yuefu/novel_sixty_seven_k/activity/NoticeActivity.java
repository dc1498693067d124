/*
 * Shows a notice whose HTML text comes from the launching intent's "content" extra, with a
 * placeholder when the extra is missing, and closes on any tap on the root layout. While it is
 * open it listens on the event bus. Each EventAdComment received on the main thread replaces the
 * shown text with the event's content.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAdComment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeActivity extends BaseNoSwipeActivity {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;

    @BindView(R.id.tv_notice_content)
    TextView tv_notice_content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);
        // The shared title bar's name text is hidden on this screen.
        tv_title_view_name.setVisibility(View.GONE);
        getIntentData();
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //获取相关数据
    private void getIntentData(){
        String content = getIntent().getStringExtra("content");
        // A missing extra and an empty string both show the placeholder instead of going through
        // HTML parsing.
        if(content == null || "".equals(content)){
            tv_notice_content.setText("暂无公告");
        }else {
            tv_notice_content.setText(Html.fromHtml(content));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoticeAd(EventAdComment eventAdComment){
        // A null event is ignored; otherwise its content is rendered as HTML and replaces whatever
        // was shown.
        if(eventAdComment != null){
            String content = eventAdComment.getContent();
            tv_notice_content.setText(Html.fromHtml(content));
        }
    }
}
