/*
 * Checks the category tab, a category's own screen and the all-books screen, reading book names
 * straight from laid-out rows. The first test goes from MainActivity to the male category
 * fragment, opens the first category through the intent it starts, then applies a state filter and
 * switches to the newest tab. Each step clears events before the click whose answer it awaits. The
 * second test builds the all-books screen for column 2, then picks column 4. The static helpers
 * texts and find are package-visible and are reused by the ranking, package and search tests.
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
import android.view.ViewGroup;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.CategoryActivityNew;
import com.mireza.yuefu.novel_sixty_seven_k.activity.CategoryAllActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateLeft;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryAllBook;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.CategoryFragmentNew;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category2.MaleCategoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J9: the category tab shows a column's categories with their book counts; a category opens its
 * books, most read first, and the state filter narrows them; "all books" filters by column, and
 * the storytelling column keeps the audiobooks.
 */
@RunWith(RobolectricTestRunner.class)
public class J09CategoryTest {

    /**
     * One per test instance, closed after each test.
     */
    private final JobTestSupport.Events events = new JobTestSupport.Events();

    @After
    public void close() {
        events.close();
    }

    @Test
    public void categoryTabOpensACategoryAndFiltersIt() throws Exception {
        JobTestSupport.server();
        // The first_enter flag is stored as false before MainActivity is built.
        SharedPrefsUtil.putValue("first_enter", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_category).performClick();
        // The tab's fragment is added after the click, so the test polls until the fragment
        // manager holds it.
        JobTestSupport.waitUntil("category tab", () -> !main.getSupportFragmentManager().getFragments().isEmpty());
        CategoryFragmentNew tab = find(main.getSupportFragmentManager().getFragments(), CategoryFragmentNew.class);
        // The male column's fragment lives in the tab's child fragment manager, not in the
        // activity's.
        tab.getView().findViewById(R.id.rb_male).performClick();
        MaleCategoryFragment male = find(tab.getChildFragmentManager().getFragments(), MaleCategoryFragment.class);
        RecyclerView cells = male.getView().findViewById(R.id.rv_category);
        // Waits for both an adapter and two laid-out cells. Only laid-out cells are searched by
        // texts, so a lower count would make the containsAll below fail.
        JobTestSupport.waitUntil("male categories", () -> cells.getAdapter() != null && cells.getChildCount() == 2);
        // 玄幻 holds two books, 都市 one.
        assertTrue(texts(cells).containsAll(List.of("玄幻", "2部", "都市", "1部")));

        // The cell at adapter position 0 is 玄幻, the category the title assertion below expects.
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivityNew.class.getName(), open.getComponent().getClassName());
        CategoryActivityNew category = Robolectric.buildActivity(CategoryActivityNew.class, open).setup().get();
        events.await(EventCategory.class);
        assertEquals("玄幻", ((TextView) category.findViewById(R.id.tv_title_view_name)).getText().toString());
        List<String> books = books(category, "HotCategoryFragment");
        // The >= 0 check is needed because indexOf returns -1 for a missing name, which would
        // otherwise pass the ordering test.
        assertTrue(books.indexOf("星河剑主") >= 0 && books.indexOf("星河剑主") < books.indexOf("剑来天外"));

        // The state filter "完本" keeps only the completed book.
        events.clear();
        RecyclerView states = category.findViewById(R.id.gv_category_state);
        // Adapter position 2 of the state grid is the filter the following assertion expects to
        // keep one book.
        states.findViewHolderForAdapterPosition(2).itemView.performClick();
        events.await(EventCategoryAllBook.class);
        assertEquals(List.of("剑来天外"), books(category, "HotCategoryFragment"));

        // The newest tab loads on its first showing, under the same filter.
        events.clear();
        category.findViewById(R.id.tv_last_book).performClick();
        // The newest tab's request carries rec_status "2", the value the test expects from the
        // state picked earlier.
        assertEquals("2", events.await(EventCategoryAllBook.class).getRec_status());
        JobTestSupport.waitUntil("newest books", () -> books(category, "DayCategoryFragment").equals(List.of("剑来天外")));
    }

    @Test
    public void allBooksListsTheChosenColumn() throws Exception {
        JobTestSupport.server();
        // The extras select column index 1 and its first sub-position, with an empty id_2.
        Intent intent = new Intent().putExtra("position", 1).putExtra("position2", 0).putExtra("id_2", "");
        CategoryAllActivity all = Robolectric.buildActivity(CategoryAllActivity.class, intent).setup().get();
        // Four columns arrive in the left-hand event.
        assertEquals(4, events.await(EventCateLeft.class).getList().size());
        events.await(EventCategoryAllBook.class);
        // Column 2 (女生): its categories as filters, its three books in the list.
        assertTrue(texts(all.findViewById(R.id.gv_category2_2)).containsAll(List.of("全部", "言情", "古言")));
        List<String> names = texts(all.findViewById(R.id.rv_category2));
        assertTrue(names.containsAll(List.of("长安月下", "凤栖梧桐", "花开半夏")));
        // A male-channel book must be absent from the female column's list.
        assertFalse(names.contains("星河剑主"));

        // Column 4 (说书) also holds the audiobooks: 夜半故事会, of its category 有声故事.
        events.clear();
        RecyclerView columns = all.findViewById(R.id.gv_category2_1);
        // Position 3 may have no view holder until the list scrolls and lays it out, hence the
        // scroll followed by a poll.
        columns.scrollToPosition(3);
        JobTestSupport.waitUntil("说书", () -> columns.findViewHolderForAdapterPosition(3) != null);
        columns.findViewHolderForAdapterPosition(3).itemView.performClick();
        events.await(EventCategoryAllBook.class);
        JobTestSupport.waitUntil("说书's books", () -> texts(all.findViewById(R.id.rv_category2)).contains("夜半故事会"));
        assertTrue(texts(all.findViewById(R.id.gv_category2_2)).contains("有声故事"));
    }

    /** The book names a list (page) of the category screen shows. */
    private static List<String> books(CategoryActivityNew category, String page) {
        List<String> names = new ArrayList<>();
        for (Fragment shown : category.getSupportFragmentManager().getFragments()) {
            if (shown.getClass().getSimpleName().equals(page)) {
                RecyclerView list = shown.getView().findViewById(R.id.rv_category);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView name = list.getChildAt(i).findViewById(R.id.tv_male_book_name);
                    // Rows without a name view, such as headers or footers, are skipped.
                    if (name != null) {
                        names.add(name.getText().toString());
                    }
                }
            }
        }
        return names;
    }

    /**
     * Collects text depth-first in child order, so an index compares positions on screen. EditText
     * and Button count, being TextView subclasses; a null or non-text view adds nothing.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns the first fragment of the given type in list order. When none matches it throws
     * AssertionError, so a missing page fails as a test failure.
     */
    static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
