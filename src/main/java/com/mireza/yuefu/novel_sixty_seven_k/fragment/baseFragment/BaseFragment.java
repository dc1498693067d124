package com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;

/**
 * Base of the app's fragments, which inflate and bind their own views.
 */
public class BaseFragment extends Fragment {

    /** The views bound with ButterKnife.bind; subclasses keep the binder here and unbind it. */
    public Unbinder unbind;
}
