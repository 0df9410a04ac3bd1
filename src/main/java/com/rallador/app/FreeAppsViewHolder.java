/*
 * Draws one free-apps row. The constructor inflates freeapps_item, finds the title and image
 * views, and takes the Realm from RealmController. Each time the row is bound, setData fills those
 * views from a FreeApps item and loads its image through Glide.
 */
package com.rallador.app;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.realm.Realm;
import io.realm.RealmResults;

public class FreeAppsViewHolder extends BaseViewHolder<FreeApps> {
    private TextView freeApps_title_tv;
    private ImageView  freeApps_iv, add_to_fav;
    private RealmResults<FreeApps> favoriteFreeAppses;
    private Realm realm;

    public FreeAppsViewHolder(ViewGroup parent) {
        super(parent, R.layout.freeapps_item);
        freeApps_title_tv = (TextView) $(R.id.freeApps_title_tv);
        freeApps_iv = (ImageView) $(R.id.freeApps_iv);
        // The Realm is looked up once, when the holder is created, not on each bind.
        realm = RealmController.getInstance().getRealm();

    }

    @Override
    public void setData(final FreeApps data) {
        super.setData(data);
        freeApps_title_tv.setText(data.getFreeAppsTitle());

        // The place_holder resource shows until the download finishes. SOURCE caches the original
        // data on disk, so later binds of the same address skip the network. Loading into a
        // recycled ImageView replaces that view's earlier request.
        Glide.with(getContext()).load(data.getFreeAppsImageUrl()).placeholder(R.raw.place_holder).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(freeApps_iv);

    }

}
