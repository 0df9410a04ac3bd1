/*
 * A Realm-stored record for one entry in the free-apps list. It holds a title, an image address, a
 * stream address, a freeAppsFrekans string, and two flags for listened and favorite.
 * FreeAppsAdapter keeps a list of these, and FreeAppsViewHolder reads the title and image address
 * to draw each row.
 */
package com.rallador.app;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FreeApps extends RealmObject {


    /**
     * As the primary key, id lets Realm keep at most one stored object per value.
     */
    @PrimaryKey
    private int id;
    private String freeAppsTitle;
    private String freeAppsImageUrl;
    private String freeAppsFrekans;
    private String freeAppsStreamUrl;



    /**
     * Both flags start false on a new object, as Java boolean fields do. On an object managed by
     * Realm, the setters must run inside a write transaction.
     */
    private boolean isListened;
    private boolean isFavorite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getFreeAppsTitle() {
        return freeAppsTitle;
    }

    public void setFreeAppsTitle(String freeAppsTitle) {
        this.freeAppsTitle = freeAppsTitle;
    }

    public String getFreeAppsImageUrl() {
        return freeAppsImageUrl;
    }

    public void setFreeAppsImageUrl(String freeAppsImageUrl) {
        this.freeAppsImageUrl = freeAppsImageUrl;
    }

    public String getFreeAppsFrekans() {
        return freeAppsFrekans;
    }

    public void setFreeAppsFrekans(String freeAppsFrekans) {
        this.freeAppsFrekans = freeAppsFrekans;
    }

    public String getFreeAppsStreamUrl() {
        return freeAppsStreamUrl;
    }

    public void setFreeAppsStreamUrl(String freeAppsStreamUrl) {
        this.freeAppsStreamUrl = freeAppsStreamUrl;
    }

    public boolean isListened() {
        return isListened;
    }

    public void setListened(boolean listened) {
        isListened = listened;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
