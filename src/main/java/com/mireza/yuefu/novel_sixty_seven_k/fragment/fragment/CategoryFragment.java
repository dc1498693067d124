/*
 * Shows a category screen made of a title bar and a pager holding one nested category fragment.
 * onCreateView inflates the layout and binds the views with ButterKnife, then fills the title,
 * attaches the click handler and builds the pager, in that order, because the later steps read the
 * bound fields. onDestroyView releases those bindings. Tapping the right-hand title text posts an
 * EventAllCate on the default EventBus for whichever subscriber handles it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.LimitExemptionPagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAllCate;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category.CategoryInterFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryFragment extends BaseFragment {
    View view;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
    @BindView(R.id.vp_fragment_limit_exemption)
    ViewPager vp_fragment_limit_exemption;

    /**
     * The adapter receives both lists; listIds is never filled in this class, so it reaches the
     * adapter empty.
     */
    LimitExemptionPagerAdapter limitExemptionPagerAdapter;
    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();
    CategoryInterFragment limitExemptionInterFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_category,container,false);
        // Stored in the inherited unbind field so that onDestroyView can release these same views.
        unbind = ButterKnife.bind(this,view);

        setTitleView();
        setListeners();
        addFragment();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent's teardown; calling it again without a new bind throws, because
        // the binding rejects a second unbind.
        unbind.unbind();
    }

    private void setListeners() {
        tv_title_view_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventAllCate());
            }
        });
    }

    private void setTitleView(){
        // The back arrow is hidden and the right text is set to a fixed label, so the bar shows
        // only the screen name and the action that posts EventAllCate.
        iv_back_local.setVisibility(View.GONE);
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText(R.string.android_classification);
        tv_title_view_right.setVisibility(View.VISIBLE);
        tv_title_view_right.setText("全部作品");
    }

    private void addFragment() {
        // Each call appends another fragment to the list kept by this instance, so the pager gets
        // one page on a first view creation.
        limitExemptionInterFragment = new CategoryInterFragment();
        listFragments.add(limitExemptionInterFragment);
        // The child fragment manager ties the nested page's lifecycle to this fragment rather than
        // to the activity.
        FragmentManager fm = getChildFragmentManager();

        limitExemptionPagerAdapter = new LimitExemptionPagerAdapter(fm,listFragments,listIds);
        vp_fragment_limit_exemption.setAdapter(limitExemptionPagerAdapter);
        vp_fragment_limit_exemption.setOffscreenPageLimit(listFragments.size()-1);
    }
}
