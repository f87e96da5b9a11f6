/*
 * Lazily builds one preference store per delegate for a Context-bound property and caches it for
 * later reads. getValue uses double-checked locking on a volatile field: the first caller builds
 * the store from the application context, running the migrations producer once and pointing file
 * storage at the path that DispatchTask kind 0 computes from the delegate's name. Later calls
 * return the cached store without taking the lock.
 */
package app.datastore;

import android.content.Context;

import checks.Checks;

import coroutines.TaskScope;

import corruption.CorruptionHandler;

import filestore.FileStorage;

import filesystem.LocalFiles;

import function.OneArgFunction;

import handlers.DefaultCorruptionPolicy;

import helpers.CommonOps;

import java.util.List;

import prefstore.PathProducer;
import prefstore.PreferenceStore;

import reflect.PropertyRef;

import storecore.CorruptionPolicy;
import storecore.MigrationStep;
import storecore.StoreCore;

public final class PreferencesDelegate {
    public final String name;
    public final CorruptionHandler corruptionHandler;
    public final OneArgFunction producer;
    public final TaskScope scope;
    public final Object lock;
    /**
     * Volatile so that a store published inside the lock is seen fully built by threads that read
     * it without the lock.
     */
    public volatile PreferenceStore cachedStore;

    public PreferencesDelegate(String name, CorruptionHandler handler, OneArgFunction producer, TaskScope scope) {
        Checks.paramNotNull(name, "name");
        this.name = name;
        this.corruptionHandler = handler;
        this.producer = producer;
        this.scope = scope;
        this.lock = new Object();
    }

    public final Object getValue(Object context, PropertyRef property) {
        Context thisRef = (Context) context;
        Checks.paramNotNull(thisRef, "thisRef");
        Checks.paramNotNull(property, "property");
        PreferenceStore cached = this.cachedStore;
        if (cached == null) {
            synchronized (this.lock) {
                // Checked again under the lock, because another thread may have built the store
                // between the unlocked read and acquiring the lock.
                if (this.cachedStore == null) {
                    Context appContext = thisRef.getApplicationContext();
                    CorruptionPolicy handler = this.corruptionHandler;
                    OneArgFunction migrationsProducer = this.producer;
                    Checks.valueNotNull(appContext, "applicationContext");
                    // The producer runs only while the store is first built, and it receives the
                    // application context rather than the caller's Context.
                    List migrations = (List) migrationsProducer.invoke(appContext);
                    TaskScope scope = this.scope;
                    // The file is computed lazily by kind 0, from the application context and this
                    // delegate's name.
                    DispatchTask file = new DispatchTask(0, appContext, this);
                    Checks.paramNotNull(migrations, "migrations");
                    Checks.paramNotNull(scope, "scope");
                    FileStorage serializer = new FileStorage(LocalFiles.DEFAULT, new PathProducer(file, 0));
                    // When no handler was given, corruption is handled by a
                    // DefaultCorruptionPolicy.
                    CorruptionPolicy actualHandler = handler == null ? new DefaultCorruptionPolicy() : handler;
                    // All produced migrations are wrapped in a single migration step.
                    List dataMigrations = CommonOps.singleton(new MigrationStep(migrations, null));
                    StoreCore delegate = new StoreCore(serializer, dataMigrations, actualHandler, scope);
                    PreferenceStore store = new PreferenceStore(delegate);
                    this.cachedStore = new PreferenceStore(store);
                }
                cached = this.cachedStore;
                Checks.notNull(cached);
            }
        }
        return cached;
    }
}
