package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.book_pager_pdf.PDFViewPager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

public class ReadPDFActivity extends BaseSwipeNoFragmentActivity {

    @BindView(R.id.llPdfRoot)
    LinearLayout llPdfRoot;

    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_pdf);
        // Binding must follow setContentView and come before setTitle, which writes into
        // tv_title_view_name.
        ButterKnife.bind(this);
        setTitle();
        loadPDF();
    }

    private void loadPDF() {
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            String filePath = Uri.decode(getIntent().getDataString().replace("file://", ""));
            PDFViewPager pdfViewPager = new PDFViewPager(this, filePath);
            llPdfRoot.addView(pdfViewPager);
        }
    }
    private void setTitle() {
        String filePath = Uri.decode(getIntent().getDataString().replace("file://", ""));
        int start = filePath.lastIndexOf("/") + 1;
        int end = filePath.lastIndexOf(".");
        // The title is the text after the last slash, up to the last dot: "/sdcard/Book.pdf" gives
        // "Book". In "/sdcard/a.b/novel" the last dot comes before the last slash (end 9 < start
        // 12), so the whole "novel" is kept.
        String title = filePath.substring(start, end < start ? filePath.length() : end);
        tv_title_view_name.setText(title);
    }
}
