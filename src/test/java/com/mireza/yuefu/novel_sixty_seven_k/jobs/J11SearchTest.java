/*
 * Drives the search screen: hot books first, then two keyword searches whose results are split
 * into per-kind child fragments. Each search sets the text in search_content and clicks the search
 * icon. The test then finds the newest SearchCommonFragment and reads its novel, cartoon or
 * storytelling child through J09CategoryTest.find and texts. A second search replaces the results
 * fragment, so the test waits for a different instance before reading it. The tall qualifier keeps
 * the rows checked laid out.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SearchActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchCommon;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchCommonIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchHot;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.SearchCommonFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.SearchHotFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common.SearchCartoonFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common.SearchNovelFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common.SearchStoryTellingFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J11: the search screen shows the hot books; a keyword (here an author) lists the matching
 * novels, and a kind with no match shows the empty footer; the storytelling kind lists the audiobooks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class J11SearchTest {

    /**
     * Shared for the test, closed afterwards.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void hotBooksThenAKeywordByKind() throws Exception {
        JobTestSupport.server();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        events.await(EventSearchHot.class);
        SearchHotFragment hot = J09CategoryTest.find(search.getSupportFragmentManager().getFragments(), SearchHotFragment.class);
        // Polled because the hot list fills after its event is handled.
        JobTestSupport.waitUntil("hot books", () -> J09CategoryTest.texts(hot.getView()).contains("星河剑主"));

        ((EditText) search.findViewById(R.id.search_content)).setText("林远");
        search.findViewById(R.id.iv_search_activity).performClick();
        // The first common-search event is for type "1", the novel kind.
        assertEquals("1", events.await(EventSearchCommon.class).getType());
        SearchCommonFragment results = J09CategoryTest.find(search.getSupportFragmentManager().getFragments(),
                SearchCommonFragment.class);
        // The per-kind pages are child fragments of the results fragment, not of the activity.
        List<Fragment> kinds = results.getChildFragmentManager().getFragments();
        Fragment novels = J09CategoryTest.find(kinds, SearchNovelFragment.class);
        JobTestSupport.waitUntil("novel rows", () -> J09CategoryTest.texts(novels.getView()).contains("剑来天外"));
        List<String> found = J09CategoryTest.texts(novels.getView());
        assertTrue(found.contains("星河剑主"));
        // A book by a different author must not match the keyword.
        assertFalse(found.contains("长安月下"));

        // No cartoon by 林远: the server answers 暂无数据 and the cartoon page shows its empty footer.
        Fragment cartoons = J09CategoryTest.find(kinds, SearchCartoonFragment.class);
        JobTestSupport.waitUntil("empty cartoons", () -> J09CategoryTest.texts(cartoons.getView()).contains("还没有数据哦"));
        // The failure event carries the server's message, read after the footer has already
        // appeared.
        assertEquals("暂无数据", events.await(EventSearchCommonIOE.class).getMsg());

        // 老周's audiobook 夜半故事会 is listed under the storytelling kind, loaded when its tab is shown.
        ((EditText) search.findViewById(R.id.search_content)).setText("老周");
        search.findViewById(R.id.iv_search_activity).performClick();
        // Compares identity with the first results fragment: a new search adds a fresh instance,
        // and reading the old one would give stale rows.
        JobTestSupport.waitUntil("new results", () -> J09CategoryTest.find(search.getSupportFragmentManager().getFragments(), SearchCommonFragment.class) != results);
        SearchCommonFragment second = J09CategoryTest.find(search.getSupportFragmentManager().getFragments(), SearchCommonFragment.class);
        // On the new results, rb_ranking_total is the tab that shows the storytelling kind.
        second.getView().findViewById(R.id.rb_ranking_total).performClick();
        Fragment stories = J09CategoryTest.find(second.getChildFragmentManager().getFragments(), SearchStoryTellingFragment.class);
        JobTestSupport.waitUntil("storytelling rows", () -> J09CategoryTest.texts(stories.getView()).contains("夜半故事会"));
    }
}
