package com.base;

import android.os.Bundle;

/**
 * A fragment of a ViewPager that loads its data only once it is shown: onLazyInit runs the first
 * time the fragment is both created (its activity created) and visible to the user, and again
 * after its view was destroyed and made anew.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean mCreated;
    private boolean mInitialized;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCreated = true;
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCreated = false;
        mInitialized = false;
    }

    private void tryLazyInit() {
        if (mCreated && !mInitialized && getUserVisibleHint()) {
            mInitialized = true;
            onLazyInit();
        }
    }

    /** Loads the fragment's data; called once it is first shown. */
    public void onLazyInit() {
    }
}
