/*
 * Shows one category's subcategories in a two-column grid, for the category id and left position
 * it receives as arguments. onCreateView reads those arguments, shows the loading view and
 * requests data through NovelModel. The result comes back on the main thread as an EventCateRight
 * or EventCateRightIOE event, and each instance acts only on events whose id matches its own. A
 * success copies the counts and appends the items to listBookCateRight, the list that
 * bookCateRightAll hands to the adapter. Tapping an item opens CategoryAllActivity at that left
 * position and grid position.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.CategoryAllActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.cate.CateRightAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateRightIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRightAll;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryRightFragment extends BaseFragment{
    @BindView(R.id.bga_refresh_cate)
    BGARefreshLayout bga_refresh_cate;
    @BindView(R.id.rv_cate_right)
    RecyclerView rv_cate_right;
    @BindView(R.id.loadview)
    LoadView loadView;

    View view;

    /**
     * Request tag shared by every instance of this class; OkGo's cancelTag cancels all pending
     * requests carrying it.
     */
    String tagClass = getClass().getSimpleName();

    //是否正在加载中
    boolean isLoadMore;
    /**
     * The object the adapter is built on; it is kept and updated in place so that later
     * notifyDataSetChanged calls see new counts and items.
     */
    BookCateRightAll bookCateRightAll = new BookCateRightAll();
    /**
     * Collects items across successful loads; cleared in onDestroyView so a recreated view starts
     * empty.
     */
    List<BookCateRight> listBookCateRight = new ArrayList<>();
    //底部
    BottomView bottomView;
    CateRightAdapter cateRightAdapter;
    //左侧的位置
    int leftPosition;

    /**
     * Empty until getIntentData reads the arguments; the ids of incoming events are compared
     * against it.
     */
    String id = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState){
        view = inflater.inflate(R.layout.fragment_category_right, container,
                false);
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        setLoadViewRight();
        // Must come before getCateRightData, which sends the id read here.
        getIntentData();
        getCateRightData();
        return view;
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(tagClass);
        EventBusUtil.unregister(this);
        cateRightAdapter = null;
        listBookCateRight.clear();
        super.onDestroyView();
        unbind.unbind();
    }

    private void getIntentData(){
        // Expects the "id" and "position" arguments that CategoryInterFragment sets; with no
        // arguments at all, getArguments returns null and this throws.
        id = getArguments().getString("id");
        leftPosition = getArguments().getInt("position");
    }

    //加载view监听
    private LoadView.onRefreshOnclick onRefreshOnclick = new LoadView.onRefreshOnclick() {
        @Override
        public void refreshClick() {
            // A retry tap is ignored while a request is in flight.
            if(!isLoadMore){
                getCateRightData();
            }
        }
    };

    private void setLoadViewRight(){
        loadView.setVisibility(View.VISIBLE);
        loadView.setLoading(getActivity(),onRefreshOnclick);
    }

    /*获取分类右边的数据*/
    private void getCateRightData(){
        isLoadMore = true;
        NovelModel.getInstance().loadCateRight(id,tagClass);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateRightSuccess(EventCateRight event){
        String id = event.getId();
        // this.id is the field, while id is the event's local copy; events for any other category
        // are dropped.
        if(!this.id.equals(id)){
            return;
        }
        isLoadMore = false;

        BookCateRightAll bookCateRightAll1 = event.getBookCateRightAll();
        bookCateRightAll.setCate_count(bookCateRightAll1.getCate_count());
        bookCateRightAll.setMonth_count(bookCateRightAll1.getMonth_count());
        // Items are appended, not replaced, and the same list is set back. For example, a first
        // result of 6 items leaves listBookCateRight holding 6 entries.
        listBookCateRight.addAll(bookCateRightAll1.getList());
        bookCateRightAll.setList(listBookCateRight);
        setCateRightAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateRightFail(EventCateRightIOE event){
        String id = event.getId();
        if(!this.id.equals(id)){
            return;
        }
        isLoadMore = false;
        String msg = event.getMsg();
        // When the message equals this literal, the load view shows its empty state and the
        // message is toasted.
        if("暂无内容".equals(msg)){
            loadView.setLoadNone(getActivity());
            CustomToast.INSTANCE.showToast(getActivity(),msg,Toast.LENGTH_SHORT);
        }else {
            // Any other failure puts the load view back into its loading state with the retry
            // listener, so a tap can request again.
            setLoadViewRight();
        }
    }


    /*设置右边分类适配器*/
    private void setCateRightAdapter(){
        if(cateRightAdapter==null){
            cateRightAdapter = new CateRightAdapter(bookCateRightAll,getActivity());
            // Two cells per row.
            GridLayoutManager gl = new GridLayoutManager(getActivity(),2);
            rv_cate_right.setLayoutManager(gl);
            // The header is given to the adapter before the adapter is attached to the list.
            addHeaderView();
            rv_cate_right.setAdapter(cateRightAdapter);
            setRightListeners();
        }else {
            cateRightAdapter.notifyDataSetChanged();
        }
        // Hidden on every success, whether the adapter was just built or only refreshed.
        loadView.setVisibility(View.GONE);
    }

    private void setRightListeners(){
        cateRightAdapter.setOnItemClickListener(new CateRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder view, int position) {
                // The tapped position indexes listBookCateRight directly and is sent as position2,
                // with that item's id as id_2.
                String id_2 = listBookCateRight.get(position).getId();
                Intent intent = new Intent(getActivity(), CategoryAllActivity.class);
                intent.putExtra("position",leftPosition);
                intent.putExtra("position2",position);
                intent.putExtra("id_2",id_2);
                startActivity(intent);
            }
        });
    }

    private void addFootView(){
        // The footer's state depends on whether any items are loaded: an empty list gets
        // setCompletedNone with a message, otherwise setCompleted.
        bottomView = new BottomView(getActivity());
        cateRightAdapter.setmFootView(bottomView);
        if(listBookCateRight.size()==0){
            bottomView.setCompletedNone("还没有分类内容哦");
        }else {
            bottomView.setCompleted();
        }
    }

    private void addHeaderView(){
        // Inflated with the RecyclerView as parent so layout parameters apply, but not attached to
        // it; the adapter places the header.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_book_cate,rv_cate_right,false);
        cateRightAdapter.setmHeaderView(headerView);
    }
}
