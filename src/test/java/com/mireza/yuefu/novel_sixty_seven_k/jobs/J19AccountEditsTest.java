/*
 * Walks a logged-in user through the user info page, which MeDetailsActivity opens with position
 * -2, against the stub server. The nickname is changed through a popup and the avatar through a
 * direct onActivityResult call with a temp file. The password and phone screens are then reached
 * with follow(). Each step awaits the event the app posts and checks user, the server's record,
 * which the store updates in place; some steps also check SharedPrefsUtil or the page's text.
 * events is cleared before each action whose reply is awaited.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.UpdatePwdActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.UpdateTelActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventChangeHeader;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCorrectNickName;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCode;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventUpdatePasswordOrPhone;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventUpdatePasswordOrPhoneIOE;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.UserInfoFragment;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J19: from the user info screen a logged-in user changes the nickname and the avatar (an upload),
 * then the password (a wrong old password is refused) and the phone (with a text-message code).
 */
@RunWith(RobolectricTestRunner.class)
public class J19AccountEditsTest {

    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void nicknameAvatarPasswordAndPhone() throws Exception {
        StubServer server = JobTestSupport.server();
        JSONObject user = server.store.user("1");
        // uid and nickname are stored before the screen is built, so the page opens as logged in.
        SharedPrefsUtil.putValue("uid", "1");
        SharedPrefsUtil.putValue("nick_name", "书友一号");
        MeDetailsActivity details = Robolectric.buildActivity(MeDetailsActivity.class,
                new Intent().putExtra("position", -2)).setup().get();
        // The fragment attaches after setup, so the test waits for info() to find one with a view.
        JobTestSupport.waitUntil("user info", () -> info(details) != null);
        Fragment info = info(details);

        info.getView().findViewById(R.id.ll_user_nick_name).performClick();
        // The nickname editor is a popup window, taken from the application's shadow; et2 is its
        // field and tv_sure confirms.
        PopupWindow popup = shadowOf(ReaderApplication.getsInstance()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et2)).setText("夜读人");
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        events.await(EventCorrectNickName.class);
        assertEquals("夜读人", user.getString("nickname"));
        assertEquals("夜读人", text(info.getView().findViewById(R.id.tv_user_name)));

        // The picture the gallery hands back is uploaded.
        byte[] chosen = Files.readAllBytes(new File("stubs/server/files/cover.png").toPath());
        // Copied to a temp file so the result carries a file Uri, as a picture chosen from the
        // gallery would.
        File picture = File.createTempFile("head", ".png");
        Files.write(picture.toPath(), chosen);
        // Robolectric runs no picker, so the result is delivered straight to the fragment with
        // request code 100 and RESULT_OK.
        info.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The one path from the event is checked in three places: the server record, the stored
        // preference, and what the server serves at it.
        String path = events.await(EventChangeHeader.class).getPath();
        assertEquals(path, user.getString("headpic"));
        assertEquals(path, SharedPrefsUtil.getValue("path", ""));
        // A real HTTP fetch of the path must return the exact bytes that were chosen.
        assertArrayEquals("the address serves the chosen picture", chosen,
                new OkHttpClient().newCall(new Request.Builder().url(path).build()).execute().body().bytes());

        info.getView().findViewById(R.id.ll_user_update_pwd).performClick();
        UpdatePwdActivity pwd = follow(details, UpdatePwdActivity.class);
        // reader2027 is refused with the message below, and the password is left as reader2026.
        changePassword(pwd, "reader2027");
        assertEquals("原密码错误", events.await(EventUpdatePasswordOrPhoneIOE.class).getMsg());
        assertEquals("reader2026", user.getString("password"));
        changePassword(pwd, "reader2026");
        // Type 0 marks a password change; the phone change further on reports type 1.
        assertEquals(0, events.await(EventUpdatePasswordOrPhone.class).getType());
        assertEquals("nightread88", user.getString("password"));
        // The screen closes after a successful change.
        assertTrue(pwd.isFinishing());

        // Cleared by hand here, since no helper runs before the phone steps.
        events.clear();
        info.getView().findViewById(R.id.ll_user_update_tel).performClick();
        UpdateTelActivity tel = follow(details, UpdateTelActivity.class);
        ((TextView) tel.findViewById(R.id.et_user_name)).setText("13600136000");
        tel.findViewById(R.id.tv_get_code).performClick();
        // Asking for a code on this screen posts status 2, where the register page posts 0.
        assertEquals(2, events.await(EventGetPhoneCode.class).getStatus());
        ((TextView) tel.findViewById(R.id.et_user_password)).setText("246810");
        // The code is sent with bt_login, and the server's phone changes once it is accepted.
        tel.findViewById(R.id.bt_login).performClick();
        assertEquals(1, events.await(EventUpdatePasswordOrPhone.class).getType());
        assertEquals("13600136000", user.getString("phone"));
        assertTrue(tel.isFinishing());
    }

    /**
     * Clears the events, types the given old password, and types nightread88 as both the new
     * password and its repeat.
     */
    private void changePassword(UpdatePwdActivity pwd, String old) {
        events.clear();
        ((TextView) pwd.findViewById(R.id.et_user_name_old)).setText(old);
        ((TextView) pwd.findViewById(R.id.et_user_name)).setText("nightread88");
        ((TextView) pwd.findViewById(R.id.et_user_password)).setText("nightread88");
        pwd.findViewById(R.id.bt_next).performClick();
    }

    /**
     * Returns the user info fragment only once its view exists, and null until then.
     */
    private static Fragment info(MeDetailsActivity details) {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserInfoFragment && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Robolectric.buildActivity builds type whatever the intent names, so the class check is what
     * proves that the click opened that screen.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
