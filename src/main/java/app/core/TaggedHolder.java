/*
 * Bundles many unrelated callback and helper roles behind one object. Each constructor sets kind,
 * and the shared interface methods switch on it to choose a role. The fields payload and extra
 * hold that role's two collaborators. The roles include a value pair with equality, a one-shot
 * Base64 buffer, a reference-counted lock table, a named registry of typed entries, SQL preference
 * reads and transactional inserts, camera capture and surface-release callbacks, Glide fetch
 * callbacks reporting to a source generator, transport backend lookup from manifest metadata, a
 * timestamp seeker over buffered stream bytes, and ad and auth callbacks. Each method casts
 * payload and extra to the types its role expects, so a holder built with a different kind fails
 * with ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.ImageDecoder;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.lifecycle.f0_2;

import authtask.BinderTask;

import callbacks.FailureRunnable;

import camera.CameraLog;
import camera.CameraRuntime;
import camera.ShutdownTask;
import camera.SurfaceResult;

import camera2.AdsClickBlock;
import camera2.BurstCaptureCallback;
import camera2.CameraImpl;
import camera2.RepeatingCaptureCallback;
import camera2.StateOrdinals;

import capture.CallbackRunnable;
import capture.ExecutorCaptureCallback;
import capture.SessionHandlerHolder;

import chain.ChainNode;

import checks.NullChecks;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.zzl;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.zzabs;
import com.google.android.gms.internal.ads.zzabt;
import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzacl;
import com.google.android.gms.internal.ads.zzapl;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.internal.ads.zzavd;
import com.google.android.gms.internal.ads.zzbbn;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzber;
import com.google.android.gms.internal.ads.zzbos;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzbpz;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzbzv;
import com.google.android.gms.internal.ads.zzbzx;
import com.google.android.gms.internal.ads.zzcej;
import com.google.android.gms.internal.ads.zzcnu;
import com.google.android.gms.internal.ads.zzdiw;
import com.google.android.gms.internal.ads.zzdni;
import com.google.android.gms.internal.ads.zzeeo;
import com.google.android.gms.internal.ads.zzek;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzfex;
import com.google.android.gms.internal.ads.zzffs;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.internal.auth.zze;

import compat.TypedWrapper;

import completer.ResultCompleter;

import database.AppDatabase;
import database.InsertAdapter;
import database.PreparedQuery;

import dbutil.DbUtil;

import decode.HeaderListener;

import fonts.TypefaceResult;

import functions.Mapper;

import futures.ResultCallback;

import futureutil.FutureHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import loader.CacheStrategy;
import loader.CacheStrategyImpl;
import loader.FetchCallback;
import loader.SourceLoadGenerator;

import locks.LockEntry;

import model.LoadData;
import model.LoaderRegistry;

import org.json.JSONObject;

import pair.ValuePair;

import preconditions.StateChecks;

import preview.SurfaceTextureCallback;
import preview.TexturePreview;

import registry.RegistryEntry;

import resource.TaggedResource;

import results.ResultHolder;

import source.DataOrigin;
import source.DecodeOptions;
import source.SourceKey;

import support.TaggedCache;

import util.ResourceUtils;

public class TaggedHolder
        implements ResultCallback,
        Mapper,
        com.bumptech.glide.load.data.d_2,
        zzapl,
        BinderTask,
        zzabt,
        zzavd,
        MediationAdLoadCallback,
        zzgcf,
        zzber {

    // Selects which of the combined behaviours this instance performs.
    public int kind;
    /**
     * First collaborator of the role chosen by kind; its type changes with kind, and the toString
     * branch for kind 24 sets it to null.
     */
    public Object payload;
    /**
     * Second collaborator; createBackend swaps a null here for a cached map, and the toString
     * branch for kind 24 sets it to null.
     */
    public Object extra;

    /**
     * Kinds 10 and 16 leave both fields null. Kind 12 builds the lock map and the pool that
     * releaseLock uses. Kind 24 builds the Base64 buffer that toString drains. Kind 15 builds the
     * name list and the per-name map for getOrCreateList and findAssignable.
     */
    public TaggedHolder(int type) {
        kind = type;
        switch (type) {
            case 10:
            case 16:
                break;
            case 12: {
                payload = new HashMap();
                extra = new BottomSheetCountryBinding(28);
                break;
            }
            case 24: {
                // 4096 is only the starting capacity; the stream grows as more encoded bytes
                // arrive.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
                payload = byteArrayOutputStream;
                // Bytes written to extra are encoded and land in payload, so toString must close
                // extra first to flush the final encoded block into the buffer.
                extra = new Base64OutputStream(byteArrayOutputStream, 10);
                break;
            }
            case 15: {
                payload = new ArrayList();
                extra = new HashMap();
                break;
            }
            default: {
                payload = new f0_2();
                extra = new HashMap();
                break;
            }
        }
    }

    /**
     * Kind 9 keeps a reference-identity set beside the database; every other kind gets a
     * PreferenceInsertAdapter, which runInTransaction uses for its insert.
     */
    public TaggedHolder(AppDatabase db, int type) {
        kind = type;
        if (type != 9) {
            this.payload = db;
            this.extra = new PreferenceInsertAdapter(this, db, 1);
        } else {
            NullChecks.checkNotNullParameter(db, "database");
            this.payload = db;
            // An IdentityHashMap-backed set compares by reference, so two distinct but equal
            // objects are both kept.
            Set newSetFromMap = Collections.newSetFromMap(new IdentityHashMap());
            NullChecks.checkNotNullExpressionValue(newSetFromMap, "newSetFromMap(IdentityHashMap())");
            this.extra = newSetFromMap;
        }
    }

    /**
     * Kind 21 is the seeker used by zza(zzacl, long) and zzb(); the new zzek is the scratch buffer
     * that both methods refill.
     */
    public TaggedHolder(zzer adjuster) {
        kind = 21;
        payload = adjuster;
        extra = new zzek();
    }

    public TaggedHolder(String str, zzapq error) {
        kind = 22;
        payload = str;
        extra = error;
    }

    /**
     * Kind 13 pairs the registry with a TaggedCache; getRegisteredList reads through the registry
     * in payload.
     */
    public TaggedHolder(LoaderRegistry registry) {
        kind = 13;
        this.extra = new TaggedCache(1);
        this.payload = registry;
    }

    public TaggedHolder(ChainNode node) {
        // The delegated constructor already sets kind to 13, so the next line only restates it.
        this(new LoaderRegistry(node));
        kind = 13;
    }

    /**
     * The fourth argument is ignored; setSpan becomes the kind.
     */
    public TaggedHolder(Object typeface, Object spannedString, int setSpan, int i) {
        kind = setSpan;
        this.payload = typeface;
        this.extra = spannedString;
    }

    public TaggedHolder(CameraCaptureSession captureSession, SessionHandlerHolder config) {
        kind = 3;
        // getClass() is called only for its side effect: a null session throws
        // NullPointerException here rather than at the first capture call.
        captureSession.getClass();
        payload = captureSession;
        extra = config;
    }

    public TaggedHolder(Object first, Object second, int type) {
        kind = type;
        payload = first;
        extra = second;
    }

    /**
     * Same as the three-argument constructor, but the second object goes to extra and the third to
     * payload.
     */
    public TaggedHolder(int type, Object second, Object first) {
        kind = type;
        extra = second;
        payload = first;
    }

    public TaggedHolder(TextView t) {
        kind = 1;
        // Rejects a null TextView at construction; extra stays null for this kind.
        t.getClass();
        this.payload = t;
    }

    public TaggedHolder(Context context) {
        kind = 17;
        // extra starts null on purpose; createBackend treats null as "backend map not built yet"
        // and fills it on first use.
        extra = null;
        payload = context;
    }

    public TaggedHolder(zzdiw adLoader) {
        kind = 28;
        payload = "Google";
        extra = adLoader;
    }

    public TaggedHolder(zzdni nativeAd) {
        kind = 29;
        payload = "_videoMediaView";
        extra = nativeAd;
    }

    /**
     * ImageDecoder decodes with HeaderListener, which is given the target size and options. Only
     * an AnimatedImageDrawable is accepted; any other drawable type, for example a still image,
     * raises IOException naming the drawable.
     */
    public static TaggedResource decodeAnimated(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Drawable decodeDrawable =
                ImageDecoder.decodeDrawable(source, new HeaderListener(width, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new TaggedResource(2, (AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException(
                "Received unexpected drawable type for animated image, failing: "
                +
                decodeDrawable);
    }

    @Override
    public final void failSurfaceRelease(Throwable th) {
        switch (kind) {
            case 2:
                return;
            case 4: {
                CameraLog.logError("CameraX", "CameraX initialize() failed", th);
                // The singleton is compared and cleared under INSTANCE_LOCK, so an instance
                // installed by a later initialisation is not cleared by this older failure.
                synchronized (CameraRuntime.INSTANCE_LOCK) {
                    CameraRuntime current = CameraRuntime.instance;
                    if (current == (CameraRuntime) this.extra && current != null) {
                        CameraRuntime.instance = null;
                        // The failed instance still gets a shutdown task, and the future is
                        // published so later callers can wait for it before starting again.
                        CameraRuntime.shutdownFuture = FutureHelper.getFuture(new ShutdownTask(current, 1));
                    }
                }
                ((ResultCompleter) this.payload).fail(th);
                return;
            }
        }
        throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", th);
    }

    @Override
    public final Object apply(Object obj) {
        Void voidR = (Void) obj;
        return (ResultHolder) this.payload;
    }

    /**
     * Wraps the callback so its events are forwarded to the given executor, and passes the
     * session's handler from extra; it returns the sequence id that captureBurst reports.
     */
    public int captureBurst2(ArrayList arrayList, Executor executor, BurstCaptureCallback captureCallback)
            throws CameraAccessException {
        ExecutorCaptureCallback wrapper = new ExecutorCaptureCallback(executor, captureCallback);
        SessionHandlerHolder holder = (SessionHandlerHolder) this.extra;
        return ((CameraCaptureSession) this.payload).captureBurst(arrayList, wrapper, holder.handler);
    }

    @Override
    public final void c(Exception exc) {
        SourceLoadGenerator generator = (SourceLoadGenerator) this.extra;
        LoadData loadData = (LoadData) this.payload;
        LoadData current = generator.loadingData;
        if (current != null && current == loadData) {
            generator = (SourceLoadGenerator) this.extra;
            loadData = (LoadData) this.payload;
            FetchCallback callback = generator.callback;
            DataOrigin origin = loadData.fetcher.d();
            callback.onFetchFailed(generator.originalKey, exc, loadData.fetcher, origin);
        }
    }

    /**
     * On first use, builds a map from backend name to factory class name out of the metaData of
     * the TransportBackendDiscovery service; each later call only looks the name up. A name that
     * is absent, or a class that cannot be loaded or built, gives null.
     */
    public final CctBackendFactory createBackend(String str) {
        if (((Map) extra) == null) {
            Context context = (Context) payload;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // The flag argument makes the returned ServiceInfo carry its metaData bundle,
                    // which is read below.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(
                            new ComponentName(context, (Class<?>) TransportBackendDiscovery.class),
                            128);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (bundle == null) {
                Log.w("BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport backends.");
                // An empty map is cached even on failure, so later calls skip the PackageManager
                // lookup and simply return null.
                extra = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String str2 : bundle.keySet()) {
                    Object obj = bundle.get(str2);
                    // Example: the key "backend:com.x.F" with value "cct, cct2" adds "cct" and
                    // "cct2", both mapped to "com.x.F". substring(8) strips the 8-character
                    // "backend:" prefix. If two keys list the same name, the key seen later wins.
                    if ((obj instanceof String) && str2.startsWith("backend:")) {
                        // The limit of -1 keeps trailing empty pieces, such as the one after "a,",
                        // and the isEmpty check below drops them.
                        for (String str3 : ((String) obj).split(",", -1)) {
                            String trim = str3.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, str2.substring(8));
                            }
                        }
                    }
                }
                extra = hashMap;
            }
        }
        String str4 = (String) ((Map) extra).get(str);
        if (str4 == null) {
            return null;
        }
        try {
            // The factory needs a public no-argument constructor. Each reflection failure is
            // logged and turned into null, so callers must handle a missing backend.
            return Class.forName(str4).asSubclass(CctBackendFactory.class).getDeclaredConstructor(
                    new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e2) {
            StringBuilder sb2 = new StringBuilder("Class ");
            sb2.append(str4);
            sb2.append(" is not found.");
            Log.w("BackendRegistry", sb2.toString(), e2);
            return null;
        } catch (IllegalAccessException | InstantiationException e3) {
            StringBuilder sb3 = new StringBuilder("Could not instantiate ");
            sb3.append(str4);
            sb3.append(".");
            Log.w("BackendRegistry", sb3.toString(), e3);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e10) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str4), e10);
            return null;
        }
    }

    public final synchronized ArrayList getRegisteredList(Class cls) {
        // Synchronized on this holder, so lookups here are serialized with other synchronized
        // calls on the same holder.
        return ((LoaderRegistry) payload).getRegistered(cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (kind != 10) {
            return super.equals(obj);
        }
        if (!(obj instanceof ValuePair)) {
            return false;
        }
        ValuePair pair = (ValuePair) obj;
        Object obj2 = pair.first;
        Object obj3 = payload;
        if ((obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) || (pair.second != extra && (pair.second == null || !pair.second.equals(extra)))) {
            return false;
        }
        return true;
    }

    @Override
    public final void f(Object obj) {
        SourceLoadGenerator generator = (SourceLoadGenerator) this.extra;
        LoadData loadData = (LoadData) this.payload;
        LoadData current = generator.loadingData;
        if (current != null && current == loadData) {
            SourceLoadGenerator generator2 = (SourceLoadGenerator) this.extra;
            LoadData loadData2 = (LoadData) this.payload;
            CacheStrategy strategy = generator2.helper.cacheStrategy;
            if (obj != null) {
                DataOrigin origin = loadData2.fetcher.d();
                // Mode 1 never parks data. Mode 2 parks anything not already from the disk or
                // memory cache. Any other mode parks only REMOTE data. Example: in mode 2 with
                // origin REMOTE the data is parked, while with DATA_DISK_CACHE it is delivered at
                // once.
                switch (((CacheStrategyImpl) strategy).mode) {
                    case 1:
                        break;
                    case 2:
                        if (origin != DataOrigin.DATA_DISK_CACHE && origin != DataOrigin.MEMORY_CACHE) {
                            generator2.dataToCache = obj;
                            generator2.callback.reschedule();
                            return;
                        }
                        break;
                    default:
                        if (origin == DataOrigin.REMOTE) {
                            generator2.dataToCache = obj;
                            generator2.callback.reschedule();
                            return;
                        }
                        break;
                }
            }
            // Null data always lands here, so onFetchReady must accept a null result.
            FetchCallback callback = generator2.callback;
            SourceKey sourceKey = loadData2.sourceKey;
            com.bumptech.glide.load.data.e_2 fetcher = loadData2.fetcher;
            callback.onFetchReady(sourceKey, obj, fetcher, fetcher.d(), generator2.originalKey);
        }
    }

    /**
     * Returns null both when no row has the key and when the row's long_value is NULL.
     */
    public final Long readLongPreference(String str) {
        // The first argument is the number of bind parameters; index 1 below fills the single "?".
        PreparedQuery query = PreparedQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, str);
        ((AppDatabase) payload).assertNotMainThread();
        Cursor cursor = DbUtil.query((AppDatabase) payload, query, false);
        try {
            Long valueOf =
                    (cursor.moveToFirst() && !cursor.isNull(0)) ? Long.valueOf(cursor.getLong(0)) : null;
            cursor.close();
            query.release();
            return valueOf;
        } catch (Throwable th) {
            cursor.close();
            query.release();
            throw th;
        }
    }

    /**
     * payload keeps the names in first-seen order without duplicates, and extra maps each name to
     * its entry list. The live list is returned, so callers append to it in place.
     */
    public final synchronized List getOrCreateList(String str) {
        List list;
        if (!((List) payload).contains(str)) {
            ((List) payload).add(str);
        }
        list = (List) ((Map) extra).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) extra).put(str, list);
        }
        return list;
    }

    @Override
    public final int hashCode() {
        if (kind != 10) {
            return super.hashCode();
        }
        Object obj = payload;
        int i = 0;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = extra;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode ^ i;
    }

    /**
     * Walks names in the order getOrCreateList first saw them. It collects each entry's
     * resourceClass when the entry's dataClass accepts cls and cls2 accepts that resourceClass.
     * Example: with cls = FileInputStream and cls2 = Object, an entry with dataClass InputStream
     * qualifies; each resource class is listed once, in first-found order.
     */
    public final synchronized ArrayList findAssignable(Class cls, Class cls2) {
        ArrayList<Class> arrayList;
        Class<?> cls3 = cls;
        Class<?> cls4 = cls2;
        synchronized (this) {
            arrayList = new ArrayList<>();
            Iterator it2 = ((List) this.payload).iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                // A name may have no list yet, so null is skipped rather than dereferenced.
                List list = (List) ((Map) this.extra).get((String) it2.next());
                if (list != null) {
                    Iterator it3 = list.iterator();
                    while (it3.hasNext()) {
                        RegistryEntry entry = (RegistryEntry) it3.next();
                        if (entry.dataClass.isAssignableFrom(cls3) &&
                                cls4.isAssignableFrom(entry.resourceClass) &&
                                !arrayList.contains(entry.resourceClass)) {
                            arrayList.add(entry.resourceClass);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * The insert and the success mark run inside one transaction. If insert throws,
     * setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
     */
    public final void runInTransaction(BaseFragment baseFragment) {
        ((AppDatabase) this.payload).assertNotMainThread();
        ((AppDatabase) this.payload).beginTransaction();
        try {
            ((InsertAdapter) this.extra).insert(baseFragment);
            ((AppDatabase) this.payload).setTransactionSuccessful();
        } finally {
            ((AppDatabase) this.payload).endTransaction();
        }
    }

    public final void releaseResources() {
        switch (kind) {
            // Kind 2 removes this session from the camera's released set. If the camera is already
            // shutting down and closing has finished, the device is closed and its reference
            // cleared.
            case 2: {
                ((CameraImpl) extra).releasedSessions.remove((AdsClickBlock) payload);
                int i = StateOrdinals.ordinalOf(((CameraImpl) extra).state);
                // The device is closed for state ordinal 4, for ordinal 6, or for ordinal 5 only
                // with a non-zero errorCode, and in every case only once isClosingComplete is
                // true. Example: ordinal 5 with errorCode 0 leaves the device open.
                if ((i == 4 || (i != 5 ? i == 6 : ((CameraImpl) extra).errorCode != 0)) && ((CameraImpl) extra).isClosingComplete()) {
                    CameraDevice cameraDevice = ((CameraImpl) extra).cameraDevice;
                    if (cameraDevice != null) {
                        cameraDevice.close();
                        ((CameraImpl) extra).cameraDevice = null;
                    }
                }
                return;
            }
            default: {
                ((ResultCompleter) this.payload).complete(null);
                return;
            }
        }
    }

    public final void postResult(TypefaceResult result) {
        // A result code of 0 posts the success runnable with the typeface; any other code posts
        // the failure runnable carrying that code. Both run on extra's handler thread, not the
        // caller's thread.
        int ordinal = result.resultCode;
        if (ordinal == 0) {
            ((Handler) this.extra).post(
                    new CallbackRunnable(this, (TypedWrapper) this.payload, result.typeface, 2));
        } else {
            ((Handler) this.extra).post(new FailureRunnable(this, (TypedWrapper) this.payload, ordinal, 6));
        }
    }

    /**
     * Each call undoes one acquire. Example: interestedThreads 2 becomes 1 and the entry stays; 1
     * becomes 0, and the entry is removed and returned to the pool. A count already below 1
     * throws.
     */
    public final void releaseLock(String str) {
        LockEntry entry;
        synchronized (this) {
            Object obj = ((Map) this.payload).get(str);
            ResourceUtils.checkNotNull(obj, "Argument must not be null");
            entry = (LockEntry) obj;
            int i = entry.interestedThreads;
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str
                        + ", interestedThreads: " + entry.interestedThreads);
            }
            int i10 = i - 1;
            entry.interestedThreads = i10;
            if (i10 == 0) {
                LockEntry removed = (LockEntry) ((Map) this.payload).remove(str);
                // Checks that the map still held this same entry under the key before it is handed
                // back to the pool.
                if (!removed.equals(entry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry
                            + ", but actually removed: " + removed + ", safeKey: " + str);
                }
                ((BottomSheetCountryBinding) this.extra).recycle(removed);
            }
        }
        // The unlock happens after the map monitor is released, so this holder's monitor is never
        // held while waking threads that wait on the lock.
        entry.lock.unlock();
    }

    public int startRepeatingRequest(CaptureRequest captureRequest, Executor executor, RepeatingCaptureCallback captureCallback) {
        try {
            ExecutorCaptureCallback wrapper = new ExecutorCaptureCallback(executor, captureCallback);
            SessionHandlerHolder holder = (SessionHandlerHolder) extra;
            // Returns the sequence id of the repeating request. Any Throwable, including the
            // checked CameraAccessException, escapes through rethrow without being wrapped.
            return ((CameraCaptureSession) payload).setRepeatingRequest(captureRequest, wrapper, holder.handler);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onFailure(AdError adError) {
        try {
            ((zzbpz) this.payload).zzf(adError.zza());
        } catch (RemoteException e2) {
            zzm.zzh("", e2);
        }
    }

    @Override
    public final Object onSuccess_2(Object obj) {
        zzbos zzbosVar;
        MediationInterscrollerAd mediationInterscrollerAd = (MediationInterscrollerAd) obj;
        id idVar = null;
        if (mediationInterscrollerAd == null) {
            zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((zzbpz) this.payload).zze("Adapter returned null.");
            } catch (RemoteException e2) {
                zzm.zzh("", e2);
            }
        } else {
            try {
                ((zzbpz) this.payload).zzh(new zzbpo(mediationInterscrollerAd));
            } catch (RemoteException e3) {
                zzm.zzh("", e3);
            }
            zzbosVar = (zzbos) this.extra;
            return new id(8, zzbosVar);
        }
        return idVar;
    }

    @Override
    public final void zzd(MotionEvent event) {
    }

    @Override
    public final void onFailure(String str) {
        onFailure(new AdError(0, str, "undefined"));
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 2: {
                Void ignored = (Void) obj;
                releaseResources();
                return;
            }
            case 4: {
                Void ignored = (Void) obj;
                releaseResources();
                return;
            }
            default:
                SurfaceResult surfaceResult = (SurfaceResult) obj;
                // A result code of 3 means the surface was provided twice, and it fails this check
                // with the message above.
                StateChecks.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.",
                        surfaceResult.resultCode != 3);
                CameraLog.logDebug("TextureViewImpl", "SurfaceTexture about to manually be destroyed", null);
                ((SurfaceTexture) this.payload).release();
                TexturePreview preview = (TexturePreview) ((SurfaceTextureCallback) this.extra).owner;
                // Clears the preview's pending texture reference so it no longer points at the
                // texture released above.
                if (preview.pendingTexture != null) {
                    preview.pendingTexture = null;
                }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 10: {
                return "Pair{" + payload + " " + extra + "}";
            }
            case 24: {
                try {
                    ((Base64OutputStream) this.extra).close();
                } catch (IOException e2) {
                    zzm.zzh("HashManager: Unable to convert to Base64.", e2);
                }
                String valueOf;
                try {
                    ((ByteArrayOutputStream) this.payload).close();
                    valueOf = ((ByteArrayOutputStream) this.payload).toString();
                } catch (IOException e10) {
                    zzm.zzh("HashManager: Unable to convert to Base64.", e10);
                    // Returns an empty string when reading fails, and the fields are still cleared
                    // in finally.
                    valueOf = "";
                } finally {
                    this.payload = null;
                    this.extra = null;
                }
                return valueOf;
            }
            default: {
                return super.toString();
            }
        }
    }

    // Scans the buffered pack headers (start code 442) for the position closest to the target time.
    @Override
    public final zzabs zza(zzacl zzaclVar, long j2) throws IOException {
        // The start of the window is the reader's current position. At most 20000 bytes are
        // examined, fewer when the input ends sooner.
        long zzf = zzaclVar.zzf();
        int min = (int) Math.min(20000L, zzaclVar.zzd() - zzf);
        ((zzek) extra).zzH(min);
        byte[] zzM = ((zzek) extra).zzM();
        ((zzaby) zzaclVar).zzm(zzM, 0, min, false);
        int end = -1;
        // This value means "no timestamp seen yet"; the same check guards the final return and the
        // fallback when the target is overshot.
        long j15 = -9223372036854775807L;
        int i = -1;
        while (true) {
            zzek zzekVar = (zzek) extra;
            if (zzekVar.zzb() < 4) {
                return j15 != -9223372036854775807L ? zzabs.zzf(j15, zzf + end) : zzabs.zza;
            }
            // A byte that does not begin a pack header moves the scan forward by one and tries
            // again.
            if (com.google.android.gms.internal.ads.o_2.a(zzekVar.zzM(), zzekVar.zzd()) != 442) {
                zzekVar.zzL(1);
                continue;
            }
            zzekVar.zzL(4);
            long b = i2_2.b(zzekVar);
            if (b != -9223372036854775807L) {
                // The raw timestamp is passed through the payload's adjuster first. Example: with
                // target 500000 and packs at 300000 and 450000, the first is remembered (300000 +
                // 100000 is not past the target) and the second returns at once, because 450000 +
                // 100000 passes it.
                long zzb = ((zzer) payload).zzb(b);
                if (zzb > j2) {
                    // Overshooting the target on the first timestamp returns that timestamp with
                    // the window start; otherwise the seek points at the previously remembered
                    // pack.
                    return j15 == -9223372036854775807L ? zzabs.zzd(zzb, zzf) : zzabs.zze(zzf + i);
                }
                if (100000 + zzb > j2) {
                    return zzabs.zze(zzf + zzekVar.zzd());
                }
                // Remembers the position and time of the last pack that lies before the target.
                i = zzekVar.zzd();
                j15 = zzb;
            }
            // Saves the buffer's limit so a truncated pack can jump straight to it, which ends the
            // scan at the next length check.
            int zze = zzekVar.zze();
            skipPack:
            {
                incomplete:
                {
                    if (zzekVar.zzb() >= 10) {
                        zzekVar.zzL(9);
                        // The low three bits of this byte give the number of stuffing bytes
                        // skipped next.
                        int stuffingLength = zzekVar.zzm() & 7;
                        if (zzekVar.zzb() >= stuffingLength) {
                            zzekVar.zzL(stuffingLength);
                            if (zzekVar.zzb() >= 4) {
                                // A header with code 443 carries its own length field and is
                                // skipped whole when all its bytes are present.
                                if (com.google.android.gms.internal.ads.o_2.a(zzekVar.zzM(), zzekVar.zzd()) == 443) {
                                    zzekVar.zzL(4);
                                    int zzq1 = zzekVar.zzq();
                                    if (zzekVar.zzb() < zzq1) {
                                        break incomplete;
                                    }
                                    zzekVar.zzL(zzq1);
                                }
                                while (true) {
                                    if (zzekVar.zzb() < 4) {
                                        break skipPack;
                                    }
                                    int b2 = com.google.android.gms.internal.ads.o_2.a(zzekVar.zzM(), zzekVar.zzd());
                                    // The loop stops at the next pack header, at code 441, or at
                                    // any code outside the family tested by the shift, leaving the
                                    // position there for the next pass.
                                    if (b2 == 442 || b2 == 441 || (b2 >>> 8) != 1) {
                                        break skipPack;
                                    }
                                    zzekVar.zzL(4);
                                    if (zzekVar.zzb() < 2) {
                                        break;
                                    }
                                    int zzq2 = zzekVar.zzq();
                                    // Each body skip is clamped to the limit, so a declared length
                                    // past the data cannot move the position beyond the buffer.
                                    zzekVar.zzK(Math.min(zzekVar.zze(), zzekVar.zzd() + zzq2));
                                }
                            }
                        }
                    }
                }
                zzekVar.zzK(zze);
            }
            // Records where the last fully scanned pack ends; the final return uses it when the
            // window runs out.
            end = zzekVar.zzd();
        }
    }

    @Override
    public final JSONObject zzb_3() {
        return null;
    }

    @Override
    public final void zzc() {
        // Acts only when the native ad has a loader, passing it the stored view name.
        zzdiw zzdiw1 = ((zzdni) extra).L;
        if (zzdiw1 != null) {
            zzdiw1.zzF((String) payload);
        }
    }

    @Override
    public final void zzb() {
        byte[] bArr = zzet.zzf;
        // Refills the seeker's scratch buffer from zzet.zzf, which resets it before the next seek.
        int length = bArr.length;
        ((zzek) extra).zzI(bArr, 0);
    }

    @Override
    public final Object zza(IBinder iBinder) throws GoogleAuthException {
        // The service call receives payload as the name and extra as the bundle; zzl.d checks the
        // reply before its fields are read.
        Bundle zzd = zze.zzb(iBinder).zzd((String) payload, (Bundle) extra);
        zzl.d(zzd);
        String string = zzd.getString("Error");
        // A true booleanResult means success, with nothing to return; otherwise the reply's
        // "Error" text, which may be null, becomes the exception message.
        if (zzd.getBoolean("booleanResult")) {
            return null;
        }
        throw new GoogleAuthException(string);
    }

    @Override
    public final void zzb(Object obj) {
        switch (kind) {
            case 26:
                ((zzbzx) payload).zza(obj);
                return;
            case 27:
                zzcnu zzcnu = (zzcnu) extra;
                String str = (String) payload;
                String str2 = (String) obj;
                zzffs zzffs = zzcnu.P;
                List list = zzcnu.a();
                zzffs.zza(zzcnu.O.zzd(zzcnu.M, zzcnu.N, false, str, str2, list));
                return;
            default:
                zzdiw zzdiw = (zzdiw) extra;
                zzcej zzcej = (zzcej) obj;
                zzdiw.i.zzT(zzcej);
                zzdiw zzdiw2 = (zzdiw) this.extra;
                zzbzt zzp = zzdiw2.i.zzp();
                zzeeo zzf = zzdiw2.zzf((String) payload, true);
                // When the value for the name is missing, the pending task is cancelled without
                // interruption; with no task at all, nothing happens.
                if (zzf == null || zzp == null) {
                    if (zzp != null) {
                        zzp.cancel(false);
                        return;
                    }
                    return;
                }
                zzp.zzc(zzf);
        }
    }

    @Override
    public final JSONObject zza() {
        return null;
    }

    @Override
    public final void zza(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivitySaveInstanceState((Activity) payload, (Bundle) extra);
    }

    @Override
    public final void zza(zzapq zzapq) {
        String zzapq2 = zzapq.toString();
        StringBuilder sb2 = new StringBuilder("Failed to load URL: ");
        sb2.append((String) payload);
        sb2.append("\n");
        sb2.append(zzapq2);
        zzm.zzj(sb2.toString());
        ((com.google.android.gms.ads.internal.util.e_2) extra).zzc(null);
    }

    @Override
    public final void zza(Throwable throwable) {
        switch (kind) {
            case 26:
                ((zzbzv) extra).zza();
                return;
            case 27:
                zzcnu zzcnu = (zzcnu) extra;
                zzffs zzffs = zzcnu.P;
                zzfex zzfex = zzcnu.M;
                List list = zzcnu.a();
                zzffs.zza(zzcnu.O.zzd(zzfex, zzcnu.N, false, (String) payload, null, list));
                return;
            default:
                zzbbn zzbbn = zzbbw.zzeI;
                if (((Boolean) zzba.zzc().zza(zzbbn)).booleanValue()) {
                    zzu.zzo().zzv(throwable, "omid native display exp");
                }
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so it never fails at run time; the
        // RuntimeException return type only lets callers write throw rethrow(th) to end a path.
        throw (T) thrown;
    }
}
