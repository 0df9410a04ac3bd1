/*
 * Shows the stored free apps in a RecyclerView and keeps the list in step with the shared Realm.
 * onCreate fills the FreeAppsAdapter from RealmController's current query. It then registers a
 * change listener that empties and refills the adapter after each write, so entries stored later
 * appear without reopening the screen. A tap reads that entry's store URL and starts an
 * ACTION_VIEW intent for it.
 */
package com.rallador.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.realm.Realm;
import io.realm.RealmChangeListener;

/**
 * Lists the free apps that Realm holds; tapping one opens its store page.
 */
public class MoreAppsUrls extends Activity {
    private FreeAppsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, or the platform throws; so
        // this call comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapps_activity);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FreeAppsAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the adapter's own list, which holds the same query results
                // the rows were drawn from.
                Uri uri = Uri.parse(adapter.getItem(position).getFreeAppsStreamUrl());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });

        final RealmController controller = RealmController.with(this);
        adapter.addAll(controller.getFreeApps());
        // The first-run fetch stores its entries after this screen has opened.
        controller.getRealm().addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm realm) {
                // Clearing first keeps the refill from duplicating rows, because getFreeApps
                // returns the whole stored set each time and not just what changed.
                adapter.clear();
                adapter.addAll(controller.getFreeApps());
            }
        });
    }
}
