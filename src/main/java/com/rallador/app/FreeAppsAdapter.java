/*
 * Lets an EasyRecyclerView list show FreeApps items. The base RecyclerArrayAdapter stores the
 * items and passes each one to a FreeAppsViewHolder for drawing.
 */
package com.rallador.app;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class FreeAppsAdapter extends RecyclerArrayAdapter<FreeApps> {

    public FreeAppsAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FreeAppsViewHolder(parent);
    }

}
