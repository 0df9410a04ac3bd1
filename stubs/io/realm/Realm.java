/*
 * Stand-in for Realm: the real library's core is native code for Android devices only and cannot
 * load on this JVM. A small working store with the members the app calls: objects are kept by
 * their @PrimaryKey (a second copy with the same key replaces the first), written to a file in
 * the app's files folder on every commit and read back when the default Realm opens.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import io.realm.annotations.PrimaryKey;

public class Realm {
    private static File defaultFile;

    private final File file;
    private final List<RealmChangeListener<Realm>> listeners = new ArrayList<>();
    private LinkedHashMap<String, RealmObject> objects;

    public static void init(Context context) {
        defaultFile = new File(context.getFilesDir(), "default.realm");
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultFile);
    }

    private Realm(File file) {
        this.file = file;
        refresh();
    }

    /** Reads back what was last committed to the file. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        objects = new LinkedHashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                objects = (LinkedHashMap<String, RealmObject>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    /** Writes are kept in memory as they come; commitTransaction saves them. */
    public void beginTransaction() {
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        // A key already stored is replaced here, whereas the real copyToRealm throws for a
        // duplicate primary key.
        objects.put(object.getClass().getName() + "#" + primaryKey(object), object);
        return object;
    }

    public void commitTransaction() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(objects);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        // Listeners run at once inside the commit; the real Realm notifies them later on the
        // looper.
        for (RealmChangeListener<Realm> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
    }

    <E extends RealmObject> RealmResults<E> findAll(Class<E> clazz) {
        RealmResults<E> results = new RealmResults<>();
        for (RealmObject object : objects.values()) {
            if (clazz.isInstance(object)) {
                results.add(clazz.cast(object));
            }
        }
        return results;
    }

    private static Object primaryKey(RealmObject object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(object.getClass() + " has no @PrimaryKey");
    }
}
