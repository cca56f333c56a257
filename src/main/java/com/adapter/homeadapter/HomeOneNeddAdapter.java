package com.adapter.homeadapter;

import android.support.v7.widget.RecyclerView;

/**
 * 首页->需求
 * The home screen keeps a field of this type for its ask-to-buy section, which it leaves empty
 * (FragmentHome2.initNedd does nothing), so no list is ever bound through it.
 */
public abstract class HomeOneNeddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
