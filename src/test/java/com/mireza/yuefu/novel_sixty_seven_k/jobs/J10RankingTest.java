/*
 * Covers the male ranking page, the whole-ranking details screen, the ranking overview and a
 * tabbed ranking's total tab. The tests build activities from intents carrying column_id "1", read
 * fragments through J09CategoryTest.find and read text through J09CategoryTest.texts. They poll
 * with waitUntil until rows appear, because the pages fill after their data arrives. The h1600dp
 * qualifier makes the screen tall enough for every row checked to be laid out, since texts sees
 * only laid-out views. Navigation is followed by building the next activity from the intent the
 * click recorded.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.RankingNewsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.RankingNewsDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.RankingNewsTwoActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsHeader;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingRightCate;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingCateFirstFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingNewsCateFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingNewsCateInterFragmentThree;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingNewsNoCateFragment;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J10: the male ranking page shows the six rankings and the best-rated books (the top three in
 * the header, the rest numbered from 4); "more" opens the whole ranking, best first. A ranking
 * with week, month and total tabs loads a tab when it is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class J10RankingTest {

    /**
     * Shared per test instance, closed after each test.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void rankingPageAndAWholeRanking() throws Exception {
        JobTestSupport.server();
        // As the bookstore's first nav icon opens it.
        Intent intent = new Intent().putExtra("column_id", "1");
        RankingNewsTwoActivity ranking = Robolectric.buildActivity(RankingNewsTwoActivity.class, intent).setup().get();
        events.await(EventRankingNewsHeader.class);
        RecyclerView kinds = ranking.findViewById(R.id.gv_category_rk);
        // Waits until all six ranking names are laid out; fewer children would hide names from the
        // check that follows.
        JobTestSupport.waitUntil("ranking names", () -> kinds.getChildCount() == 6);
        assertEquals("男生·榜单", ((TextView) ranking.findViewById(R.id.tv_title_view_name)).getText().toString());
        assertTrue(J09CategoryTest.texts(kinds).containsAll(List.of("精品榜", "推荐榜", "完本榜")));

        // 精品榜 of the male channel by grade: 星河剑主, 都市修真录, 龙骑少年 on top, then 剑来天外.
        RankingCateFirstFragment first = J09CategoryTest.find(ranking.getSupportFragmentManager().getFragments(),
                RankingCateFirstFragment.class);
        RecyclerView rows = first.getView().findViewById(R.id.gv_category_content_ohter);
        // Row numbering starts at 4 because the top three sit in the header.
        JobTestSupport.waitUntil("ranking rows", () -> J09CategoryTest.texts(rows).contains("4.剑来天外"));
        // Three items: the header at position 0, the rest of the ranking, and the row at position
        // 2 holding the "more" view used below.
        assertEquals(1 + 1 + 1, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_start_rk_more).performClick();
        Intent more = shadowOf(ranking).getNextStartedActivity();
        assertEquals(RankingNewsDetailsActivity.class.getName(), more.getComponent().getClassName());
        RankingNewsDetailsActivity details = Robolectric.buildActivity(RankingNewsDetailsActivity.class, more).setup().get();
        // The details event carries all four male books of this ranking.
        assertEquals(4, events.await(EventRankingRightCate.class).getBookRankingRightAll().getSum().size());
        assertEquals("男生 · 精品榜", ((TextView) details.findViewById(R.id.tv_title_view_name)).getText().toString());
        RankingNewsNoCateFragment whole = J09CategoryTest.find(details.getSupportFragmentManager().getFragments(),
                RankingNewsNoCateFragment.class);
        RecyclerView list = whole.getView().findViewById(R.id.rv_ranking_no_cate_right);
        JobTestSupport.waitUntil("whole ranking", () -> list.getChildCount() >= 4);
        List<String> names = J09CategoryTest.texts(list);
        assertTrue(names.containsAll(List.of("星河剑主", "都市修真录", "龙骑少年", "剑来天外")));
        assertTrue(names.indexOf("星河剑主") < names.indexOf("都市修真录"));
        assertTrue(names.indexOf("龙骑少年") < names.indexOf("剑来天外"));
        // A female-channel book must not appear in a male ranking.
        assertFalse(names.contains("长安月下"));

        // On the 完本榜 tab, the header's "全部 >" opens that whole ranking.
        kinds.getChildAt(5).performClick();
        // This "more" view is looked up on the activity, so it is the header's, not the one in the
        // row clicked earlier.
        ranking.findViewById(R.id.ll_start_rk_more).performClick();
        details = Robolectric.buildActivity(RankingNewsDetailsActivity.class, shadowOf(ranking).getNextStartedActivity()).setup().get();
        assertEquals("男生 · 完本榜", ((TextView) details.findViewById(R.id.tv_title_view_name)).getText().toString());
        // find throws when the tabbed fragment is missing, so reaching the check already proves it
        // is present.
        assertTrue(J09CategoryTest.find(details.getSupportFragmentManager().getFragments(), RankingNewsCateFragment.class) != null);
    }

    @Test
    public void aHeaderPageOpensTheBookItNames() throws Exception {
        StubServer server = JobTestSupport.server();
        // The male ranking page, as the bookstore's first nav icon opens it; 精品榜 shows first.
        Intent intent = new Intent().putExtra("column_id", "1");
        RankingNewsTwoActivity ranking = Robolectric.buildActivity(RankingNewsTwoActivity.class, intent).setup().get();
        // The page is added once the ranking names have arrived.
        JobTestSupport.waitUntil("精品榜", () -> ranking.getSupportFragmentManager().getFragments().stream()
                .anyMatch(RankingCateFirstFragment.class::isInstance));
        RankingCateFirstFragment first = J09CategoryTest.find(ranking.getSupportFragmentManager().getFragments(),
                RankingCateFirstFragment.class);
        RecyclerView rows = first.getView().findViewById(R.id.gv_category_content_ohter);
        JobTestSupport.waitUntil("ranking header", () -> J09CategoryTest.texts(rows).contains("星河剑主"));

        // Tapping the header's current page opens the book named under it.
        View header = rows.findViewHolderForAdapterPosition(0).itemView;
        // The name under the pager's current page is read first, so the expected id can be looked
        // up in the store by that name.
        String shown = ((TextView) header.findViewById(R.id.tv_book_name_vp)).getText().toString();
        // The pager is touched through JobTestSupport.tap rather than performClick.
        JobTestSupport.tap(header.findViewById(R.id.vp));
        Intent opened = shadowOf(ranking).getNextStartedActivity();
        assertEquals(NovelDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent's "id" extra must equal the id the stub store holds for the book with
        // that album_name.
        assertEquals(server.store.find("books", "album_name", shown).getString("id"), opened.getStringExtra("id"));
    }

    @Test
    public void theRankingOverviewListsTheBooksAfterTheTopThree() throws Exception {
        JobTestSupport.server();
        // As a caller would open it for the male column.
        Intent intent = new Intent().putExtra("column_id", "1");
        RankingNewsActivity overview = Robolectric.buildActivity(RankingNewsActivity.class, intent).setup().get();
        RecyclerView rows = overview.findViewById(R.id.gv_category_content_ohter);
        // Here 剑来天外 is numbered 5 and 龙骑少年 4, unlike the ranking page, where 剑来天外 is 4.
        JobTestSupport.waitUntil("overview rows", () -> J09CategoryTest.texts(rows).contains("5.剑来天外"));
        // The top three are left out; the list goes on from the fourth.
        assertTrue(J09CategoryTest.texts(rows).contains("4.龙骑少年"));
    }

    @Test
    public void aTabbedRankingShowsItsTotalTab() throws Exception {
        JobTestSupport.server();
        // As the 完本榜 page's "more" row opens it.
        Intent intent = new Intent().putExtra("column_id", "1").putExtra("rank_id", "8").putExtra("title", "完本榜")
                .putExtra("position", 2).putExtra("type", "2");
        RankingNewsDetailsActivity details = Robolectric.buildActivity(RankingNewsDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.rb_ranking_total).performClick();
        // The total tab is a child fragment of the tabbed ranking fragment, found in two steps.
        Fragment total = J09CategoryTest.find(J09CategoryTest.find(details.getSupportFragmentManager().getFragments(),
                RankingNewsCateFragment.class).getChildFragmentManager().getFragments(), RankingNewsCateInterFragmentThree.class);
        JobTestSupport.waitUntil("total tab", () -> J09CategoryTest.texts(total.getView()).contains("剑来天外"));
        // Only completed books of the male channel, most read first.
        List<String> names = J09CategoryTest.texts(total.getView());
        // Most-read order, with the >= 0 guard so a missing book cannot pass as "before".
        assertTrue(names.indexOf("都市修真录") >= 0 && names.indexOf("都市修真录") < names.indexOf("剑来天外"));
        assertFalse(names.contains("星河剑主"));
    }
}
