/*
 * Shows a book's chapter catalogue in a fast-scrolling list, fetched through NovelModel, with
 * results arriving as EventBus events handled on the main thread. The success handler merges
 * chapters into listData (every chapter) and list (only chapters whose type is not "1", each given
 * a real position). It saves both lists on a background thread, applies the reverse flag and
 * refreshes the adapter. isLoadMore blocks the order toggle and the download button while a
 * request is in flight. Download and purchase events queue per-chapter downloads for
 * DownloadBookService3 or count completed purchases before reloading the catalogue.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.bean.DownloadTaskBean;
import com.mireza.yuefu.novel_sixty_seven_k.activity.event.DownloadMessage;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.DownLoadBookSp;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.content.NovelContentAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyProgressBar;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.MassDownloadPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBuyChapter;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBuyChapterIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginWithout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMassDownloadBuy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNovelContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNovelContentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventStartServer;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContentAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.DownloadQueue3;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.read_book.DownloadBookService3;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.NetworkTypeUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.DbHelper;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小说目录界面
 */
public class NovelContentActivity extends BaseSwipeNoFragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate
{
    /**
     * These views are bound by ButterKnife.bind in onCreate, and the returned unbinder is released
     * in onDestroy, so none of them may be touched before binding or after destruction.
     */
    @BindView(R.id.ll_root)
    LinearLayout               ll_root;
    @BindView(R.id.bt_content_down_load)
    Button                     bt_content_down_load;
    @BindView(R.id.tv_title_view_name)
    TextView                   tv_title_view_name;
    @BindView(R.id.load_view)
    LoadView                   load_view;
    @BindView(R.id.rv_novel_content)
    FastScrollRecyclerView     rv_novel_content;
    @BindView(R.id.bga_novel_content)
    BGARefreshLayout           bga_novel_content;
    @BindView(R.id.tv_title_view_right)
    TextView                   tv_title_view_right;
    @BindView(R.id.iv_back_local)
    ImageView                  iv_back_local;
    @BindView(R.id.myProgressBar)
    MyProgressBar              myProgressBar;

    /**
     * Read from the "bookId" intent extra; it is the id sent with every catalogue request and the
     * key under which chapter lists are cached.
     */
    String album_id;
    NovelContentAdapter adapter;

    BottomView bottomView;
    MassDownloadPopupWindow massDownloadPopupWindow;
    DbHelper dbHelper;

    /**
     * Taken from the serializable "BookDetal" extra and used to build the reader's book object and
     * the download entity.
     */
    BookDetails bookDetails;
    /**
     * Taken from the parcelable "BookDetalsTest" extra; the success handler stores the received
     * chapters on it, and the download button reads them back.
     */
    BookDetailsTest bookDetailsTest;
    String book_athur;
    /**
     * Passed with each catalogue request so that onDestroy can cancel every pending one through
     * OkGo with a single tag.
     */
    String tagClass = getClass().getSimpleName();   //网络请求标签
    /**
     * Set when a request is sent and cleared by the success or failure event, so it is true
     * exactly while a catalogue answer is pending.
     */
    boolean isLoadMore = false;

    /**
     * The adapter is built on this one instance, so later results update its fields and list in
     * place instead of replacing the object.
     */
    BookContentAll bookContentAll = new BookContentAll();   //网络请求获取到的所有数据
    List< BookContent > list = new ArrayList<>();   //除去番外的所有数据
    List< BookContent > listData = new ArrayList<>();  //包含番外的所有数据
    /**
     * Intent flag: when set, the first successful load shows the catalogue newest first.
     */
    boolean news = false;
    boolean isDownloadAll = false;
    /**
     * Consumed once, by whichever of the news branch or the download-all branch in the success
     * handler runs first.
     */
    boolean first = true;
    boolean reverse = false;    //false为正序
    /**
     * The two purchase handlers compare these counts; countDownload is reset to 0 when they meet,
     * while countDownloadTemp keeps counting.
     */
    int countDownload;      //下载总数
    int countDownloadTemp;  //下载队列当前已经请求成功的章节数
    String bookId = "";
    ArrayList<BookContent> listChapters = new ArrayList<>();
    ArrayList<BookContent> listChaptersTitle = new ArrayList<>();
    String albumPath = "";

    /**
     * The layout is bound and EventBus registered before getBookContentData(0), so the result
     * event can reach this activity; intent data is read first because the request needs album_id.
     */
    protected void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        StatusBarUtil.setFullStatus( NovelContentActivity.this );
        setContentView( R.layout.activity_novel_content );
        unbind = ButterKnife.bind( NovelContentActivity.this );
        EventBusUtil.register( this );
        dbHelper = DbHelper.getInstance( NovelContentActivity.this );
        getIntentData();
        setTitleView();
        setLoadView();
        setBGARefreshLayout();
        setListeners();
        getBookContentData( 0 );
    }

    /**
     * Shows the text of any DownloadMessage posted on the bus as a short toast on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMessage(DownloadMessage downloadMessage) {

        Toast.makeText(NovelContentActivity.this, downloadMessage.message, Toast.LENGTH_SHORT).show();

    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling tagged requests and unregistering before super.onDestroy keeps late results
        // from reaching views that are about to be unbound.
        OkGo.getInstance().cancelTag( tagClass );
        EventBusUtil.unregister( this );
        super.onDestroy();
        unbind.unbind();

    }

    /**
     * Pull-down refresh is disabled and the load-more callback returns false, so the layout mainly
     * serves the endLoadingMore calls in the result handlers.
     */
    private void setBGARefreshLayout()
    {
        bga_novel_content.setDelegate( this );
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder( NovelContentActivity.this, false );
        bga_novel_content.setRefreshViewHolder( viewHolder );
        bga_novel_content.setPullDownRefreshEnable( false );
    }

    /**
     * The loading view's retry callback sends the first-page request again; the failure handler
     * switches this view to its failed state.
     */
    private void setLoadView()
    {
        load_view.setVisibility( View.VISIBLE );
        load_view.setLoading( NovelContentActivity.this, new LoadView.onRefreshOnclick()
        {
            @Override
            public void refreshClick()
            {
                getBookContentData( 0 );
            }
        } );
    }

    /**
     * Always asks the server for ascending order ("asc"); descending display is produced locally
     * by reversing listData. The answer arrives as EventNovelContent or EventNovelContentIOE.
     */
    private void getBookContentData( int page )
    {
        isLoadMore = true;
        NovelModel.getInstance().loadNovelContent( album_id, "asc", page, tagClass );

    }

    private void setListeners()
    {
        // Tapping the root layout closes the catalogue.
        ll_root.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                finish();
            }
        } );
        tv_title_view_right.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Blocked while a request is pending, because the success handler decides the
                // order of listData from reverse when the answer arrives.
                if ( isLoadMore )
                {
                    CustomToast.INSTANCE.showToast( NovelContentActivity.this, "正在加载..", Toast.LENGTH_SHORT );
                    return;
                }
                // The label names the action of the next tap: 倒序 while ascending, 正序 after
                // reversing.
                if ( reverse )
                {
                    reverse = false;
                    tv_title_view_right.setText( "倒序" );
                }
                else
                {
                    reverse = true;
                    tv_title_view_right.setText( "正序" );
                }
                // listData is reversed in place; the success handler gave it to bookContentAll,
                // which the adapter reads, so notifying the adapter redraws the new order.
                Collections.reverse( listData );
                adapter.notifyDataSetChanged();
            }
        } );
        bt_content_down_load.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {


                if ( isLoadMore )
                {
                    CustomToast.INSTANCE.showToast( NovelContentActivity.this, "正在加载..", Toast.LENGTH_SHORT );
                    return;
                }
                // An empty "uid" preference counts as logged out, and the user is sent to
                // LoginActivity instead of downloading.
                if ( "".equals( SharedPrefsUtil.getValue( "uid", "" ) ) )
                {
                    Intent intent = new Intent( NovelContentActivity.this, LoginActivity.class );
                    startActivity( intent );
                    return;
                }
                //防止快速点击
                if ( massDownloadPopupWindow != null )
                {
                    return;
                }



                //检查网络
                if ( NetworkTypeUtils.isNetworkAvalible() ) {
                    DownloadTaskBean downloadTaskBean = new DownloadTaskBean();
                    downloadTaskBean.setTaskName(bookDetailsTest.getAlbum_name());
                    downloadTaskBean.setBookId(bookDetailsTest.getId());
                    downloadTaskBean.setStatus(3);
                    downloadTaskBean.setBookChapters(bookDetailsTest.getBookChapters());
                    downloadTaskBean.setLastChapter(bookDetailsTest.getBookChapters().size());

                    Log.d("Test", "添加下载任务");
                    EventBus.getDefault().post(downloadTaskBean);
                }else {

                    Toast.makeText(NovelContentActivity.this,"网络不可用，请检查网络后重试",Toast.LENGTH_SHORT).show();
                }
            }
        } );
    }

    private void showMassDownloadPopupWindow( View view )
    {
        // The popup gets the chapter list without type-"1" chapters and the total coin count;
        // clearing the field on dismiss lets the rapid-click guard allow a new popup.
        massDownloadPopupWindow = new MassDownloadPopupWindow( NovelContentActivity.this, list, bookContentAll.getCount_coin(), 2 );
        massDownloadPopupWindow.setOnDismissListener( new MassDownloadPopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                massDownloadPopupWindow = null;
            }
        } );
        massDownloadPopupWindow.showAtLocation( view, Gravity.BOTTOM, 0, 0 );
    }

    private void setTitleView()
    {
        tv_title_view_name.setVisibility( View.VISIBLE );
        tv_title_view_name.setText( "目录" );
        tv_title_view_right.setVisibility( View.VISIBLE );
        tv_title_view_right.setText( "倒序" );

        tv_title_view_name.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
            }
        });

    }

    private void getIntentData()
    {
        // Extra keys must match what the launching screen puts: "bookId", "download", "news",
        // "BookDetal", "BookDetalsTest" and "Book_athur".
        album_id = getIntent().getStringExtra( "bookId" );
        isDownloadAll = getIntent().getBooleanExtra( "download", false );
        news = getIntent().getBooleanExtra( "news", false );
        bookDetails = (BookDetails)getIntent().getSerializableExtra( "BookDetal" );
        bookDetailsTest = getIntent().getParcelableExtra("BookDetalsTest");
        book_athur = getIntent().getStringExtra( "Book_athur" );
    }

    /**
     * The first call creates the adapter, layout manager and footer, adding the footer before the
     * adapter is attached; later calls only notify. Both paths then complete the footer and hide
     * the loading view.
     */
    private void setContentAdapter()
    {

        if ( adapter == null )
        {
            adapter = new NovelContentAdapter( bookContentAll, NovelContentActivity.this );
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager( NovelContentActivity.this );
            rv_novel_content.setLayoutManager( linearLayoutManager );

            addFootView();
            rv_novel_content.setAdapter( adapter );
            adapter.setOnItemClickListener( new NovelContentAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick( RecyclerView.ViewHolder holder, int position )
                {
                    // position indexes listData, the list currently shown, so it stays correct in
                    // either order; chapters of type "1" do not open the reader.
                    BookContent bookContent = listData.get( position );
                    if ( "1".equals( bookContent.getChapter_type() ) )
                    {
                        return;
                    }
                    // realPosition is the chapter's index among chapters that are not type "1",
                    // assigned in the success handler and passed to ReadActivity as the starting
                    // chapter.
                    int temp = bookContent.getRealPosition();

                    // This local object hides the field; it is filled from bookDetails, with the
                    // id taken from the tapped chapter.
                    BookDetailsTest bookDetailsTest = new BookDetailsTest();
                    bookDetailsTest.setId(bookContent.getAlbum_id());
                    bookDetailsTest.setImg(bookDetails.getImg());
                    bookDetailsTest.setAlbum_name(bookDetails.getAlbum_name());
                    bookDetailsTest.setAlbum_info(bookDetails.getAlbum_info());
                    bookDetailsTest.setShujia("");
                    bookDetailsTest.setUid(bookDetails.getUid());
                    bookDetailsTest.setAuthor(bookDetails.getAuthor());

                    // The reader is told whether this album is marked as downloaded, read per
                    // album id from DownLoadBookSp.
                    boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(bookContent.getAlbum_id());

                    ReadActivity.startActivity(NovelContentActivity.this,bookContent.getAlbum_id(),bookDetailsTest,isDownLoad,temp);
                }
            } );
        }
        else
        {
            adapter.notifyDataSetChanged();
        }
        setFootView();
        load_view.setVisibility( View.GONE );
    }

    private void setFootView()
    {
        bottomView.setCompleted();
    }

    private void addFootView()
    {
        // The footer is created once; if listData is empty at that moment it shows the
        // no-catalogue text.
        bottomView = new BottomView( NovelContentActivity.this );
        adapter.setmFootView( bottomView );
        if ( listData.size() == 0 )
        {
            bottomView.setCompletedNone( "还没有目录哦" );
        }
    }

    private void addHeaderView()
    {
        View headerView = LayoutInflater.from( NovelContentActivity.this ).inflate( R.layout.header_novel_content, rv_novel_content, false );
        adapter.setmHeaderView( headerView );
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing( BGARefreshLayout refreshLayout )
    {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore( BGARefreshLayout refreshLayout )
    {
        // Returns false, so the layout does not start load-more itself; pages are requested only
        // through getBookContentData.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNovelContentSuccess( EventNovelContent eventNovelContent )
    {
        int status = eventNovelContent.getStatus();
        // Only status 0 (a reload that clears both lists first) and status 1 (an append) are
        // handled; any other status is ignored.
        if ( status != 0 && status != 1 ) return;
        isLoadMore = false;
        bga_novel_content.endLoadingMore();
        BookContentAll bookContentAll0 = eventNovelContent.getBookContentAll();
        // Count, coin total and name are copied into the shared bookContentAll because the adapter
        // holds that instance.
        bookContentAll.setCount( bookContentAll0.getCount() );
        bookContentAll.setCount_coin( bookContentAll0.getCount_coin() );
        bookContentAll.setAlbum_name( bookContentAll0.getAlbum_name() );
        if ( status == 0 )
        {
            list.clear();
            listData.clear();
        }
        // This local list hides the field; this.list below is the filtered field.
        List< BookContent > list = bookContentAll0.getList();
        // bookDetailsTest receives only the chapters of this answer, not the merged list.
        bookDetailsTest.setBookChapters(list);
        listData.addAll( list );

        // Counts type-"1" chapters skipped so far; for types [0,1,0,0] the real positions become
        // 0, skip, 1, 2. The count starts from each received page.
        int a = 0;      //已跳过的番外数量

        for ( int i = 0; i < list.size(); i ++ )
        {
            BookContent bookContent = list.get( i );
            if ( ! "1".equals( bookContent.getChapter_type() ) )    //不是番外的数据
            {
                bookContent.setRealPosition( i - a );
                this.list.add( bookContent );   //加入到除去番外的List中
            }
            else        //是番外的数据
            {
                a ++;
            }
        }
        this.bookContentAll.setList( listData );
        albumPath = bookContentAll0.getPath();



        //异步保存目录
        final List< BookContent > listCopy = new ArrayList<>( this.list );
        final List< BookContent > listDataCopy = new ArrayList<>( this.listData );
        new Thread()
        {
            @Override
            public void run()
            {
                // Old cached lists are removed first and new ones written only if non-empty, so an
                // empty answer leaves no cached list for this album.
                CollectionsManager.getInstance().removeChapterList( album_id );
                CollectionsManager.getInstance().removeChapterDataList( album_id );
                if ( listCopy.size() != 0 )   //除去番外的数据
                {
                    CollectionsManager.getInstance().putChapterList( listCopy, album_id );
                }
                if ( listDataCopy.size() != 0 ) //包含番外的数据
                {
                    CollectionsManager.getInstance().putChapterDataList( listDataCopy, album_id );
                }



                // The cover path is stored under "shared_book_face" followed by the bookId field.
                SharedPrefsUtil.putValue( "shared_book_face" + bookId, albumPath );
            }
        }.start();

        // The first success with news set turns on descending order once; afterwards a reload
        // (status 0) re-reverses fresh ascending data if reverse is on, while appended pages are
        // added as received. For chapters 1,2,3 with news set, the list shows 3,2,1 and the label
        // reads 正序.
        if ( first && news )
        {
            first = false;
            reverse = true;
            Collections.reverse( listData );
        }
        else if ( reverse && status == 0 )
        {
            Collections.reverse( listData );
        }
        if ( reverse )
        {
            tv_title_view_right.setText( "正序" );
        }
        else
        {
            tv_title_view_right.setText( "倒序" );
        }
        // The adapter is refreshed only after ordering, so the list is drawn once in its final
        // order.
        setContentAdapter();
        // Runs only on the first success that the news branch did not consume; a logged-out user
        // gets the 请先登录 toast and nothing else.
        if ( first && isDownloadAll )
        {
            first = false;
            if ( "".equals( SharedPrefsUtil.getValue( "uid", "" ) ) )
            {
                CustomToast.INSTANCE.showToast( NovelContentActivity.this, "请先登录", Toast.LENGTH_SHORT );
                return;
            }
            //防止快速点击
            if ( massDownloadPopupWindow != null )
            {
                return;
            }

            long timeOffset = eventNovelContent.getTimeOffset();
            if ( timeOffset < 400 )
            {
                load_view.postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                    }
                }, 500 - timeOffset );
            }
        }
    }

    /**
     * Clears the pending flag and load-more state; with no chapters loaded the loading view shows
     * its failed state and offers retry, otherwise the current list stays and a toast reports the
     * failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNovelContentFail( EventNovelContentIOE eventNovelContentIOE )
    {
        int status = eventNovelContentIOE.getStatus();
        if ( status != 0 && status != 1 ) return;
        isLoadMore = false;
        bga_novel_content.endLoadingMore();
        isLoadMore = false;
        if ( listData.size() == 0 )
        {
            load_view.setVisibility( View.VISIBLE );
            load_view.setLoadFailed( NovelContentActivity.this );
        }
        else
        {
            CustomToast.INSTANCE.showToast( NovelContentActivity.this, "加载失败", Toast.LENGTH_SHORT );
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMassDownloadBuy( EventMassDownloadBuy eventMassDownloadBuy )
    {

        int status = eventMassDownloadBuy.getStatus();
        // Only status 2 is handled; the position and chapter id strings are parallel
        // comma-separated lists, saved as given under "or_position" and "or_chapter".
        if ( status != 2 ) return;

        String bookId = eventMassDownloadBuy.getAlbum_id();
        String chapterPosition = eventMassDownloadBuy.getPosition();
        String chapterId = eventMassDownloadBuy.getChapter_id();
        SharedPrefsUtil.putValue( "or_position", chapterPosition );
        SharedPrefsUtil.putValue( "or_chapter", chapterId );
        String[] downloadPosition = chapterPosition.split( "," );
        String downloadTemp = "";
        // First pass only checks whether any requested position lacks a chapter file; if none do,
        // the user is told everything is cached. Integer.parseInt throws on any non-numeric piece.
        for ( int i = 0; i < downloadPosition.length; i ++ )
        {
            int pos = Integer.parseInt( downloadPosition[i] );
            if ( CollectionsManager.getInstance().getChapterFile( bookId, pos ) == null )
            {
                downloadTemp += pos + ",";
            }
        }
        if ( "".equals( downloadTemp ) )
        {
            CustomToast.INSTANCE.showToast( NovelContentActivity.this, "已缓存", Toast.LENGTH_SHORT );
        }
        else
        {
            // Before queueing, the book is recorded in the download database and in the downloads
            // collection, both from bookDetails with album_id.
            DbHelper.getInstance(NovelContentActivity.this).insert( getDownEntity( bookDetails ) );
            CollectionsManager.getInstance().putCollectionListDown( getDownEntity( bookDetails ) );
            CustomToast.INSTANCE.showToast( NovelContentActivity.this, "下载中，可以在我的下载离线阅读", Toast.LENGTH_SHORT );
            String[] chapterIds = chapterId.split( "," );
            String downloadList = "";   //未缓存章节的位置
            String downloadIds = "";
            // Keeps only uncached chapters: positions "3,4,5" with ids "11,12,13" and chapter 4
            // cached give "3,5," and "11,13,"; split drops the trailing empty piece, leaving two
            // entries.
            for ( int i = 0; i < downloadPosition.length; i ++ )
            {
                int pos = Integer.parseInt( downloadPosition[i] );
                if ( CollectionsManager.getInstance().getChapterFile( bookId, pos ) == null )
                {
                    downloadList += pos + ",";
                    downloadIds += chapterIds[i] + ",";
                }
            }
            String[] id = downloadIds.split( "," );
            String[] position = downloadList.split( "," );
            // If no running service has that class name, EventStartServer is posted; queue items
            // are added right after without waiting for the service.
            if (! isServiceRunning( this, "com.mireza.yuefu.novel_sixty_seven_k.model.read_book.DownloadBookService3") )
            {
                LogUtils.e("cjh   server start");
                EventBus.getDefault().post(new EventStartServer());
            }
            for ( int i = 0; i < id.length; i ++ )
            {
                String id0 = id[i];
                String position0 = position[i];

                // Each queue item holds book id, chapter id, position and the number of chapters
                // in this batch.
                DownloadQueue3 downloadQueue = new DownloadQueue3(bookId,id0,position0, position.length);
                DownloadBookService3.add(downloadQueue);
            }
        }
    }



    
    /**
     * Asks ActivityManager for up to 30 running services and looks for an exact class-name match;
     * an empty name or empty service list gives false.
     */
    public static boolean isServiceRunning(Context mContext,String className) {
        boolean isRunning = false;
        if (TextUtils.isEmpty(className)) return false;

        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(30);

        if (!(serviceList.size()>0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Copies book fields from the given details, but the album id comes from this activity's
     * album_id field, not from bookDetails.
     */
    public DownLoadEntitiy getDownEntity( BookDetails bookDetails )
    {
        DownLoadEntitiy downLoadEntitiy = new DownLoadEntitiy();
        downLoadEntitiy.setImg( bookDetails.getImg() );
        downLoadEntitiy.setAlbum_name( bookDetails.getAlbum_name() );
        downLoadEntitiy.setAlbum_info( bookDetails.getAlbum_info() );
        downLoadEntitiy.setShujia( bookDetails.getShujia() );
        downLoadEntitiy.setUid( bookDetails.getUid() );
        downLoadEntitiy.setAlbum_id( album_id );
        downLoadEntitiy.setAuthor( bookDetails.getAuthor() );

        return downLoadEntitiy;
    }

    /**
     * Each status-2 purchase success bumps countDownloadTemp; when it equals countDownload the
     * catalogue reloads from page 0 with the loading view shown. With countDownload 3, the third
     * event reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBuyChapter( EventBuyChapter eventBuptBuyChapter )
    {
        int status = eventBuptBuyChapter.getStatus();
        LogUtils.e( "cjh EventBuyChapter " + status );
        if ( status != 2 ) return;
        countDownloadTemp ++;
        if ( countDownloadTemp == countDownload )
        {
            countDownload = 0;
            load_view.setVisibility( View.VISIBLE );
            load_view.setLoading( NovelContentActivity.this );
            getBookContentData( 0 );
        }
    }

    /**
     * Failed purchases count toward the same total, so a batch with mixed results still triggers
     * one reload, this time without showing the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBuyChapterIOE( EventBuyChapterIOE eventBuptBuyChapterIOE )
    {
        int status = eventBuptBuyChapterIOE.getStatus();
        if ( status != 2 ) return;
        countDownloadTemp ++;
        if ( countDownloadTemp == countDownload )
        {
            countDownload = 0;
            getBookContentData( 0 );
        }
    }

    /**
     * Any EventLoginWithout reloads the catalogue from page 0 behind the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginWithOut( EventLoginWithout eventLoginWithout )
    {
        load_view.setVisibility( View.VISIBLE );
        load_view.setLoading( NovelContentActivity.this );
        getBookContentData( 0 );
    }
}
