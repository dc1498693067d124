/*
 * Runs a search screen whose single container, fm_search_container, switches between a hot-search
 * fragment and result fragments. onCreate registers for EventBus events, wires the listeners and
 * adds SearchHotFragment. Submitting the trimmed query through the search icon, the IME search
 * action or Enter builds a fresh SearchCommonFragment with the keyword stored under "title".
 * Emptying the field, or pressing back while results exist, returns to the hot fragment and
 * discards the result fragments. The soft keyboard opens once after the enter animation, and a tap
 * that SoftInputUtil.isShouldHideInput accepts against the top bar closes it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchOk;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.SearchCommonFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.SearchHotFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common.SearchCommon2Fragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.soft_input.SoftInputUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseSwipeActivity {
    /**
     * These references double as state: null means that fragment is not in the container. A
     * non-null searchCommonFragment is what makes the back arrow return to the hot list instead of
     * finishing.
     */
    SearchHotFragment searchHotFragment;
    SearchCommonFragment searchCommonFragment;
    SearchCommon2Fragment searchCommon2Fragment;

    @BindView(R.id.search_content)
    EditText search_content;

    @BindView(R.id.iv_search_back)
    ImageView iv_search_back;

    @BindView(R.id.iv_search_activity)
    ImageView iv_search_activity;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    @BindView(R.id.ll_search_top)
    LinearLayout ll_search_top;

    @BindView(R.id.ll_search_hot_root)
    LinearLayout ll_search_hot_root;

    /**
     * first makes onEnterAnimationComplete open the keyboard only the first time it runs.
     */
    boolean first = true;
    boolean firstiN = true;
    /**
     * startSearch is set on each submit and cleared when EventSearchOk arrives.
     */
    boolean startSearch = false;
    private String currentTitle = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_search);
        unbind = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy before super.onDestroy, so events are not
        // delivered after teardown begins.
        EventBusUtil.register(this);
        setListeners();
        addFirstSearchFragment();
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    /**
     * Focus is requested first because the keyboard is shown for search_content.
     */
    private void showSoft() {
        if (!search_content.isFocused()) {
            search_content.requestFocus();
        }
        SoftInputUtil.showSoftInput(this, search_content);
    }

    /**
     * The first call adds SearchHotFragment. Later calls remove both result fragments in one
     * transaction, show the hidden hot fragment and set the references to null, so the next search
     * adds new instances.
     */
    private void addFirstSearchFragment() {

        if (searchHotFragment == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            searchHotFragment = new SearchHotFragment();
            fragmentTransaction.add(R.id.fm_search_container, searchHotFragment);
            fragmentTransaction.commit();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (searchCommonFragment != null) {
                fragmentTransaction.remove(searchCommonFragment);
            }
            if (searchCommon2Fragment != null) {
                fragmentTransaction.remove(searchCommon2Fragment);
            }
            fragmentTransaction.show(searchHotFragment);
            fragmentTransaction.commit();

            searchCommonFragment = null;
            searchCommon2Fragment = null;
        }

    }

    /**
     * Each call puts a new SearchCommonFragment in the container with the keyword as its "title"
     * argument and hides the other two fragments. Any previous instance is replaced in the same
     * transaction, and the arguments are attached before commit so the new fragment has them when
     * it is created.
     */
    private void addSecondSearchFragment(String keyword) {

        if (searchCommonFragment == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            searchCommonFragment = new SearchCommonFragment();
            fragmentTransaction.add(R.id.fm_search_container, searchCommonFragment);

            Bundle bundle = new Bundle();
            bundle.putString("title", keyword);
            searchCommonFragment.setArguments(bundle);

            if (searchHotFragment != null) {
                fragmentTransaction.hide(searchHotFragment);
            }
            if (searchCommon2Fragment != null) {
                fragmentTransaction.hide(searchCommon2Fragment);
            }

            fragmentTransaction.show(searchCommonFragment);
            fragmentTransaction.commit();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Removing and re-adding, rather than reusing the old instance, is how a new keyword
            // reaches a fresh fragment.
            fragmentTransaction.remove(searchCommonFragment);

            searchCommonFragment = new SearchCommonFragment();
            fragmentTransaction.add(R.id.fm_search_container, searchCommonFragment);

            Bundle bundle = new Bundle();
            bundle.putString("title", keyword);
            searchCommonFragment.setArguments(bundle);

            if (searchHotFragment != null) {
                fragmentTransaction.hide(searchHotFragment);
            }
            if (searchCommon2Fragment != null) {
                fragmentTransaction.hide(searchCommon2Fragment);
            }

            fragmentTransaction.show(searchCommonFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Follows the same pattern for SearchCommon2Fragment: a fresh instance on every call, with the
     * hot and common fragments hidden.
     */
    private void addThirdSearchFragment(String keyword) {

        if (searchCommon2Fragment == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            searchCommon2Fragment = new SearchCommon2Fragment();
            fragmentTransaction.add(R.id.fm_search_container, searchCommon2Fragment);

            Bundle bundle = new Bundle();
            bundle.putString("title", keyword);
            searchCommon2Fragment.setArguments(bundle);

            if (searchHotFragment != null) {
                fragmentTransaction.hide(searchHotFragment);
            }
            if (searchCommonFragment != null) {
                fragmentTransaction.hide(searchCommonFragment);
            }

            fragmentTransaction.show(searchCommon2Fragment);
            fragmentTransaction.commit();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(searchCommon2Fragment);

            searchCommon2Fragment = new SearchCommon2Fragment();
            fragmentTransaction.add(R.id.fm_search_container, searchCommon2Fragment);

            Bundle bundle = new Bundle();
            bundle.putString("title", keyword);
            searchCommon2Fragment.setArguments(bundle);

            if (searchHotFragment != null) {
                fragmentTransaction.hide(searchHotFragment);
            }
            if (searchCommonFragment != null) {
                fragmentTransaction.hide(searchCommonFragment);
            }

            fragmentTransaction.show(searchCommon2Fragment);
            fragmentTransaction.commit();
        }
    }

    private void setListeners() {
        iv_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from results goes to the hot list. With no SearchCommonFragment present,
                // including when only SearchCommon2Fragment exists, it closes the activity.
                if (searchCommonFragment != null) {
                    addFirstSearchFragment();
                } else {
                    finish();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iv_search_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is searched even when it is empty, which gives a result
                // fragment with an empty title.
                String search_con = search_content.getText().toString().trim();

                SoftInputUtil.hideSoftInput(SearchActivity.this, search_content);
                search_content.clearFocus();
                startSearch = true;
                addSecondSearchFragment(search_con);
            }
        });

        search_content.addTextChangedListener(new TextWatcher() {
            long time = System.currentTimeMillis();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text resets the cancel label and hides the clear icon. Any text marks
                // cancel as selected, but only this empty branch sets its label.
                if (s.length() == 0) {
                    tv_cancel.setSelected(false);
                    tv_cancel.setText("取消");
                    iv_clear.setVisibility(View.GONE);
                } else {
                    tv_cancel.setSelected(true);
                    iv_clear.setVisibility(View.VISIBLE);
                }
                // Emptying the field, by typing or through iv_clear, drops any results and shows
                // the hot list again.
                if (s.length() == 0){
                    addFirstSearchFragment();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts the IME search action, or a hardware Enter on its key-down only, so one
                // press does not submit twice. Returning true consumes the event; false leaves
                // other actions to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                    String search_con = search_content.getText().toString().trim();

                    SoftInputUtil.hideSoftInput(SearchActivity.this, search_content);
                    search_content.clearFocus();
                    startSearch = true;
                    addSecondSearchFragment(search_con);

                    return true;
                }
                return false;
            }
        });

        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing triggers onTextChanged with length 0, which also returns to the hot
                // fragment.
                search_content.getText().clear();
                iv_clear.setVisibility(View.GONE);
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, the same thread on which the click
     * handlers set startSearch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchOk(EventSearchOk eventSearchOk) {
        startSearch = false;
    }

    private Handler handler = new Handler();

    private Handler handler2 = new Handler();

    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            addFirstSearchFragment();
        }
    };

    private Runnable delayRun2 = new Runnable() {
        @Override
        public void run() {
            SearchActivity.this.addThirdSearchFragment(currentTitle);
        }
    };

    /**
     * Runs when the activity's enter animation ends; the first flag ensures the keyboard is raised
     * only on the first such call.
     */
    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        if (first) {
            first = false;
            showSoft();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checks only the initial down of a gesture. When isShouldHideInput accepts the touch
        // against ll_search_top and the field has focus, the keyboard is hidden and true is
        // returned. That down event then reaches no view, so the tap only dismisses the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = ll_search_top;
            if (SoftInputUtil.isShouldHideInput(event, v) && search_content.hasFocus()) {
                SoftInputUtil.hideSoftInput(SearchActivity.this, search_content);
                search_content.clearFocus();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
