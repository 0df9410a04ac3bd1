/*
 * Stand-in for Realm's RealmObject (see Realm.java): the base of stored classes, serializable so
 * that the stand-in store can write them to its file.
 */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
