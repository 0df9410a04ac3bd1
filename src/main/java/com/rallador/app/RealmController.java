/*
 * Creates one shared controller on the first call to with(). That call initialises Realm with the
 * application context and opens the default Realm, which is then handed to every caller.
 * getInstance returns null until some activity has called with(). The tests set the
 * package-visible field to null so that the next with() opens the Realm again.
 */
package com.rallador.app;

import android.app.Activity;
import android.app.Application;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Holds the one default Realm that the screens share, opened with the application context.
 */
public class RealmController {
    static RealmController instance;
    private final Realm realm;

    private RealmController(Application application) {
        Realm.init(application);
        realm = Realm.getDefaultInstance();
    }

    public static RealmController with(Activity activity) {
        if (instance == null) {
            instance = new RealmController(activity.getApplication());
        }
        return instance;
    }

    public static RealmController getInstance() {
        return instance;
    }

    public Realm getRealm() {
        return realm;
    }

    public void refresh() {
        realm.refresh();
    }

    public RealmResults<FreeApps> getFreeApps() {
        return realm.where(FreeApps.class).findAll();
    }
}
