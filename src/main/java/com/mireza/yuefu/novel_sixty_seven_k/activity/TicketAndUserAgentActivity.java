package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.UriPathUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * @describe 版权声明、用户协议
 */
public class TicketAndUserAgentActivity extends BaseSwipeNoFragmentActivity {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;   //头部
    @BindView(R.id.tv_user_agent)
    TextView tv_user_agent;  //协议内容

    /**
     * Copied from the intent extra in getIntentData; stays null when the extra is absent.
     */
    String type;  // 0 版权    1  应用用户协议

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_ticket_agent);
        // The returned Unbinder goes into the inherited unbind field so onDestroy can release the
        // bound views.
        unbind = ButterKnife.bind(this);
        getIntentData();
        setTitleView();
        setListeners();
        setText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; the binding class throws if this runs twice, so it belongs
        // only here.
        unbind.unbind();
    }

    //方式二
    private void setAgentText() {
        AssetManager am = getAssets();
        InputStream is = null;
        String size = "";
        try {
            if ("0".equals(type)) {
                is = am.open("copyright.txt");
            } else if ("1".equals(type)) {
                is = am.open("agree_new.txt");
            }
            size = UriPathUtil.getString(is);
            tv_user_agent.setText(size);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setText() {
        try {
            String apptxt = "";
            if ("0".equals(type)) {
                apptxt = readAssertResource(getApplicationContext(), "copyright.txt");
            } else if ("1".equals(type)) {
                apptxt = readAssertResource(getApplicationContext(), "agree_new.txt");
            }
            tv_user_agent.setText(apptxt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole asset as text, or an empty string when the asset cannot be opened; the
     * IOException is only printed.
     */
    public static String readAssertResource(Context context, String strAssertFileName) {
        AssetManager assetManager = context.getAssets();
        String strResponse = "";
        try {
            InputStream ims = assetManager.open(strAssertFileName);
            strResponse = getStringFromInputStream(ims);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strResponse;
    }

    /**
     * Reads with the platform default charset and appends "\n" after every line, so "a\r\nb" comes
     * back as "a\nb\n"; a read error part-way returns the lines read so far.
     */
    private static String getStringFromInputStream(InputStream a_is) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            br = new BufferedReader(new InputStreamReader(a_is));
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
        } finally {
            if (br != null) {
                try {
                    // Closing the reader also closes the asset stream passed in.
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();
    }

    private void setListeners() {
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setTitleView() {
        String namestr = "";
        if ("1".equals(type)) {
            namestr = "用户协议与隐私政策";
        } else namestr = "版权声明";

        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText(namestr);
    }

    private void getIntentData() {
        type = getIntent().getStringExtra("type");
    }
}
