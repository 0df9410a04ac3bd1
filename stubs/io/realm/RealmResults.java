/*
 * Stand-in for Realm's RealmResults (see Realm.java): the objects a query found, in the order
 * they were first stored. It is a snapshot; a Realm change listener tells when to query again.
 */
package io.realm;

import java.util.ArrayList;

/**
 * Unlike Realm's results, this list never updates itself.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
}
