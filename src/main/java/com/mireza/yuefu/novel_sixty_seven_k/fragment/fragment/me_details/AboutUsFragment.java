/*
 * Shows the about page: it inflates its layout, binds the views through ButterKnife, fills in a
 * fixed title and a version label, and wires three click handlers. onCreateView runs the three
 * helpers only after bind returns, because each one dereferences bound view fields that are null
 * until then. The back arrow finishes the host activity, and both agreement labels start
 * TicketAndUserAgentActivity with the same extra.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.TicketAndUserAgentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.app_version.AppUtils;

public class AboutUsFragment extends BaseFragment {

    View view;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_deal)
    TextView tv_deal;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_about_us,container,false);
        unbind = ButterKnife.bind(this, view);

        setTitleView();

        showView();

        setListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and clears the bound view fields once the view is gone; calling it
        // twice throws, because the binding drops its target on the first call.
        unbind.unbind();
    }

    private void setListeners() {
        //返回键
        iv_back_local.setOnClickListener(new View.OnClickListener() {
            // Casts the host to MeDetailsActivity, so hosting this fragment in any other activity
            // makes this click throw ClassCastException.
            @Override
            public void onClick(View v) {
                ((MeDetailsActivity)getActivity()).finish();
            }
        });

        //服务协议
        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TicketAndUserAgentActivity.class);
                // The extra is the string "1", not an int, so it has to be read back as a String.
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
        //协议
        tv_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TicketAndUserAgentActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
    }

    private void showView() {
        // The label is the fixed prefix 当前版本 followed directly by the version name, with no
        // separator.
        String versionName = AppUtils.getVersionName();
        //显示版本
        tv_version_name.setText("当前版本"+versionName);
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("关于我们");
    }
}
