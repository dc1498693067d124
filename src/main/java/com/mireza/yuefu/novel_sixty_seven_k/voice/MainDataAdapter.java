/*
 * Binds the rows of a voice-book home feed, where each row is one BooklistBean shown as a titled
 * shelf of BookBean entries in one of nine layouts. convert reads the row's view type and passes
 * the row to a setBookTypeN method. Most of these methods shorten the title, build a nested
 * RecyclerView with a new inner adapter and route taps to the shared detailsCallback. Type 2 fills
 * fixed slots instead, and type 6 binds nothing. addHeaderFooter and addHeader then show or hide a
 * "more" header and a "change" footer from the row's flags. "More" opens a list screen, while
 * "change" asks NovelModel for a new batch and writes it back into the same row through
 * IChangeCallback and refreshChangeData.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.voice.adapter.VoiceItem5TestAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each bind creates a new inner adapter, so nested adapters keep no state between binds; only the
 * decoration tags stored on the recycled RecyclerViews carry over from one bind to the next.
 */
public class MainDataAdapter extends BaseMultiItemQuickAdapter<VoiceMainData.BooklistBean, BaseViewHolder> {


    private List<VoiceMainData.BooklistBean> list;
    private Context mContext;
    /**
     * These are reassigned on every bind of the matching type, so each one holds the nested list
     * of the most recently bound row of that type, not of any fixed row. rv5 is shared by the type
     * 5 binder and setBookType5T.
     */
    RecyclerView rv9, rv8, rv7, rv5, rv4, rv3, rv1;
    TextView voice_title;
    /**
     * Every handler that uses this checks it for null, so those taps are dropped until
     * setDetailsCallback has been called.
     */
    public OnClickDetailsCallback detailsCallback;

    /**
     * Handlers read the field when tapped, not when bound, so setting it here affects every row
     * already on screen.
     */
    public void setDetailsCallback(OnClickDetailsCallback detailsCallback) {
        this.detailsCallback = detailsCallback;
    }

    /**
     * Registers one layout per item type 1 to 9. BaseMultiItemQuickAdapter inflates the layout
     * that matches the type each BooklistBean reports, so a type not listed here has no layout of
     * its own.
     */
    public MainDataAdapter(Context context, List<VoiceMainData.BooklistBean> list) {
        super(list);
        this.list = list;
        this.mContext = context;

        addItemType(1, R.layout.item1);
        addItemType(2, R.layout.item2);
        addItemType(3, R.layout.item3);
        addItemType(4, R.layout.item4);
        addItemType(5, R.layout.item5);
        addItemType(6, R.layout.item6);
        addItemType(7, R.layout.item7);
        addItemType(8, R.layout.item8);
        addItemType(9, R.layout.item9);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VoiceMainData.BooklistBean mainData) {
        Log.e(TAG, "convert: " + helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case 1:
                setBookType1(helper, mainData);

                break;
            case 2:
                setBookType2(helper, mainData);
                break;
            case 3:

                setBookType3(helper, mainData);
                break;
            case 4:
                setBookType4(helper, mainData);
                break;
            case 5:
                setBookType5(helper, mainData);
                break;
            case 6:
                setBookType6(helper, mainData);
                break;

            case 7:
                setBookType7(helper, mainData);
                break;
            case 8:
                setBookType8(helper, mainData);
                break;
            case 9:
                setBookType9(helper, mainData);
                break;
        }
    }

    /**
     * Horizontal carousel. The book list is copied and then appended to itself, so the inner
     * adapter holds every book twice: 5 books give 10 items, and position 7 refers to the same
     * book as position 2.
     */
    private void setBookType9(BaseViewHolder helper, VoiceMainData.BooklistBean mainData) {
        voice_title = (TextView) helper.itemView.findViewById(R.id.voice_title);
        String title = mainData.getTitle();
        // Titles longer than 14 characters keep their first 13 and gain "...". A 20-character
        // title becomes 16 characters, while one of exactly 14 is shown unchanged. Every
        // setBookType method that sets voice_title repeats this rule.
        if (title.length() > 14) {
            title = title.substring(0, 13) + "...";
        }
        voice_title.setText(title);
        Log.e(TAG, "setBookType9: " + mainData.getBook().size());
        // Copying first means the append below grows only this local list and leaves mainData's
        // book list at its original length.
        List<VoiceMainData.BooklistBean.BookBean> books = new ArrayList<>(mainData.getBook());
        books.addAll(mainData.getBook());
        Log.e(TAG, "setBookType9: " + books.size());
        VoiceItem9Adapter main9Adapter = new VoiceItem9Adapter(mContext, books);
        rv9 = (RecyclerView) helper.itemView.findViewById(R.id.rv9);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext
                , LinearLayoutManager.HORIZONTAL, false);
        VoiceItem9Adapter.MyItemDecoration decoration = main9Adapter.new MyItemDecoration(mContext);
        // The recycled rv9 may still carry the decoration added on an earlier bind, stored as a
        // tag under its own id. It is removed before the new one is added. Without this, each
        // rebind would add another decoration, and since RecyclerView sums the offsets of all its
        // decorations, spacing would grow each time the row is bound again.
        Object oldDecoration = rv9.getTag(R.id.rv9);
        if (oldDecoration instanceof RecyclerView.ItemDecoration) {
            rv9.removeItemDecoration((RecyclerView.ItemDecoration) oldDecoration);
        }
        rv9.addItemDecoration(decoration);
        rv9.setTag(R.id.rv9, decoration);
        rv9.setLayoutManager(manager);
        rv9.setAdapter(main9Adapter);

        new PagerSnapHelper();
        main9Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (detailsCallback != null) {
                    // The cast relies on the inner adapter holding BookBean items. The position
                    // indexes the doubled list, so both copies of a book report the same bean.
                    detailsCallback.onClick((VoiceMainData.BooklistBean.BookBean)adapter.getData().get(position));
                }
            }
        });
        addHeaderFooter(helper, mainData, rv9);
    }


    private void setBookType8(BaseViewHolder helper, VoiceMainData.BooklistBean mainData) {
        voice_title = (TextView) helper.itemView.findViewById(R.id.voice_title);


        String title = mainData.getTitle();
        if (title.length() > 14) {
            title = title.substring(0, 13) + "...";

        }
        voice_title.setText(title);
        // The layout manager starts vertical and is switched to horizontal before it is attached,
        // which gives the same result as the three-argument constructor used for types 4 and 9.
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv8 = (RecyclerView) helper.getView(R.id.rv8);
        rv8.setLayoutManager(mManager);

        // The inner adapter gets mainData.getBook() directly, with no copy made here. No
        // decoration is added, so there is nothing to remove on rebind.
        VoiceItem8Adapter adapter = new VoiceItem8Adapter(mContext, mainData.getBook());
        rv8.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "onItemClick: " + position + ((VoiceMainData.BooklistBean.BookBean) adapter.getData().get(position)).getId());
                if (detailsCallback != null) {
                    detailsCallback.onClick((VoiceMainData.BooklistBean.BookBean)adapter.getData().get(position));
                }
            }
        });
        addHeaderFooter(helper, mainData, rv8);
    }

    /**
     * Two-column grid. Only the header is set up, so this layout gets no "change" footer handling,
     * and its books are never swapped by refreshChangeData.
     */
    private void setBookType7(BaseViewHolder helper, VoiceMainData.BooklistBean mainData) {
        final VoiceItem7Adapter item7Adapter = new VoiceItem7Adapter(mContext, mainData.getBook());
        rv7 = (RecyclerView) helper.itemView.findViewById(R.id.rv7);
        voice_title = (TextView) helper.itemView.findViewById(R.id.voice_title);


        String title = mainData.getTitle();
        if (title.length() > 14) {
            title = title.substring(0, 13) + "...";

        }
        voice_title.setText(title);
        rv7.setLayoutManager(new GridLayoutManager((mContext), 2));
        VoiceItem7Adapter.MyItemDecoration decoration = item7Adapter.new MyItemDecoration(mContext);
        // Same tag-based swap as the carousel, keyed on rv7's id, so only one decoration from this
        // class stays on the grid.
        Object oldDecoration = rv7.getTag(R.id.rv7);
        if (oldDecoration instanceof RecyclerView.ItemDecoration) {
            rv7.removeItemDecoration((RecyclerView.ItemDecoration) oldDecoration);
        }
        rv7.addItemDecoration(decoration);
        rv7.setTag(R.id.rv7, decoration);
        rv7.setAdapter(item7Adapter);
        addHeader(helper, mainData, rv7);

        item7Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "onItemClick: " + position + mainData.getBook().get(position).getId());
                if (detailsCallback != null) {
                    detailsCallback.onClick((VoiceMainData.BooklistBean.BookBean)adapter.getData().get(position));
                }
            }
        });
    }

    /**
     * Header-plus-grid shelf: book 0 is shown large in an inflated header view, and the other
     * books fill a three-column grid. The books are first copied into gridBooks, so removing the
     * header book does not change mainData's list, which later binds still index from 0. At least
     * one book is needed because get(0) is read unconditionally; with exactly one book the grid is
     * empty and only the header shows.
     */
    private void setBookType5(BaseViewHolder helper, VoiceMainData.BooklistBean mainData) {
        rv5 = (RecyclerView) helper.itemView.findViewById(R.id.rv5);
        voice_title = (TextView) helper.itemView.findViewById(R.id.voice_title);


        String title = mainData.getTitle();
        if (title.length() > 14) {
            title = title.substring(0, 13) + "...";

        }
        voice_title.setText(title);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        final List<VoiceMainData.BooklistBean.BookBean> gridBooks = new ArrayList<>(mainData.getBook());
        final VoiceItem5Adapter item5Adapter = new VoiceItem5Adapter(mContext, gridBooks);
        View view = View.inflate(mContext, R.layout.item_voice_horizontal, null);
        // The header is a new view on each bind and is added to the new item5Adapter, so headers
        // do not pile up across rebinds. Tapping it always reports the row's first book.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsCallback != null) {
                    detailsCallback.onClick(mainData.getBook().get(0));
                }
            }
        });
        item5Adapter.addHeaderView(view);
        ImageView imageView = view.findViewById(R.id.iv_cover);
        Glide.with(mContext)
                .load(mainData.getBook().get(0).getImg())
                .into(imageView);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvSubtitle = view.findViewById(R.id.tv_subtitle);
        mTvTitle.setText(mainData.getBook().get(0).getAlbum_name());
        mTvSubtitle.setText(mainData.getBook().get(0).getAlbum_info());
        // The first book is shown in the header view, so it is taken out of the grid
        VoiceMainData.BooklistBean.BookBean remove = gridBooks.remove(0);

        rv5.setLayoutManager(gridLayoutManager);
        rv5.setAdapter(item5Adapter);
        // With nested scrolling off, a fling on the grid is handled by the outer feed rather than
        // by this inner list.
        rv5.setHasFixedSize(true);
        rv5.setNestedScrollingEnabled(false);
        // As with type 7, this shelf gets only the header and no "change" footer.
        addHeader(helper, mainData, rv5);

        item5Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Log.e(TAG, "onItemClick: " + position + "---" + mainData.getBook().get(position).getId());
                if (detailsCallback != null) {
                    // adapter.getData() is gridBooks, which no longer holds the header book, so
                    // grid taps report books from index 1 of the row onward.
                    detailsCallback.onClick((VoiceMainData.BooklistBean.BookBean)adapter.getData().get(position));
                }
            }
        });

    }

    /**
     * Variant of type 5 that keeps the first book inside the grid rather than in a header view. It
     * tags book 0 with item type 21 and every other book with 22 for VoiceItem5TestAdapter, and a
     * span lookup stretches position 0 across the whole row. The types are written onto mainData's
     * own BookBean objects, because list holds the same references.
     */
    private void setBookType5T(BaseViewHolder helper, VoiceMainData.BooklistBean mainData) {
        rv5 = (RecyclerView) helper.itemView.findViewById(R.id.rv5);
        voice_title = (TextView) helper.itemView.findViewById(R.id.voice_title);


        String title = mainData.getTitle();
        if (title.length() > 14) {
            title = title.substring(0, 13) + "...";

        }
        voice_title.setText(title);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        List<VoiceMainData.BooklistBean.BookBean> book = mainData.getBook();
        List<VoiceMainData.BooklistBean.BookBean> list = new ArrayList<>();
        // The loop visits every book once, in order, so list keeps the row's order, and only index
        // 0 gets the wide type.
        for (int i = 0; i < book.size(); i++) {
            if (i == 0) {
                book.get(0).setItemType(21);
            } else {
                book.get(i).setItemType(22);
            }
            list.add(book.get(i));

        }
        final VoiceItem5TestAdapter item5Adapter = new VoiceItem5TestAdapter(mContext, list);
        View.inflate(mContext, R.layout.item_voice_horizontal, null).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsCallback != null) {
                    detailsCallback.onClick(mainData.getBook().get(0));
                }
            }
        });
        // The first item spans the whole row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 columns, position 0 takes all 3 spans and every other position takes 1.
                // For example, 7 books lay out as one full-width item followed by two rows of 3.
                if (position == 0) {
                    return 3;
                } else {
                    return 1;
                }

            }
        });
        rv5.setLayoutManager(gridLayoutManager);
        rv5.setAdapter(item5Adapter);
        rv5.setHasFixedSize(true);
        rv5.setNestedScrollingEnabled(false);
        // Unlike type 5, this variant sets up both the header and the footer, so "change" can
        // replace its books through refreshChangeData.
        addHeaderFooter(helper, mainData, rv5);

        item5Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Log.e(TAG, "onItemClick: " + position + "---" + mainData.getBook().get(position).getId());
                if (detailsCallback != null) {
                    detailsCallback.onClick((VoiceMainData.BooklistBean.BookBean)adapter.getData().get(position));
                }

            }
        });

    }

    /**
     * Horizontal list that swaps its decoration on each rebind like type 9, but holds mainData's
     * books only once and gets both the header and the footer.
     */
    private void setBookType4(BaseViewHolder helper, VoiceMainData.BooklistBean mainData) {


        voice_title = (TextView) helper.itemView.findViewById(R.id.voice_title);
        String title = mainData.getTitle();
        if (title.length() > 14) {
            title = title.substring(0, 13) + "...";

        }
        voice_title.setText(title);

        final VoiceItem4Adapter item4Adapter = new VoiceItem4Adapter(mContext, mainData.getBook());
        rv4 = (RecyclerView) helper.itemView.findViewById(R.id.rv4);


        rv4.setLayoutManager(new LinearLayoutManager((mContext),
                LinearLayoutManager.HORIZONTAL, false));
        VoiceItem4Adapter.MyItemDecoration decoration = item4Adapter.new MyItemDecoration(mContext);
        Object oldDecoration = rv4.getTag(R.id.rv4);
        if (oldDecoration instanceof RecyclerView.ItemDecoration) {
            rv4.removeItemDecoration((RecyclerView.ItemDecoration) oldDecoration);
        }
        rv4.addItemDecoration(decoration);
        rv4.setTag(R.id.rv4, decoration);
        rv4.setAdapter(item4Adapter);
        // Logging the size here shows how many items the horizontal list received for this row.
        Log.e(TAG, "setBookType4: " + mainData.getBook().size());
        addHeaderFooter(helper, mainData, rv4);
        item4Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "onItemClick: " + position + ((VoiceMainData.BooklistBean.BookBean) adapter.getData().get(position)).getId());
                if (detailsCallback != null) {
                    detailsCallback.onClick((VoiceMainData.BooklistBean.BookBean)adapter.getData().get(position));
                }
            }
        });

    }

    /**
     * Vertical list built on VoiceItem2Adapter. No decoration is added, so nothing needs removing
     * on rebind.
     */
    private void setBookType3(BaseViewHolder helper, VoiceMainData.BooklistBean mainData) {


        voice_title = (TextView) helper.itemView.findViewById(R.id.voice_title);
        String title = mainData.getTitle();
        if (title.length() > 14) {
            title = title.substring(0, 13) + "...";

        }
        voice_title.setText(title);

        VoiceItem2Adapter mainAdapter = new VoiceItem2Adapter(mContext, mainData.getBook());
        rv3 = (RecyclerView) helper.itemView.findViewById(R.id.rv3);
        rv3.setLayoutManager(new LinearLayoutManager(mContext));
        rv3.setAdapter(mainAdapter);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (detailsCallback != null) {
                    detailsCallback.onClick((VoiceMainData.BooklistBean.BookBean)adapter.getData().get(position));
                }
            }
        });
        addHeaderFooter(helper, mainData, rv3);
    }

    /**
     * Three-column grid with the tag-based decoration swap and both the header and the footer.
     */
    private void setBookType1(BaseViewHolder helper, VoiceMainData.BooklistBean mainData) {

        VoiceItem1Adapter mainAdapter = new VoiceItem1Adapter(mContext, mainData.getBook());
        rv1 = (RecyclerView) helper.itemView.findViewById(R.id.rv1);
        voice_title = (TextView) helper.itemView.findViewById(R.id.voice_title);

        String title = mainData.getTitle();
        if (title.length() > 14) {
            title = title.substring(0, 13) + "...";

        }
        voice_title.setText(title);
        rv1.setLayoutManager(new GridLayoutManager((mContext), 3));
        VoiceItem1Adapter.MyItemDecoration decoration = mainAdapter.new MyItemDecoration(mContext);
        Object oldDecoration = rv1.getTag(R.id.rv1);
        if (oldDecoration instanceof RecyclerView.ItemDecoration) {
            rv1.removeItemDecoration((RecyclerView.ItemDecoration) oldDecoration);
        }
        rv1.addItemDecoration(decoration);
        rv1.setTag(R.id.rv1, decoration);
        rv1.setAdapter(mainAdapter);

        addHeaderFooter(helper, mainData, rv1);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "onItemClick: " + position + ((VoiceMainData.BooklistBean.BookBean) adapter.getData().get(position)).getId());
                if (detailsCallback != null) {
                    detailsCallback.onClick((VoiceMainData.BooklistBean.BookBean)adapter.getData().get(position));
                }
            }
        });
    }

    /**
     * Type 6 binds nothing, so its row shows item6 as inflated, with no title, books or click
     * handlers set.
     */
    private void setBookType6(BaseViewHolder helper, VoiceMainData.BooklistBean mainData) {}

    /**
     * Fixed three-slot layout: books 0, 1 and 2 go to the left, top and bottom slots, so the list
     * needs at least three books, or get throws IndexOutOfBoundsException. Covers, texts and click
     * targets all use the same three indexes.
     */
    private void setBookType2(BaseViewHolder helper, VoiceMainData.BooklistBean mainData) {


        ImageView iv1 = (ImageView) helper.getView(R.id.iv_voice_left);
        Glide.with(mContext)
                .load(mainData.getBook().get(0).getImg())
                .into(iv1);
        iv1 = (ImageView) helper.getView(R.id.iv_voice_top);
        Glide.with(mContext)
                .load(mainData.getBook().get(1).getImg())
                .into(iv1);

        iv1 = (ImageView) helper.getView(R.id.iv_voice_bottom);
        Glide.with(mContext)
                .load(mainData.getBook().get(2).getImg())
                .into(iv1);

        voice_title = (TextView) helper.itemView.findViewById(R.id.voice_title);

        String title = mainData.getTitle();
        if (title.length() > 14) {
            title = title.substring(0, 13) + "...";

        }
        voice_title.setText(title);

        // helper.setText returns the holder, so the six texts chain. Each name and info pair goes
        // to the slot whose cover was loaded above.
        helper.setText(R.id.tv_voice_left, mainData.getBook().get(0).getAlbum_name())
                .setText(R.id.tv_voice_leftsub, mainData.getBook().get(0).getAlbum_info())
                .setText(R.id.tv_title1, mainData.getBook().get(1).getAlbum_name())
                .setText(R.id.tv_subtitle1, mainData.getBook().get(1).getAlbum_info())
                .setText(R.id.tv_title2, mainData.getBook().get(2).getAlbum_name())
                .setText(R.id.tv_subtitle2, mainData.getBook().get(2).getAlbum_info());

        helper.getView(R.id.ll_voice_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsCallback != null) {
                    detailsCallback.onClick((VoiceMainData.BooklistBean.BookBean) mainData.getBook().get(0));
                }
            }
        });
        helper.getView(R.id.rl_voice_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsCallback != null) {
                    detailsCallback.onClick((VoiceMainData.BooklistBean.BookBean) mainData.getBook().get(1));
                }
            }
        });
        helper.getView(R.id.rl_voice_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsCallback != null) {
                    detailsCallback.onClick((VoiceMainData.BooklistBean.BookBean) mainData.getBook().get(2));
                }
            }
        });

        // Only the "more" header is set up for this layout.
        addHeader(helper, mainData, null);
    }

    /**
     * Turns a "change" response into the row's new contents. Each DataBean's fields are copied one
     * by one into a new BookBean, and the whole list then replaces the inner adapter's data
     * through setNewData. An empty response leaves the row with no books. The cast requires the
     * RecyclerView's adapter to be a BaseQuickAdapter.
     */
    private void refreshChangeData(RecyclerView recyclerView, VoiceBookMoreBean voiceBookMoreBean) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();

        List<VoiceBookMoreBean.DataBean> dataList = voiceBookMoreBean.getData();
        List<VoiceMainData.BooklistBean.BookBean> bookBeans = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            VoiceMainData.BooklistBean.BookBean bookBean = new VoiceMainData.BooklistBean.BookBean();
            bookBean.setId(dataList.get(i).getId());
            bookBean.setColumn_id(dataList.get(i).getColumn_id());
            bookBean.setAlbum_name(dataList.get(i).getAlbum_name());
            bookBean.setAlbum_info(dataList.get(i).getAlbum_info());
            bookBean.setImg(dataList.get(i).getImg());
            bookBean.setAuthor(dataList.get(i).getAuthor());
            bookBean.setState_id(dataList.get(i).getState_id());
            bookBean.setWords_num(dataList.get(i).getWords_num());
            bookBean.setP_cate_id(dataList.get(i).getP_cate_id());
            bookBean.setCate_name(dataList.get(i).getCate_name());
            bookBean.setClicks_all(dataList.get(i).getClicks_all());
            bookBeans.add(bookBean);

        }
        adapter.setNewData(bookBeans);

    }



    /**
     * Passes the id and the stored context on to NovelModel's getVoiceBookDetail.
     */
    private void goVoiceBookDetails(String id) {
        NovelModel.getInstance().getVoiceBookDetail(mContext,id);
    }

    /**
     * Implemented by the host screen; its single parameter carries the tapped BookBean from
     * whichever row and slot was tapped.
     */
    public interface OnClickDetailsCallback{
        void onClick(VoiceMainData.BooklistBean.BookBean toString);
    }

    /**
     * Shows the "more" header when isMore is 1 and the "change" footer when isChange is 1; any
     * other value sets GONE, so the view takes no space. For example, isMore 1 with isChange 0
     * shows the header and removes the footer. changeView is the view that "change" results are
     * written into.
     */
    private void addHeaderFooter(BaseViewHolder helper, final VoiceMainData.BooklistBean mainData, View changeView) {
        int headerPosition = mainData.getIsMore() == 1 ? View.VISIBLE : View.GONE;
        int footerPosition = mainData.getIsChange() == 1 ? View.VISIBLE : View.GONE;

        helper.itemView.findViewById(R.id.voice_header).setVisibility(headerPosition);
        helper.itemView.findViewById(R.id.voice_footer).setVisibility(footerPosition);
        // The more link opens VoiceBookMoreActivity and passes the row's booklist id and title as
        // the extras "Booklist_id" and "Booklist_title".
        helper.itemView.findViewById(R.id.voice_header).findViewById(R.id.tv_voice_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick:点击更多 " + mainData.getBooklist_id());
                Intent intent = new Intent(mContext, VoiceBookMoreActivity.class);
                intent.putExtra("Booklist_id", mainData.getBooklist_id());
                intent.putExtra("Booklist_title", mainData.getTitle());
                mContext.startActivity(intent);
            }
        });
        helper.itemView.findViewById(R.id.voice_footer).findViewById(R.id.tv_voice_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick:点击换一换 " + mainData.getBooklist_id());
                // The booklist id is made a string by concatenation, and the other arguments are
                // passed through as given. The callback writes into the helper and changeView
                // captured when the click listener was set.
                NovelModel.getInstance().getVoiceBooklistAll(mContext, mainData.getBooklist_id() + "", "1", "2", "6", new IChangeCallback() {
                    @Override
                    public void OnChange(VoiceBookMoreBean voiceBookMoreBean) {  //接口数据返回 ,刷新数据
                        // A RecyclerView gets its whole list replaced. Otherwise the response
                        // fills the three fixed slots of the type-2 layout, which needs at least
                        // three results.
                        if (changeView instanceof RecyclerView) {
                            refreshChangeData((RecyclerView) changeView, voiceBookMoreBean);
                        } else {
                            ImageView iv1 = (ImageView) helper.getView(R.id.iv_voice_left);
                            Glide.with(mContext)
                                    .load(voiceBookMoreBean.getData().get(0).getImg())
                                    .into(iv1);
                            iv1 = (ImageView) helper.getView(R.id.iv_voice_top);
                            Glide.with(mContext)
                                    .load(voiceBookMoreBean.getData().get(1).getImg())
                                    .into(iv1);

                            iv1 = (ImageView) helper.getView(R.id.iv_voice_bottom);
                            Glide.with(mContext)
                                    .load(voiceBookMoreBean.getData().get(2).getImg())
                                    .into(iv1);

                            helper.setText(R.id.tv_voice_left, voiceBookMoreBean.getData().get(0).getAlbum_name())
                                    .setText(R.id.tv_voice_leftsub, voiceBookMoreBean.getData().get(0).getAlbum_info())
                                    .setText(R.id.tv_title1, voiceBookMoreBean.getData().get(1).getAlbum_name())
                                    .setText(R.id.tv_subtitle1, voiceBookMoreBean.getData().get(1).getAlbum_info())
                                    .setText(R.id.tv_title2, voiceBookMoreBean.getData().get(2).getAlbum_name())
                                    .setText(R.id.tv_subtitle2, voiceBookMoreBean.getData().get(2).getAlbum_info());

                            // In this branch, taps open VoiceDetailsActivity directly from the
                            // application context, with BOOKID and BOOKPIC extras, and set its
                            // static fromWhichBook. They do not go through detailsCallback as the
                            // original type-2 handlers do.
                            helper.getView(R.id.ll_voice_left).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ReaderApplication.context, VoiceDetailsActivity.class);
                                    intent.putExtra("BOOKID", voiceBookMoreBean.getData().get(0).getId() + "");
                                    intent.putExtra("BOOKPIC", voiceBookMoreBean.getData().get(0).getImg());
                                    VoiceDetailsActivity.fromWhichBook = "" + voiceBookMoreBean.getData().get(0).getId();
                                    ReaderApplication.context.startActivity(intent);
                                }
                            });
                            helper.getView(R.id.rl_voice_top).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ReaderApplication.context, VoiceDetailsActivity.class);
                                    intent.putExtra("BOOKID", voiceBookMoreBean.getData().get(1).getId() + "");
                                    intent.putExtra("BOOKPIC", voiceBookMoreBean.getData().get(1).getImg());
                                    VoiceDetailsActivity.fromWhichBook = voiceBookMoreBean.getData().get(1).getId() + "";
                                    ReaderApplication.context.startActivity(intent);
                                }
                            });
                            helper.getView(R.id.rl_voice_bottom).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ReaderApplication.context, VoiceDetailsActivity.class);
                                    intent.putExtra("BOOKID", voiceBookMoreBean.getData().get(2).getId() + "");
                                    intent.putExtra("BOOKPIC", voiceBookMoreBean.getData().get(2).getImg());
                                    VoiceDetailsActivity.fromWhichBook = voiceBookMoreBean.getData().get(2).getId() + "";
                                    ReaderApplication.context.startActivity(intent);
                                }
                            });


                        }
                    }
                }, 1001);
            }
        });
    }

    /**
     * Passed to NovelModel.getVoiceBooklistAll by the "change" click; OnChange receives the
     * fetched batch meant for that row.
     */
    public interface IChangeCallback {
        public void OnChange(VoiceBookMoreBean voiceBookMoreBean);

    }

    /**
     * Header-only counterpart of addHeaderFooter, used by types 2, 5 and 7. It sets the header's
     * visibility from isMore and sets up the same "more" click, and it leaves the footer as
     * inflated.
     */
    private void addHeader(BaseViewHolder helper, final VoiceMainData.BooklistBean mainData, View hasFooter) {
        int headerPosition = mainData.getIsMore() == 1 ? View.VISIBLE : View.GONE;
        helper.itemView.findViewById(R.id.voice_header).setVisibility(headerPosition);
        helper.itemView.findViewById(R.id.voice_header).findViewById(R.id.tv_voice_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick:点击更多 " + mainData.getBooklist_id());
                Intent intent = new Intent(mContext, VoiceBookMoreActivity.class);
                intent.putExtra("Booklist_id", mainData.getBooklist_id());
                intent.putExtra("Booklist_title", mainData.getTitle());
                mContext.startActivity(intent);
            }
        });

    }
}
