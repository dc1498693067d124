/*
 * Runs a search screen by swapping fragments in the fm_search_container view. A hot-list fragment
 * is shown at start, whenever the query field is emptied, and when the back arrow is pressed from
 * results. Each submitted query gets a fresh results fragment, which receives the trimmed text
 * under the argument key "title". Queries are submitted by the search icon or the keyboard's
 * search or Enter action, and both hide the keyboard and clear focus first. The fragment reference
 * fields are the shared state that every transition reads to decide what to add, hide or remove,
 * and they are looked up again from the FragmentManager after recreation.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common.SearchCommon2Fragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.soft_input.SoftInputUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.fragment.VoiceSearchFragment;
import com.mireza.yuefu.novel_sixty_seven_k.voice.fragment.VoiceSearchHotFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class VoiceSearchActivity extends BaseSwipeActivity {


    /**
     * The hot list stays added for the screen's lifetime, while searchCommonFragment is non-null
     * only while results are showing; the other methods test these for null to choose between add,
     * show and remove.
     */
    VoiceSearchHotFragment searchHotFragment;
    VoiceSearchFragment searchCommonFragment;
    SearchCommon2Fragment searchCommon2Fragment;
    @BindView(R.id.ll_search_hot_root)
    LinearLayout ll_search_hot_root;
    @BindView(R.id.ll_search_top)
    LinearLayout ll_search_top;
    @BindView(R.id.iv_search_back)
    ImageView iv_search_back;
    @BindView(R.id.iv_search_activity)
    ImageView iv_search_activity;
    @BindView(R.id.search_content)
    EditText search_content;

    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * Guards onEnterAnimationComplete so the keyboard is raised only the first time.
     */
    boolean first = true;
    boolean firstiN = true;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    private String currentTitle = "";
    /**
     * Raised when a query is submitted and lowered when an EventSearchOk event arrives.
     */
    boolean startSearch = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_search);
        // Binding must come before setListeners, which attaches listeners to these bound views;
        // the returned Unbinder is kept in the inherited unbind field and released in onDestroy.
        unbind = ButterKnife.bind(this);

        EventBusUtil.register(this);

        setListeners();
        // On a fresh start the hot list is added. After recreation the FragmentManager has already
        // restored the fragments, so only the references are looked up again, which avoids adding
        // a second copy.
        if (savedInstanceState == null) {
            addFirstSearchFragment();
        } else {
            restoreSearchFragments();
        }
    }

    private void restoreSearchFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // With no fragment list, all three references stay null.
        if (fragments == null) return;
        for (Fragment f : fragments) {
            if (f instanceof VoiceSearchHotFragment) searchHotFragment = (VoiceSearchHotFragment) f;
            else if (f instanceof VoiceSearchFragment) searchCommonFragment = (VoiceSearchFragment) f;
            else if (f instanceof SearchCommon2Fragment) searchCommon2Fragment = (SearchCommon2Fragment) f;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops EventBus from delivering to the activity while it is being
        // destroyed; unbinding last nulls the view fields after the base teardown.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void showSoft() {
        // Focus is requested before asking for the keyboard so that it opens for search_content.
        if (!search_content.isFocused()) {
            search_content.requestFocus();
        }
        SoftInputUtil.showSoftInput(this,search_content);
    }

    private void addFirstSearchFragment(){
        // The first call adds the hot list. Later calls take the screen back to it by removing any
        // results fragment and showing the hot list again.
        if(searchHotFragment==null){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction =fm.beginTransaction();
            searchHotFragment = new VoiceSearchHotFragment();
            transaction.add(R.id.fm_search_container, searchHotFragment);
            transaction.commit();
        }else{
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction =fm.beginTransaction();
            if(searchCommonFragment!=null)
                transaction.remove(searchCommonFragment);
            if(searchCommon2Fragment!=null)
                transaction.remove(searchCommon2Fragment);
            transaction.show(searchHotFragment);
            transaction.commit();
            // Nulling the references after the commit is what makes the back arrow finish the
            // activity the next time instead of returning here.
            searchCommonFragment = null;
            searchCommon2Fragment = null;
        }
    }



    private void addSecondSearchFragment(String  title){
        // Each query gets a new fragment that carries its title under the "title" argument key. An
        // existing fragment is removed in the same transaction rather than reused, so the shown
        // fragment always holds the most recent query.
        if(searchCommonFragment==null){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction =fm.beginTransaction();
            searchCommonFragment = new VoiceSearchFragment();
            transaction.add(R.id.fm_search_container, searchCommonFragment);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            searchCommonFragment.setArguments(bundle);
            // The hot list is hidden, not removed, so addFirstSearchFragment can show the same
            // instance again.
            if(searchHotFragment!=null)
                transaction.hide(searchHotFragment);
            if(searchCommon2Fragment!=null){
                transaction.hide(searchCommon2Fragment);
            }
            transaction.show(searchCommonFragment);
            transaction.commit();
        }else{
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction =fm.beginTransaction();
            transaction.remove(searchCommonFragment);
            searchCommonFragment = new VoiceSearchFragment();
            transaction.add(R.id.fm_search_container, searchCommonFragment);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            searchCommonFragment.setArguments(bundle);
            if(searchHotFragment!=null)
                transaction.hide(searchHotFragment);
            if(searchCommon2Fragment!=null){
                transaction.hide(searchCommon2Fragment);
            }
            transaction.show(searchCommonFragment);
            transaction.commit();
        }
    }

    private void addThirdSearchFragment(String  title){
        if(searchCommon2Fragment ==null){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction =fm.beginTransaction();
            searchCommon2Fragment = new SearchCommon2Fragment();
            transaction.add(R.id.fm_search_container, searchCommon2Fragment);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            searchCommon2Fragment.setArguments(bundle);
            if(searchHotFragment!=null)
                transaction.hide(searchHotFragment);
            if(searchCommonFragment!=null){
                transaction.hide(searchCommonFragment);
            }
            transaction.show(searchCommon2Fragment);
            transaction.commit();
        }else{
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction =fm.beginTransaction();
            transaction.remove(searchCommon2Fragment);
            searchCommon2Fragment = new SearchCommon2Fragment();
            transaction.add(R.id.fm_search_container, searchCommon2Fragment);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            searchCommon2Fragment.setArguments(bundle);
            if(searchHotFragment!=null)
                transaction.hide(searchHotFragment);
            if(searchCommonFragment!=null){
                transaction.hide(searchCommonFragment);
            }
            transaction.show(searchCommon2Fragment);
            transaction.commit();
        }
    }

    private Handler handler = new Handler();
    private Handler handler2 = new Handler();

    private void setListeners() {

        iv_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From results, the back arrow returns to the hot list; from the hot list, it
                // leaves the screen.
                if(searchCommonFragment!=null){
                    addFirstSearchFragment();
                }else{
                    finish();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_search_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed, so an all-space query is submitted as an empty
                // string. The keyboard is hidden and focus cleared before the results fragment is
                // swapped in.
                String  str = search_content.getText().toString().trim();
                SoftInputUtil.hideSoftInput(VoiceSearchActivity.this,search_content);
                search_content.clearFocus();
                startSearch=true;
                addSecondSearchFragment(str);
            }
        });

        search_content.addTextChangedListener(new TextWatcher() {
            long time =  System.currentTimeMillis();
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text selects the cancel button and shows the clear icon. Empty text
                // deselects the button, resets its label and hides the icon.
                if(s.length()!=0){
                    tv_cancel.setSelected(true);
                    iv_clear.setVisibility(View.VISIBLE);
                }else{
                    tv_cancel.setSelected(false);
                    tv_cancel.setText("取消");
                    iv_clear.setVisibility(View.GONE);
                }
                // Emptying the field, whether by deleting or through iv_clear, returns the screen
                // to the hot list.
                if(s.length()==0){
                    //恢复
                    addFirstSearchFragment();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // && binds tighter than ||, so this accepts either the keyboard's search action or
                // an Enter key-down event. The key-up of the same press fails the ACTION_DOWN
                // test, so one press submits once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction()) {

                    //隐藏软键盘
                    String  str = search_content.getText().toString().trim();
                    SoftInputUtil.hideSoftInput(VoiceSearchActivity.this,search_content);
                    search_content.clearFocus();
                    startSearch=true;
                    addSecondSearchFragment(str);

                    handled = true;
                }
                // Returning true consumes the action; false leaves other editor actions to the
                // default handling.
                return handled;
            }
        });

        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() fires onTextChanged with empty text, which also hides the icon and shows
                // the hot list.
                search_content.getText().clear();
                iv_clear.setVisibility(View.GONE);
            }
        });


    }



    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            addFirstSearchFragment();
        }
    };
    private Runnable delayRun2 = new Runnable() {
        @Override
        public void run() {
            addThirdSearchFragment(currentTitle);
        }
    };



    /**
     * Delivered on the main thread, so the flag is only touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchOk(EventSearchOk event) {
        startSearch=false;
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // The keyboard is shown after the enter transition finishes rather than in onCreate, and
        // the first flag ignores later calls.
        if (first) {
            first = false;
            showSoft();
        }

    }





    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so each gesture is tested once at its start.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (SoftInputUtil.isShouldHideInput(ev,ll_search_top)) {
                if (search_content.hasFocus()) {
                    SoftInputUtil.hideSoftInput(this,search_content);
                    search_content.clearFocus();
                    // Returning true consumes the touch, so a tap that dismisses the keyboard does
                    // not also reach the view beneath it. With no focus, the event dispatches
                    // normally.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


}
