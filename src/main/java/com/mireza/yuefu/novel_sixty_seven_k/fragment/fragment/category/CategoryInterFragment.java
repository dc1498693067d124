/*
 * Shows a two-pane category screen: a left list of categories loaded through NovelModel, and a
 * right pane that holds one CategoryRightFragment per category id. onCreateView binds the views,
 * registers on the event bus and starts the request. The result comes back on the main thread as
 * an EventCateLeft or EventCateLeftIOE event, and only events with status 1 are handled. The first
 * successful result builds the left adapter and shows the right fragment for currentLeftPosition.
 * After that, taps on the left list switch the right pane, reusing fragments cached in map by id.
 * isLoadMore blocks retry taps while a request is outstanding.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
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
import com.mireza.yuefu.novel_sixty_seven_k.adapter.cate.CateLeftAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAllCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateLeft;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateLeftIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryInterFragment extends BaseFragment{
    @BindView(R.id.rv_cate_left)
    RecyclerView rv_cate_left;
    @BindView(R.id.load_view)
    LoadView load_view;

    View view;
    /**
     * Tag put on this fragment's requests so onDestroyView can cancel them; it is the simple class
     * name, not a per-instance value.
     */
    String tagClass = getClass().getSimpleName();

    /**
     * Index into listLeft of the selected category, starting at 0. It is also passed to each new
     * right fragment and to CategoryAllActivity.
     */
    int currentLeftPosition;
    List<BookCate> listLeft = new ArrayList<>();
    CateLeftAdapter cateLeftAdapter;
    //是否正在加载
    boolean isLoadMore = false;
    /**
     * Right-pane fragments keyed by category id, so each category's fragment is added once and
     * afterwards only shown or hidden.
     */
    HashMap<String, Fragment> map = new HashMap<>();
    /**
     * The right fragment currently visible, which is hidden when another is shown; null until
     * addFragment first runs.
     */
    Fragment showFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_category_inter, container,
                false);
        unbind = ButterKnife.bind(this, view);
        // Registers before the request starts so the handlers below can receive its result.
        EventBusUtil.register(this);
        setLoadView();
        getCateLeftData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling tagged requests and unregistering here keeps result events from reaching a
        // fragment whose views are being released.
        OkGo.getInstance().cancelTag(tagClass);
        EventBusUtil.unregister(this);
        // Cleared so that the next view creation builds a fresh adapter for the new RecyclerView
        // in setLeftAdapter.
        cateLeftAdapter = null;
        super.onDestroyView();
        unbind.unbind();
    }

    private void setLoadView(){
        load_view.setVisibility(View.VISIBLE);
        // A retry tap reloads only when no request is in flight, so repeated taps do not start
        // parallel requests.
        load_view.setLoading(getActivity(),new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if(!isLoadMore){
                    getCateLeftData();
                }
            }
        });
    }
    /*获取分类左边的数据*/
    private void getCateLeftData(){
        isLoadMore = true;
        // Requests the left list with status 1 and this fragment's tag; both handlers below ignore
        // events whose status is not 1.
        NovelModel.getInstance().loadCateLeft(1,tagClass);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateLeftSuccess(EventCateLeft event){
        if(event.getStatus()!=1){
            return;
        }
        isLoadMore = false;
        List<BookCate> list = event.getList();
        // Results replace the contents of listLeft, which is the list the adapter was built on.
        if(list.size()!=0){
            listLeft.clear();
            listLeft.addAll(list);
        }
        // An empty result leaves listLeft as it was, but setLeftAdapter still runs and hides the
        // load view.
        setLeftAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateLeftFail(EventCateLeftIOE event){
        if(event.getStatus()!=1){
            return;
        }
        String msg = event.getMsg();
        isLoadMore = false;
        // With nothing loaded yet, the failure shows the load view's failed state, whose retry
        // calls getCateLeftData; once a list is on screen, only the message is toasted.
        if(listLeft.size()==0){
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(getActivity());
        }else {
            CustomToast.INSTANCE.showToast(getActivity(),msg,Toast.LENGTH_SHORT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAllCate(EventAllCate event){
        // Acts only after the left list has loaded, opening CategoryAllActivity at the selected
        // category with position2 0 and an empty id_2.
        if(listLeft.size()>0){
            Intent intent = new Intent(getActivity(), CategoryAllActivity.class);
            intent.putExtra("position",currentLeftPosition);
            intent.putExtra("position2",0);
            intent.putExtra("id_2","");
            startActivity(intent);
        }
    }

    /*设置左边分类适配器*/
    private void setLeftAdapter(){
        // The first result after the view is created builds the adapter and shows the right fragment for
        // currentLeftPosition. Later results only refresh the list.
        if(cateLeftAdapter==null){
            cateLeftAdapter = new CateLeftAdapter(listLeft,getActivity());
            // The selection is set before the adapter is attached, so the first draw highlights
            // currentLeftPosition.
            cateLeftAdapter.setSelectedPosition(currentLeftPosition);
            LinearLayoutManager ll = new LinearLayoutManager(getActivity());
            rv_cate_left.setLayoutManager(ll);
            rv_cate_left.setAdapter(cateLeftAdapter);
            setLeftListeners();
            // The right pane is first filled here, after listLeft holds data, because addFragment
            // needs an entry at currentLeftPosition.
            addFragment();
        }else {
            cateLeftAdapter.notifyDataSetChanged();
        }
        // Runs after either branch, so the load view is hidden even when the result was empty.
        load_view.setVisibility(View.GONE);
    }

    private void addFragment(){
        // Does nothing unless listLeft holds an entry at currentLeftPosition.
        if(currentLeftPosition>=listLeft.size()){
            return;
        }
        // The category id serves both as the cache key and as the argument the right fragment
        // loads with.
        String id = listLeft.get(currentLeftPosition).getId();
        Fragment fragment = map.get(id);
        if(fragment==null){
            fragment = new CategoryRightFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id",id);
            bundle.putInt("position",currentLeftPosition);
            fragment.setArguments(bundle);
            map.put(id,fragment);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.fm_category_right_container,fragment);
            // On the very first call nothing is shown yet, so only the new fragment is shown.
            if(showFragment!=null){
                transaction.hide(showFragment);
            }
            transaction.show(fragment);
            transaction.commit();
        }else {
            // A cached fragment is already in the container, so it is only shown while the
            // previously shown one is hidden, with no second add.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(showFragment);
            transaction.show(fragment);
            transaction.commit();
        }
        showFragment = fragment;
    }

    private void setLeftListeners(){
        cateLeftAdapter.setOnItemClickListener(new CateLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder view, int position) {
                // Tapping the selected row does nothing. Otherwise the selection moves, the list
                // redraws to move the highlight, and addFragment switches the pane; for example,
                // with 0 selected, tapping 2 sets currentLeftPosition to 2 and shows the fragment
                // for listLeft.get(2)'s id, creating it if it is not in map.
                if(currentLeftPosition==position){
                    return;
                }
                currentLeftPosition = position;
                cateLeftAdapter.setSelectedPosition(position);
                cateLeftAdapter.notifyDataSetChanged();
                addFragment();
            }
        });
    }
}
