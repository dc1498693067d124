/*
 * Shows the about screen: it sets the title, shows the version name after the prefix 当前版本, and
 * wires the click handlers. A click on ll_root finishes the activity. Both tv_service and tv_deal
 * open TicketAndUserAgentActivity, passing "type" as "0" and "1" respectively.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.utils.app_version.AppUtils;

public class AboutActivity extends BaseNoSwipeActivity {

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;


    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_deal)
    TextView tv_deal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about_us);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before the setup calls below, which use those views.
        unbind = ButterKnife.bind(this);
        setTitleView();
        showView();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields; a second unbind would throw, because the binding
        // refuses an already cleared target.
        unbind.unbind();
    }

    private void setListeners() {
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, TicketAndUserAgentActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        tv_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, TicketAndUserAgentActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
    }


    private void showView() {
        String version = AppUtils.getVersionName();
        // The label is the fixed prefix followed directly by the version name; for example, 1.2.0
        // gives 当前版本1.2.0.
        tv_version_name.setText("当前版本" + version);
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("关于我们");
    }


}
