/*
 * Wraps one untyped delegate object behind many small interfaces and records an integer kind at
 * construction. Every method casts the delegate to the type it needs, so a caller may only use the
 * methods that match the constructor it chose; otherwise a ClassCastException follows. The
 * constructors and their kinds pick a role: protobuf field writing through an o_2 object, keyset
 * editing over a KeysetBuilder, notification parameter lookup over a Bundle, Glide loader and
 * fetcher creation, error correction through a decoder, and forwarding callbacks to their targets.
 * The keyset and pool methods are synchronized on this wrapper, so those calls on one instance
 * never overlap.
 */
package app.core2;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.nonagon.signalgeneration.zzay;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.la_2;
import com.google.android.gms.internal.ads.zzapl;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzdff;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.crypto.tink.shaded.protobuf.h1_2;

import insets.InsetsCompat;
import insets.InsetsListener;
import insets.ViewHelper;

import j$.util.Objects;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.MissingFormatArgumentException;
import java.util.Queue;
import java.util.WeakHashMap;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import loader.AdsClickBlock;
import loader.AdsClickResultMapper;
import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.DefaultLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;

import app.core3.TypedHolder;

import keyset.KeyEntry;
import keyset.KeyMaterial;
import keyset.KeyRequest;
import keyset.KeysetBuilder;
import keyset.KeysetProto;
import keyset.KeyStatus;
import keyset.OutputPrefix;

import chatsupport.InstanceFactory;
import chatsupport.ProviderInstanceFactory;
import chatsupport.SettingsHelper;
import chatsupport.SupportChatHelper;

import app.core.SessionConfig;
import app.core.SettingsTransform;

import callbacks.Callback;
import crash.CrashController;
import decoding.DecodeException;
import deps.Dependency;
import config.Options;
import ecc.CorrectionException;
import ecc.GaloisField;
import keys.KeyHandle;
import keys.KeyRegistry;
import lifecycle.PendingAction;
import listeners.Listener;
import pool.PooledItem;
import provider.ValueProvider;
import receivers.EventReceiver;
import state.StateHolder;
import streams.StreamProvider;
import text.Chars;
import tracking.AnalyticsConnector;
import tracking.AnalyticsConnectorImpl;
import util.RandomIds;

public final class WrappedDelegate implements ValueProvider, LoaderFactory, AssetFetcherFactory, AdsClickBlock, zzapl, zzgcf, zaj, OnDelegateCreatedListener,
                                OnSuccessListener, InsetsListener, Callback, Listener, InstanceFactory, EventReceiver, SuccessContinuation {
    /**
     * After construction only createLoaderFactory reads kind; every other method relies on the
     * delegate's runtime type alone.
     */
    public int kind;
    /**
     * The kind-8 and SwipeDismissBehavior constructors leave this null, so any method that
     * dereferences it then throws NullPointerException.
     */
    public Object delegate;

    /**
     * The default role is kind 4 with a StreamProvider built around this wrapper, so the provider
     * holds a reference back to it.
     */
    public WrappedDelegate() {
        this.kind = 4;
        this.delegate = new StreamProvider(this);
    }

    public WrappedDelegate(int kind) {
        this.kind = kind;
        // Kind 8 leaves the delegate null. Kind 28 installs the AdsClickResultMapper over
        // GaloisField.STANDARD_FIELD that transformBytes casts to. Every other kind gets an empty
        // ArrayDeque that recycle can feed.
        switch (kind) {
            case 8:
                break;
            case 28:
                this.delegate = new AdsClickResultMapper(21, GaloisField.STANDARD_FIELD);
                break;
            default:
                char[] table = Chars.TABLE;
                this.delegate = new ArrayDeque(0);
        }
    }

    public WrappedDelegate(MaterialButtonToggleGroup materialButtonToggleGroup) {
        // Kind 16, with the toggle group as the delegate.
        this(16, materialButtonToggleGroup);
    }

    public WrappedDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 27. Copying the bundle keeps later changes to the caller's bundle from reaching
     * getParam and filterExtras.
     */
    public WrappedDelegate(Bundle bundle) {
        this.kind = 27;
        this.delegate = new Bundle(bundle);
    }

    @Override
    public final void logAnalyticsEvent(Bundle extras) {
        ((AnalyticsConnectorImpl) ((AnalyticsConnector) this.delegate)).logEvent("clx", "_ae", extras);
    }

    /**
     * Kind 19 with no delegate. The clamps leave the constants unchanged, so g becomes 0.1, h
     * becomes 0.6 and e becomes 0.
     */
    public WrappedDelegate(SwipeDismissBehavior swipeDismissBehavior) {
        this(19, null);
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.h = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.e = 0;
    }

    @Override
    public final void zza(zzapq zzapq) {
        ((zzbzt) this.delegate).zzd(zzapq);
    }

    /**
     * The Void result is discarded, and a successful task only triggers the listener's onCanceled.
     * The wrapper must therefore come from the OnTokenCanceledListener constructor (kind 14).
     */
    @Override
    public final void onSuccess(Object result) {
        Void unused = (Void) result;
        ((OnTokenCanceledListener) this.delegate).onCanceled();
    }

    /**
     * Kind 21. After the d0_2.a check, the output's e field is pointed back at this wrapper.
     * writeGroup and writeMessage hand that field to schema.i, so nested messages are written
     * through this same wrapper.
     */
    public WrappedDelegate(com.google.crypto.tink.shaded.protobuf.o_2 output) {
        this(21, null);
        com.google.crypto.tink.shaded.protobuf.d0_2.a(output, "output");
        this.delegate = output;
        output.e = this;
    }

    @Override
    public final void zzb(Object obj) {
        ((zzdff) this.delegate).zza((zzay) obj);
    }

    /**
     * Only the message text is forwarded, and it is null for a Throwable built without one.
     */
    @Override
    public final void zza(Throwable th) {
        ((zzdff) this.delegate).zzb(th.getMessage());
    }

    public WrappedDelegate(OnTokenCanceledListener onTokenCanceledListener) {
        this(14, null);
        this.delegate = onTokenCanceledListener;
    }

    public final void writeSInt32(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.delegate;
        // The field header goes first with 0, as in writeInt32, writeEnum, writeBool and
        // writeUInt32. The ZigZag step below maps 1 to 0 ^ 2 = 2 and -1 to -1 ^ -2 = 1, so small
        // negative numbers stay small.
        output.h0(fieldNumber, 0);
        // ZigZag encoding
        output.i0((value >> 31) ^ (value << 1));
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
    }

    public final void writeGroup(int fieldNumber, h1_2 schema, Object obj) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.delegate;
        com.google.crypto.tink.shaded.protobuf.b_2 message = (com.google.crypto.tink.shaded.protobuf.b_2) obj;
        // Unlike writeMessage, no length is written. The body from schema.i sits between h0 calls
        // for the same field number, with 3 before it and 4 after it, and that order must be kept.
        output.h0(fieldNumber, 3);
        schema.i(message, output.e);
        output.h0(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.delegate;
        output.h0(fieldNumber, 0);
        output.f0(value);
    }

    public final void writeBytes(int fieldNumber, com.google.crypto.tink.shaded.protobuf.k_2 value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.delegate;
        output.h0(fieldNumber, 2);
        output.a0(value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.delegate).b0(fieldNumber, value);
    }

    /**
     * Asks the provider factory for the named instance, passing null as the second argument.
     * NoSuchAlgorithmException and NoSuchPaddingException come from that call.
     */
    @Override
    public final Object create(String name) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((ProviderInstanceFactory) this.delegate).createInstance(name, null);
    }

    public final void writeFloat(float value, int fieldNumber) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.delegate;
        output.getClass();
        // Raw bits keep NaN bit patterns intact. For example, 1.0f goes out as 0x3F800000 through
        // b0, the same call writeFixed32 uses.
        output.b0(fieldNumber, Float.floatToRawIntBits(value));
    }

    @Override
    public final Loader createLoaderFactory(LoaderRegistry registry) {
        // The kind chooses both the loader and the expected delegate type. Kind 2 needs an
        // AssetManager and passes this wrapper along as the asset fetcher factory. Kind 5 needs
        // Resources and relies on the registry's Uri-to-InputStream loader. Any other kind wraps
        // this wrapper in a DefaultLoader.
        switch (this.kind) {
            case 2:
                return new AssetLoader((AssetManager) this.delegate, this);
            case 5:
                Object obj = this.delegate;
                return new ResourceLoader((Resources) obj, registry.build(Uri.class, InputStream.class));
            default:
                return new DefaultLoader(this);
        }
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.delegate).d0(fieldNumber, value);
    }

    public final void writeDouble(int fieldNumber, double value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.delegate;
        output.getClass();
        // For example, 1.0 becomes 0x3FF0000000000000, written by d0 just as writeFixed64 and
        // writeSFixed64 write their longs.
        output.d0(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * For example, -2 maps to (-1) ^ (-4) = 3 and 2 maps to 0 ^ 4 = 4, then the result goes
     * through j0 like writeInt64 and writeUInt64.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        // ZigZag encoding
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.delegate).j0(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public final void writeFixed64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.delegate).d0(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, h1_2 schema, Object obj) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.delegate;
        com.google.crypto.tink.shaded.protobuf.b_2 message = (com.google.crypto.tink.shaded.protobuf.b_2) obj;
        // The value from message.b(schema) goes out through i0 ahead of the body written by
        // schema.i, so these two steps must not be swapped.
        output.h0(fieldNumber, 2);
        output.i0(message.b(schema));
        schema.i(message, output.e);
    }

    // Runs error correction over the bytes in place; a non-zero mode takes every other byte.
    public final void transformBytes(byte[] bytes, int offset, int dataCount, int ecCount, int mode) throws DecodeException {
        int total = dataCount + ecCount;
        // With dataCount 4, ecCount 2 and mode 1, total is 6 and the array has three slots, filled
        // from indexes 0, 2 and 4. The decoder is then told of 1 correction codeword, and indexes
        // 0 and 2 are written back. Mode 2 takes indexes 1, 3 and 5 instead.
        int[] codewords = new int[total / (mode == 0 ? 1 : 2)];
        for (int index = 0; index < total; index++) {
            if (mode == 0 || index % 2 == mode - 1) {
                // Masking with 255 turns a signed byte such as -1 into its unsigned value 255
                // before decoding.
                codewords[index / (mode == 0 ? 1 : 2)] = bytes[index + offset] & 255;
            }
        }
        try {
            ((AdsClickResultMapper) this.delegate).decode(ecCount / (mode == 0 ? 1 : 2), codewords);
            // Only positions below dataCount are written back; the correction bytes after them
            // keep their original values.
            for (int index = 0; index < dataCount; index++) {
                if (mode == 0 || index % 2 == mode - 1) {
                    bytes[index + offset] = (byte) codewords[index / (mode == 0 ? 1 : 2)];
                }
            }
        } catch (CorrectionException unused) {
            // Any correction failure surfaces as a DecodeException, without the original cause
            // attached.
            throw DecodeException.create();
        }
    }

    public final void writeEnum(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.delegate;
        output.h0(fieldNumber, 0);
        output.f0(value);
    }

    /**
     * Y receives a single byte: 1 for true, 0 for false.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.delegate;
        output.h0(fieldNumber, 0);
        output.Y(value ? (byte) 1 : (byte) 0);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.delegate).j0(fieldNumber, value);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
        // Requires a ContentResolver delegate; the fetcher is built fresh for each uri.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.delegate, uri, 1);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.delegate).b0(fieldNumber, value);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        com.google.crypto.tink.shaded.protobuf.o_2 output = (com.google.crypto.tink.shaded.protobuf.o_2) this.delegate;
        output.h0(fieldNumber, 0);
        output.i0(value);
    }

    /**
     * writeInt64 and writeUInt64 both pass the long to j0 unchanged, so a negative value is sent
     * as its two's-complement bit pattern.
     */
    public final void writeInt64(int fieldNumber, long value) {
        ((com.google.crypto.tink.shaded.protobuf.o_2) this.delegate).j0(fieldNumber, value);
    }

    /**
     * Accepts only strings such as "data:image/png;base64,AAAA". The string needs the "data:image"
     * prefix and a comma (char 44), and the text before the first comma must end in ";base64".
     * Everything after that comma is decoded with Base64 default flags, which throws
     * IllegalArgumentException on malformed input.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = str.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
    }

    /**
     * True only when "gcm.n.e" or its "gcm.notification.e" form equals exactly "1". A missing key
     * reads as null and does not match.
     */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * The entry is built first, so a failure in the registry leaves the keyset unchanged.
     * builder.e() then precedes the change to builder.J, the same pairing that newKey and
     * setPrimary use.
     */
    public final synchronized void addKey(KeyRequest request) throws GeneralSecurityException {
        KeyEntry entry = newKeyFromTemplate(request);
        com.google.crypto.tink.shaded.protobuf.x_2 builder = (KeysetBuilder) this.delegate;
        builder.e();
        KeysetProto.addKey((KeysetProto) builder.J, entry);
    }

    /**
     * Builds a standalone enabled entry and does not add it to the keyset. The id from newKeyId is
     * only checked against keys already added, so two entries made before either is added could
     * share an id. The id is drawn before UNKNOWN_PREFIX is rejected.
     */
    public final synchronized KeyEntry newKey(KeyMaterial keyMaterial, OutputPrefix outputPrefix) throws GeneralSecurityException {
        int keyId = newKeyId();
        if (outputPrefix == OutputPrefix.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        com.google.crypto.tink.shaded.protobuf.x_2 builder = KeyEntry.newBuilder();
        builder.e();
        KeyEntry.setKeyData((KeyEntry) builder.J, keyMaterial);
        builder.e();
        KeyEntry.setKeyId((KeyEntry) builder.J, keyId);
        builder.e();
        KeyEntry.setEnabled((KeyEntry) builder.J);
        builder.e();
        KeyEntry.setOutputPrefix((KeyEntry) builder.J, outputPrefix);
        return (KeyEntry) builder.b();
    }

    public final synchronized KeyHandle getKeysetHandle() {
        return KeyHandle.fromKeyset((KeysetProto) ((KeysetBuilder) this.delegate).b());
    }

    /**
     * A linear scan over the current key list; an empty keyset returns false for every id.
     */
    public final synchronized boolean containsKeyId(int keyId) {
        for (Iterator iterator = Collections.unmodifiableList(((KeysetProto) ((KeysetBuilder) this.delegate).J).getKeyList()).iterator(); iterator.hasNext();) {
            KeyEntry entry = (KeyEntry) iterator.next();
            if (entry.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    public final synchronized KeyEntry newKeyFromTemplate(KeyRequest request) throws GeneralSecurityException {
        return newKey(KeyRegistry.newKeyMaterial(request), request.getOutputPrefix());
    }

    // Draws random ids until one is not used by the keyset.
    public final synchronized int newKeyId() {
        int keyId;
        do {
            // The loop ends only once RandomIds.next yields an id that no key in the keyset uses.
            keyId = RandomIds.next();
        } while (containsKeyId(keyId));
        return keyId;
    }

    /**
     * Clearing key and value before offering means a pooled item holds no references to its old
     * contents. The lock serializes access to the queue, such as the ArrayDeque from the int
     * constructor, which has no locking of its own.
     */
    public final synchronized void recycle(PooledItem item) {
        item.key = null;
        item.value = null;
        ((Queue) this.delegate).offer(item);
    }

    /**
     * Suppose key 7 is enabled and key 9 is not. setPrimary(7) sets the primary id, setPrimary(9)
     * throws "not enabled", and setPrimary(5) throws "key not found". The first entry with a
     * matching id decides the outcome.
     */
    public final synchronized void setPrimary(int keyId) throws GeneralSecurityException {
        for (int index = 0; index < ((KeysetProto) ((KeysetBuilder) this.delegate).J).getKeyCount(); index++) {
            KeyEntry entry = ((KeysetProto) ((KeysetBuilder) this.delegate).J).getKey(index);
            if (entry.getKeyId() == keyId) {
                if (!entry.getStatus().equals(KeyStatus.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                }
                com.google.crypto.tink.shaded.protobuf.x_2 builder = (KeysetBuilder) this.delegate;
                builder.e();
                KeysetProto.setPrimaryKeyId((KeysetProto) builder.J, keyId);
                return;
            }
        }
        throw new GeneralSecurityException("key not found: " + keyId);
    }

    @Override
    public final Object get() {
        // Requires a TypedHolder whose first element is a Dependency and whose second is an
        // Options. Each call builds a new ComponentPair.
        TypedHolder holder = (TypedHolder) this.delegate;
        return new ComponentPair((Dependency) holder.first, (Options) holder.second);
    }

    /**
     * Take the key "gcm.n.title". A non-empty direct value wins. Otherwise "gcm.n.title_loc_key"
     * names a string resource, and "gcm.n.title_loc_args", such as ["3"], fills its format
     * arguments. A missing name, an unknown resource or too few arguments each give null, the last
     * two with a warning.
     */
    public final String getLocalizedParam(Resources resources, String packageName, String key) {
        String param = getParam(key);
        if (!TextUtils.isEmpty(param)) {
            return param;
        }
        String param2 = getParam(key.concat("_loc_key"));
        if (TextUtils.isEmpty(param2)) {
            return null;
        }
        int identifier = resources.getIdentifier(param2, "string", packageName);
        if (identifier == 0) {
            String stripNotificationPrefix = stripNotificationPrefix(key.concat("_loc_key"));
            Log.w("NotificationParams", stripNotificationPrefix + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        JSONArray jsonArrayParam = getJsonArrayParam(key.concat("_loc_args"));
        Object[] objArr = null;
        // Each element becomes a string via optString. An empty array still yields a zero-length
        // argument array, so the formatting getString is used. Malformed JSON arrives as null and
        // selects the plain getString.
        if (jsonArrayParam != null) {
            int length = jsonArrayParam.length();
            String[] strArr = new String[length];
            for (int i = 0; i < length; i++) {
                strArr[i] = jsonArrayParam.optString(i);
            }
            objArr = strArr;
        }
        if (objArr == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, objArr);
        } catch (MissingFormatArgumentException e) {
            String stripNotificationPrefix2 = stripNotificationPrefix(key);
            String arrays = Arrays.toString(objArr);
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix2 + ": " + arrays + " Default value will be used.", e);
            return null;
        }
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key.
    public final String getParam(String key) {
        BaseBundle bundle = (Bundle) this.delegate;
        // If "gcm.n.title" is absent but "gcm.notification.title" exists, the latter is read. If
        // neither exists, the original key is read and getString returns null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String alternateKey;
            if (!key.startsWith("gcm.n.")) {
                alternateKey = key;
            } else {
                alternateKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle) this.delegate).containsKey(alternateKey)) {
                key = alternateKey;
            }
        }
        return bundle.getString(key);
    }

    /**
     * "12" gives 12. An empty or missing value gives null silently, while "1.5" logs a warning and
     * gives null.
     */
    public final Integer getIntParam(String key) {
        String param = getParam(key);
        if (!TextUtils.isEmpty(param)) {
            try {
                return Integer.valueOf(Integer.parseInt(param));
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + param + ") into an int");
            }
        }
        return null;
    }

    public WrappedDelegate(ProviderInstanceFactory providerInstanceFactory) {
        this(22, providerInstanceFactory);
    }

    @Override
    public final boolean isConnected() {
        return ((zabe) this.delegate).isConnected();
    }

    /**
     * 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title". Keys using the
     * "gcm.notification." form are returned unchanged.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * True for "1" or "true" in any letter case. A missing key gives null, which parseBoolean
     * reads as false.
     */
    public final boolean getBooleanParam(String key) {
        String param = getParam(key);
        return "1".equals(param) || Boolean.parseBoolean(param);
    }

    /**
     * The copy keeps only keys that start with "google.c.a." or equal "from". Iterating the
     * original's key set while removing from the copy avoids changing the set being iterated.
     */
    public final Bundle filterExtras() {
        Bundle bundle = new Bundle((Bundle) this.delegate);
        for (String key : ((Bundle) this.delegate).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    @Override
    public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
        // The new delegate is stored before the queued actions run. The actions then run in list
        // order, the list is cleared so none runs twice, and b is reset to null.
        DeferredLifecycleHelper deferredLifecycleHelper = (DeferredLifecycleHelper) this.delegate;
        deferredLifecycleHelper.a = lifecycleDelegate;
        for (PendingAction action : (LinkedList<PendingAction>) deferredLifecycleHelper.c) {
            LifecycleDelegate current = ((DeferredLifecycleHelper) this.delegate).a;
            action.execute();
        }
        ((DeferredLifecycleHelper) this.delegate).c.clear();
        ((DeferredLifecycleHelper) this.delegate).b = null;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        // Stores the insets only when the layout fits system windows, otherwise null. Layout is
        // requested only when the stored value changes, and the returned insets are always the
        // consumed form.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.delegate;
        collapsingToolbarLayout.getClass();
        WeakHashMap viewRegistry = ViewHelper.viewRegistry;
        InsetsCompat newInsets = null;

        boolean fitsSystemWindows = collapsingToolbarLayout.getFitsSystemWindows();
        if (fitsSystemWindows) {
            newInsets = insets;
        }
        if (!Objects.equals(collapsingToolbarLayout.l0, newInsets)) {
            collapsingToolbarLayout.l0 = newInsets;
            collapsingToolbarLayout.requestLayout();
        }
        return insets.impl.consumed();
    }

    public final JSONArray getJsonArrayParam(String key) {
        String param = getParam(key);
        if (!TextUtils.isEmpty(param)) {
            try {
                return new JSONArray(param);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + param + ", falling back to default");
            }
        }
        return null;
    }

    /**
     * Only settings_version 3 uses SettingsHelper(5); any other version logs an error and falls
     * back to SupportChatHelper(4). A missing or non-integer version throws JSONException from
     * getInt before either is chosen. Both transforms parse with the SettingsHelper delegate.
     */
    public final SessionConfig parseSettings(JSONObject jSONObject) throws JSONException {
        int version = jSONObject.getInt("settings_version");
        SettingsTransform transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new SupportChatHelper(4);
        } else {
            transform = new SettingsHelper(5);
        }
        return transform.parse((SettingsHelper) this.delegate, jSONObject);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        if (((SessionConfig) obj) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            CrashController.prepare((CrashController) ((la_2) this.delegate).K);
            CrashController controller = (CrashController) ((la_2) this.delegate).K;
            controller.reportSender.send(null, controller.worker.executor);
            ((CrashController) ((la_2) this.delegate).K).settingsReady.trySetResult(null);
        }
        return Tasks.forResult(null);
    }

    /**
     * Kind 23, with the state holder as the delegate.
     */
    public WrappedDelegate(StateHolder stateHolder) {
        this(23, null);
        this.delegate = stateHolder;
    }
}
