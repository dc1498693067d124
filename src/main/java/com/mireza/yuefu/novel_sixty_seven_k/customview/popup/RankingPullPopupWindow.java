/*
 * Shows a dropdown filter with two grids of categories: a top-level grid loaded first, then a
 * second-level grid loaded for the chosen top-level id. NovelModel loads the data asynchronously
 * and posts it as bus events. The main-thread handlers fill listLeft and listRight, which the two
 * adapters display, and each list change is followed by a refresh. Picking a top-level item resets
 * the second-level name and reloads the second grid; picking a second-level item closes the
 * window. On dismiss, both request tags are cancelled, views are unbound, the bus subscription
 * ends, and a selection event is posted only if type or title2 differs from the constructor's
 * values.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingRightPopupAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateLeft;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateLeftIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateRightIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingPullSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 筛选popWindow
 */
public class RankingPullPopupWindow extends PopupWindow {
	
	/**
	 * Filled by the generated binder when the constructor calls ButterKnife.bind; all five view
	 * fields are null again after dismiss unbinds.
	 */
	@BindView (R.id.rv_ranking_pull_1)
	RecyclerView rv_ranking_pull_1;
	@BindView (R.id.tv_ranking_pull_2)
	TextView tv_ranking_pull_2;
	@BindView (R.id.rv_ranking_pull_2)
	RecyclerView rv_ranking_pull_2;
	@BindView (R.id.load_view)
	LoadView load_view;
	@BindView (R.id.load_view2)
	LoadView load_view2;
	
	private Unbinder unbind;
	Activity context;
	
	/**
	 * Separate request tags let the top-level and second-level loads be cancelled independently,
	 * e.g. a new top-level pick cancels only tagClass2.
	 */
	String tagClass = getClass ().getSimpleName ();
	String tagClass2 = getClass ().getSimpleName () + "2";
	/**
	 * True while a request is outstanding; the retry callbacks check these flags so they do not
	 * start a duplicate load.
	 */
	boolean isLoadMore = false;
	boolean isLoadMoreRight = false;
	
	/**
	 * oldType and oldTitle2 keep the constructor values; dismiss compares against them to decide
	 * whether to post the selection.
	 */
	String oldType;
	String type;
	String title;
	String oldTitle2;
	String title2;
	List<BookCate> listLeft = new ArrayList<> ();
	List<BookCate> listRight = new ArrayList<> ();
	RankingRightPopupAdapter adapter;
	RankingRightPopupAdapter adapter2;
	String selectedRightId = "";//选中的二级ID,随选择事件回传
	
	public RankingPullPopupWindow (final Activity context, String type, String title, String title2) {
		super (context);
		this.context = context;
		oldType = this.type = type;
		this.title = title;
		oldTitle2 = this.title2 = title2;
		View view = LayoutInflater.from (context).inflate (R.layout.popup_ranking_pull, null);
		setContentView (view);
		// Binding must happen before setTitleView and setLoadView, which touch bound views.
		// Registering on the bus before getCateOneData puts the handlers in place before a
		// response can be posted.
		unbind = ButterKnife.bind (this, view);
		EventBusUtil.register (this);
		
		setTitleView ();
		setLoadView ();
		getCateOneData ();
		
		//弹窗的宽度
		setWidth (ViewGroup.LayoutParams.MATCH_PARENT);
		//弹窗的高度
		setHeight (ViewGroup.LayoutParams.WRAP_CONTENT);
		
		//使其聚集
		setFocusable (true);
		//设置透明效果
		setBackgroundDrawable (new ColorDrawable (0x55000000));
		//设置外部可触摸
		setOutsideTouchable (true);
		
		// The anonymous PopupWindow.OnDismissListener picks the platform overload. Inside it,
		// onDismissListener is this class's own field, so a caller's listener runs after the
		// window alpha is restored.
		setOnDismissListener (new PopupWindow.OnDismissListener () {
			@Override
			public void onDismiss () {
				Window window = context.getWindow ();
				WindowManager.LayoutParams attributes = window.getAttributes ();
				attributes.alpha = 1f;
				window.setAttributes (attributes);
				if (onDismissListener != null) {
					onDismissListener.onDismiss ();
				}
			}
			
		});
	}
	
	private void setLoadView () {
		load_view.setVisibility (View.VISIBLE);
		// Retry from the failure view starts a new top-level request only when none is pending.
		load_view.setLoading (context, new LoadView.onRefreshOnclick () {
			@Override
			public void refreshClick () {
				if (!isLoadMore) {
					getCateOneData ();
				}
				
			}
		});
	}
	
	/**
	 * Both top-level handlers act only on events whose status is 3, the same value passed here.
	 */
	private void getCateOneData () {
		isLoadMore = true;
		NovelModel.getInstance ().loadCateLeft (3, tagClass);
	}
	
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onEventCateLeftSuccess (EventCateLeft eventCateLeft) {
		int status = eventCateLeft.getStatus ();
		// Every registered subscriber receives each EventCateLeft, so events with any other status
		// are ignored here.
		if (status != 3) {
			return;
		}
		isLoadMore = false;
		List<BookCate> list = eventCateLeft.getList ();
		listLeft.clear ();
		if (list.size () != 0) {
			listLeft.addAll (list);
		}
		setLeftAdapter ();
	}
	
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onEventCateLeftFail (EventCateLeftIOE eventCateLeftIOE) {
		int status = eventCateLeftIOE.getStatus ();
		if (status != 3) {
			return;
		}
		String msg = eventCateLeftIOE.getMsg ();
		isLoadMore = false;
		// If nothing is loaded yet, the failure shows the retry view; if items are already shown,
		// it only shows the message as a toast.
		if (listLeft.size () == 0) {
			load_view.setVisibility (View.VISIBLE);
			load_view.setLoadFailed (context);
		} else {
			CustomToast.INSTANCE.showToast (context, msg, Toast.LENGTH_SHORT);
		}
	}
	
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onEventCateRightSuccess (EventCateRight eventCateRight) {
		isLoadMoreRight = false;
		List<BookCateRight> list = eventCateRight.getBookCateRightAll ().getList ();
		
		// The second-level list always starts with a 全部 entry whose id is empty. With N returned
		// categories the grid shows N+1 items, and choosing this first entry sets selectedRightId
		// to "".
		BookCate bookCate = new BookCate ();
		bookCate.setId ("");
		bookCate.setCate_name ("全部");
		listRight.clear ();
		listRight.add (bookCate);
		
		for (int i = 0; i < list.size (); i++) {
			BookCateRight bookCateRight = list.get (i);
			BookCate bookCate1 = new BookCate ();
			bookCate1.setId (bookCateRight.getId ());
			bookCate1.setCate_name (bookCateRight.getCate_name ());
			listRight.add (bookCate1);
		}
		setRightAdapter ();
	}
	
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onEventCateRightFail (EventCateRightIOE eventCateRightIOE) {
		isLoadMoreRight = false;
        String msg = eventCateRightIOE.getMsg ();
        // With nothing loaded and the message equal to 暂无内容, the list becomes only the 全部 entry;
        // with nothing loaded and any other message, nothing changes. With items loaded, only the
        // first entry is kept and the rest are dropped.
        if (listRight.size() == 0) {
            if ("暂无内容".equals(msg)) {
                BookCate bookCate = new BookCate ();
                bookCate.setId ("");
                bookCate.setCate_name ("全部");
                listRight.clear();
                listRight.add(bookCate);
                setRightAdapter();
			}
		} else {
            BookCate bookCate = listRight.get(0);
            listRight.clear();
            listRight.add(bookCate);
			setRightAdapter ();
		}
	}
	
	private void setRightAdapter () {
		// The first call builds the 3-column grid, its decoration and its click listener once;
		// later calls only refresh the adapter and the header.
		if (adapter2 == null) {
			StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager (3, StaggeredGridLayoutManager.VERTICAL);
			rv_ranking_pull_2.setLayoutManager (layoutManager);
			adapter2 = new RankingRightPopupAdapter (listRight, context);
			adapter2.setTitle (title2);
			rv_ranking_pull_2.addItemDecoration (adapter2.new MyItemDecoration (context));
			rv_ranking_pull_2.setAdapter (adapter2);
			setRightListeners ();
		} else {
			adapter2.notifyDataSetChanged ();
		}
		setTitleView ();
	}
	
	private void setRightListeners () {
		adapter2.setOnItemClickListener (new RankingRightPopupAdapter.OnItemClickListener () {
			@Override
			public void onItemClick (RecyclerView.ViewHolder viewHolder, int position) {
				BookCate bookCate = listRight.get (position);
				String cate_name = bookCate.getCate_name ();
				// Clicking the name that is already selected does nothing. Otherwise the new id
				// and name are stored and shown, and the window closes, which lets dismiss post
				// the selection.
				if (!title2.equals (cate_name)) {
					selectedRightId = bookCate.getId ();
					title2 = cate_name;
					adapter2.setTitle (title2);
					adapter2.notifyDataSetChanged ();
					setTitleView ();
					dismiss();
				}
			}
		});
	}
	
	private void setLeftAdapter () {
		// The first successful top-level load also sends the first second-level request, so the
		// second grid never loads before the first one. Later loads only refresh.
		if (adapter == null) {
			StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager (3, StaggeredGridLayoutManager.VERTICAL);
			rv_ranking_pull_1.setLayoutManager (layoutManager);
			adapter = new RankingRightPopupAdapter (listLeft, context);
			adapter.setType (type);
			rv_ranking_pull_1.addItemDecoration (adapter.new MyItemDecoration (context));
			rv_ranking_pull_1.setAdapter (adapter);
			setLeftListeners ();
			getCateRightData ();
		} else {
			adapter.notifyDataSetChanged ();
		}
		
		// Hides the loading view whether or not any items arrived.
		load_view.setVisibility (View.GONE);
	}
	
	private LoadView.onRefreshOnclick onRefreshOnclick = new LoadView.onRefreshOnclick () {
		@Override
		public void refreshClick () {
			if (!isLoadMoreRight) {
				getCateRightData ();
			}
		}
	};
	
	private void setLoadViewRight () {
		load_view2.setVisibility (View.VISIBLE);
		load_view2.setLoading (context, onRefreshOnclick);
	}
	
	private void setLeftListeners () {
		adapter.setOnItemClickListener (new RankingRightPopupAdapter.OnItemClickListener () {
			@Override
			public void onItemClick (RecyclerView.ViewHolder viewHolder, int position) {
				BookCate bookCate = listLeft.get (position);
				String id = bookCate.getId ();
				// Picking the top-level id that is already selected does nothing.
				if (!type.equals (id)) {
					// A pending second-level request for the old type is cancelled before the
					// request for the new one starts.
					if (isLoadMoreRight) {
						isLoadMoreRight = false;
						OkGo.getInstance ().cancelTag (tagClass2);
					}
					
					title = bookCate.getCate_name ();
					// title2 is reset to 全部 here. adapter2 gets the new title, but its items
					// refresh only when the new list arrives through setRightAdapter.
					title2 = "全部";
					type = id;
					adapter.setType (type);
					adapter.notifyDataSetChanged ();
					setTitleView ();
					if (adapter2 != null) {
						adapter2.setTitle (title2);
					}
					getCateRightData ();
				}
			}
		});
	}
	
	private void getCateRightData () {
		isLoadMoreRight = true;
		NovelModel.getInstance ().loadCateRight (type, tagClass2);
	}
	
	/**
	 * 弹出后将窗口背景调暗
	 */
	@Override
	public void showAsDropDown (View parent) {
		super.showAsDropDown (parent);
		// Dims the whole activity window to half opacity; the dismiss listener restores it to 1.
		Window window = context.getWindow ();
		WindowManager.LayoutParams attributes = window.getAttributes ();
		attributes.alpha = 0.5f;
		window.setAttributes (attributes);
	}
	
	private void setTitleView () {
		// The header joins the two names with no separator, e.g. title "A" and title2 "全部" give
		// "A全部".
		tv_ranking_pull_2.setText (title + title2);
	}
	
	@Override
	public void dismiss () {
		// Requests are cancelled and bindings and the bus subscription are released before the
		// window closes. After this the instance cannot be shown again.
		OkGo.getInstance ().cancelTag (tagClass);
		OkGo.getInstance ().cancelTag (tagClass2);
		if (unbind != null) {
			unbind.unbind ();
			unbind = null;
		}
		EventBusUtil.unregister (this);
		// Posts only when something changed. For example, a top-level change with type now
		// differing from oldType posts, even if title2 ends at its original value.
		if (!oldType.equals (type) || !oldTitle2.equals (title2)) {
			EventBus.getDefault ().post (new EventRankingPullSelected (type, selectedRightId, title, title2));
		}
		super.dismiss ();
	}
	
	/**
	 * This is an overload taking the class's own listener type, not PopupWindow's. The stored
	 * listener is called from the platform dismiss callback after the alpha reset.
	 */
	public void setOnDismissListener (OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
	}
	
	OnDismissListener onDismissListener;
	
	public interface OnDismissListener {
		void onDismiss ();
	}
}
