/*
 * Drives the wallet pages of MeDetailsActivity in Robolectric against the stub server for user 1.
 * The wallet and recharge pages are opened together with position 7 and status 1. The test checks
 * the balance and the recharge options, and then a payment that stays unpaid. It clicks the
 * wallet's rows to switch the pager to the recharge, spending and tip history pages. Each load is
 * awaited through its event before its rows are read, with page() to find a pager page and row()
 * to wait for a laid-out row. Spending records are seeded into the store first so that the
 * spending page has rows to sum.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDsHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRecharge;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRecordHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWallet;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWalletRechargeHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWechatPayIOE;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.DsFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.RechargeHistoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.RecordHistoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J21: the wallet shows the balance; a recharge stays unpaid; recharge, spending and tip history list what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class J21WalletTest {

    @Test
    public void rechargeStaysUnpaidAndTheHistoriesListTheServersRecords() throws Exception {
        StubServer server = JobTestSupport.server();
        // User 1 is taken as logged in, and the records below all belong to this user.
        SharedPrefsUtil.putValue("uid", "1");
        // Two paid chapters of book 101 bought earlier, as the reader's buying keeps them.
        for (String chapter : new String[]{"1004", "1005"}) {
            // Two purchases of 10 each for book 101; the spending row sums them as 2 chapters and
            // 20.
            server.store.list("spending").add(new JSONObject().fluentPut("uid", "1").fluentPut("album_id", "101")
                    .fluentPut("chapter_id", chapter).fluentPut("yuebi", "10").fluentPut("createtime", "2026-12-08 10:00:00"));
        }
        // Local to the test and closed in finally, so it is closed even when an assertion fails.
        JobTestSupport.Events events = new JobTestSupport.Events();
        try {
            // Status 1 opens the wallet's recharge page; the wallet page beside it loads too.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeDetailsActivity.class)
                    .putExtra("position", 7).putExtra("status", 1);
            MeDetailsActivity activity = Robolectric.buildActivity(MeDetailsActivity.class, intent).setup().get();
            events.await(EventWallet.class);
            assertEquals("50阅币", text(activity, R.id.tv_wallet_header));
            assertEquals("月票:2张", text(activity, R.id.tv_wallet_yp));
            events.await(EventRecharge.class);
            // The recharge page lists 5 options once its data has arrived.
            assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv_recharge)).getAdapter().getItemCount());

            // The payment method is picked before paying.
            activity.findViewById(R.id.ll_wechat).performClick();
            activity.findViewById(R.id.bt_pay).performClick();
            // The payment reports as unfinished, and the balance stays 50.
            assertEquals("支付未完成，充值未到账", events.await(EventWechatPayIOE.class).getMsg());
            assertEquals("50", server.store.user("1").getString("money"));

            // The wallet's rows switch the pager to each history page.
            activity.findViewById(R.id.rl_wallet_recharge_history).performClick();
            // The rows below are read only after the history has loaded.
            events.await(EventWalletRechargeHistory.class);
            View order = row(page(activity, RechargeHistoryFragment.class), 1);
            // Row 1, the second recharge record, shows 6 and a failed status.
            assertEquals("6", text(order, R.id.tv_recharge_history_money));
            assertEquals("充值失败", text(order, R.id.tv_recharge_history_status));

            activity.findViewById(R.id.rl_wallet_free_history).performClick();
            events.await(EventRecordHistory.class);
            // Row 0 joins both seeded purchases of book 101: 2 chapters, and 10 + 10 = 20 spent.
            View spent = row(page(activity, RecordHistoryFragment.class), 0);
            assertEquals("星河剑主", text(spent, R.id.tv_male_book_name));
            assertEquals("购入2章", text(spent, R.id.tv_male_author));
            assertEquals("-20阅币", text(spent, R.id.tv_male_author2));

            activity.findViewById(R.id.rl_wallet_ds_history).performClick();
            events.await(EventDsHistory.class);
            RecyclerView tips = page(activity, DsFragment.class).findViewById(R.id.rv_wallet_recharge);
            // 3 rows: user 1's two tips, plus the list's footer.
            assertEquals("user 1's two tips and the footer", 3, tips.getAdapter().getItemCount());
            assertEquals("剑来天外", text(row(page(activity, DsFragment.class), 0), R.id.tv_ds_history_book_name));
        } finally {
            events.close();
        }
    }

    /**
     * Searches the whole decor view, so fields on any pager page that is attached can be found.
     */
    static String text(MeDetailsActivity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the page of type in the activity's pager. */
    static View page(MeDetailsActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The laid-out row at position of the page's list. */
    static View row(View page, int position) {
        // Every history page keeps its list under the same id, rv_wallet_recharge.
        RecyclerView list = page.findViewById(R.id.rv_wallet_recharge);
        // The row exists only once the list has laid it out, so the test waits for its holder.
        JobTestSupport.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // isShown checks that the row and all its parents are visible, which holds only on the
        // page the pager is showing.
        assertTrue(row.isShown());
        return row;
    }
}
