/*
 * Loads a web page under a title bar whose root area closes the screen when tapped. The title
 * comes from the "title" extra when one is passed. Otherwise the page's own title fills the bar as
 * the WebChromeClient receives it. Back steps through the page's history before it leaves the
 * screen.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

/**
 * A banner's web page: loads the "url" extra under the "title" extra, or under the page's own
 * title when none is given.
 */
public class BannerWebViewActivity extends BaseSwipeNoFragmentActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_banner_web_view);
        // The binding kept here is released at the end of onDestroy.
        unbind = ButterKnife.bind(this);

        // The title is final so the chrome client below can read it, and a null title is what lets
        // the page's own title take over.
        final String title = getIntent().getStringExtra("title");
        if (title != null) {
            tv_title_view_name.setText(title);
        }
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps followed links loading inside this WebView instead
        // of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // An empty page title is skipped, so the bar is not blanked while the page loads.
                if (title == null && !TextUtils.isEmpty(pageTitle)) {
                    tv_title_view_name.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's own history first and leaves the screen only when there is no
        // history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
        unbind.unbind();
    }
}
