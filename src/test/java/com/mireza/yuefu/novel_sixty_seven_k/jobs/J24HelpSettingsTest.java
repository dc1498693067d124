/*
 * Opens MeDetailsActivity at the customer-service (4), feedback (3) and settings (8) positions and
 * takes the first fragment's view as the page. It clicks controls and checks the outcome in the
 * StubServer's store, in activities followed from started intents, or in HTML fetched over HTTP. A
 * logged-in user is set before each test, and the shared Events is closed after it. follow()
 * checks the class of the next started intent before building that activity, so each screen
 * chained from the last is verified before it is used.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.AboutActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NoticeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.TicketAndUserAgentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAdComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAppVersionCheck;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFeedBack;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventKeFu;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginOut;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.NoticeAdUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J24: customer service shows the server's contacts, feedback reaches the server and the records
 * page the app opens, served by the server, shows it; the settings open about and the user
 * agreement, check the version and log out, and the notice screen shows the server's notice.
 */
@RunWith(RobolectricTestRunner.class)
public class J24HelpSettingsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own Events.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @Before
    public void logIn() {
        SharedPrefsUtil.putValue("uid", "1");
        SharedPrefsUtil.putValue("nick_name", "书友一号");
    }

    @After
    public void close() {
        events.close();
    }

    @Test
    public void customerServiceAndFeedback() throws Exception {
        StubServer server = JobTestSupport.server();
        // The contacts come from the server, so they are read only after EventKeFu arrives.
        View service = page(details(4).get());
        events.await(EventKeFu.class);
        assertEquals("800012345", text(service, R.id.tv_qq));
        assertEquals("400-800-1234", text(service, R.id.tv_phone));

        MeDetailsActivity help = details(3).get();
        View feedback = page(help);
        ((TextView) feedback.findViewById(R.id.et_question_advertise)).setText("第二章的字太小了，希望能放大一些");
        ((TextView) feedback.findViewById(R.id.et_phone)).setText("13800138000");
        // Submits the typed question and phone. After EventFeedBack, the store holds one feedback
        // record carrying uid 1 from prefs and the typed phone, and the activity is finishing.
        feedback.findViewById(R.id.ll_submit_feed_back).performClick();
        events.await(EventFeedBack.class);
        JSONArray stored = server.store.list("account_feedback");
        assertEquals(1, stored.size());
        assertEquals("1", stored.getJSONObject(0).getString("uid"));
        assertEquals("13800138000", stored.getJSONObject(0).getString("tel"));
        assertTrue(help.isFinishing());

        // The page view stays usable after its activity begins finishing. Its records button
        // starts WebActivity, and the URL that activity's WebView loaded is checked.
        feedback.findViewById(R.id.tv_title_view_right).performClick();
        WebView web = follow(help, WebActivity.class).findViewById(R.id.webView);
        String records = shadowOf(web).getLastLoadedUrl();
        assertEquals(Constant.getUrl("home/index/feedback_list/uid/1"), records);
        // The records page for uid 1 contains the submitted text; uid 2 has none, so it shows the
        // empty-records message.
        assertTrue(fetch(records).contains("第二章的字太小了，希望能放大一些"));
        assertTrue(fetch(Constant.getUrl("home/index/feedback_list/uid/2")).contains("暂无反馈记录"));
    }

    @Test
    public void settingsAboutAgreementVersionNoticeAndLogOut() throws Exception {
        StubServer server = JobTestSupport.server();
        MeDetailsActivity settings = details(8).get();
        View page = page(settings);

        page.findViewById(R.id.ll_about).performClick();
        AboutActivity about = follow(settings, AboutActivity.class);
        // The about screen reads as 当前版本1.0. Its tv_deal link then leads to the agreement screen.
        assertEquals("当前版本1.0", text(about.getWindow().getDecorView(), R.id.tv_version_name));
        about.findViewById(R.id.tv_deal).performClick();
        TicketAndUserAgentActivity agreement = follow(about, TicketAndUserAgentActivity.class);
        assertTrue(text(agreement.getWindow().getDecorView(), R.id.tv_user_agent).startsWith("用户协议与隐私政策"));

        page.findViewById(R.id.ll_check).performClick();
        // The version check reply must carry a non-null version name.
        assertNotNull(events.await(EventAppVersionCheck.class).getAppVersion().getName());

        // Built with no extras and before any notice fetch, the screen shows the empty-notice
        // text.
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        assertEquals("暂无公告", text(notice.getWindow().getDecorView(), R.id.tv_notice_content));
        // After EventAdComment, the screen shows the last notice in the store. Its content is
        // stored as HTML, so the expected text is Html.fromHtml's plain rendering of it.
        NoticeAdUtils.getInstance().getAd();
        events.await(EventAdComment.class);
        JSONArray notices = server.store.list("notices");
        assertEquals(Html.fromHtml(notices.getJSONObject(notices.size() - 1).getString("content")).toString(),
                text(notice.getWindow().getDecorView(), R.id.tv_notice_content));

        // Log-out asks for confirmation in a popup. Confirming clears the uid pref to "" and
        // finishes the settings screen.
        page.findViewById(R.id.bt_login_off).performClick();
        shadowOf(ReaderApplication.getsInstance()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_sure).performClick();
        assertNotNull(events.await(EventLoginOut.class));
        assertEquals("", SharedPrefsUtil.getValue("uid", ""));
        assertTrue(settings.isFinishing());
    }

    /**
     * Returns the controller after setup() has run create, start and resume; callers take the
     * activity with get().
     */
    private static org.robolectric.android.controller.ActivityController<MeDetailsActivity> details(int position) {
        return Robolectric.buildActivity(MeDetailsActivity.class, new Intent().putExtra("position", position)).setup();
    }

    /**
     * Waits until the first fragment exists and has a view, which is then taken as the page.
     */
    private static View page(MeDetailsActivity details) {
        JobTestSupport.waitUntil("page", () -> !details.getSupportFragmentManager().getFragments().isEmpty()
                && details.getSupportFragmentManager().getFragments().get(0).getView() != null);
        Fragment fragment = details.getSupportFragmentManager().getFragments().get(0);
        return fragment.getView();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * OkHttp's string() reads the whole body and closes it.
     */
    private static String fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
