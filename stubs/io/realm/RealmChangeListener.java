/* Stand-in for Realm's RealmChangeListener (see Realm.java): called after each commit. */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
