/*
 * Shows a ranking screen for one column. It asks NovelModel for the ranking data, and the results
 * come back as EventBus events, not through a callback. The header event fills a horizontal tab
 * strip and splits the ranked books into six lists by rank id. The first list goes straight into a
 * fragment, and each of the other five fragments is built only when its tab is first tapped.
 * currentPosition3 tracks the selected tab and currentBottomPosition tracks the fragment on
 * screen; the tab click handler, addFragment and showOrHideFragment have to keep the two in step.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseClickActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingNewsLeftAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingNewsLeftAdapterContent;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingNewsLeftAdapterNew;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsHeader;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsLeftCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsLeftCateIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingNews;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RankIngList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Type;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingCateFirstFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingCateFiveFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingCateFourFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingCateSecondFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingCateSixFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingCateThirdFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingNewsTwoActivity extends BaseClickActivity {

    /**
     * Simple class name used as the OkGo request tag. Passing it to loadRankingLeftNews lets
     * onDestroy cancel this screen's pending requests through cancelTag.
     */
    String tagClass=this.getClass().getSimpleName();

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.rv_ranking_news)
    RecyclerView rv_ranking_news;

    @BindView(R.id.load_view)
    LoadView load_view;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;

    @BindView(R.id.gv_category_rk)
    RecyclerView gv_category_rk;
    @BindView(R.id.gv_category_content_header)
    RecyclerView gv_category_content_header;
    @BindView(R.id.gv_category_content_ohter)
    RecyclerView gv_category_content_ohter;

    /**
     * Row whose click opens RankingNewsDetailsActivity for the tab that is currently selected.
     */
    @BindView(R.id.ll_start_rk_more)
    LinearLayout ll_start_rk_more;

    /**
     * Set to true when getData sends a request, and reset to false by each of the three result
     * handlers before they check the status.
     */
    boolean isLoadMore=false;

    /**
     * Filled from EventRankingNewsLeftCate; each successful event replaces the contents rather
     * than appending to them.
     */
    List<BookRankingNews> list=new ArrayList<>();
    /**
     * Tab labels given to RankingNewsLeftAdapterNew. The list is only cleared and refilled in
     * place, never reassigned.
     */
    List<Type> listHead=new ArrayList<>();
    private List<Fragment> fragmentList=new ArrayList<>();

    RankingNewsLeftAdapter adapter;
    RankingNewsLeftAdapterContent adapterContent;
    RankingNewsLeftAdapterNew adapterNew;

    /**
     * Column read from the launching intent. Only "1" picks the first title, and anything else,
     * null included, picks the other. It is forwarded to the model, to every ranking fragment and
     * to the details screen.
     */
    String column_id;

    /**
     * Index of the selected tab, starting at 0. It also indexes the six-row rankings table in the
     * more-row click, so it has to stay between 0 and 5.
     */
    int currentPosition3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the layout is set before ButterKnife.bind looks up the views, and the bus
        // registration comes before getData so the result events reach this activity.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_ranking_news);
        unbind=ButterKnife.bind(this);
        EventBusUtil.register(this);

        // column_id is read first because setTitleView and getData both use it.
        getIntentData();
        setTitleView();
        setLoadView();
        setListeners();
        getData();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes and cancels this screen's tagged requests before the views are unbound, so
        // no late result handler touches released views.
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(tagClass);
        super.onDestroy();
        unbind.unbind();
    }

    private void setListeners() {
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // iv_more shows the search icon set in setTitleView, so a tap opens search.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(RankingNewsTwoActivity.this,SearchActivity.class);
                startActivity(intent);
            }
        });

        ll_start_rk_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(RankingNewsTwoActivity.this,RankingNewsDetailsActivity.class);
                intent.putExtra("column_id",column_id);
                // The header stands for the tab shown: it sends what that tab's "more" row sends.
                String[][] rankings={{"1","精品榜"},{"5","推荐榜"},{"6","人气榜"},{"10","订阅榜"},{"7","更新榜"},{"8","完本榜"}};
                // currentPosition3 picks the row for rank_id and title, and type is "1" only for
                // the first tab. Example: with the third tab selected, currentPosition3 is 2, so
                // rank_id "6", that row's label, position 2 and type "2" are sent.
                intent.putExtra("rank_id",rankings[currentPosition3][0]);
                intent.putExtra("title",rankings[currentPosition3][1]);
                intent.putExtra("position",currentPosition3);
                intent.putExtra("type",currentPosition3==0?"1":"2");
                startActivity(intent);
            }
        });
    }

    private void getIntentData() {
        column_id=getIntent().getStringExtra("column_id");
    }

    private void getData() {
        isLoadMore=true;
        NovelModel.getInstance().loadRankingLeftNews(column_id, 1, tagClass);
    }

    /**
     * Shows the loading state until setAdapterNew hides it, and after a failure the refresh
     * callback runs getData again.
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                getData();
            }
        });
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        // Only the exact string "1" gets the first title; a missing extra falls through to the
        // else branch.
        if("1".equals(column_id)){
            tv_title_view_name.setText("男生·榜单");
        }else{
            tv_title_view_name.setText("女生·榜单");
        }
        iv_more.setVisibility(View.VISIBLE);
        tv_title_view_right.setVisibility(View.GONE);
        iv_more.setImageResource(R.drawable.search);
    }

    /**
     * Builds the tab strip on the first call, and later calls only refresh the selection. Both
     * data handlers call this, and every call ends by hiding the load view.
     */
    private void setAdapterNew() {
        if(adapterNew==null){
            // Despite its name, this is a horizontal linear layout, so the tabs form a single
            // scrolling row.
            LinearLayoutManager gridLayoutManager=new LinearLayoutManager(this);
            gridLayoutManager.setAutoMeasureEnabled(true);
            gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adapterNew=new RankingNewsLeftAdapterNew(listHead,this);
            gv_category_rk.setLayoutManager(gridLayoutManager);

            // The selection is set before the adapter is attached, so the first bind already
            // highlights the current tab.
            adapterNew.setSelectedPosition(currentPosition3);
            gv_category_rk.setAdapter(adapterNew);
            adapterNew.setOnItemClickListener(new RankingNewsLeftAdapterNew.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder,int currentPosition) {
                    // Tapping the tab that is already selected does nothing.
                    if(currentPosition3 == currentPosition){
                        return;
                    }else{
                        // Tab 0's fragment is created in initFirstFragment, so here it is only
                        // shown, never added.
                        if(currentPosition == 0){
                            showOrHideFragment(0,rankingCateFiveFragment,rankingCateSecondFragment,rankingCateThirdFragment,rankingCateFourFragment,rankingCateSixFragment,rankingCateFirstFragment);

                        }
                        // Tabs 1 to 5 follow one pattern. The first tap builds the fragment with
                        // column_id and its rank list, then adds it and hides the one on screen;
                        // later taps only swap visibility. Example: going from tab 0 to tab 2,
                        // rankingCateThirdFragment is null, so it is built from rankingCateThird
                        // (rank id "6") and added, the first fragment is hidden, and
                        // currentBottomPosition becomes 2.
                        if (currentPosition == 1){
                            if (rankingCateSecondFragment==null){
                                Bundle args = new Bundle();
                                args.putString("column_id",column_id);
                                // The lists are created as ArrayList, so the Serializable cast
                                // holds.
                                args.putSerializable("data", (Serializable) rankingCateSecond);
                                rankingCateSecondFragment =new RankingCateSecondFragment();
                                rankingCateSecondFragment.setArguments(args);
                                addFragment(rankingCateSecondFragment,1);
                            }else{
                                showOrHideFragment(1,rankingCateFirstFragment,rankingCateThirdFragment,rankingCateFourFragment,rankingCateSixFragment,rankingCateFiveFragment,rankingCateSecondFragment);
                            }
                        }
                        if (currentPosition == 2){
                            if (rankingCateThirdFragment==null){
                                Bundle args = new Bundle();
                                args.putString("column_id",column_id);
                                args.putSerializable("data", (Serializable) rankingCateThird);
                                rankingCateThirdFragment =new RankingCateThirdFragment();
                                rankingCateThirdFragment.setArguments(args);
                                addFragment(rankingCateThirdFragment,2);
                            }else{
                                showOrHideFragment(2,rankingCateFirstFragment,rankingCateSecondFragment,rankingCateFourFragment,rankingCateSixFragment,rankingCateFiveFragment,rankingCateThirdFragment);
                            }
                        }
                        if (currentPosition == 3){
                            if (rankingCateFourFragment==null){
                                Bundle args = new Bundle();
                                args.putString("column_id",column_id);
                                args.putSerializable("data", (Serializable) rankingCateFour);
                                rankingCateFourFragment =new RankingCateFourFragment();
                                rankingCateFourFragment.setArguments(args);
                                addFragment(rankingCateFourFragment,3);
                            }else{
                                showOrHideFragment(3,rankingCateFirstFragment,rankingCateSecondFragment,rankingCateThirdFragment,rankingCateSixFragment,rankingCateFiveFragment,rankingCateFourFragment);
                            }
                        }
                        if (currentPosition == 4){
                            if (rankingCateFiveFragment==null){
                                Bundle args = new Bundle();
                                args.putString("column_id",column_id);
                                args.putSerializable("data", (Serializable) rankingCateFive);
                                rankingCateFiveFragment =new RankingCateFiveFragment();
                                rankingCateFiveFragment.setArguments(args);
                                addFragment(rankingCateFiveFragment,4);
                            }else{
                                showOrHideFragment(4,rankingCateFirstFragment,rankingCateSecondFragment,rankingCateThirdFragment,rankingCateFourFragment,rankingCateSixFragment,rankingCateFiveFragment);
                            }
                        }
                        if (currentPosition == 5){
                            if (rankingCateSixFragment==null){
                                Bundle args = new Bundle();
                                args.putString("column_id",column_id);
                                args.putSerializable("data", (Serializable) rankingCateSix);
                                rankingCateSixFragment =new RankingCateSixFragment();
                                rankingCateSixFragment.setArguments(args);
                                addFragment(rankingCateSixFragment,5);
                            }else{
                                showOrHideFragment(5,rankingCateFirstFragment,rankingCateSecondFragment,rankingCateThirdFragment,rankingCateFourFragment,rankingCateFiveFragment,rankingCateSixFragment);
                            }
                        }
                        // Recorded after the switch, so the more row and later refreshes use the
                        // new tab.
                        currentPosition3 = currentPosition;
                        adapterNew.setSelectedPosition(currentPosition3);
                        /*刷新显示*/
                        adapterNew.notifyDataSetChanged();
                    }
                }
            });
        }else{
            // A later data event keeps the current selection and scrolls it into view.
            adapterNew.setSelectedPosition(currentPosition3);
            gv_category_rk.scrollToPosition(currentPosition3);
            adapterNew.notifyDataSetChanged();
        }
        // Both paths reach this line, so any successful list or header event clears the loading
        // state.
        load_view.setVisibility(View.GONE);
    }
    //上次显示的fragment 索引
    int currentBottomPosition = 0;
    //添加新的fragment 并隐藏上次显示的fragment
    private void addFragment(Fragment fragment,int pos) {
        // The add and the hide go in one transaction, so the swap lands in a single commit. Only
        // the fragment at currentBottomPosition is hidden, which relies on just one fragment being
        // visible at a time.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fm_activity_main_fragmen,fragment);
        // Precondition: the fragment at currentBottomPosition exists. For index 0, that means
        // initFirstFragment has already run.
        if(currentBottomPosition==0){
            fragmentTransaction.hide(rankingCateFirstFragment);
        }else if(currentBottomPosition==1){
            fragmentTransaction.hide(rankingCateSecondFragment);
        }else if(currentBottomPosition==2){
            fragmentTransaction.hide(rankingCateThirdFragment);
        }else if(currentBottomPosition==3){
            fragmentTransaction.hide(rankingCateFourFragment);
        }else if(currentBottomPosition==4){
            fragmentTransaction.hide(rankingCateFiveFragment);
        }else if(currentBottomPosition==5){
            fragmentTransaction.hide(rankingCateSixFragment);
        }
        // Updated before the commit; the new fragment becomes the one that the next switch hides.
        currentBottomPosition = pos;
        fragmentTransaction.commit();
    }

    //隐藏其它fragment 显示选中的fragment
    private void showOrHideFragment(int index,Fragment currentFragment,Fragment currentFragment1,Fragment currentFragment2,Fragment currentFragment3,Fragment currentFragment4,Fragment nextFragment) {
        // Does nothing when the index is already on screen. Otherwise it hides the five other
        // fragments, which may be passed in any order, skipping any still null because their tab
        // was never opened. nextFragment must not be null.
        if (currentBottomPosition != index) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            currentBottomPosition = index;
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            if (currentFragment1 != null) {
                fragmentTransaction.hide(currentFragment1);
            }
            if (currentFragment2 != null) {
                fragmentTransaction.hide(currentFragment2);
            }
            if (currentFragment3 != null) {
                fragmentTransaction.hide(currentFragment3);
            }
            if (currentFragment4 != null) {
                fragmentTransaction.hide(currentFragment4);
            }
            //根据index会知道显示哪个一fragment
            fragmentTransaction.show(nextFragment);
            fragmentTransaction.commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsLeftCate(EventRankingNewsLeftCate eventRankingNewsLeftCate){
        isLoadMore = false;
        // A status of 1 means success. Any other status leaves the old data and the loading view
        // as they were.
        if (eventRankingNewsLeftCate.getStatus() != 1) {
            return;
        }
        list.clear();
        list.addAll(eventRankingNewsLeftCate.getList());
        setAdapterNew();
    }

    /**
     * One list per rank id, in tab order: rank ids 1, 5, 6, 10, 7 and 8 map to tabs 0 to 5,
     * matching the rankings table in the more-row click.
     */
    List<RankIngList.BookListAdd> rankingCateFirst =new ArrayList<>();
    List<RankIngList.BookListAdd> rankingCateSecond =new ArrayList<>();
    List<RankIngList.BookListAdd> rankingCateThird =new ArrayList<>();
    List<RankIngList.BookListAdd> rankingCateFour =new ArrayList<>();
    List<RankIngList.BookListAdd> rankingCateFive =new ArrayList<>();
    List<RankIngList.BookListAdd> rankingCateSix =new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsLeftCate(EventRankingNewsHeader eventRankingNewsLeftCate){
        isLoadMore = false;
        if (eventRankingNewsLeftCate.getStatus() != 1) {
            return;
        }
        // All seven lists are cleared first, so a repeated header event does not append to the
        // previous data.
        listHead.clear();
        rankingCateFirst.clear();
        rankingCateSecond.clear();
        rankingCateThird.clear();
        rankingCateFour.clear();
        rankingCateFive.clear();
        rankingCateSix.clear();
        listHead.addAll(eventRankingNewsLeftCate.getList());
        List<RankIngList> rankIngListList=eventRankingNewsLeftCate.getRankIngList();
        // Each rank id is tested on its own, so an entry with any other id is ignored and two
        // entries with the same id are joined together. Example: entries with ids "6" and "8" fill
        // rankingCateThird and rankingCateSix and leave the other four lists empty.
        for (int i=0;i<rankIngListList.size();i++){
            if("1".equals(rankIngListList.get(i).getRank_id())){
                rankingCateFirst.addAll(rankIngListList.get(i).getData());
            }
            if("5".equals(rankIngListList.get(i).getRank_id())){
                rankingCateSecond.addAll(rankIngListList.get(i).getData());
            }
            if("6".equals(rankIngListList.get(i).getRank_id())){
                rankingCateThird.addAll(rankIngListList.get(i).getData());
            }
            if("10".equals(rankIngListList.get(i).getRank_id())){
                rankingCateFour.addAll(rankIngListList.get(i).getData());
            }
            if("7".equals(rankIngListList.get(i).getRank_id())){
                rankingCateFive.addAll(rankIngListList.get(i).getData());
            }
            if("8".equals(rankIngListList.get(i).getRank_id())){
                rankingCateSix.addAll(rankIngListList.get(i).getData());
            }
        }
        // The first fragment is added before setAdapterNew, so tab 0 already has content when the
        // strip appears.
        initFirstFragment();
        setAdapterNew();
    }
    /**
     * Adds the tab-0 fragment without hiding anything, which matches the starting value of 0 in
     * currentBottomPosition. Each header event builds and adds a new fragment and overwrites the
     * field.
     */
    private void initFirstFragment(){
        Bundle bundle = new Bundle();
        bundle.putString("column_id",column_id);
        bundle.putSerializable("data", (Serializable) rankingCateFirst);
        rankingCateFirstFragment = new RankingCateFirstFragment();
        rankingCateFirstFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fm_activity_main_fragmen,rankingCateFirstFragment);
        transaction.commit();
    }

    /**
     * The empty body skips super, so no view or fragment state is written into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Each stays null until its tab is first opened (the first one until a header event arrives),
     * which is why showOrHideFragment null-checks the fragments it hides.
     */
    RankingCateFirstFragment rankingCateFirstFragment;
    RankingCateSecondFragment rankingCateSecondFragment;
    RankingCateThirdFragment rankingCateThirdFragment;
    RankingCateFourFragment rankingCateFourFragment;
    RankingCateFiveFragment rankingCateFiveFragment;
    RankingCateSixFragment rankingCateSixFragment;

    /**
     * Failure path for the request: it shows the failed state, whose refresh callback was wired in
     * setLoadView, and toasts the event's message. It goes on only when the event's status is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsLeftCateIOE(EventRankingNewsLeftCateIOE eventRankingNewsLeftCate){
        isLoadMore = false;
        if (eventRankingNewsLeftCate.getStatus() != 1) {
            return;
        }
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoadFailed(RankingNewsTwoActivity.this);
        CustomToast.INSTANCE.showToast(RankingNewsTwoActivity.this,eventRankingNewsLeftCate.getMsg());
    }


}
