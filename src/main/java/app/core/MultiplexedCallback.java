/*
 * Packs many unrelated roles into one class with two untyped slots, primary and secondary, whose
 * meaning is fixed by the constructor that ran and the tag it set. Each method casts the slots to
 * the types its own role needs, so calling a method on an instance built for another role fails
 * with a ClassCastException or NullPointerException. Roles include a camera use-case attach table,
 * a capture-session creator, a bitmap pool over a keyed cache, a drawable writer, banner and load
 * callbacks, a lazily loaded constructor, an entry parser, a cache directory and a key
 * description. Only zzb(Object), zza(Throwable) and toString branch on tag; every other method
 * assumes the caller picked the matching instance.
 */
package app.core;

import common.CloseableResource;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.animation.Animation;

import usecase.AttachedUseCases;
import usecase.UseCaseAttachInfo;
import usecase.UseCaseConfig;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.internal.ads.c8_2;
import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.zzacb;
import com.google.android.gms.internal.ads.zzack;
import com.google.android.gms.internal.ads.zzacn;
import com.google.android.gms.internal.ads.zzang;
import com.google.android.gms.internal.ads.zzanh;
import com.google.android.gms.internal.ads.zzano;
import com.google.android.gms.internal.ads.zzans;
import com.google.android.gms.internal.ads.zzaqc;
import com.google.android.gms.internal.ads.zzayi;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbmu;
import com.google.android.gms.internal.ads.zzbnd;
import com.google.android.gms.internal.ads.zzbos;
import com.google.android.gms.internal.ads.zzbpr;
import com.google.android.gms.internal.ads.zzbqf;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzbzv;
import com.google.android.gms.internal.ads.zzcej;
import com.google.android.gms.internal.ads.zzcsc;
import com.google.android.gms.internal.ads.zzcsd;
import com.google.android.gms.internal.ads.zzcse;
import com.google.android.gms.internal.ads.zzcsf;
import com.google.android.gms.internal.ads.zzcsg;
import com.google.android.gms.internal.ads.zzcsj;
import com.google.android.gms.internal.ads.zzdiw;
import com.google.android.gms.internal.ads.zzeeo;
import com.google.android.gms.internal.ads.zzej;
import com.google.android.gms.internal.ads.zzek;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.ads.zzexf;
import com.google.android.gms.internal.ads.zzexg;
import com.google.android.gms.internal.ads.zzeyj;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.internal.ads.zzgcj;
import com.google.android.gms.internal.ads.zzhfk;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import engine.DrawableResource;

import callback.ReceiverCallback;

import cameraimpl.UseCaseHolder;

import db.WorkDatabase;

public class MultiplexedCallback
		implements futures.ResultCallback, bitmappool.BitmapPool, encoder.DataWriter,
		           CustomEventBannerListener, zzang, zzaqc, zzayi, zzbzv, MediationAdLoadCallback, zzexf, zzgcf {

	/**
	 * First role-dependent slot, e.g. the camera id String for tag 5, the CameraDevice for tag 3,
	 * or the cache-directory File that getCacheFile fills in for tag 22.
	 */
	public Object primary;
	/**
	 * Second role-dependent slot, e.g. the use-case Map for tag 5, the Context for tag 22, or the
	 * AtomicBoolean flag that doubles as a lock for tag 20.
	 */
	public Object secondary;

	// Selects which of the combined roles this instance plays.
	public int tag;

	/**
	 * General form: the caller picks the tag and passes the slots in primary, secondary order; the
	 * three-argument constructor further down takes them the other way round.
	 */
	public MultiplexedCallback(int tag, Object primary, Object secondary) {
		this.tag = tag;
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Calling getClass on both arguments and on the spec's callback makes a null fail at once with
	 * NullPointerException. A null output list throws "Invalid output configurations" before the
	 * executor is looked at, a null executor throws "Invalid executor", and only then does each
	 * output's config run checkOutput.
	 */
	public static void validateSessionConfig(CameraDevice cameraDevice,
	                                         sessioncompat.SessionConfig sessionConfig) {
		cameraDevice.getClass();
		sessionConfig.getClass();
		sessioncompat.SessionSpec sessionSpec = sessionConfig.spec;
		sessionSpec.getCallback().getClass();
		List list = sessionSpec.getOutputs();
		if (list != null) {
			if (sessionSpec.getExecutor() != null) {
				cameraDevice.getId();
				for (sessioncompat.OutputSpec outputSpec : (List<sessioncompat.OutputSpec>) list) {
					outputSpec.config.checkOutput();
				}
				return;
			}
			throw new IllegalArgumentException("Invalid executor");
		}
		throw new IllegalArgumentException("Invalid output configurations");
	}

	/**
	 * Tag 22: keeps the Context in secondary; primary stays null until getCacheFile first builds
	 * the directory File.
	 */
	public MultiplexedCallback(Context context) {
		this.tag = 22;
		this.secondary = context;
		this.primary = null;
	}

	/**
	 * Appends the config to a prefix built from the bracket, width, "x", height and "], " pieces;
	 * describeDimensions and describeBitmap produce the same text, so their messages read alike.
	 */
	public static String formatBitmapInfo(int width, int height, Bitmap.Config config) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(common.StringUtils.buildPrefix("[", width, "x", height, "], "));
		stringBuilder.append(config);
		return stringBuilder.toString();
	}

	/**
	 * Tag 7: wraps the lower and upper bounds as InsetValue objects, which toString prints as
	 * Bounds{lower=... upper=...}.
	 */
	public MultiplexedCallback(WindowInsetsAnimation.Bounds bounds) {
		this.tag = 7;
		this.primary = insets.InsetValue.of(bounds.getLowerBound());
		this.secondary = insets.InsetValue.of(bounds.getUpperBound());
	}

	/**
	 * Keeps the outputs' order and presizes the result to the output count; an element that is not
	 * an OutputSpec throws ClassCastException.
	 */
	public static ArrayList extractSurfaces(List outputs) {
		ArrayList arrayList = new ArrayList(outputs.size());
		Iterator iterator = outputs.iterator();
		while (iterator.hasNext())
			arrayList.add(((sessioncompat.OutputSpec) iterator.next()).config.getSurface());
		return arrayList;
	}

	/**
	 * Tag 8 from an Animator: the animator is played alone inside a new AnimatorSet held in
	 * secondary and primary is null, the reverse of the Animation constructor below, so which slot
	 * is set tells the two forms apart.
	 */
	public MultiplexedCallback(Animator animator) {
		this.tag = 8;
		this.primary = null;
		AnimatorSet animatorSet = new AnimatorSet();
		this.secondary = animatorSet;
		animatorSet.play(animator);
	}

	public MultiplexedCallback(Animation animation) {
		this.tag = 8;
		this.primary = animation;
		this.secondary = null;
	}

	/**
	 * Tag 9: the alias goes in primary; the spec is cast and kept only on API 23 or later, where
	 * KeyGenParameterSpec exists, and below that secondary is null. toString reports on this
	 * alias.
	 */
	public MultiplexedCallback(String keyAlias, Object keySpec) {
		this.tag = 9;
		this.primary = keyAlias;
		this.secondary = (Build.VERSION.SDK_INT >= 23) ? (KeyGenParameterSpec) keySpec : null;
	}

	/**
	 * Tag 6: primary is left unset; setInsets and isCornerOverlapPrevented read only secondary.
	 */
	public MultiplexedCallback(cardview.CardViewHelper cardViewHelper) {
		this.tag = 6;
		this.secondary = cardViewHelper;
	}

	/**
	 * Delegates with a fresh CameraStore that every holder built by the next constructor will
	 * share.
	 */
	public MultiplexedCallback(Context context, cameracompat.CameraProvider cameraProvider, LinkedHashSet cameraIds) throws common.InitException {
		this(context, new camerastate.CameraStore(), cameraProvider, cameraIds);
	}

	/**
	 * Tag 2: builds one UseCaseHolder per camera id into a HashMap in primary, all sharing the
	 * store in secondary. The instanceof test is false only for null, so a null provider is
	 * replaced by one created from the context and the global camera factory. The ids come from a
	 * set, so no id is inserted twice.
	 */
	public MultiplexedCallback(Context context, camerastate.CameraStore cameraStore, cameracompat.CameraProvider cameraProvider, LinkedHashSet cameraIds) throws common.InitException {
		this.tag = 2;
		this.primary = new HashMap();
		this.secondary = cameraStore;
		if (!(cameraProvider instanceof cameracompat.CameraProvider))
			cameraProvider = cameracompat.CameraProvider.create(context, globals.LottieGlobals.getCameraFactory());
		context.getClass();
		for (String cameraId : (LinkedHashSet<String>) cameraIds)
			((Map) this.primary).put(cameraId, new UseCaseHolder(context, cameraId, cameraProvider,
					(camerastate.CameraStore) this.secondary));
	}

	/**
	 * Tag 3: a null CameraDevice fails here through getClass; the state callback kept in secondary
	 * supplies the handler that createCaptureSession2 passes on.
	 */
	public MultiplexedCallback(CameraDevice cameraDevice, cameracompat.StateCallback stateCallback) {
		this.tag = 3;
		cameraDevice.getClass();
		this.primary = cameraDevice;
		this.secondary = stateCallback;
	}

	/**
	 * On the tag-5 map: clears active, but drops the entry only when it is not attached either, so
	 * an attached use case still appears in getAttachedUseCases. An unknown id is ignored.
	 */
	public final void detachUseCase(String useCaseId) {
		if (!((Map) this.secondary).containsKey(useCaseId))
			return;
		UseCaseAttachInfo useCaseAttachInfo = (UseCaseAttachInfo) ((Map) this.secondary).get(useCaseId);
		useCaseAttachInfo.active = false;
		if (!useCaseAttachInfo.attached)
			((Map) this.secondary).remove(useCaseId);
	}

	/**
	 * Builds the File for the cache subdirectory under the Context's cache dir on the first call
	 * and returns that same object afterwards; making the File object does not create the
	 * directory on disk.
	 */
	public final File getCacheFile() {
		if ((File) this.primary == null)
			this.primary = new File(((Context) this.secondary).getCacheDir(), "volley");
		return (File) this.primary;
	}

	/**
	 * Tag 5: the camera id in primary only labels the log line of getAttachedUseCases; secondary
	 * maps each use-case id to its UseCaseAttachInfo.
	 */
	public MultiplexedCallback(String cameraId) {
		this.tag = 5;
		this.secondary = new HashMap();
		this.primary = cameraId;
	}

	/**
	 * Closes the resource in primary whatever error arrives; the incoming throwable itself is not
	 * passed on, and a failure while closing is rethrown unchanged, checked or not, through
	 * rethrowUnchecked.
	 */
	@Override
	public final void onError(Throwable throwable) {
		try {
			((CloseableResource) this.primary).close();
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Builds the lookup key from the bitmap's width, height and config, reusing a BitmapInfo from
	 * the cache's queue when one is there and creating one otherwise, then puts the bitmap under
	 * that key in the secondary object.
	 */
	@Override
	public final void offerBitmap(Bitmap bitmap) {
		bitmappool.BitmapCache bitmapCache = (bitmappool.BitmapCache) this.primary;
		int i = bitmap.getWidth();
		int j = bitmap.getHeight();
		Bitmap.Config config1 = bitmap.getConfig();
		bitmappool.BitmapInfo bitmapInfo1 = (bitmappool.BitmapInfo) ((Queue) bitmapCache.pool).poll();
		bitmappool.BitmapInfo bitmapInfo2 = bitmapInfo1;
		if (bitmapInfo1 == null)
			bitmapInfo2 = (bitmappool.BitmapInfo) bitmapCache.createBitmapInfo();
		bitmapInfo2.width = i;
		bitmapInfo2.height = j;
		bitmapInfo2.config = config1;
		((GradientColors) this.secondary).put(bitmapInfo2, bitmap);
	}

	/**
	 * Produces the same text as formatBitmapInfo, built inline.
	 */
	@Override
	public final String describeDimensions(int width, int height, Bitmap.Config config) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(common.StringUtils.buildPrefix("[", width, "x", height, "], "));
		stringBuilder.append(config);
		return stringBuilder.toString();
	}

	/**
	 * Tag 0: primary holds the database; secondary is a ProgressListener built from this instance,
	 * the database and 3.
	 */
	public MultiplexedCallback(WorkDatabase workDatabase) {
		this.tag = 0;
		this.primary = workDatabase;
		this.secondary = new ProgressListener(this, workDatabase, 3);
	}

	/**
	 * Fills a key exactly as offerBitmap does, but from the requested size and config, and returns
	 * the secondary object's entry for that key cast to Bitmap.
	 */
	@Override
	public final Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
		bitmappool.BitmapCache bitmapCache = (bitmappool.BitmapCache) this.primary;
		bitmappool.BitmapInfo bitmapInfo1 = (bitmappool.BitmapInfo) ((Queue) bitmapCache.pool).poll();
		bitmappool.BitmapInfo bitmapInfo2 = bitmapInfo1;
		if (bitmapInfo1 == null)
			bitmapInfo2 = (bitmappool.BitmapInfo) bitmapCache.createBitmapInfo();
		bitmapInfo2.width = width;
		bitmapInfo2.height = height;
		bitmapInfo2.config = config;
		return (Bitmap) ((GradientColors) this.secondary).get(bitmapInfo2);
	}

	@Override
	public final int getBitmapSize(Bitmap bitmap) {
		return bitmaputil.BitmapSizes.sizeOf(bitmap);
	}

	/**
	 * Delegates to formatBitmapInfo with the bitmap's own width, height and config.
	 */
	@Override
	public final String describeBitmap(Bitmap bitmap) {
		return formatBitmapInfo(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
	}

	/**
	 * Runs validateSessionConfig first, then throws for a spec with an input config (reprocessing)
	 * or operation mode 1 (high speed); e.g. a spec with no input and mode 0 passes, its output
	 * surfaces become the list, a SessionParams built from the spec's executor and callback is the
	 * session callback, and the stored state callback's handler is passed along.
	 */
	public void createCaptureSession2(sessioncompat.SessionConfig sessionConfig) throws CameraAccessException {
		validateSessionConfig((CameraDevice) this.primary, sessionConfig);
		sessioncompat.SessionSpec sessionSpec = sessionConfig.spec;
		if (sessionSpec.getInputConfig() == null) {
			if (sessionSpec.getOperationMode() != 1) {
				cameracompat.SessionParams sessionParams = new cameracompat.SessionParams(sessionSpec.getExecutor(), sessionSpec.getCallback());
				ArrayList surfaces = extractSurfaces(sessionSpec.getOutputs());
				cameracompat.StateCallback stateCallback = (cameracompat.StateCallback) this.secondary;
				((CameraDevice) this.primary).createCaptureSession(surfaces, sessionParams, stateCallback.handler);
				return;
			}
			throw new IllegalArgumentException("High speed capture sessions not supported until API 23");
		}
		throw new IllegalArgumentException("Reprocessing sessions not supported until API 23");
	}

	/**
	 * Walks the use-case map and, for each attached entry, adds its config to the result and its
	 * id to a list that is logged together with the camera id in primary; the active flag plays no
	 * part.
	 */
	public final AttachedUseCases getAttachedUseCases() {
		AttachedUseCases attachedUseCases = new AttachedUseCases();
		ArrayList<String> arrayList = new ArrayList();
		for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.secondary).entrySet()) {
			UseCaseAttachInfo useCaseAttachInfo = (UseCaseAttachInfo) entry.getValue();
			if (useCaseAttachInfo.attached) {
				attachedUseCases.add(useCaseAttachInfo.config);
				arrayList.add((String) entry.getKey());
			}
		}
		common.Logger.log("UseCaseAttachState", "All use case: " + arrayList + " for camera: " + (String) this.primary, null);
		return attachedUseCases;
	}

	/**
	 * Unwraps the drawable resource, takes its bitmap, pairs it with the key in primary and
	 * returns the result of the writer in secondary; a drawable that is not a BitmapDrawable
	 * throws ClassCastException.
	 */
	@Override
	public final boolean save(Object resource, File file, encoder.WriteOptions writeOptions) {
		resource = ((DrawableResource) resource).get();
		return ((encoder.DataWriter) this.secondary).save(new bitmapresource.DrawableBitmap(((BitmapDrawable) resource).getBitmap(), (bitmappool.DrawableKey) this.primary), file, writeOptions);
	}

	/**
	 * Filters on attached, not active, giving the same configs as getAttachedUseCases; the result
	 * is a new list wrapped read-only, so later map changes do not show up in it.
	 */
	public final Collection getActiveUseCases() {
		ArrayList arrayList = new ArrayList();
		for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.secondary).entrySet()) {
			if (((UseCaseAttachInfo) entry.getValue()).attached)
				arrayList.add(((UseCaseAttachInfo) entry.getValue()).config);
		}
		return Collections.unmodifiableCollection(arrayList);
	}

	public final boolean isCornerOverlapPrevented() {
		return ((cardview.CardViewHelper) this.secondary).getPreventCornerOverlap();
	}

	/**
	 * Delegates to the writer in secondary with the same options.
	 */
	@Override
	public final int getLength(encoder.WriteOptions writeOptions) {
		return ((encoder.DataWriter) this.secondary).getLength(writeOptions);
	}

	/**
	 * With no ByteArrayPool in secondary a fresh array of exactly size bytes is returned;
	 * otherwise the pool's get decides what comes back.
	 */
	public final byte[] allocateBuffer(int size) {
		bitmappool.ByteArrayPool byteArrayPool = (bitmappool.ByteArrayPool) this.secondary;
		if (byteArrayPool == null)
			return new byte[size];
		return (byte[]) byteArrayPool.get(size, byte[].class);
	}

	/**
	 * Stores the raw insets as shadow bounds, then hands updatePadding each inset plus the
	 * matching content-padding side; e.g. left 4 with content padding left 8 gives 12.
	 */
	public final void setInsets(int left, int top, int right, int bottom) {
		((cardview.CardViewHelper) this.secondary).shadowBounds.set(left, top, right, bottom);
		cardview.CardViewHelper cardViewHelper = (cardview.CardViewHelper) this.secondary;
		cardview.CardViewHelper.updatePadding(cardViewHelper, left + cardViewHelper.contentPadding.left, top + cardViewHelper.contentPadding.top, right + cardViewHelper.contentPadding.right, bottom + cardViewHelper.contentPadding.bottom);
	}

	/**
	 * Each banner callback from here on passes a fixed message to zzm.zze, then forwards to the
	 * listener in secondary with the adapter in primary as the source.
	 */
	@Override
	public final void onAdClicked() {
		zzm.zze("Custom event adapter called onAdClicked.");
		((MediationBannerListener) this.secondary).onAdClicked((CustomEventAdapter) this.primary);
	}

	@Override
	public final void onAdClosed() {
		zzm.zze("Custom event adapter called onAdClosed.");
		((MediationBannerListener) this.secondary).onAdClosed((CustomEventAdapter) this.primary);
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		zzm.zze("Custom event adapter called onAdFailedToLoad.");
		((MediationBannerListener) this.secondary).onAdFailedToLoad((CustomEventAdapter) this.primary, errorCode);
	}

	@Override
	public final void onAdFailedToLoad(AdError adError) {
		zzm.zze("Custom event adapter called onAdFailedToLoad.");
		((MediationBannerListener) this.secondary).onAdFailedToLoad((CustomEventAdapter) this.primary, adError);
	}

	@Override
	public final void onAdLeftApplication() {
		zzm.zze("Custom event adapter called onAdLeftApplication.");
		((MediationBannerListener) this.secondary).onAdLeftApplication((CustomEventAdapter) this.primary);
	}

	/**
	 * The view is stored in the adapter's a field before forwarding, so it is already set when the
	 * listener runs.
	 */
	@Override
	public final void onAdLoaded(View view) {
		zzm.zze("Custom event adapter called onAdLoaded.");
		((CustomEventAdapter) this.primary).a = view;
		((MediationBannerListener) this.secondary).onAdLoaded((CustomEventAdapter) this.primary);
	}

	@Override
	public final void onAdOpened() {
		zzm.zze("Custom event adapter called onAdOpened.");
		((MediationBannerListener) this.secondary).onAdOpened((CustomEventAdapter) this.primary);
	}

	/**
	 * Wraps the message in an AdError with code 0 and domain "undefined" and takes the AdError
	 * path below.
	 */
	@Override
	public final void onFailure(String message) {
		onFailure(new AdError(0, message, "undefined"));
	}

	/**
	 * Passes the error's zza() value to zzf on primary; a RemoteException goes to zzm.zzh and is
	 * not rethrown.
	 */
	@Override
	public final void onFailure(AdError adError) {
		try {
			((zzbqf) this.primary).zzf(adError.zza());
		} catch (RemoteException remoteException) {
			zzm.zzh("", (Throwable) remoteException);
		}
	}

	/**
	 * A null mapper gets zze on primary with a fixed message and a null return. Otherwise the
	 * mapper is wrapped in zzbpr and passed to zzg, and a new id built from 8 and the secondary
	 * object is returned even if that call threw a RemoteException.
	 */
	public final Object onMapperSuccess(Object ad) {
		NativeAdMapper mapper = (NativeAdMapper) ad;
		id adResponse;
		if (mapper == null) {
			zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
			try {
				((zzbqf) this.primary).zze("Adapter returned null.");
			} catch (RemoteException remoteException) {
				zzm.zzh("", (Throwable) remoteException);
			}
			adResponse = null;
		} else {
			try {
				((zzbqf) this.primary).zzg(new zzbpr(mapper));
			} catch (RemoteException remoteException) {
				zzm.zzh("", (Throwable) remoteException);
			}
			zzbos adSource = (zzbos) this.secondary;
			adResponse = new id(8, adSource);
		}
		return adResponse;
	}

	@Override
	public final void onSuccess(Object result) {

	}

	/**
	 * Swaps in a fresh UseCaseAttachInfo for the new config while carrying over the old entry's
	 * attached and active flags; an unknown id is ignored, not added.
	 */
	public final void updateUseCase(String useCaseId, UseCaseConfig useCaseConfig) {
		if (!((Map) this.secondary).containsKey(useCaseId))
			return;
		UseCaseAttachInfo useCaseAttachInfo = new UseCaseAttachInfo(useCaseConfig);
		UseCaseAttachInfo useCaseAttachInfo1 = (UseCaseAttachInfo) ((Map) this.secondary).get(useCaseId);
		useCaseAttachInfo.attached = useCaseAttachInfo1.attached;
		useCaseAttachInfo.active = useCaseAttachInfo1.active;
		((Map) this.secondary).put(useCaseId, useCaseAttachInfo);
	}

	/**
	 * Delegates removal to the secondary object.
	 */
	@Override
	public final Bitmap removeLast() {
		return (Bitmap) ((GradientColors) this.secondary).removeLast();
	}

	/**
	 * Tag 20: primary yields the constructor; secondary is a flag that starts false and also
	 * serves as the lock in loadConstructor.
	 */
	public MultiplexedCallback(zzacb extensionLoader) {
		this.tag = 20;
		this.primary = extensionLoader;
		this.secondary = new AtomicBoolean(false);
	}

	/**
	 * Under the flag's lock: once a ClassNotFoundException has set the flag, every later call
	 * returns null without another lookup. Any other failure is wrapped in a RuntimeException and
	 * leaves the flag clear, so the next call tries again.
	 */
	private Constructor loadConstructor() {
		synchronized ((AtomicBoolean)this.secondary) {
			if (((AtomicBoolean)this.secondary).get())
				return null;
			try {
				return ((zzacb)this.primary).zza();
			} catch (ClassNotFoundException classNotFoundException) {
				((AtomicBoolean)this.secondary).set(true);
				return null;
			} catch (Exception exception) {
				throw new RuntimeException("Error instantiating extension", exception);
			}
		}
	}

	/**
	 * Returns null when the constructor is unavailable; otherwise calls it with args, and any
	 * reflection or constructor failure becomes an IllegalStateException.
	 */
	public final zzack createExtractor(Object... args) {
		Constructor constructor = loadConstructor();
		if (constructor == null)
			return null;
		try {
			return (zzack) constructor.newInstance(args);
		} catch (Exception exception) {
			throw new IllegalStateException("Unexpected error creating extractor", exception);
		}
	}

	/**
	 * Argument order differs from the other generic constructors: the first argument goes to
	 * secondary and the second to primary.
	 */
	public MultiplexedCallback(Object second, Object first, int tag) {
		this.tag = tag;
		this.secondary = second;
		this.primary = first;
	}

	/**
	 * The final int is not stored; it only gives this constructor a signature distinct from the
	 * three-argument one.
	 */
	public MultiplexedCallback(Object first, Object second, int tag, int unused) {
		this.tag = tag;
		this.primary = first;
		this.secondary = second;
	}

	/**
	 * Tag 26: primary holds the object that zzb() passes to c8_2 along with secondary; secondary
	 * starts null and is filled by zza(zzeyj), so that call comes first.
	 */
	public MultiplexedCallback(f8 sessionSource) {
		this.tag = 26;
		this.primary = sessionSource;
	}

	/**
	 * Loops zzb()/4 times, where integer division drops any remainder (e.g. 14 gives 3 entries).
	 * Each pass calls zzF with the buffer in primary and 4, reads zzd(16); a zero result is
	 * followed by zzn(13) and the next pass, otherwise zzd(13) gives a key.
	 */
	@Override
	public final void zza(zzek sectionData) {
		if (sectionData.zzm() == 0 && (sectionData.zzm() & 0x80) != 0) {
			sectionData.zzL(6);
			int i = sectionData.zzb() / 4;
			for (int index = 0; index < i; index++) {
				sectionData.zzF((zzej) this.primary, 4);
				int j = ((zzej) this.primary).zzd(16);
				((zzej) this.primary).zzn(3);
				if (j == 0) {
					((zzej) this.primary).zzn(13);
					continue;
				}
				j = ((zzej) this.primary).zzd(13);
				// A key already present in g is left alone; a new key gets a zzanh wrapping a
				// ReceiverCallback for that reader and key, and m rises by one.
				if (((zzano) this.secondary).g.get(j) == null) {
					zzano reader = (zzano) this.secondary;
					reader.g.put(j, new zzanh(new ReceiverCallback(reader, j)));
					((zzano) this.secondary).m++;
				}
			}
			((zzano) this.secondary).g.remove(0);
			return;
		}
	}

	@Override
	public final void zzb(zzer timestampAdjuster, zzacn extractorOutput, zzans trackIdGenerator) {

	}

	/**
	 * Records the config in secondary for zzb() and returns this so calls can be chained.
	 */
	@Override
	public final zzexf zza(zzeyj adConfig) {
		this.secondary = adConfig;
		return this;
	}

	/**
	 * Passes secondary and zzeyj.class to zzhfk.zzc before building the result from both slots.
	 */
	@Override
	public final zzexg zzb() {
		zzhfk.zzc((zzeyj) this.secondary, zzeyj.class);
		return new c8_2((f8) this.primary, (zzeyj) this.secondary);
	}

	/**
	 * Tag 21: secondary is the reader whose g map zza(zzek) fills; primary is one zzej over a
	 * 4-byte array, handed to zzF on every pass.
	 */
	public MultiplexedCallback(zzano reader) {
		this.tag = 21;
		this.secondary = reader;
		this.primary = new zzej(new byte[4], 4);
	}

	/**
	 * Passes a new zzbnd with a fixed message to zzd on primary, then calls zzb() on secondary.
	 */
	@Override
	public final void zza() {
		zze.zza("callJs > getEngine: Promise rejected");
		zzbnd error = new zzbnd("Unable to obtain a JavascriptEngine.");
		((zzbzt) this.primary).zzd(error);
		((zzbmu) this.secondary).zzb();
	}

	/**
	 * Tag 28 hands the view in primary and the result to d on secondary, tag 27 builds a chain
	 * over the pending list, and every other tag passes the primary string and secondary object to
	 * the result's zzag.
	 */
	@Override
	public final void zzb(Object result) {
		switch (this.tag) {
			case 28:
				int i = zzdiw.E;
				((zzdiw) this.secondary).d((View) this.primary, (zzeeo) result);
				return;
			case 27:
				List pending = ((zzcsc) result).zza;
				zzgcf futureCallback = (zzgcf) this.primary;
				zzcsj loader = (zzcsj) this.secondary;
				// An empty or null list runs zzcse on loader.a at once. Otherwise the chain starts
				// from zzgcj.zzh(null) and, for each pending item in order, gets a zzcsf handler
				// for Throwable and then zzcsg for that item, all on loader.a; the final chain
				// gets a GradientColors built with tag 28.
				if (pending == null || pending.isEmpty()) {
					loader.a.execute(new zzcse(futureCallback));
				} else {
					async.AsyncResult chain = zzgcj.zzh(null);
					for (async.AsyncResult next : (List<async.AsyncResult>) pending) {
						chain = zzgcj.zzn(zzgcj.zzf(chain, Throwable.class, new zzcsf(futureCallback), loader.a),
								new zzcsg(loader, futureCallback, next), loader.a);
					}
					zzgcj.zzr(chain,
							new GradientColors(loader, futureCallback, 28), loader.a);
				}
				return;
			default:
				((zzcej) result).zzag((String) this.primary, (zzbix) this.secondary);
				return;
		}
	}

	/**
	 * Tag 28 passes the error to zzu.zzo().zzv only when the zzbbw.zzeI value reads true and drops
	 * it otherwise; tag 27 passes it to the callback in primary and then queues zzcsd for the
	 * loader on zzbzo.zze; other tags ignore it.
	 */
	@Override
	public final void zza(Throwable throwable) {
		switch (this.tag) {
			default:
				return;
			case 28:
				if (((Boolean) zzba.zzc().zza(zzbbw.zzeI)).booleanValue()) {
					zzu.zzo().zzv(throwable, "omid native display exp");
					return;
				}
				return;
			case 27:
				break;
		}
		((zzgcf) this.primary).zza(throwable);
		zzbzo.zze.execute(new zzcsd((zzcsj) this.secondary));
	}

	/**
	 * Calls onActivityCreated on the given callbacks with the activity in primary and the bundle
	 * in secondary.
	 */
	@Override
	public final void zza(Application.ActivityLifecycleCallbacks callbacks) {
		callbacks.onActivityCreated((Activity) this.primary, (Bundle) this.secondary);
	}

	/**
	 * Tag 13 prefixes the secondary's text with "AttributeStrategy:", tag 7 prints the bounds, tag
	 * 9 leaves the switch for the key description below, and every other tag falls back to
	 * Object.toString.
	 */
	@Override
	public final String toString() {
		String str;
		switch (this.tag) {
			default:
				return super.toString();
			case 13:
				str = String.valueOf((GradientColors) this.secondary);
				return (new StringBuilder("AttributeStrategy:\n  ")).append(str).toString();
			case 9:
				break;
			case 7:
				return new StringBuilder("Bounds{lower=")
						.append(this.primary).append(" upper=")
						.append(this.secondary).append("}").toString();
		}
		String str1 = (String) this.primary;
		int i = Build.VERSION.SDK_INT;
		boolean bool = false;
		// On API 23 or later the Android keystore is loaded and asked whether it holds the alias;
		// a keystore, algorithm, certificate or IO failure leaves the flag false, and below API 23
		// it is always false.
		if (i >= 23) {
			try {
				KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
				keyStore.load(null);
				bool = keyStore.containsAlias((String) this.primary);
			} catch (CertificateException certificateException) {

			} catch (NoSuchAlgorithmException noSuchAlgorithmException) {

			} catch (KeyStoreException keyStoreException) {

			} catch (IOException iOException) {

			}
		}
		return (new StringBuilder("MasterKey{keyAlias=")
				.append(str1)
				.append(", isKeyStoreBacked=")
				.append(bool)).append("}").toString();
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is unchecked, so the original exception is thrown unchanged; the
		// RuntimeException return type only lets callers write throw, and this method never
		// returns.
		throw (T) thrown;
	}
}
