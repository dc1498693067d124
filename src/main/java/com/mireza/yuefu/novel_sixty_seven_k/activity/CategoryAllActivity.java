/*
 * Shows a book list that can be filtered by five rows of horizontal options (first-level category,
 * second-level category, word count, serial state, quality), with a vertical result list that
 * loads more pages on pull-up. onCreate reads the starting selection from the intent and requests
 * the first-level categories. The EventBus callbacks on the main thread then build the first row
 * and request books with status 0. A book response with status 0 rebuilds the server-supplied rows
 * and the list, status 1 appends a page, and status 2 replaces the list after a filter change.
 * Every request carries the class-name tag so it can be cancelled, while the two in-flight flags
 * and the page/oldPage pair decide whether another request or a load-more may start.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.category2.CategoryRvAdapter1;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.category2.CategoryRvAdapter3;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.category2.CategoryRvAdapter5;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.choice.SellChoiceAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper.SwipeBackHelper;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateLeft;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateLeftIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryAllBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryAllBookIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Quality;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Word;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.soft_input.SoftInputUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryAllActivity extends BaseSwipeNoFragmentActivity implements  BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;

    @BindView(R.id.gv_category2_1)
    RecyclerView gv_category2_1;
    @BindView(R.id.gv_category2_2)
    RecyclerView gv_category2_2;
    @BindView(R.id.gv_category2_3)
    RecyclerView gv_category2_3;
    @BindView(R.id.gv_category2_4)
    RecyclerView gv_category2_4;
    @BindView(R.id.gv_category2_5)
    RecyclerView gv_category2_5;
    @BindView(R.id.rv_category2)
    RecyclerView rv_category2;
    @BindView(R.id.bga_refresh_category2)
    BGARefreshLayout bga_refresh_category2;
    @BindView(R.id.load_view)
    LoadView load_view;
    @BindView(R.id.load_view2)
    LoadView load_view2;

    /**
     * Adapters for the five option rows in order; adapter1, adapter2 and adapter4 share one
     * adapter class but each is backed by its own list (listLeft, listCate, listBookCate). Each is
     * created once on its first use and only re-selected afterwards.
     */
    CategoryRvAdapter1 adapter1;
    CategoryRvAdapter1 adapter2;
    CategoryRvAdapter3 adapter3;
    CategoryRvAdapter1 adapter4;
    CategoryRvAdapter5 adapter5;

    /**
     * Tag attached to every request this screen makes and passed to OkGo.cancelTag, so a cancel
     * drops all of this screen's pending requests at once, not just the book-list one.
     */
    String tagClass = getClass().getSimpleName();
    //options选中位置
    int currentPosition1, currentPosition2, currentPosition3, currentPosition4, currentPosition5;

    //一级分类加载更多标志
    boolean isLoadCateOneMore = false;

    /**
     * Page string sent with the next book request; after each successful response it is replaced
     * by the page reported in the event.
     */
    String page = "1";
    /**
     * Page value from before the last response. When it equals page, the list is treated as
     * complete: the footer shows the finished state and load-more is refused. Each filter tap sets
     * both to "1" for that reason, so no load-more can start until the new response arrives.
     */
    String oldPage = page;
    //二级分类加载更多标志
    boolean isLoadCateTwoMore = false;
    /**
     * Footer of the book list, created in addFootView and updated by setFootView and by load-more.
     */
    BottomView bottomView;

    /**
     * Option lists for the rows: listLeft feeds row one and is indexed by currentPosition1,
     * listCate by currentPosition2, listWord by currentPosition3, listBookCate by
     * currentPosition4, listQuality by currentPosition5.
     */
    List<BookCate>             listLeft           = new ArrayList<>();
    List<BookCate>             listCate           = new ArrayList<>();
    List<Category2Word>        listWord           = new ArrayList<>();
    List<BookCate>        listBookCate           = new ArrayList<>();
    List<Category2Quality>     listQuality        = new ArrayList<>();
    SellChoiceAdapter          adapterChoice;
    /**
     * Backing list of adapterChoice; it is mutated in place (clear/addAll) so the adapter keeps
     * seeing the same instance.
     */
    List<BookChoice>           listBookChoice     = new ArrayList<>();
    /**
     * Items of the most recent book response only; setBookChoiceAdapter uses its size to compute
     * the inserted range when a page is appended.
     */
    List<BookChoice>           listBookChoiceData;
    /**
     * Second-level id taken from the intent; it may be null if the extra is absent. getCateTwoData
     * overwrites it once listCate has entries.
     */
    String id_2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The calls below must keep this order: views are bound and EventBus is registered before
        // any request goes out, so the first-level response can always reach
        // onEventCateLeftSuccess and its bound views.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_category_all);
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        setTitleView();
        setBGARefreshLayout();
        // The serial-state options are built locally and never come from the server.
        getBookCateData();
        getCateOneData();

        setListener();
    }

    @Override
    protected void onDestroy()
    {
        // Cancels pending tagged requests and unregisters from EventBus before the views are
        // unbound, so no later event handler touches released views.
        OkGo.getInstance().cancelTag(tagClass);
        EventBusUtil.unregister(this);

        super.onDestroy();
        unbind.unbind();
    }

    private void setBGARefreshLayout()
    {
        bga_refresh_category2.setDelegate(this);
        //创建刷新控件的holder
        BGANormalRefreshViewHolder refreshViewHolder =
                new BGANormalRefreshViewHolder(this, true);
        bga_refresh_category2.setRefreshViewHolder(refreshViewHolder);
        //设置下拉刷新是否可用
        bga_refresh_category2.setPullDownRefreshEnable(false);
    }

    private void getIntentData()
    {
        Intent intent = getIntent();
        // Both positions default to 0 when the extras are missing; currentPosition2 may later be
        // replaced by the index of id_2 in setCateAdapter.
        currentPosition1 = intent.getIntExtra("position", 0);
        currentPosition2 = intent.getIntExtra("position2", 0);
        id_2 = intent.getStringExtra("id_2");
    }

    private void getBookCateData()
    {
        // Three fixed serial-state options with ids "0", "1" and "2". The book response's status 0
        // branch does not clear this list, so these entries remain for the life of the screen.
        BookCate cate = new BookCate();
        cate.setId("0");
        cate.setCate_name("全部");

        BookCate cate1 = new BookCate();
        cate1.setId("1");
        cate1.setCate_name("连载");

        BookCate cate2 = new BookCate();
        cate2.setId("2");
        cate2.setCate_name("完本");

        listBookCate.add(cate);
        listBookCate.add(cate1);
        listBookCate.add(cate2);
    }

    /**
     * 设置监听器
     */
    private void setListener()
    {
        // Any click that reaches the root layout closes the screen.
        ll_root.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CategoryAllActivity.this.finish();
            }
        });
    }
    private void setAdapterListeners()
    {
        adapterChoice.setOnItemClickListener(new SellChoiceAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // Guards against a click arriving while the list is empty, for example right after
                // a status 2 clear.
                if(listBookChoice.size() == 0)return;
                BookChoice bookChoice = listBookChoice.get(position);
                Intent intent = new Intent(CategoryAllActivity.this,NovelDetailsActivity.class);
                intent.putExtra("id",bookChoice.getId());
                startActivity(intent);
            }
        });
    }
    /**
     * 设置标题
     */
    private void setTitleView()
    {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("全部作品");
    }

    /**
     * 设置加载异常view
     */
    private void setLoadView()
    {
        load_view.setVisibility(View.VISIBLE);
        // The retry on the first-level failure view is ignored while a first-level request is
        // still flagged as running.
        load_view.setLoading(CategoryAllActivity.this,new LoadView.onRefreshOnclick()
        {
            @Override
            public void refreshClick()
            {
                if(isLoadCateOneMore)return;
                getCateOneData();
            }
        });

        load_view2.setVisibility(View.VISIBLE);
        // The retry on the book failure view repeats the request with status 0, so a success
        // response rebuilds every server-supplied row as well as the list.
        load_view2.setLoading(CategoryAllActivity.this,new LoadView.onRefreshOnclick()
        {
            @Override
            public void refreshClick()
            {
                if(isLoadCateTwoMore)return;
                getCateTwoData(0);
            }
        });
    }

    /**
     * 拉取一级分类信息
     */
    private void getCateOneData()
    {
        // The callbacks ignore any EventCateLeft or EventCateLeftIOE whose status is not 2, the
        // same value passed here; isLoadCateOneMore is cleared only by those callbacks.
        isLoadCateOneMore = true;
        //拉取一级分类信息
        NovelModel.getInstance().loadCateLeft(2,tagClass);
    }

    /**
     * 拉取二级分类信息(查询列表信息)
     */
    private void getCateTwoData(int status)
    {
        // Without an entry at currentPosition1 in listLeft no request is sent and the failure view
        // is shown.
        if(currentPosition1 >= listLeft.size())
        {
            load_view2.setVisibility(View.VISIBLE);
            load_view2.setLoadFailed(CategoryAllActivity.this);
            return;
        }
        // Status 1 (load more) keeps load_view2 hidden because the footer shows the loading state
        // instead; status 0 and 2 cover the list with the loading view.
        if(status != 1)
        {
            load_view2.setLoading(CategoryAllActivity.this);
            load_view2.setVisibility(View.VISIBLE);
        }

        // Cleared again only by the book success or failure callback, or by a filter tap that
        // cancels the request.
        isLoadCateTwoMore = true;

        // listLeft holds an entry at currentPosition1 here. The other ids are read only
        // when their lists are non-empty and otherwise stay empty strings, except id_2, which
        // keeps its last value.
        String id_1 = listLeft.get(currentPosition1).getId();
        String id_3 = "", id_4 = "", id_5 = "";
        //二级分类为空时沿用传入的id_2
        if(listCate.size() != 0)id_2 = listCate.get(currentPosition2).getId();
        if(listWord.size() != 0)id_3 = listWord.get(currentPosition3).getWords_num_id();
        if(listBookCate.size() != 0)id_4 = listBookCate.get(currentPosition4).getId();
        if(listQuality.size() != 0)id_5 = listQuality.get(currentPosition5).getId();
        NovelModel.getInstance().loadCategoryAllBook(id_1,id_2,"",id_3,id_4,id_5,page,status,tagClass);
    }

    /**
     * 添加尾加载布局
     */
    private void addFootView()
    {
        // The footer's first text depends on whether the first batch is empty;
        // setBookChoiceAdapter calls setFootView right afterwards and sets it again from the page
        // values.
        bottomView = new BottomView(CategoryAllActivity.this);
        adapterChoice.setmFootView(bottomView);
        if(listBookChoice.size() == 0)
        {
            bottomView.setCompletedNone("还没有作品哦");
        }
        else
        {
            bottomView.setCompleted();
        }
    }

    /**
     * 设置加载更多状态
     */
    private void setFootView()
    {
        // Example: a request for page "1" answered with page "2" leaves oldPage "1" and page "2",
        // so the footer invites a pull-up; a later response reporting "2" again makes both "2" and
        // the footer shows the finished or empty text.
        if(page.equals(oldPage))
        {
            if(listBookChoice.size() == 0)
            {
                bottomView.setCompletedNone("还没有作品哦");
            }
            else
            {
                bottomView.setCompleted();
            }
        }
        else
        {
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    /**
     * 加载作品信息
     * @param status
     */
    private void setBookChoiceAdapter(int status)
    {
        // The first response creates the layout manager, adapter, footer and item click listener
        // once; later responses only notify the existing adapter.
        if(adapterChoice == null)
        {
            LinearLayoutManager manager = new LinearLayoutManager(CategoryAllActivity.this);
            rv_category2.setLayoutManager(manager);
            rv_category2.setNestedScrollingEnabled(false);
            adapterChoice = new SellChoiceAdapter(CategoryAllActivity.this, listBookChoice);
            addFootView();
            rv_category2.setAdapter(adapterChoice);
            setAdapterListeners();
        }
        else
        {
            // Status 0 and 2 replaced the whole list, so a full refresh is needed.
            if(status == 0 || status == 2)
            {
                adapterChoice.notifyDataSetChanged();
            }
            else
            {
                // Status 1 appended to the end. Example: 10 items plus a batch of 5 gives size 15,
                // so 5 items are reported inserted starting at index 10.
                adapterChoice.notifyItemRangeInserted(listBookChoice.size()- listBookChoiceData.size(),listBookChoiceData.size());
            }
        }

        setFootView();
        // Hides the loading view that getCateTwoData showed for status 0 and 2.
        load_view2.setVisibility(View.GONE);
    }

    /**
     *加载品质类别
     */
    private void setQualityAdapter()
    {
        if(adapter5 == null)
        {
            LinearLayoutManager manager = new LinearLayoutManager(CategoryAllActivity.this);
            manager.setAutoMeasureEnabled(true);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            gv_category2_5.setLayoutManager(manager);
            adapter5 = new CategoryRvAdapter5(listQuality, CategoryAllActivity.this);
            gv_category2_5.setAdapter(adapter5);
            adapter5.setOnItemClickListener(new CategoryRvAdapter5.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping the option that is already selected sends no request.
                    if(currentPosition5 == position)return;
                    currentPosition5 = position;
                    adapter5.setSelectedPosition(currentPosition5);
                    adapter5.notifyDataSetChanged();
                    //当前请求的页数为第一页
                    page = "1";
                    oldPage = page;

                    // A request still in flight is cancelled and its flag cleared so the status 2
                    // request can start and the older response cannot overwrite the new filter's
                    // results.
                    if(isLoadCateTwoMore)
                    {
                        //关闭二级分类加载
                        isLoadCateTwoMore = false;
                        OkGo.getInstance().cancelTag(tagClass);
                    }
                    //重新拉取二级分类数据
                    getCateTwoData(2);
                }
            });
        }
        else
        {
            // On later status 0 responses the row is rebuilt with the selection held in
            // currentPosition5, which a first-level tap has reset to 0.
            adapter5.setSelectedPosition(currentPosition5);
            adapter5.notifyDataSetChanged();
            gv_category2_5.scrollToPosition(currentPosition5);
        }
    }

    private void setBookCateAdapter()
    {
        if(adapter4 == null)
        {
            LinearLayoutManager manager = new LinearLayoutManager(CategoryAllActivity.this);
            manager.setAutoMeasureEnabled(true);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            gv_category2_4.setLayoutManager(manager);
            adapter4 = new CategoryRvAdapter1(listBookCate, CategoryAllActivity.this);
            gv_category2_4.setAdapter(adapter4);
            adapter4.setOnItemClickListener(new CategoryRvAdapter1.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Same handling as the quality row: ignore a repeat tap, reset paging to "1",
                    // cancel any running request, then request with status 2.
                    if(currentPosition4 == position)return;
                    currentPosition4 = position;
                    adapter4.setSelectedPosition(currentPosition4);
                    adapter4.notifyDataSetChanged();
                    //当前请求的页数为第一页
                    page = "1";
                    oldPage = page;

                    if(isLoadCateTwoMore)
                    {
                        //关闭二级分类加载
                        isLoadCateTwoMore = false;
                        OkGo.getInstance().cancelTag(tagClass);
                    }
                    //重新拉取二级分类数据
                    getCateTwoData(2);
                }
            });
        }
        else
        {
            // listBookCate never changes, so only the selection and scroll position are refreshed.
            adapter4.setSelectedPosition(currentPosition4);
            adapter4.notifyDataSetChanged();
            gv_category2_4.scrollToPosition(currentPosition4);
        }
    }

    /**
     * 加载多少字信息
     */
    private void setWordAdapter()
    {
        if(adapter3 == null)
        {
            LinearLayoutManager manager = new LinearLayoutManager(CategoryAllActivity.this);
            manager.setAutoMeasureEnabled(true);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            gv_category2_3.setLayoutManager(manager);
            adapter3 = new CategoryRvAdapter3(listWord, CategoryAllActivity.this);
            gv_category2_3.setAdapter(adapter3);
            adapter3.setOnItemClickListener(new CategoryRvAdapter3.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Same handling as the other option rows: a repeat tap is ignored, otherwise
                    // paging restarts at "1" and a status 2 request replaces the list.
                    if(currentPosition3 == position)return;
                    currentPosition3 = position;
                    adapter3.setSelectedPosition(currentPosition3);
                    adapter3.notifyDataSetChanged();
                    //当前请求的页数为第一页
                    page = "1";
                    oldPage = page;

                    if(isLoadCateTwoMore)
                    {
                        //关闭二级分类加载
                        isLoadCateTwoMore = false;
                        OkGo.getInstance().cancelTag(tagClass);
                    }
                    //重新拉取二级分类数据
                    getCateTwoData(2);
                }
            });
        }
        else
        {
            adapter3.setSelectedPosition(currentPosition3);
            adapter3.notifyDataSetChanged();
            gv_category2_3.scrollToPosition(currentPosition3);
        }
    }


    /**
     * 加载二级分类信息
     */
    private void setCateAdapter()
    {
        // Runs on the first status 0 response; by then listCate starts with the locally added "全部"
        // entry whose id is "".
        if(adapter2 == null)
        {
            LinearLayoutManager manager = new LinearLayoutManager(CategoryAllActivity.this);
            manager.setAutoMeasureEnabled(true);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            gv_category2_2.setLayoutManager(manager);
            adapter2 = new CategoryRvAdapter1(listCate, CategoryAllActivity.this);
            // Selects the entry whose id equals id_2; if none matches, for example when id_2 is
            // null, the position from the intent stays in use.
            for(int i = 0;i < listCate.size();i++)
            {
                if(listCate.get(i).getId().equals(id_2))
                {
                    currentPosition2 = i;
                    break;
                }
            }
            adapter2.setSelectedPosition(currentPosition2);
            gv_category2_2.scrollToPosition(currentPosition2);
            gv_category2_2.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new CategoryRvAdapter1.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if(currentPosition2 == position)return;
                    currentPosition2 = position;
                    adapter2.setSelectedPosition(currentPosition2);
                    adapter2.notifyDataSetChanged();
                    //当前请求的页数为第一页
                    page = "1";
                    oldPage = page;

                    if(isLoadCateTwoMore)
                    {
                        //关闭二级分类加载
                        isLoadCateTwoMore = false;
                        OkGo.getInstance().cancelTag(tagClass);
                    }
                    //重新拉取二级分类数据
                    getCateTwoData(2);
                }
            });
        }
        else
        {
            // Example after a first-level tap: currentPosition2 was reset to 0, so the "全部" entry
            // is selected, and the request sent before this rebuild already used its "" id because
            // listCate was non-empty.
            adapter2.setSelectedPosition(currentPosition2);
            adapter2.notifyDataSetChanged();
            gv_category2_2.scrollToPosition(currentPosition2);
        }
    }

    /**
     * 加载所有分类信息
     */
    private void setLeftAdapter()
    {
        // Only the first successful first-level response builds the row and starts the first book
        // request; later success events are not handled here.
        if(adapter1 == null)
        {
            LinearLayoutManager manager = new LinearLayoutManager(CategoryAllActivity.this);
            manager.setAutoMeasureEnabled(true);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            gv_category2_1.setLayoutManager(manager);
            adapter1 = new CategoryRvAdapter1(listLeft, CategoryAllActivity.this);
            adapter1.setSelectedPosition(currentPosition1);
            gv_category2_1.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new CategoryRvAdapter1.OnItemClickListener() {
                @Override
                public void onItemClick(int position)
                {
                    if(currentPosition1 == position)return;
                    currentPosition1 = position;
                    adapter1.setSelectedPosition(currentPosition1);
                    adapter1.notifyDataSetChanged();
                    //当前请求的页数为第一页
                    page = "1";
                    oldPage = page;

                    // A new first-level choice invalidates the lower selections, so all four go
                    // back to index 0, and status 0 makes the response rebuild those rows.
                    currentPosition2 = 0;
                    currentPosition3 = 0;
                    currentPosition4 = 0;
                    currentPosition5 = 0;
                    if(isLoadCateTwoMore)
                    {
                        //关闭二级分类加载
                        isLoadCateTwoMore = false;
                        OkGo.getInstance().cancelTag(tagClass);
                    }
                    //重新拉取二级分类数据
                    getCateTwoData(0);
                }
            });
            //根据一级ID拉取二级数据
            getCateTwoData(0);

            load_view.setVisibility(View.GONE);
        }
    }

    /**
     * 当一级分类信息获取成功时回调方法
     * @param entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateLeftSuccess(EventCateLeft entity)
    {
        // Events with another status belong to requests made elsewhere and are ignored.
        if(entity.getStatus() != 2)return;
        isLoadCateOneMore = false;
        List<BookCate> listLeft = entity.getList();
        if(listLeft.size() != 0)
        {
            // An empty response leaves listLeft empty, so setLeftAdapter still builds the row but
            // getCateTwoData then shows the book failure view.
            this.listLeft.addAll(listLeft);
        }
        setLeftAdapter();
    }

    /**
     * 当一级分类信息获取失败时的回调方法，提示信息
     * @param entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateLeftFail(EventCateLeftIOE entity)
    {
        if(entity.getStatus() != 2)return;
        String msg = entity.getMsg();
        isLoadCateOneMore = false;
        // With no categories loaded the whole first-level area shows the failure view with its
        // retry; otherwise the existing row stays and only a toast with the message is shown.
        if(listLeft.size() == 0)
        {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(CategoryAllActivity.this);
        }
        else
        {
            CustomToast.INSTANCE.showToast(CategoryAllActivity.this, msg, 0);
        }
    }

    /**
     * 当分类全部作品信息获取成功时回调的方法
     * @param entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateAllBookSuccess(EventCategoryAllBook entity)
    {
        //置空,防止其他页面通知到本页面
        if(!"".equals(entity.getRec_status()))return;

        isLoadCateTwoMore = false;
        // Ends the refresh layout's loading state for every accepted response, including those for
        // status 0 and 2 where no load-more was running.
        bga_refresh_category2.endLoadingMore();

        // The local page shadows the field; oldPage must take the old field value before the field
        // is overwritten, or the two would always be equal.
        String page = entity.getPage();
        oldPage = this.page;
        this.page = page;

        List<BookCate> listCate = entity.getListCate();
        List<Category2Word> listWord = entity.getListWord();
        List<Category2Quality> listQuality = entity.getListQuality();
        listBookChoiceData = entity.getListBookChoice();

        // A null batch becomes empty so the adapter update and the inserted-range count below stay
        // valid.
        if(listBookChoiceData == null)listBookChoiceData = new ArrayList<>();
        int status = entity.getStatus();
        switch (status)
        {
            // Full rebuild: each server-supplied row gets a leading "全部" entry with an empty id,
            // which getCateTwoData then sends as that filter's id.
            case 0:
                this.listCate.clear();
                this.listWord.clear();
                this.listQuality.clear();
                listBookChoice.clear();

                BookCate cate = new BookCate();
                cate.setId("");
                cate.setCate_name("全部");
                this.listCate.add(cate);

                Category2Word word = new Category2Word();
                word.setWords_num_id("");
                word.setName("全部");
                this.listWord.add(word);

                Category2Quality quality = new Category2Quality();
                quality.setId("");
                quality.setQuality_name("全部");
                this.listQuality.add(quality);

                this.listCate.addAll(listCate);
                this.listWord.addAll(listWord);
                this.listQuality.addAll(listQuality);

                listBookChoice.addAll(listBookChoiceData);

                setCateAdapter();
                setWordAdapter();
                setBookCateAdapter();
                setQualityAdapter();
                setBookChoiceAdapter(status);
                break;
            // Load more: the batch is appended, keeping the items already shown.
            case 1:
                listBookChoice.addAll(listBookChoiceData);
                setBookChoiceAdapter(status);
                break;
            // Filter change: the list is replaced, but the option rows keep their current
            // contents.
            case 2:
                listBookChoice.clear();
                listBookChoice.addAll(listBookChoiceData);
                setBookChoiceAdapter(status);
                break;
            default:
                break;
        }
    }

    /**
     * 当分类全部作品信获取失败时的回调方法，显示失败提示信息
     * @param entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateAllBookFail(EventCategoryAllBookIOE entity)
    {
        // Uses the same empty rec_status filter as the success handler; the failure view covers
        // the list with a retry that requests with status 0.
        if(!"".equals(entity.getRec_status()))return;
        isLoadCateTwoMore = false;
        bga_refresh_category2.endLoadingMore();
        load_view2.setVisibility(View.VISIBLE);
        load_view2.setLoadFailed(CategoryAllActivity.this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        // Refuses to load more while a book request is running or when the last response left page
        // equal to oldPage, and just ends the loading state.
        if(isLoadCateTwoMore || page.equals(oldPage))
        {
            bga_refresh_category2.endLoadingMore();
        }
        else
        {
            // The footer shows loading, and status 1 keeps load_view2 hidden and appends the next
            // page.
            bottomView.setLoadMore();
            getCateTwoData(1);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only when a press starts, so each touch sequence uses the swipe-back
        // setting decided by SoftInputUtil.isShouldHideInput for the refresh layout.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (SoftInputUtil.isShouldHideInput(ev, bga_refresh_category2))
            {
                SwipeBackHelper.getCurrentPage(CategoryAllActivity.this).setGestureEnable(false);
            }
            else
            {
                SwipeBackHelper.getCurrentPage(CategoryAllActivity.this).setGestureEnable(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
