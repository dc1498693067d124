/*
 * Checks two uses of WebActivity against the stub server. The first part opens the audiobook tab,
 * clicks each banner page and keeps the last intent that is aimed at WebActivity. It then fetches
 * the address that screen loaded over a real URL connection and looks for the server's page text.
 * The second part builds WebActivity with pay intents and reads the address its WebView was asked
 * to load: the VIP address gives the server's files/pay.html, while a shop page named by the
 * server loads unchanged.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceMainAll;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceFragment;
import com.youth.banner.Banner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J31: a banner naming a web page opens it in the app's web screen, served by the server; the VIP
 * pay page opens the server's pay page, which completes no payment.
 */
@RunWith(RobolectricTestRunner.class)
public class J31WebPagesTest {

    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void bannerPageAndPayPage() throws Exception {
        JobTestSupport.server();
        SharedPrefsUtil.putValue("first_enter", false);
        SharedPrefsUtil.putValue("uid", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_voice)).performClick();
        events.await(EventVoiceMainAll.class);
        Intent page = null;
        // The banner's first child is its ViewPager; every page is clicked, and a click that
        // starts nothing or starts another screen leaves page as it was.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VoiceFragment) {
                ViewPager pages = (ViewPager) ((Banner) fragment.getView().findViewById(R.id.banner)).getChildAt(0);
                for (int i = 0; i < pages.getChildCount(); i++) {
                    pages.getChildAt(i).performClick();
                    // Each click's intent is taken as it comes, since getNextStartedActivity
                    // removes it and a later read would miss it.
                    Intent next = shadowOf(main).getNextStartedActivity();
                    page = next != null && next.getComponent().getClassName().equals(WebActivity.class.getName()) ? next : page;
                }
            }
        }
        assertNotNull("a banner opens the web screen", page);
        // The page is fetched from the server, since the shadow WebView only records the address
        // and never loads it.
        assertTrue(fetch(shown(page)).contains("听书活动"));

        // The me tab's "open VIP" as it sends it.
        Intent vip = new Intent(main, WebActivity.class).putExtra("url", "http://books.example/home/index/vip/uid/1")
                .putExtra("title", "开通会员").putExtra("pay", true);
        // The VIP address is swapped for the server's pay page, which reports the order as unpaid.
        String payPage = shown(vip);
        assertEquals(Constant.getUrl("files/pay.html"), payPage);
        assertTrue(fetch(payPage).contains("订单未支付"));
        // A pay page the server names itself stays as it is.
        String shop = StubServer.fileUrl("shop.html?token=");
        // The shop address already belongs to the server, so it comes back exactly as given.
        assertEquals(shop, shown(new Intent(main, WebActivity.class).putExtra("url", shop).putExtra("pay", true)));
    }

    /** The address the web screen loads for intent. */
    private static String shown(Intent intent) {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The title is checked only when the intent carries one; the shop intent has none.
        if (intent.hasExtra("title")) {
            assertEquals(intent.getStringExtra("title"), ((TextView) web.findViewById(R.id.tv_title_view_name)).getText().toString());
        }
        // The shadow records the last address passed to the WebView, which is the address the
        // screen chose.
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next returns the whole body
            // as one token, decoded as UTF-8 for the Chinese text.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
