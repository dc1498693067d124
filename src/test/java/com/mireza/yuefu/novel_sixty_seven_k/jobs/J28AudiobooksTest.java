/*
 * Drives the audiobook screens under Robolectric against the stub server from
 * JobTestSupport.server(), with user 1 set as the logged-in user in shared preferences. Each test
 * builds real activities and blocks on EventBus answers through the shared Events helper before
 * reading views. It also reads the server's store to check the shelf. Robolectric records started
 * activities instead of running them, so the tests take the intent the app asked for from the
 * shadow and build the next screen from it, mostly through follow. After each test the helper is
 * closed and sticky events are dropped, so one test's cached answers don't reach the next.
 */
package com.mireza.yuefu.novel_sixty_seven_k.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryAllBook;
import com.mireza.yuefu.novel_sixty_seven_k.server.StubServer;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceCatalog;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceDetails;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceMainAll;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceBookMoreActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceFragment;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceInfoActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceMainData;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoicePlayActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.activity.VoiceCategoryActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.activity.VoiceSearchActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventVoiceSearch;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J28: the audiobook tab shows its sections from the server; a section's "change" brings the next
 * books and "more" its whole list; a book's details show its catalog and take it off the shelf; the
 * search finds audiobooks; the info screen shows a book.
 */
@RunWith(RobolectricTestRunner.class)
public class J28AudiobooksTest {

    /**
     * Collects EventBus posts so a test can block on one event type with await and get the posted
     * instance back; clear drops what has arrived so a later await waits for a new post.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();
    /**
     * Kept so the shelf checks can read user 1's record from the server's store after an add or a
     * removal.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Started before any activity is built, so the requests the screens make while they start
        // have something to answer them.
        server = JobTestSupport.server();
        // Preferences are written before the first screen is built so that screen reads them when
        // it starts; uid 1 is the user whose shelf the store keeps.
        SharedPrefsUtil.putValue("first_enter", false);
        SharedPrefsUtil.putValue("uid", "1");
    }

    @After
    public void close() {
        events.close();
        // The default bus keeps sticky events across tests and hands them to each new subscriber
        // as it registers, so leaving them would feed this test's answers to the next test's
        // screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void tabSectionsMoreDetailsAndShelf() {
        // setup takes the activity through create, start and resume, so the tab bar exists and can
        // be clicked at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.rb_voice)).performClick();
        // The tab's content arrives as EventVoiceMainAll; the fragment's lists are looked up only
        // after it.
        events.await(EventVoiceMainAll.class);
        VoiceFragment voice = find(main);
        RecyclerView sections = voice.getView().findViewById(R.id.rv_main);
        // The adapter can be attached after the event is posted, so the wait checks both the
        // adapter and the three section rows the stub's data yields.
        JobTestSupport.waitUntil("sections", () -> sections.getAdapter() != null && sections.getChildCount() == 3);
        View hot = sections.getChildAt(0);
        assertEquals("热门听书", text(hot, R.id.voice_title));
        // Each section row holds its own nested list of books.
        RecyclerView hotBooks = hot.findViewById(R.id.rv1);
        assertEquals("夜半故事会", book(hotBooks, 0).getAlbum_name());
        // Before any change the section shows three of its books.
        assertEquals(3, hotBooks.getAdapter().getItemCount());

        // "Change" brings the books after the three shown, round the list.
        hot.findViewById(R.id.tv_voice_change).performClick();
        // The new first book, 都市修真录, shows that the change has been applied to the same adapter.
        JobTestSupport.waitUntil("next batch", () -> "都市修真录".equals(book(hotBooks, 0).getAlbum_name()));

        // The change gives six books where the section first showed three; the fifth, 星河剑主, opens.
        JobTestSupport.waitUntil("fifth book", () -> hotBooks.findViewHolderForAdapterPosition(4) != null);
        hotBooks.findViewHolderForAdapterPosition(4).itemView.performClick();
        // getNextStartedActivity removes the recorded intent, so the next follow reads the intent
        // from the next click and not this one.
        Intent fifth = shadowOf(main).getNextStartedActivity();
        assertEquals(VoiceDetailsActivity.class.getName(), fifth.getComponent().getClassName());
        // The book id travels as a string extra under BOOKID; 星河剑主 is book 101.
        assertEquals("101", fifth.getStringExtra("BOOKID"));

        // "More" opens the whole list.
        hot.findViewById(R.id.tv_voice_more).performClick();
        VoiceBookMoreActivity more = follow(main, VoiceBookMoreActivity.class);
        RecyclerView moreList = more.findViewById(R.id.rv_vociemore);
        // The more screen lists all six of the section's books, against three on the tab.
        JobTestSupport.waitUntil("more list", () -> moreList.getAdapter().getItemCount() == 6);
        assertEquals("热门听书", text(more.getWindow().getDecorView(), R.id.tv_title_view_name));

        // The second section's left book, 星河剑主, is on user 1's shelf.
        sections.getChildAt(1).findViewById(R.id.ll_voice_left).performClick();
        VoiceDetailsActivity details = follow(main, VoiceDetailsActivity.class);
        // The screen fills from two separate answers, details and catalog, so both are awaited
        // before the views are read.
        events.await(EventVoiceDetails.class);
        events.await(EventVoiceCatalog.class);
        View screen = details.getWindow().getDecorView();
        assertEquals("星河剑主", text(screen, R.id.tv_book_name));
        // Author, a label and a count, joined with " | " on one line.
        assertEquals("林远 | 精品 | 5", text(screen, R.id.tv_book_name_author));
        RecyclerView catalog = screen.findViewById(R.id.rv_catlog);
        // One extra row comes ahead of the five episodes, so episode n sits at adapter position n.
        JobTestSupport.waitUntil("catalog", () -> catalog.getAdapter() != null && catalog.getAdapter().getItemCount() == 1 + 5);
        // The "on shelf" bar is the one shown because 101 is already on user 1's shelf.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_voice_add_shelf_com).getVisibility());

        // The bottom bar is pressed where it is drawn, with the header open.
        JobTestSupport.tap(screen.findViewById(R.id.tv_voice_start_ting));
        // The player is started from the application context, so its intent is recorded on the
        // application's shadow and not on the details activity's.
        assertEquals(VoicePlayActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        JobTestSupport.tap(screen.findViewById(R.id.ll_voice_add_shelf_com));
        // Once the removal is done the add bar shows in place of the "on shelf" bar; only after
        // that is the server's shelf array checked.
        JobTestSupport.waitUntil("removed", () -> screen.findViewById(R.id.ll_voice_add_shelf).getVisibility() == View.VISIBLE);
        assertFalse(server.store.user("1").getJSONArray("shelf").contains("101"));
    }

    @Test
    public void backFromASecondDetailsScreenTheShelfButtonAddsThisBook() {
        // The intent the tab's first section sends for 夜半故事会 (106), not on user 1's shelf.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VoiceDetailsActivity.class)
                .putExtra("BOOKID", "106").putExtra("BOOKPIC", "http://127.0.0.1:18067/files/cover.png");
        // The controller is kept so the first screen's lifecycle can be driven by hand while a
        // second details screen is opened over it and then closed.
        ActivityController<VoiceDetailsActivity> first = Robolectric.buildActivity(VoiceDetailsActivity.class, open).setup();
        events.await(EventVoiceDetails.class);
        // The hot tab's second book, 都市修真录 (102), opens a second details screen.
        RecyclerView hot = first.get().findViewById(R.id.rv_voice_des);
        // The hot list fills after the details answer, so the wait is for position 1's holder to
        // be laid out.
        JobTestSupport.waitUntil("hot books", () -> hot.findViewHolderForAdapterPosition(1) != null);
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Pausing and stopping the first screen plays the part of it going into the background as
        // the second opens.
        first.pause().stop();
        Intent next = shadowOf(first.get()).getNextStartedActivity();
        assertEquals("102", next.getStringExtra("BOOKID"));
        // Dropped so the next await blocks until the second screen's own details answer arrives,
        // not the first screen's.
        events.clear();
        ActivityController<VoiceDetailsActivity> second = Robolectric.buildActivity(VoiceDetailsActivity.class, next).setup();
        events.await(EventVoiceDetails.class);
        second.pause().stop().destroy();
        // The first screen comes back to the front with its own views, as if the user had pressed
        // back.
        first.restart().resume();

        View screen = first.get().getWindow().getDecorView();
        assertEquals("夜半故事会", ((TextView) screen.findViewById(R.id.tv_book_name)).getText().toString());
        // The add bar shows because 106 isn't on the shelf; the checks below expect 106 added and
        // 102, the book seen last, left off.
        JobTestSupport.tap(screen.findViewById(R.id.ll_voice_add_shelf));
        JobTestSupport.waitUntil("added", () -> screen.findViewById(R.id.ll_voice_add_shelf_com).getVisibility() == View.VISIBLE);
        assertTrue(server.store.user("1").getJSONArray("shelf").contains("106"));
        assertFalse(server.store.user("1").getJSONArray("shelf").contains("102"));
    }

    @Test
    public void aCategoryListsItsAudiobooks() {
        // The intent the tab's category grid sends: column 5 is the audiobook column.
        Intent open = new Intent().putExtra("column_id", "5").putExtra("cate_id", "1").putExtra("title", "玄幻");
        Robolectric.buildActivity(VoiceCategoryActivity.class, open).setup();
        // await hands back the posted event, so the list is read from the answer itself rather
        // than from the screen.
        EventCategoryAllBook books = events.await(EventCategoryAllBook.class);
        // The stub's category 1 in column 5 holds two audiobooks, listed with 星河剑主 first.
        assertEquals(2, books.getListBookChoice().size());
        assertEquals("星河剑主", books.getListBookChoice().get(0).getAlbum_name());
    }

    @Test
    public void searchFindsAnAudiobookAndTheInfoScreenShowsIt() {
        VoiceSearchActivity search = Robolectric.buildActivity(VoiceSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_content)).setText("夜半");
        search.findViewById(R.id.iv_search_activity).performClick();
        // The query "夜半" matches one audiobook in the stub's data.
        assertEquals(1, events.await(EventVoiceSearch.class).getList().size());
        RecyclerView results = search.findViewById(R.id.rv_bought_novel);
        JobTestSupport.waitUntil("results", () -> results.getChildCount() > 0);
        // The first result row starts the next screen with BOOKID 106.
        results.getChildAt(0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("106", open.getStringExtra("BOOKID"));

        // The book handed to the info screen has only its name set, so any other field it shows
        // has to come from the server's answer.
        VoiceMainData.BooklistBean.BookBean book = new VoiceMainData.BooklistBean.BookBean();
        book.setAlbum_name("夜半故事会");
        // The intent the search sent, with BOOKID 106, is aimed at the info screen and given the
        // book under voice_book_info.
        open.setClass(search, VoiceInfoActivity.class).putExtra("voice_book_info", book);
        VoiceInfoActivity info = Robolectric.buildActivity(VoiceInfoActivity.class, open).setup().get();
        events.await(EventVoiceDetails.class);
        // The name is shown once the screen has bound it; the status checked next isn't in the
        // book passed in.
        JobTestSupport.waitUntil("info", () -> "夜半故事会".equals(text(info.getWindow().getDecorView(), R.id.tv_book_name)));
        assertEquals("连载", text(info.getWindow().getDecorView(), R.id.tv_book_status));
    }

    /**
     * Scans the main screen's fragments for the audiobook tab, and fails the test with an
     * AssertionError when none is attached.
     */
    private static VoiceFragment find(MainActivity main) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VoiceFragment) {
                return (VoiceFragment) fragment;
            }
        }
        throw new AssertionError("no audiobook tab");
    }

    /**
     * Reads the book from the adapter's data list rather than from views, so a position works
     * before its row is laid out; the raw adapter type needs the cast.
     */
    private static VoiceMainData.BooklistBean.BookBean book(RecyclerView list, int position) {
        return (VoiceMainData.BooklistBean.BookBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(position);
    }

    /**
     * Looks the view up under root and returns its text as a plain string.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts the screen the app just asked for, with the app's own intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes and removes the intent recorded most recently after the last one read, so each
        // call moves on to the next started screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails here with the class names if the app asked for a different screen than expected.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
