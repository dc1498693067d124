package com.mireza.yuefu.novel_sixty_seven_k.activity.baseMvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.mireza.yuefu.novel_sixty_seven_k.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens built in steps: the layout from getContentId is set and bound, then
 * initData, setUpToolbar (when the layout has a toolbar with id toolbar), initWidget, initClick
 * and processLogic run in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    /** The screen's orientation when it was created (Configuration.ORIENTATION_*). */
    protected int orientation;

    protected abstract int getContentId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientation = getResources().getConfiguration().orientation;
        setContentView(getContentId());
        unbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setUpToolbar(toolbar);
        }
        initWidget();
        initClick();
        processLogic();
    }

    /** Reads the intent and the saved state. */
    protected void initData(Bundle savedInstanceState) {
    }

    /** Makes the toolbar the action bar, with a back arrow. */
    protected void setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /** Sets up the views. */
    protected void initWidget() {
    }

    /** Sets the click listeners. */
    protected void initClick() {
    }

    /** Starts the screen's work, such as loading its data. */
    protected void processLogic() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
