/*
 * Shows a ranking screen for the column id passed in the intent. When created, it adds a
 * RankingNewsNoCateFragment to the container and sends two NovelModel requests: the ranking list
 * and the ranking content for rank_id "1". Both results come back as EventBus events on the main
 * thread. The list fills rv_ranking_news, whose item clicks open RankingNewsDetailsActivity with
 * that ranking's data, and the content, without its first three entries, fills
 * gv_category_content_ohter. Requests tagged with the class's simple name are cancelled in
 * onDestroy.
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

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseClickActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingNewsLeftAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingNewsLeftAdapterContent;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingNewsLeftAdapterNew;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingNewsLeftAdapterNewHeader;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsLeftCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsLeftCateIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingRightCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingNews;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingRightAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RankIngList;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingNewsNoCateFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingNewsActivity extends BaseClickActivity {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;           // 跟布局

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;            // 返回按钮

    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;        // 标题文字

    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;       // 右侧文字

    @BindView(R.id.iv_more)
    ImageView iv_more;                  // 右侧图片

    @BindView(R.id.rv_ranking_news)
    RecyclerView rv_ranking_news;       // 排行新闻

    @BindView(R.id.load_view)
    LoadView load_view;

    @BindView(R.id.gv_category_rk)
    RecyclerView gv_category_rk;              // 类型

    @BindView(R.id.ll_start_rk_more)
    LinearLayout ll_start_rk_more;              // 全部

    @BindView(R.id.gv_category_content_header)
    RecyclerView gv_category_content_header;              // 标签

    @BindView(R.id.gv_category_content_ohter)
    RecyclerView gv_category_content_ohter;              // 内容

    RankingNewsLeftAdapter adapter;

    RankingNewsLeftAdapterNew adapterNew;

    RankingNewsLeftAdapterNewHeader adapterNewHeader;

    RankingNewsLeftAdapterContent adapterContent;

    /**
     * The simple class name, passed as the request tag in getData and used to cancel those
     * requests in onDestroy.
     */
    String tagClass = this.getClass().getSimpleName();

    boolean isLoadMore = false;

    /**
     * Null if the extra is missing. It is passed to the first fragment, both requests and the
     * details screen.
     */
    String column_id;                   // 分类id

    /**
     * Fixed at "1". onEventRankingRightSuccess drops events carrying any other rank id.
     */
    String rank_id = "1";               // 排行id

    List<Fragment> listFragments = new ArrayList<>();   // 碎片集合

    /**
     * Rankings shown in rv_ranking_news; each successful response appends to it.
     */
    List<BookRankingNews> list = new ArrayList<>();     // 总集合

    List<BookCate> listBookCate = new ArrayList<>();

    /**
     * Content entries given to adapterContent; cleared only when an event is marked as a refresh.
     */
    List<RankIngList.BookListAdd> listAll = new ArrayList<>();     // 内容集合

    int currentPosition3; // 当前第三个

    /**
     * getIntentData must run before initFirstFragment and getData, because both read column_id.
     * setTitleView and setLoadView need only the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏
        StatusBarUtil.setFullStatus(this);

        // 设置布局
        setContentView(R.layout.activity_ranking_news);

        // 绑定黄油刀框架
        unbind = ButterKnife.bind(this);

        // 注册
        EventBusUtil.register(this);

        // 标题栏
        setTitleView();

        // 加载动画
        setLoadView();

        // 获取传递数据
        getIntentData();

        // 监听器
        setListeners();

        // 初始化第一个碎片
        initFirstFragment();

        // 获取数据
        getData();
    }

    /**
     * 添加碎片
     */
    private void addFragment() {
        RankingNewsNoCateFragment rankingWeekFragment = new RankingNewsNoCateFragment();

        listFragments.add(rankingWeekFragment);

        getSupportFragmentManager();
    }

    /**
     * 初始化第一个碎片
     */
    private void initFirstFragment() {
        // Added when the screen is created, with the column and rank it loads.
        RankingNewsNoCateFragment rankingWeekFragment = new RankingNewsNoCateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("column_id", column_id);
        bundle.putString("rank_id", rank_id);
        rankingWeekFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Added once, when the screen is created. Retrying through getData does not add another
        // fragment.
        fragmentTransaction.add(R.id.fm_activity_main_fragmen, rankingWeekFragment);

        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {

        EventBusUtil.unregister(this);

        // Cancels the requests sent with tagClass, which here is the ranking list request from
        // getData.
        OkGo.getInstance().cancelTag(tagClass);

        super.onDestroy();

        unbind.unbind();
    }

    private void setListeners() {
        // A click on the back button closes the screen.
        iv_back_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The search icon set in setTitleView opens SearchActivity.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(RankingNewsActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });

        ll_start_rk_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only column_id, unlike an item click, which also passes rank_id, title,
                // position and type.
                Intent intent = new Intent(RankingNewsActivity.this, RankingNewsDetailsActivity.class);
                intent.putExtra("column_id", column_id);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取传递数据
     */
    private void getIntentData() {
        column_id = getIntent().getStringExtra("column_id");
    }

    /**
     * 获得数据
     */
    private void getData() {

        isLoadMore = true;

        // 发起网络请求
        NovelModel.getInstance().loadRankingLeftNews(column_id, 1, tagClass);

        // 发起网络请求
        NovelModel.getInstance().loadRankingRight(column_id, "", rank_id, "1", 4, false);
    }

    /**
     * 获得右侧数据成功
     *
     * @param eventRankingRightCate
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingRightSuccess(EventRankingRightCate eventRankingRightCate) {

        String id = eventRankingRightCate.getRank_id();

        // Checked before isLoadMore is reset, so a dropped event leaves the flag and listAll
        // untouched.
        if (!rank_id.equals(id)) {
            return;
        }

        isLoadMore = false;

        BookRankingRightAll bookRankingRightAll = eventRankingRightCate.getBookRankingRightAll();

        // A refresh event replaces the accumulated entries; any other event appends to them.
        if (eventRankingRightCate.isRefresh()) {
            listAll.clear();
        }

        List<BookRankingRightAll.BookRankingRight> listSum = bookRankingRightAll.getSum();

        // After appending, the first three entries of the whole accumulated list are dropped. For
        // example, 10 items leave 7, and fewer than 3 leave it empty. The items are copied by
        // field name into the type the content adapter shows.
        listAll.addAll(JSON.parseArray(JSON.toJSONString(listSum), RankIngList.BookListAdd.class));

        // 去掉前三个
        for (int i = 0; i < 3 && !listAll.isEmpty(); i++) {
            listAll.remove(0);
        }

        setAdapterContent();

    }

    /**
     * 设置加载动画
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);

        load_view.setLoading(this, new LoadView.onRefreshOnclick() {

            @Override
            public void refreshClick() {
                // Every retry resends both requests, and a successful ranking response appends to
                // list again.
                getData();
            }
        });
    }

    /**
     * 设置标题栏
     */
    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        // The title is fixed text and does not depend on column_id.
        tv_title_view_name.setText("男生·榜单");

        iv_more.setVisibility(View.VISIBLE);
        tv_title_view_right.setVisibility(View.GONE);

        iv_more.setImageResource(R.drawable.search);
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {

        // The first successful response builds the adapter and its click listener; later ones only
        // redraw.
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rv_ranking_news.setLayoutManager(linearLayoutManager);

            adapter = new RankingNewsLeftAdapter(list, this);

            rv_ranking_news.setAdapter(adapter);

            adapter.setOnItemClickListener(new RankingNewsLeftAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {

                    // position indexes list, so the extras describe the clicked ranking.
                    BookRankingNews bookRankingNews = list.get(position);

                    Intent intent = new Intent(RankingNewsActivity.this, RankingNewsDetailsActivity.class);
                    intent.putExtra("column_id", column_id);
                    intent.putExtra("rank_id", bookRankingNews.getRank_id());
                    intent.putExtra("title", bookRankingNews.getName());
                    intent.putExtra("position", position);
                    intent.putExtra("type", bookRankingNews.getType());
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

        // Hides the loading view after either successful response.
        load_view.setVisibility(View.GONE);
    }

    /**
     * 设置内容适配器
     */
    private void setAdapterContent() {

        if (adapterContent == null) {
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);

            // Lets the list size itself to its content.
            linearLayoutManager.setAutoMeasureEnabled(true);

            gv_category_content_ohter.setLayoutManager(linearLayoutManager);

            // The first three were dropped above, so the adapter's top-three header gets none.
            adapterContent = new RankingNewsLeftAdapterContent(listAll, new ArrayList<RankIngList.BookListAdd>(), this);

            gv_category_content_ohter.setAdapter(adapterContent);

            adapterContent.setOnItemClickListener(new RankingNewsLeftAdapterContent.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                }
            });
        } else {
            adapterContent.notifyDataSetChanged();
        }

        load_view.setVisibility(View.GONE);
    }

    /**
     * 获得成功
     *
     * @param eventRankingNew
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsLeftCate(EventRankingNewsLeftCate eventRankingNew) {

        isLoadMore = false;

        int status = eventRankingNew.getStatus();

        // Events whose status is not 1 are ignored after isLoadMore is cleared, and list stays
        // unchanged.
        if (status != 1) {
            return;
        }

        List<BookRankingNews> bookRankingNews = eventRankingNew.getList();

        // Appends, so a second successful response adds its rankings after the existing ones.
        list.addAll(bookRankingNews);

        setAdapter();
    }

    /**
     * 获得失败
     *
     * @param eventRankingNew
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsLeftCateIOE(EventRankingNewsLeftCateIOE eventRankingNew) {

        isLoadMore = false;

        int status = eventRankingNew.getStatus();

        // The same status filter applies. A failure shows the failed view with its retry button
        // and a toast, even when rankings are already listed.
        if (status != 1) {
            return;
        }

        load_view.setVisibility(View.VISIBLE);
        load_view.setLoadFailed(this);

        CustomToast.INSTANCE.showToast(this, eventRankingNew.getMsg());
    }
}
