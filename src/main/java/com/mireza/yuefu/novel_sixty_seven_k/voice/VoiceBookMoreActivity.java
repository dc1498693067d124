/*
 * Shows a title and a paged RecyclerView of voice books, fetching eight items per page through
 * NovelModel and appending whatever the two EventBus handlers receive. onCreate builds the
 * adapter, reads the intent extras, then picks the request path. The load-more listener and both
 * handlers share currentPage and nextPage to decide when paging stops. The activity stays
 * registered with EventBus from before the first request until onDestroy, since results come back
 * only as events.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventVoiceBookMoreOther;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of voice books for one book list. An empty Booklist_type loads by Booklist_id through
 * getVoiceBooklistAll; any other value loads by type through getVoiceOther. Results arrive as EventBus
 * events, not return values.
 */
public class VoiceBookMoreActivity extends BaseNoSwipeActivity{

    public static final String TAG="VoiceBookMoreActivity";
    String Booklist_title = "";
    String Booklist_type = "";                 //传过来的Booklist_type
    int Booklist_id;
    List<VoiceBookMoreBean.DataBean> list;
    VoiceMoreAdapter adapter;
    int currentPage = 1;
    /**
     * Last page number reported by a response; it is -1 until the first response arrives, so the
     * first load-more check cannot match currentPage.
     */
    int nextPage = -1;
    int nextPageOthe=-1;
    Unbinder unbinder;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.rv_vociemore)
    RecyclerView rvVociemore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicemore);
        unbinder = ButterKnife.bind(this);
        // Registering before the first request below means the handlers already exist when its
        // result event is posted.
        EventBus.getDefault().register(this);
        initView();
        // A missing extra gives -1, which is still sent as the list id.
        Booklist_id = getIntent().getIntExtra("Booklist_id", -1);
        Booklist_title = getIntent().getStringExtra("Booklist_title");
        Booklist_type = getIntent().getStringExtra("Booklist_type");                 //传过来的
        if (Booklist_type == null){
            // Null becomes "" so the later equality checks against "" choose the id-based path.
            Booklist_type = "";
        }
        tv_title_view_name.setText(Booklist_title);
        Log.d("Test","Booklist_type="+Booklist_type);
        if (!"".equals(Booklist_type)){
            getDataOhoer(currentPage);
        }else {
            getData(currentPage);
        }
        setListener();
    }

    private void setListener() {
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {

        list = new ArrayList<>();
        adapter = new VoiceMoreAdapter(list);
        // Up-fetch is off here; its listener below reloads page 1 through getData whatever the
        // Booklist_type.
        adapter.setUpFetchEnable(false);
        adapter.setEnableLoadMore(true);
        adapter.setStartUpFetchPosition(2);
        adapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                currentPage = 1;
                adapter.setUpFetching(true);
                getData(currentPage);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging ends when the page number the server last returned equals the page
                // already shown. For example, page 1 reports p=2, so currentPage becomes 2 and
                // page 2 is requested; if that reply reports p=2 again, the next call sees 2 == 2
                // and calls loadMoreEnd.
                if (currentPage == nextPage ) {
                    adapter.loadMoreEnd();
                    Log.e(TAG, "onLoadMoreRequested加载完成了 " + currentPage);
                    return;
                }
                currentPage = currentPage + 1;
                Log.e(TAG, "onLoadMoreRequested: 加载更多了");
                if (!"".equals(Booklist_type)){
                    // The request uses nextPage, the server-reported number, not the incremented
                    // currentPage.
                    getDataOhoer(nextPage);
                }else {
                    getData(nextPage);
                }

            }
        }, rvVociemore);

        rvVociemore.setLayoutManager(new LinearLayoutManager(this));
        rvVociemore.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(VoiceBookMoreActivity.this, VoiceDetailsActivity.class);
                // The id is sent as a string and is also stored in the static
                // VoiceDetailsActivity.fromWhichBook before the screen starts.
                intent.putExtra("BOOKID", "" + list.get(i).getId());
                intent.putExtra("BOOKPIC", list.get(i).getImg());
                VoiceDetailsActivity.fromWhichBook="" + list.get(i).getId();
                startActivity(intent);
            }

        });
        // The list is still empty at this point; both handlers call setEnableLoadMore(true) once a
        // page-1 result arrives.
        adapter.disableLoadMoreIfNotFullPage();
    }

    private void getData(int NowPage) {
        Log.e("Test","getData: "+Booklist_id);
        // All arguments are strings: list id, a fixed "0", page number and page size "8", followed
        // by 1001, the status both handlers compare against.
        NovelModel.getInstance().getVoiceBooklistAll(this, "" + Booklist_id, "0", "" + NowPage, "8", null, 1001);
    }

    private void getDataOhoer(int NowPage) {
        // Same page size and 1001 code as getData, but keyed by the type string instead of the id.
        NovelModel.getInstance().getVoiceOther(this, "" + Booklist_type, "" + NowPage, "8", null, 1001);
    }

    /**
     * Receives the result of getData on the main thread, because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventBookMore(EventVoiceBookMore eventVoiceBookMore) {
        if (eventVoiceBookMore == null) {
            return;
        } else if (eventVoiceBookMore == null || eventVoiceBookMore.getStatus() == 1001) {
            //下拉刷新结束
            if (adapter.isUpFetching()) {
                adapter.setUpFetching(false);
            }
            //上拉加载结束
            if (adapter.isLoading()) {
                adapter.loadMoreComplete();
            }
        } else {
            // 上下拉失败
            return;
        }


        Log.e(TAG, "OnEventBookMore: " + eventVoiceBookMore.getVoiceBookMoreBean().getData());
        // getP is kept as nextPage for the next load-more comparison; new items are appended,
        // never replacing earlier ones.
        nextPage = eventVoiceBookMore.getVoiceBookMoreBean().getP();
        adapter.addData(eventVoiceBookMore.getVoiceBookMoreBean().getData());
        if (currentPage == 1) {
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * Receives the result of getDataOhoer and handles it like OnEventBookMore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventBookMoreOther(EventVoiceBookMoreOther eventVoiceBookMoreOther) {
        if (eventVoiceBookMoreOther == null) {
            return;
        } else if (eventVoiceBookMoreOther == null || eventVoiceBookMoreOther.getStatus() == 1001) {
            //下拉刷新结束
            if (adapter.isUpFetching()) {
                adapter.setUpFetching(false);
            }
            //上拉加载结束
            if (adapter.isLoading()) {
                adapter.loadMoreComplete();
            }
        } else {
            // 上下拉失败
            return;
        }


        // The page arrives as a string here; parseInt throws NumberFormatException if it is not a
        // number.
        nextPage = Integer.parseInt(eventVoiceBookMoreOther.getPage());
        adapter.addData(eventVoiceBookMoreOther.getList());
        if (currentPage == 1) {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding and unregistering stop later events from touching the views of a destroyed
        // activity.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
