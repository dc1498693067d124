/*
 * Opens a web page in an in-app WebView under a title bar, with a progress bar and a loading view.
 * The loading view covers the page until it finishes, or shows a failure with a retry that
 * reloads. The address comes from the "url" extra and, when the "pay" extra is true, is first
 * passed through billingUrl. A failure flag inside the WebViewClient keeps the failure view up
 * when onPageFinished follows an error. Subclasses swap the layout through getLayoutId.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

/**
 * In-app web page: loads the "url" extra under the "title" extra (the page's own title when none
 * is given). With the "pay" extra set the page is a billing page (VIP, recharge, shop): see
 * billingUrl. Billing is not rebuilt, so no payment completes here.
 */
public class WebActivity extends BaseSwipeNoFragmentActivity {

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.pb_web_view)
    ProgressBar pb_web_view;
    @BindView(R.id.load_view)
    LoadView load_view;
    /**
     * This is nullable because a layout from getLayoutId may lack this view, and ButterKnife then
     * leaves the field null.
     */
    @BindView(R.id.tv_title_view_right)
    @Nullable
    TextView tv_title_view_right;

    /**
     * The title is held so the chrome client can tell whether one was passed; null means the
     * page's own title is shown.
     */
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        // getLayoutId is called here, so a subclass override chooses the layout before any view is
        // bound.
        setContentView(getLayoutId());
        unbind = ButterKnife.bind(this);

        String url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The billing rewrite happens before loading, so with "pay" set a foreign pay address is
        // never requested itself.
        if (getIntent().getBooleanExtra("pay", false)) {
            url = billingUrl(url);
        }
        if (title != null) {
            tv_title_view_name.setText(title);
        }
        if (tv_title_view_right != null) {
            tv_title_view_right.setVisibility(View.GONE);
        }
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setWebView();
        // The loading view is shown before the load starts and is hidden by onPageFinished; its
        // retry reloads the page in the same WebView.
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                webView.reload();
            }
        });
        webView.loadUrl(url);
    }

    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * A page of the app's server stays as it is; any other pay address ("https://host/#/czapp?uid=1")
     * opens the server's pay page, files/pay.html, which completes no payment.
     */
    static String billingUrl(String url) {
        // A url is kept when it is null or when it starts with Constant.getUrl(""). Any other url
        // is replaced by Constant.getUrl("files/pay.html").
        return url == null || url.startsWith(Constant.getUrl("")) ? url : Constant.getUrl("files/pay.html");
    }

    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Set when the main page fails, so that onPageFinished keeps the failure shown.
            boolean failed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page start clears the flag, so an earlier failure does not keep a later
                // successful load covered.
                failed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also runs after a failed load, and without the flag it would hide
                // the failure view and its retry.
                if (!failed) {
                    load_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The flag is set before the failure view is shown, so the onPageFinished call
                // that follows leaves it in place.
                failed = true;
                load_view.setVisibility(View.VISIBLE);
                load_view.setLoadFailed(WebActivity.this);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_web_view.setProgress(newProgress);
                // The bar shows while progress is below 100 and hides once the page reports 100.
                pb_web_view.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == null && !TextUtils.isEmpty(pageTitle)) {
                    tv_title_view_name.setText(pageTitle);
                }
            }
        });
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
