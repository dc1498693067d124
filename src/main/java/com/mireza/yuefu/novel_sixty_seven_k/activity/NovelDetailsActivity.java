/*
 * Shows one book's details screen: it takes a book id from the launching intent or a link URI,
 * asks NovelModel for details, "also read" books and an ad, and fills the views when the matching
 * EventBus events arrive on the main thread. Each request is tagged with one of four tag strings,
 * so onDestroy can cancel the work still pending. The "other books by this author" request can
 * only start after the details event, because it needs the author name. Clicks from this screen
 * open the reader, the chapter list, comments, grading, downloads or sharing. Picking a related
 * book calls refreshData, which reloads the same screen in place rather than opening a new one.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMShareAPI;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.download.DownloadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.DownLoadBookSp;
import com.mireza.yuefu.novel_sixty_seven_k.activity.CommentDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.CommentReplayActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.GradeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelContentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.book_read_all.BookReadAllAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.book_read_all.BookReadAllAdapterTwo;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.comment.CommentAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.share.UThirdShare;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAuthorOther;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAuthorOtherIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookAllRead;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookAllReadIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRefreshShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModelAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookAllRead;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Comment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.DbHelper;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.UriPathUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NovelDetailsActivity extends BaseSwipeActivity {

    /**
     * Intent extra key for the book id; showAd also uses the literal "id" when it opens another
     * details screen, so the two must stay equal.
     */
    private static final String BOOK_ID = "id";
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.ll_book_details_top)
    LinearLayout ll_book_details_top;
    @BindView(R.id.ll_book_details_top_title)
    LinearLayout ll_book_details_top_title;
    @BindView(R.id.rl_book_details_top)
    RelativeLayout rl_book_details_top;
    @BindView(R.id.sv_book_details)
    MyScrollView sv_book_details;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.ll_serialize)
    LinearLayout ll_serialize;
    @BindView(R.id.ll_news)
    LinearLayout ll_news;
    @BindView(R.id.ll_book_comment)
    LinearLayout ll_book_comment;
    @BindView(R.id.fm_add_to_shelf)
    FrameLayout fm_add_to_shelf;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    @BindView(R.id.ll_add_to_shelf)
    LinearLayout ll_add_to_shelf;
    @BindView(R.id.ll_add_to_shelf_cancel)
    LinearLayout ll_add_to_shelf_cancel;
    @BindView(R.id.load_view)
    LoadView load_view;
    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.iv_book_path)
    ImageView iv_book_path;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_book_comment)
    TextView tv_book_comment;
    @BindView(R.id.tv_book_name1)
    TextView tv_book_name1;
    @BindView(R.id.tv_book_name_author)
    TextView tv_book_name_author;
    @BindView(R.id.tv_book_type)
    TextView tv_book_type;
    @BindView(R.id.tv_book_type1)
    TextView tv_book_type1;
    @BindView(R.id.tv_news)
    TextView tv_news;
    @BindView(R.id.tv_how_much_chapter)
    TextView tv_how_much_chapter;
    @BindView(R.id.tv_serialize_position)
    TextView tv_serialize_position;
    @BindView(R.id.ll_download_all)
    LinearLayout ll_download_all;
    @BindView(R.id.grade_star_1)
    ImageView grade_star_1;
    @BindView(R.id.grade_star_2)
    ImageView grade_star_2;
    @BindView(R.id.grade_star_3)
    ImageView grade_star_3;
    @BindView(R.id.grade_star_4)
    ImageView grade_star_4;
    @BindView(R.id.grade_star_5)
    ImageView grade_star_5;
    @BindView(R.id.ll_grade)
    LinearLayout ll_grade;
    @BindView(R.id.novel_detail_book_name)
    TextView novel_detail_book_name;
    @BindView(R.id.novel_detail_click)
    TextView novel_detail_click;
    @BindView(R.id.novel_detail_down)
    TextView novel_detail_down;
    @BindView(R.id.novel_detail_shujia)
    TextView novel_detail_shujia;
    @BindView(R.id.novel_detail_download)
    ImageView novel_detail_download;
    @BindView(R.id.ll_free)
    LinearLayout ll_free;
    @BindView(R.id.rv_other_read)
    RecyclerView rv_other_read;
    @BindView(R.id.rv_author_other)
    RecyclerView rv_author_other;
    @BindView(R.id.load_view2)
    LoadView load_view2;
    @BindView(R.id.load_view3)
    LoadView load_view3;
    @BindView(R.id.ll_refresh_other_read)
    LinearLayout ll_refresh_other_read;
    @BindView(R.id.ll_refresh_author_other)
    LinearLayout ll_refresh_author_other;
    @BindView(R.id.ll_ad)
    LinearLayout ll_ad;
    @BindView(R.id.iv_ad_book_details)
    ImageView iv_ad_book_details;
    @BindView(R.id.tv_ad_book_details1)
    TextView tv_ad_book_details1;
    @BindView(R.id.tv_ad_book_details2)
    TextView tv_ad_book_details2;
    @BindView(R.id.book_number)
    TextView book_number;
    @BindView(R.id.book_status)
    TextView book_status;
    /**
     * Filled only by onEventBookDetailsSuccess; until then it is null, and most click handlers
     * read it directly.
     */
    BookDetails bookDetails;
    BookDetailsComment bookDetailsComment;
    /**
     * Copy of the main book fields with a database session attached, passed to the chapter-list
     * screen.
     */
    BookDetailsTest bookDetailsTest;
    String book_id;
    /**
     * Scroll offset in pixels at which the top title bar switches from transparent to the white
     * color below.
     */
    int cutDistance;
    int color;
    /**
     * Each request group has its own tag (details, author-other, also-read, ad) so onDestroy can
     * cancel all four separately.
     */
    String tagClass = getClass().getSimpleName();
    String tagClass2 = getClass().getSimpleName() + "2";
    String tagClass3 = getClass().getSimpleName() + "3";
    String tagClass4 = getClass().getSimpleName() + "4";
    String TAG = "NovelDeatailsActivity";
    /**
     * True from the add-to-shelf request until its success or failure event, to block a second
     * request meanwhile.
     */
    boolean isAddShelfIng = false;
    /**
     * Remembers which side of cutDistance the last scroll was on, so the background is set only
     * when the threshold is crossed.
     */
    boolean overCutDistance = false;
    CommentAdapter adapter;
    /**
     * The adapters hold these same list objects, so results are cleared and refilled in place
     * instead of being replaced.
     */
    List<Comment> listComment = new ArrayList<>();
    BookReadAllAdapter adapter2;
    /**
     * True while an "also read" request is in flight; the refresh button refuses to start another
     * one until a result or failure event clears it.
     */
    boolean isLoadMore2 = false;
    List<BookAllRead> list2 = new ArrayList<>();
    BookReadAllAdapterTwo adapter3;
    boolean isLoadMore3 = false;
    List<BookAllRead> list3 = new ArrayList<>();
    boolean isLoadAd = false;
    Random random = new Random();

    /**
     * Builds the launch intent; the id lands under BOOK_ID, which getIntentData reads first.
     */
    public static Intent createIntent(Context context, String book_id) {
        Intent intent = new Intent(context, NovelDetailsActivity.class);
        intent.putExtra(BOOK_ID, book_id);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound and the EventBus registration is done before any request starts, so
        // every result handler finds its views already bound.
        setContentView(R.layout.activity_novel_details);
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);
        cutDistance = getResources().getDimensionPixelSize(R.dimen.book_details_cut_distance);
        color = getResources().getColor(R.color.white);
        ll_book_details_top_title.setFocusableInTouchMode(true);
        ll_book_details_top_title.setFocusable(true);
        // Giving the title bar focus keeps the scroll view from jumping to a focusable child when
        // the screen opens.
        ll_book_details_top_title.requestFocus();

        setLoadView();
        //加载数据
        getIntentData();
        // Runs after getIntentData, so a link URI overrides any id from the extras; when a URI is
        // present its book_id query value is used even if it is absent.
        getIntentSchemeData();
        // These three requests need book_id, so they must follow the two id readers; the
        // author-other request is left to the details success handler.
        getBookDetailsData();
        getData2();
        getAd();

    }

    /**
     * Reads the book id from the data URI of a link that opened the screen.
     */
    private void getIntentSchemeData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            book_id = uri.getQueryParameter("book_id");
            Log.d(TAG, "book_id:" + book_id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Dismisses a loading dialog left open, for example by the add-to-shelf flow, when the
        // user comes back to this screen.
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Cancelling all four tags stops in-flight requests for this screen; unregistering before
        // unbinding keeps late events from reaching unbound views.
        OkGo.getInstance().cancelTag(tagClass);
        OkGo.getInstance().cancelTag(tagClass2);
        OkGo.getInstance().cancelTag(tagClass3);
        OkGo.getInstance().cancelTag(tagClass4);
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void getAd() {
        isLoadAd = true;
        // The ad result arrives in onEventBookDetailsAdSuccess; nothing is shown if it never
        // comes.
        NovelModel.getInstance().loadBookDetailsAd(tagClass4);
    }

    /**
     * Shows the three loading views; each one's retry click reruns only its own request, so a
     * failed section can be reloaded alone.
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                getBookDetailsData();
            }
        });

        load_view2.setVisibility(View.VISIBLE);
        load_view2.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                getData2();
            }
        });

        load_view3.setVisibility(View.VISIBLE);
        load_view3.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                getData3();
            }
        });
    }

    private void getData2() {
        isLoadMore2 = true;
        NovelModel.getInstance().loadBookAllRead(book_id, tagClass3);
    }

    //获取作者其他书籍
    private void getData3() {
        isLoadMore3 = true;
        load_view3.setVisibility(View.VISIBLE);
        // Needs bookDetails for the author, so this must only run after onEventBookDetailsSuccess
        // has stored it; the result comes back as EventAuthorOther or its failure event.
        NovelModel.getInstance().loadAuthorOther(book_id, bookDetails.getAuthor(), tagClass2);
    }

    /**
     * 从服务器获取数据
     */
    private void getBookDetailsData() {
        // The response arrives as EventBookDetails or EventBookDetailsIOE, handled further down.
        NovelModel.getInstance().loadBookDetailsData(book_id, tagClass);
    }

    private void getIntentData() {
        // Looks for the id under BOOK_ID first, then falls back to a "bookId" extra; if neither
        // exists book_id stays null.
        book_id = getIntent().getStringExtra(BOOK_ID);
        Log.d(TAG, "book_id: novel" + book_id);
        if (book_id == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) return;
            book_id = bundle.getString("bookId");
            if (book_id == null) return;
        }
    }

    /**
     * Called from setViewShow after every details load, so each call replaces the previous
     * listeners with ones that read the current book fields.
     */
    private void setListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String img = bookDetails.getImg();
                // A missing or empty cover falls back to a path for a bundled drawable, so the
                // share popup always gets an image.
                if ((img == null | "".equals(img))) {
                    img = UriPathUtil.getPath(NovelDetailsActivity.this, R.drawable.login_logo_new);
                }
                // The share link is built by appending book_id to a fixed base address; the book
                // name and description become the share title and text.
                UThirdShare.showSharePopupWindow(NovelDetailsActivity.this, view, "https://m.bookreader.example/book/" + book_id,
                        "1", "", bookDetails.getAlbum_name(),
                        img, bookDetails.getAlbum_info(), null);

            }
        });

        sv_book_details.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Example: with cutDistance 300, scrolling to 320 paints the bar white once, and
                // later scrolls above 300 keep it white without another call until the offset
                // drops below 300 again.
                if (scrollY >= cutDistance) {
                    if (!overCutDistance) {
                        ll_book_details_top_title.setBackgroundColor(color);
                    }
                    overCutDistance = true;
                } else {
                    if (overCutDistance) {
                        ll_book_details_top_title.setBackgroundColor(0);
                    }
                    overCutDistance = false;
                }
            }
        });

        tv_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the description: fewer than four laid-out lines lifts the line limit,
                // four or more collapses it back to three lines.
                int lineCount = tv_intro.getLineCount();
                if (lineCount < 4) {
                    tv_intro.setMaxLines(Integer.MAX_VALUE);
                } else {
                    tv_intro.setMaxLines(3);
                }

            }
        });

        ll_serialize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 23 and above the chapter screen also gets the database-backed book copy
                // and the author; below it gets only the id, the flags and the details object.
                if (Build.VERSION.SDK_INT >= 23) {
                    Intent intent = new Intent(NovelDetailsActivity.this, NovelContentActivity.class);
                    // Attaches the database session right before the copy is passed on, in
                    // addition to the one set when details arrived.
                    bookDetailsTest.__setDaoSession(DbHelper.getInstance(NovelDetailsActivity.this).getmDaoSession());
                    //跳转到小说内容页
                    intent.putExtra("bookId", book_id);
                    intent.putExtra("download", false);
                    intent.putExtra("news", false);
                    intent.putExtra("BookDetal", bookDetails);
                    intent.putExtra("BookDetalsTest", bookDetailsTest);
                    intent.putExtra("Book_athur", bookDetails.getAuthor());
                    startActivity(intent);
                } else {
                    //跳转到小说内容页
                    Intent intent = new Intent(NovelDetailsActivity.this, NovelContentActivity.class);
                    intent.putExtra("bookId", book_id);
                    intent.putExtra("download", false);
                    intent.putExtra("news", false);
                    intent.putExtra("BookDetal", bookDetails);
                    startActivity(intent);
                }
            }
        });

        ll_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NovelDetailsActivity.this, NovelContentActivity.class);
                intent.putExtra("bookId", book_id);
                intent.putExtra("download", false);
                // Same chapter screen as the serialize row, but with "news" set to true.
                intent.putExtra("news", true);
                intent.putExtra("BookDetal", bookDetails);
                intent.putExtra("BookDetalsTest", bookDetailsTest);
                startActivity(intent);
            }
        });

        ll_book_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NovelDetailsActivity.this, CommentDetailsActivity.class);
                intent.putExtra("bookDetail", bookDetails);
                intent.putExtra("bookId", book_id);
                startActivity(intent);
            }
        });

        fm_add_to_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored uid counts as logged out and sends the user to the login screen
                // instead.
                if ("".equals(SharedPrefsUtil.getValue("uid", ""))) {
                    Intent intent = new Intent(NovelDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (isAddShelfIng) {
                    CustomToast.INSTANCE.showToast(NovelDetailsActivity.this, "正在加入..请等待", Toast.LENGTH_SHORT);
                    return;
                }

                if (bookDetails == null) {
                    CustomToast.INSTANCE.showToast(NovelDetailsActivity.this, "正在加载", Toast.LENGTH_SHORT);
                    return;
                }

                String shujia = bookDetails.getShujia();
                // A null or empty shelf flag is read as "2"; only "1" means the book is already on
                // the shelf, and any other value allows adding.
                shujia = shujia == null | "".equals(shujia) ? "2" : shujia;
                if (!"1".equals(shujia)) {
                    isAddShelfIng = true;
                    // The loading dialog cannot be cancelled, so it stays until a shelf success or
                    // failure event dismisses it.
                    LoadingDialog loadingDialog = LoadingDialog.getInstance(NovelDetailsActivity.this, 1);
                    loadingDialog.setCancelOutside(false);
                    loadingDialog.setShowMessage(true);
                    loadingDialog.setCancelable(false);
                    loadingDialog.setMessage("正在加入书架..");
                    loadingDialog.show();
                    // The result comes back as EventAddToShelf or EventAddToShelfIOE;
                    // isAddShelfIng stays true until one of them arrives.
                    NovelModel.getInstance().addToShelf(book_id);
                } else {
                    CustomToast.INSTANCE.showToast(NovelDetailsActivity.this, "已加入过书架", Toast.LENGTH_SHORT);
                }
            }
        });
        ll_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both version branches build the same reader copy with an empty shelf flag and
                // pass whether the book was already downloaded.
                if (Build.VERSION.SDK_INT >= 23) {
                    // 初始化DetailsBook
                    BookDetailsTest bd = new BookDetailsTest();
                    bd.setId(book_id);
                    bd.setImg(bookDetails.getImg());
                    bd.setAlbum_name(bookDetails.getAlbum_name());
                    bd.setAlbum_info(bookDetails.getAlbum_info());
                    bd.setShujia("");
                    bd.setUid(bookDetails.getUid());
                    bd.setAuthor(bookDetails.getAuthor());

                    // The downloaded flag is looked up by book_id, so the reader can tell whether
                    // local chapters exist.
                    boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(book_id);
                    ReadActivity.startActivity(NovelDetailsActivity.this, book_id, bd, isDownLoad);
                } else {
                    //初始化DetailsBook
                    BookDetailsTest bd = new BookDetailsTest();
                    bd.setId(book_id);
                    bd.setImg(bookDetails.getImg());
                    bd.setAlbum_name(bookDetails.getAlbum_name());
                    bd.setAlbum_info(bookDetails.getAlbum_info());
                    bd.setShujia("");
                    bd.setUid(bookDetails.getUid());
                    bd.setAuthor(bookDetails.getAuthor());

                    boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(book_id);
                    ReadActivity.startActivity(NovelDetailsActivity.this, book_id, bd, isDownLoad);
                }
            }
        });

        iv_book_path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cover opens the reader exactly as the free-read button does.
                if (Build.VERSION.SDK_INT >= 23) {
                    // 初始化DetailsBook
                    BookDetailsTest bd = new BookDetailsTest();
                    bd.setId(book_id);
                    bd.setImg(bookDetails.getImg());
                    bd.setAlbum_name(bookDetails.getAlbum_name());
                    bd.setAlbum_info(bookDetails.getAlbum_info());
                    bd.setShujia("");
                    bd.setUid(bookDetails.getUid());
                    bd.setAuthor(bookDetails.getAuthor());

                    boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(book_id);
                    ReadActivity.startActivity(NovelDetailsActivity.this, book_id, bd, isDownLoad);
                } else {
                    //初始化DetailsBook
                    BookDetailsTest bd = new BookDetailsTest();
                    bd.setId(book_id);
                    bd.setImg(bookDetails.getImg());
                    bd.setAlbum_name(bookDetails.getAlbum_name());
                    bd.setAlbum_info(bookDetails.getAlbum_info());
                    bd.setShujia("");
                    bd.setUid(bookDetails.getUid());
                    bd.setAuthor(bookDetails.getAuthor());

                    boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(book_id);

                    ReadActivity.startActivity(NovelDetailsActivity.this, book_id, bd, isDownLoad);
                }
            }
        });

        ll_download_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NovelDetailsActivity.this, NovelContentActivity.class);
                // Same extras as the serialize row on API 23 and above, but with no version check.
                bookDetailsTest.__setDaoSession(DbHelper.getInstance(NovelDetailsActivity.this).getmDaoSession());
                //跳转到小说内容页
                intent.putExtra("bookId", book_id);
                intent.putExtra("download", false);
                intent.putExtra("news", false);
                intent.putExtra("BookDetal", bookDetails);
                intent.putExtra("BookDetalsTest", bookDetailsTest);
                intent.putExtra("Book_athur", bookDetails.getAuthor());

                startActivity(intent);
            }
        });
        novel_detail_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloads need a login; without a stored uid the login screen opens instead of
                // the download screen.
                if ("".equals(SharedPrefsUtil.getValue("uid", ""))) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(NovelDetailsActivity.this, DownloadActivity.class));
                }

            }
        });

        ll_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NovelDetailsActivity.this, GradeActivity.class);
                intent.putExtra("BookDetal", bookDetails);
                intent.putExtra("book_id", book_id);
                startActivity(intent);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookDetailsSuccess(EventBookDetails eventBookDetails) {
        // Stores the details first, because setViewShow and getData3 both read them.
        bookDetails = eventBookDetails.getBookDetails();

        // Builds the reader copy once per load with an empty shelf flag and a database session,
        // for the chapter-list clicks.
        bookDetailsTest = new BookDetailsTest();
        bookDetailsTest.setId(book_id);
        bookDetailsTest.setImg(bookDetails.getImg());
        bookDetailsTest.setAlbum_name(bookDetails.getAlbum_name());
        bookDetailsTest.setAlbum_info(bookDetails.getAlbum_info());
        bookDetailsTest.setShujia("");
        bookDetailsTest.setUid(bookDetails.getUid());
        bookDetailsTest.setAuthor(bookDetails.getAuthor());
        bookDetailsTest.__setDaoSession(DbHelper.getInstance(this).getmDaoSession());
        bookDetailsComment = eventBookDetails.getComment();
        setViewShow();
        // The author-other request starts here because only now is the author name known.
        getData3();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookDetailsFail(EventBookDetailsIOE eventBookDetailsIOE) {
        // Switches the main loading view to its failed state, whose retry click calls
        // getBookDetailsData.
        load_view.setLoadFailed(NovelDetailsActivity.this);
    }

    /**
     * Sticky, so a success posted before this screen registered is still delivered; the id check
     * drops results for any other book.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventAddToShelfSuccess(EventAddToShelf eventAddToShelf) {
        String book_id = eventAddToShelf.getBook_id();
        if (this.book_id == null || !this.book_id.equals(book_id)) {
            return;
        }
        String msg = eventAddToShelf.getMsg();
        CustomToast.INSTANCE.showToast(NovelDetailsActivity.this, msg, Toast.LENGTH_SHORT);
        // 更改本地记录中shujia字段 表示已加入过书架
        List<DownLoadEntitiy> list = DbHelper.getInstance(NovelDetailsActivity.this).searchFormAlbum_id(book_id);
        if (list != null && list.size() > 0) {
            list.get(0).setShujia("1");
            DbHelper.getInstance(NovelDetailsActivity.this).update(list.get(0));
        }

        isAddShelfIng = false;
        // Updating the in-memory flag lets setShelf flip the buttons and makes a later click
        // report the book as already shelved.
        bookDetails.setShujia("1");
        setShelf();
        LoadingDialog loadingDialog1 = LoadingDialog.getInstance(NovelDetailsActivity.this, 1);
        loadingDialog1.dismiss();
        // Remembers the last shelved book id in preferences and tells the shelf screen to reload.
        SharedPrefsUtil.putValue("book_id", book_id);
        //发送eventbus 更新shelf界面
        EventBus.getDefault().post(new EventRefreshShelf());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddToShelfFail(EventAddToShelfIOE eventAddToShelfIOE) {
        // The dialog is dismissed before the id check, so a failure for any book still clears it.
        LoadingDialog loadingDialog = LoadingDialog.getInstance(NovelDetailsActivity.this, 1);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        String book_id = eventAddToShelfIOE.getBook_id();
        // Failures for another book leave the in-progress flag untouched.
        if (!this.book_id.equals(book_id)) {
            return;
        }
        isAddShelfIng = false;
        CustomToast.INSTANCE.showToast(NovelDetailsActivity.this, eventAddToShelfIOE.getMsg(), Toast.LENGTH_SHORT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omEventBookAllRead(EventBookAllRead eventBookAllRead) {
        isLoadMore2 = false;
        List<BookAllRead> list = eventBookAllRead.getList();
        // Refills the shared list in place, so an existing adapter sees the new items on
        // notifyDataSetChanged.
        list2.clear();
        list2.addAll(list);
        setAdapter2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void omEventBookAllReadIOE(EventBookAllReadIOE eventBookAllReadIOE) {
        isLoadMore2 = false;
        // With nothing shown yet the section switches to its failed view with retry; with old
        // items still shown it keeps them and only shows the error message.
        if (list2.size() == 0) {
            load_view2.setVisibility(View.VISIBLE);
            load_view2.setLoadFailed(NovelDetailsActivity.this);
        } else {
            load_view2.setVisibility(View.GONE);
            CustomToast.INSTANCE.showToast(NovelDetailsActivity.this, eventBookAllReadIOE.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuthorOther(EventAuthorOther eventAuthorOther) {
        isLoadMore3 = false;
        List<BookAllRead> list = eventAuthorOther.getList();
        // Same in-place refill as the "also read" list, for the author's other books.
        list3.clear();
        list3.addAll(list);
        setAdapter3();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuthorOtherIOE(EventAuthorOtherIOE eventAuthorOtherIOE) {
        isLoadMore3 = false;
        // Same failure rule as the "also read" list: failed view when empty, message toast
        // otherwise.
        if (list3.size() == 0) {
            load_view3.setVisibility(View.VISIBLE);
            load_view3.setLoadFailed(NovelDetailsActivity.this);
        } else {
            load_view3.setVisibility(View.GONE);
            CustomToast.INSTANCE.showToast(NovelDetailsActivity.this, eventAuthorOtherIOE.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookDetailsAdSuccess(EventBookDetailsAdSuccess eventBookDetailsAdSuccess) {
        AdModelAll adModelAll = eventBookDetailsAdSuccess.getAdModelAll();
        // A vip_status of "1" shows no ad; otherwise one ad is picked at random from the returned
        // list.
        if (!"1".equals(adModelAll.getVip_status())) {
            List<AdModel> list = adModelAll.getList();
            // The empty check is needed because nextInt(0) throws; with three ads nextInt(3) picks
            // index 0, 1 or 2.
            if (list.size() != 0) {
                showAd(list.get(random.nextInt(adModelAll.getList().size())));//取出随机一条ad广告
            }
        }
    }

    private void setAdapter2() {
        if (adapter2 == null) {
            // Only on the first fill is the list cut to its first four books, matching the
            // four-column grid; later loads just notify the adapter.
            if (list2 != null && list2.size() >= 4) {
                list2 = list2.subList(0, 4);
            }
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            rv_other_read.setLayoutManager(layoutManager);
            rv_other_read.setHasFixedSize(true);
            rv_other_read.setNestedScrollingEnabled(false);
            rv_other_read.setLayoutManager(layoutManager);
            // The adapter keeps the list2 object it was given, so later loads must refill that
            // same object for the change to show.
            adapter2 = new BookReadAllAdapter(NovelDetailsActivity.this, list2);
            //添加间距
            BookReadAllAdapter.MyItemDecoration itemDecoration = adapter2.new MyItemDecoration(NovelDetailsActivity.this);
            rv_other_read.addItemDecoration(itemDecoration);
            rv_other_read.setItemAnimator(new DefaultItemAnimator());
            rv_other_read.setAdapter(adapter2);
            // Listeners are attached once, together with the adapter, so they are not stacked on
            // later loads.
            setListeners2();
        } else {
            adapter2.notifyDataSetChanged();
        }

        load_view2.setVisibility(View.GONE);
    }

    private void setAdapter3() {
        if (adapter3 == null) {
            // Three-column grid; unlike the "also read" list, this one is not trimmed.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            rv_author_other.setLayoutManager(layoutManager);
            rv_author_other.setHasFixedSize(true);
            rv_author_other.setNestedScrollingEnabled(false);
            rv_author_other.setLayoutManager(layoutManager);
            adapter3 = new BookReadAllAdapterTwo(NovelDetailsActivity.this, list3);
            //添加间距
            BookReadAllAdapterTwo.MyItemDecoration itemDecoration = adapter3.new MyItemDecoration(NovelDetailsActivity.this);
            rv_author_other.addItemDecoration(itemDecoration);
            rv_author_other.setItemAnimator(new DefaultItemAnimator());
            rv_author_other.setAdapter(adapter3);
            setListeners3();
        } else {
            adapter3.notifyDataSetChanged();
        }
        load_view3.setVisibility(View.GONE);
    }

    private void setListeners3() {
        ll_refresh_author_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a reload only when none is in flight; otherwise it just tells the user
                // loading is underway.
                if (!isLoadMore3) {
                    load_view3.setVisibility(View.VISIBLE);
                    getData3();
                } else {
                    CustomToast.INSTANCE.showToast(NovelDetailsActivity.this, "正在加载..", Toast.LENGTH_SHORT);
                }
            }
        });
        adapter3.setOnItemClickListener(new BookReadAllAdapterTwo.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (list3.size() == 0) return;
                BookAllRead bar = list3.get(position);
                String book_id = bar.getId();
                // An empty or null id falls back to album_id, then the whole screen reloads for
                // that book instead of opening a new one.
                book_id = book_id == null | "".equals(book_id) ? bar.getAlbum_id() : book_id;
                refreshData(book_id);
            }
        });
    }

    private void setListeners2() {
        ll_refresh_other_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoadMore2) {
                    load_view2.setVisibility(View.VISIBLE);
                    getData2();
                } else {
                    CustomToast.INSTANCE.showToast(NovelDetailsActivity.this, "正在加载..", Toast.LENGTH_SHORT);
                }
            }
        });
        adapter2.setOnItemClickListener(new BookReadAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (list2.size() == 0) return;
                BookAllRead bar = list2.get(position);
                String book_id = bar.getId();
                // Same id fallback as the author list: album_id is used when id is null or empty.
                book_id = book_id == null | "".equals(book_id) ? bar.getAlbum_id() : book_id;
                refreshData(book_id);
            }
        });
    }

    /**
     * Runs after each details load; the order only matters in that listeners and views are set
     * before the loading view is hidden.
     */
    private void setViewShow() {
        setListeners();
        setAlbumPathNameType();
        // The leading spaces give the description a first-line indent.
        tv_intro.setText("               " + bookDetails.getAlbum_info());

        novel_detail_click.setText(bookDetails.getClicks_all());
        novel_detail_down.setText(bookDetails.getDownnum());
        novel_detail_shujia.setText(bookDetails.getStore());

        setGrade();

        setContents();

        setComment();

        setShelf();

        load_view.setVisibility(View.GONE);
    }

    /**
     * 设置评分
     */
    private void setGrade() {
        // Maps a 0 to 10 grade onto five stars by halving and rounding up: "7.3" gives 3.65,
        // rounded to 4 stars. A grade of 0 or above 10, for example 11 giving 6, leaves all stars
        // dark; a non-numeric grade makes parseFloat throw.
        double doubleG = Math.ceil(Float.parseFloat(bookDetails.getGrade()) / 2);
        if (doubleG == 1.0) {
            grade_star_1.setImageResource(R.drawable.novel_detail_star);
            grade_star_2.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_3.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_4.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (doubleG == 2.0) {
            grade_star_1.setImageResource(R.drawable.novel_detail_star);
            grade_star_2.setImageResource(R.drawable.novel_detail_star);
            grade_star_3.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_4.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (doubleG == 3.0) {
            grade_star_1.setImageResource(R.drawable.novel_detail_star);
            grade_star_2.setImageResource(R.drawable.novel_detail_star);
            grade_star_3.setImageResource(R.drawable.novel_detail_star);
            grade_star_4.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (doubleG == 4.0) {
            grade_star_1.setImageResource(R.drawable.novel_detail_star);
            grade_star_2.setImageResource(R.drawable.novel_detail_star);
            grade_star_3.setImageResource(R.drawable.novel_detail_star);
            grade_star_4.setImageResource(R.drawable.novel_detail_star);
            grade_star_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (doubleG == 5.0) {
            grade_star_1.setImageResource(R.drawable.novel_detail_star);
            grade_star_2.setImageResource(R.drawable.novel_detail_star);
            grade_star_3.setImageResource(R.drawable.novel_detail_star);
            grade_star_4.setImageResource(R.drawable.novel_detail_star);
            grade_star_5.setImageResource(R.drawable.novel_detail_star);
        } else {
            grade_star_1.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_2.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_3.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_4.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_5.setImageResource(R.drawable.novel_detail_star_black);
        }
    }

    /**
     * Loads the cover, blurred with radius 20, into the top background image.
     */
    private void setBg() {
        Glide.with(this)
                .load(bookDetails.getImg())
                .centerCrop()
                .crossFade()
                .dontAnimate()
                .bitmapTransform(new BlurTransformation(this, 20))
                .into(iv_top_bg);
    }

    private void setShelf() {
        // Uses the same null-or-empty-as-"2" rule as the add click: "1" shows ll_add_to_shelf and
        // hides the other, any other value shows ll_add_to_shelf_cancel.
        String shujia = bookDetails.getShujia();
        shujia = shujia == null | "".equals(shujia) ? "2" : shujia;
        if ("1".equals(shujia)) {
            ll_add_to_shelf.setVisibility(View.VISIBLE);
            ll_add_to_shelf_cancel.setVisibility(View.INVISIBLE);
        } else {
            ll_add_to_shelf.setVisibility(View.INVISIBLE);
            ll_add_to_shelf_cancel.setVisibility(View.VISIBLE);
        }
    }

    private void setComment() {
        setCommentAdapter();
    }

    private void setCommentAdapter() {
        // A null comment list leaves the list empty, so the footer reads a count of 0.
        listComment.clear();
        List<Comment> list = bookDetailsComment.getList();
        if (list != null) {
            listComment.addAll(list);
        }
        // The layout manager and scroll settings are set only the first time; the adapter below is
        // replaced on every load.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_comment.setLayoutManager(layoutManager);
            rv_comment.setHasFixedSize(true);
            rv_comment.setNestedScrollingEnabled(false);
        }
        // The adapter fixes its row count when it is made, so each book's comments get a new one.
        adapter = new CommentAdapter(NovelDetailsActivity.this, listComment);
        rv_comment.setAdapter(adapter);
        setAdapterListener();
        tv_bottom.setText("全部共" + listComment.size() + "条评论");
    }

    private void setAdapterListener() {
        adapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes listComment, the same list the adapter was built from, and
                // its book and comment ids open the reply screen.
                Comment comment = listComment.get(position);
                Intent intent = new Intent(NovelDetailsActivity.this, CommentReplayActivity.class);
                intent.putExtra("album_id", comment.getBook_id());
                intent.putExtra("comment_id", comment.getId());
                startActivity(intent);
            }
        });
    }

    private void setContents() {
        tv_news.setText(bookDetails.getLast_title());
        tv_how_much_chapter.setText("连载至" + bookDetails.getBook_count() + "章");
        String last_time = bookDetails.getLast_time();
        // A missing update time becomes an empty string before it is converted and formatted for
        // display.
        last_time = last_time == null ? "" : last_time;
        String dateStr = CalendarUtils.getStandardDate("" + CalendarUtils.getTimeMillion(last_time));
        tv_serialize_position.setText(dateStr + "更新");
    }

    private void setAlbumPathNameType() {
        // Falls back to the default cover image while loading and on error, and loads with high
        // priority.
        Glide.with(this).load(bookDetails.getImg()).
                dontAnimate()
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face)
                .priority(Priority.HIGH)
                .into(iv_book_path);

        String album_name = bookDetails.getAlbum_name();
        // The header name is cut to 11 characters and the other name view to 15: a 14-character
        // name shows 11 plus "..." in the header and in full in the other view.
        if (album_name.length() > 11) {
            tv_book_name.setText(album_name.substring(0, 11) + "...");
        } else {
            tv_book_name.setText(album_name);
        }

        if (album_name.length() > 15) {
            novel_detail_book_name.setText(album_name.substring(0, 15) + "...");
        } else {
            novel_detail_book_name.setText(album_name);
        }

        tv_book_name1.setText(album_name);

        book_status.setText(bookDetails.getState());

        tv_book_name_author.setText(bookDetails.getAuthor());

        String num = bookDetails.getWords_num();
        int number = 0;
        if (num != null && !"".equals(num)) {
            // The word count is shown in units of ten thousand, with a minimum of 1. For example,
            // 25000 gives 2 and 8000 gives 1. A null or empty count shows 0. Any other value must be an
            // integer string, or parseInt throws.
            number = Integer.parseInt(bookDetails.getWords_num()) / 10000;
            number = number < 1 ? 1 : number;
        }
        book_number.setText(number + "万");

        String cate_name = bookDetails.getCate_name();
        String er_cate_name = bookDetails.getEr_cate_name();
        boolean isNullCate = false;
        boolean isNullCate2 = false;
        // A category counts as empty when null, empty or the text "null".
        isNullCate = cate_name == null | "".equals(cate_name) | "null".equals(cate_name) ? true : false;
        isNullCate2 = er_cate_name == null | "".equals(er_cate_name) | "null".equals(er_cate_name) ? true : false;

        // Both empty shows a placeholder; only the first empty uses the second; both present joins
        // them with a dot; only the second empty keeps the first unchanged.
        if (isNullCate && isNullCate2) {
            cate_name = "暂无分类";
        } else if (isNullCate && !isNullCate2) {
            cate_name = er_cate_name;
        } else if (!isNullCate && !isNullCate2) {
            cate_name = cate_name + " · " + er_cate_name;
        }
        String words_num = bookDetails.getWords_num();
        // A null or empty count becomes "0" before Long.parseLong; any other value must be a whole
        // number or parsing throws.
        words_num = words_num == null | "".equals(words_num) ? "0" : words_num;
        String wordsLength = CalendarUtils.formatWan(Long.parseLong(words_num), "万字");
        // When the formatted text has no 万 unit, 字 is appended so the count still reads as
        // characters.
        if (!wordsLength.contains("万")) {
            wordsLength = wordsLength + "字";
        }
        String status = bookDetails.getState();
        // Both type lines get the same category, length and status text.
        tv_book_type.setText(cate_name + " · " + wordsLength + " · " + status);
        tv_book_type1.setText(cate_name + " · " + wordsLength + " · " + status);

    }


    //展示广告View
    private void showAd(final AdModel adModel) {
        ll_ad.setVisibility(View.VISIBLE);

        tv_ad_book_details1.setText(adModel.getTitle());
        tv_ad_book_details2.setText(adModel.getIntro());
        Glide.with(this)
                .load(adModel.getImg())
                .centerCrop()
                .into(iv_ad_book_details);

        // Each call replaces the click listener, so it always acts on the ad last shown.
        ll_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url_type = adModel.getUrl_type();
                String hrefs = adModel.getHrefs();
                // A url_type of "1" opens hrefs as a web page; any other value treats hrefs as a
                // book id and opens another details screen with it.
                if ("1".equals(url_type)) {
                    Intent intent = new Intent(NovelDetailsActivity.this, WebActivity.class);
                    intent.putExtra("url", hrefs);
                    intent.putExtra("title", adModel.getTitle());
                    intent.putExtra("pay", false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NovelDetailsActivity.this, NovelDetailsActivity.class);
                    intent.putExtra("id", hrefs);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 101 on API 23 and above, the reader opens only if the app may now write
        // system settings; otherwise the result is just logged.
        if (requestCode == 101) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.System.canWrite(getApplicationContext())) {
                    BookDetailsTest bd = new BookDetailsTest();
                    bd.setId(book_id);
                    bd.setImg(bookDetails.getImg());
                    bd.setAlbum_name(bookDetails.getAlbum_name());
                    bd.setAlbum_info(bookDetails.getAlbum_info());
                    bd.setShujia("");
                    bd.setUid(bookDetails.getUid());
                    bd.setAuthor(bookDetails.getAuthor());
                    boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(book_id);
                    ReadActivity.startActivity(NovelDetailsActivity.this, book_id, bd, isDownLoad);
                } else {
                    Log.d("cjh", "no");
                }

            }

        }
        // Every result, whatever its request code, is passed on to the share SDK so share
        // callbacks complete.
        UMShareAPI.get(NovelDetailsActivity.this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 刷新所有data
     */
    public void refreshData(String book_id) {
        // Replaces the current book id so every later click and request uses the new book.
        this.book_id = book_id;
        // Shows all three loading views again, including the author section, which reloads only
        // after the new details arrive.
        setLoadView();

        //加载数据
        NovelModel.getInstance().loadBookDetailsData(book_id, tagClass);
        isLoadMore2 = true;
        NovelModel.getInstance().loadBookAllRead(book_id, tagClass3);
        isLoadAd = true;
        NovelModel.getInstance().loadBookDetailsAd(tagClass4);

        // Jumps back to the top so the new book's header is in view.
        sv_book_details.scrollTo(0, 0);
    }
}
