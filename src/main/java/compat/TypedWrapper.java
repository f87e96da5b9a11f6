/*
 * Bundles many small adapters into one class: the int kind, fixed by the constructor, says which
 * role an instance plays, and value holds the one object that role works on. Each interface method
 * casts value to the type its role expects, so a method called on an instance of another kind
 * fails at that cast. Roles include a protobuf field writer over q_2 (kind 15) that routes nested
 * group bodies back through itself, and an ImageReader source whose methods are synchronized on
 * the wrapper. Other roles are a font loader keeping a map from native typeface handles to
 * families, a compare-and-set state holder over a value flow, menu and presenter callbacks, and a
 * pooled-buffer stream encoder.
 */
package compat;

import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.b_2;
import androidx.datastore.preferences.protobuf.f0_2;
import androidx.datastore.preferences.protobuf.j1_2;
import androidx.datastore.preferences.protobuf.j_2;
import androidx.datastore.preferences.protobuf.q_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import accessibility.ViewCommand;
import arrays.ArrayPool;
import boundary.ProxyFactory;
import callbacks.KindedCallback;
import callbacks.KindedHolder;
import camera.CaptureRequestConfig;
import camera.ImageAvailableListener;
import camera.ImageReaderSource;
import camera.ImmutableOptions;
import camera.MutableOptions;
import camera.Quirks;
import camera.TagBundle;
import camera.TagBundles;
import capture.SessionController;
import capture.StateNames;
import capture.Stoppable;
import carousel.PagerHost;
import checks.Checks;
import concurrent.Completer;
import concurrent.CompleterResolver;
import digest.DigestHolder;
import encoder.DataEncoder;
import encoder.EncodeOptions;
import engine.Job;
import engine.JobListener;
import engine.ResourceListener;
import app.core2.WrappedDelegate;
import executors.HandlerProvider;
import fileutil.TempFiles;
import flow.MutableValueFlow;
import flow.ValueFlow;
import flowsupport.NullValues;
import fontprovider.FontInfo;
import fontres.FontFamilyEntry;
import fontres.FontFileEntry;
import fontres.FontRequestCallback;
import fonts.StyleExtractor;
import fonts.TypefaceFactory;
import fontstyle.EntryStyleExtractor;
import futures.ListFuture;
import futures.ResultCallback;
import image.ImageAvailableForwarder;
import image.ImageHandle;
import image.Logs;
import image.WrappedImage;
import inputcontent.PlatformContentInfo;
import insets.InsetsController30;
import insets.InsetsControllerBase;
import loader.BytesConverter;
import loader.BytesLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import menu.MenuCallback;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;
import nullsafety.NullChecks;
import chatsupport.InstanceFactory;
import pools.ObjectPool;
import quirk.ValueQuirk;
import state.DataState;
import state.FailedState;
import state.FinalState;
import state.State;
import state.Uninitialized;
import symbols.Token;
import textsupport.TextViewHelper;
import threads.TaskExecutor;
import tuples.ObjectBundle;
import viewsupport.ViewSupportCallback;
import widget.ActionPresenter;
import widget.WidgetCallback;

public class TypedWrapper implements MenuCallback, PresenterCallback, WidgetCallback, ResultCallback, ImageReaderSource, CompleterResolver, ViewCommand, ViewSupportCallback, InstanceFactory, BytesConverter, LoaderFactory, DataEncoder {
    /**
     * Chosen once by the constructor; createDelegate switches on it, and the other methods assume
     * value matches the role it names.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind: a ConcurrentHashMap for 10, a ValueFlow for 14, a q_2 for
     * 15, an ImageReader, ActionPresenter or other object passed by the caller for the remaining
     * roles.
     */
    public final Object value;

    /**
     * Kind 10 gets an empty concurrent map, 14 a flow starting at Uninitialized, 28 a
     * WrappedDelegate wrapping this instance, and every other kind an empty CaptureRequestConfig.
     */
    public TypedWrapper(int kind) {
        this.kind = kind;
        if (kind == 10) {
            this.value = new ConcurrentHashMap();
            return;
        }
        if (kind == 14) {
            Uninitialized binding = Uninitialized.INSTANCE;
            this.value = new ValueFlow(binding);
        } else if (kind != 28) {
            HashSet hashSet = new HashSet();
            MutableOptions options = MutableOptions.create();
            ArrayList arrayList = new ArrayList();
            TagBundle tagBundle = TagBundles.create();
            Object unspecified = CaptureRequestConfig.UNSPECIFIED;
            ArrayList arrayList2 = new ArrayList(hashSet);
            ImmutableOptions immutableOptions = ImmutableOptions.from(options);
            TagBundle emptyBundle = TagBundle.EMPTY;
            ArrayMap arrayMap = new ArrayMap();
            // Copies each tag of the freshly created bundle key by key into an ArrayMap, so the
            // config receives its own TagBundle rather than the created one.
            for (String str : (Set<String>) tagBundle.tags.keySet()) {
                arrayMap.put(str, tagBundle.getTag(str));
            }
            // The config gets an empty surface list built from the empty set, immutable options
            // from the empty mutable ones, an empty second list, and -1 and false as they stand.
            this.value = new CaptureRequestConfig(arrayList2, immutableOptions, -1, arrayList, false, new TagBundle(arrayMap));
        } else {
            this.value = new WrappedDelegate(3, this);
        }
    }

    /**
     * Stores obj without checks; the caller must pair kind with an object of the type that role's
     * methods cast to.
     */
    public TypedWrapper(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    // Scores each candidate by weight distance, then by italic mismatch; the lowest score wins.
    public static Object selectBestMatch(Object[] array, int style, StyleExtractor extractor) {
        // Bit 1 of style asks for weight 700, otherwise 400; bit 2 asks for italic. For style 3, a
        // 400-weight italic candidate scores 600, while a 700-weight upright one scores 1 and
        // wins. An empty array returns null, and on equal scores the earlier candidate stays
        // because the comparison is strict.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        int bestScore = Integer.MAX_VALUE;
        Object best = null;
        for (Object candidate : array) {
            int abs = Math.abs(extractor.weightOf(candidate) - targetWeight);
            int italicPenalty = extractor.isItalic(candidate) == italic ? 0 : 1;
            // Doubling the distance keeps it even, so a penalty of at most 1 can never outweigh
            // even a one-unit weight difference; italic only breaks ties between equal distances.
            int score = (abs * 2) + italicPenalty;
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    /**
     * This and the other write methods below delegate to the q_2 held for kind 15, passing the
     * field number through unchanged.
     */
    public final void setBoolean(int fieldNumber, boolean flag) {
        ((q_2) this.value).C(fieldNumber, flag);
    }

    public final void setBytes(int fieldNumber, j_2 bytes) {
        ((q_2) this.value).E(fieldNumber, bytes);
    }

    public final void setDouble(int fieldNumber, double number) {
        q_2 output = (q_2) this.value;
        output.getClass();
        output.I(fieldNumber, Double.doubleToRawLongBits(number));
    }

    public final void writeInt32(int fieldNumber, int number) {
        ((q_2) this.value).K(fieldNumber, number);
    }

    /**
     * The session holder's delegate is stopped first, outside the lock. Then, only when the state
     * ordinal is 3, 5 or 6 and the failure is not a cancellation, the failure is logged with the
     * state name and the session is finished. A cancellation, or any other state, leads to no
     * further action after the stop.
     */
    @Override
    public final void onConfigureFailed(Throwable th) {
        ((Stoppable) ((SessionController) this.value).sessionHolder.delegate).stop();
        synchronized (((SessionController) this.value).lock) {
            int stateIndex = StateNames.ordinalOf(((SessionController) this.value).state);
            if (stateIndex == 3 || stateIndex == 5 || stateIndex == 6) {
                if (!(th instanceof CancellationException)) {
                    Logs.log("CaptureSession", "Opening session with fail ".concat(StateNames.nameOf(((SessionController) this.value).state)), th);
                    ((SessionController) this.value).finish();
                }
            }
        }
    }

    public final void writeFixed32(int fieldNumber, int number) {
        ((q_2) this.value).G(fieldNumber, number);
    }

    public final void writeInt64(int fieldNumber, long number) {
        ((q_2) this.value).I(fieldNumber, number);
    }

    /**
     * The float is written as its raw 32-bit pattern through G, the same call writeFixed32 uses;
     * note the value comes before the field number here.
     */
    public final void writeFloat(float number, int fieldNumber) {
        q_2 output = (q_2) this.value;
        output.getClass();
        output.G(fieldNumber, Float.floatToRawIntBits(number));
    }

    /**
     * The order matters: a tag with 3 opens the group, the schema writes the message body to
     * output.c, and a tag with 4 closes it. Because the q_2 constructor sets output.c to this
     * wrapper, the body's fields come back through these same write methods.
     */
    public final void writeGroup(int fieldNumber, j1_2 schema, Object obj) {
        q_2 output = (q_2) this.value;
        b_2 message = (b_2) obj;
        output.Q(fieldNumber, 3);
        schema.i(message, output.c);
        output.Q(fieldNumber, 4);
    }

    public final void writeUInt32(int fieldNumber, int number) {
        ((q_2) this.value).K(fieldNumber, number);
    }

    public final void writeUInt64(int fieldNumber, long number) {
        ((q_2) this.value).T(fieldNumber, number);
    }

    public final void writeMessage(int fieldNumber, j1_2 schema, Object obj) {
        ((q_2) this.value).M(fieldNumber, (b_2) obj, schema);
    }

    public final void writeFixed32Alt(int fieldNumber, int number) {
        ((q_2) this.value).G(fieldNumber, number);
    }

    public final void writeFixed64(int fieldNumber, long number) {
        ((q_2) this.value).I(fieldNumber, number);
    }

    // Zigzag encoding maps signed values onto unsigned ones.
    public final void writeSInt32(int fieldNumber, int number) {
        ((q_2) this.value).R(fieldNumber, (number >> 31) ^ (number << 1));
    }

    /**
     * Arithmetic shift right by 63 spreads the sign bit across the word, so -1 maps to 1, 1 to 2
     * and -2 to 3. Small magnitudes of either sign stay small before being handed to T.
     */
    public final void writeSInt64(int fieldNumber, long number) {
        ((q_2) this.value).T(fieldNumber, (number >> 63) ^ (number << 1));
    }

    /**
     * Unlike writeSInt32, the number goes to R as is, without zigzag mapping.
     */
    public final void writeSFixed32(int fieldNumber, int number) {
        ((q_2) this.value).R(fieldNumber, number);
    }

    public final void writeSFixed64(int fieldNumber, long number) {
        ((q_2) this.value).T(fieldNumber, number);
    }

    /**
     * Matches wrapBuffer, which always produces a ByteBuffer.
     */
    @Override
    public final Class getBufferClass() {
        return ByteBuffer.class;
    }

    /**
     * Closing a submenu first closes its whole root menu with false. The event is then forwarded
     * to the presenter's callback when one is set.
     */
    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((ActionPresenter) this.value).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Returns false for the presenter's own menu. For any other menu the answer comes from the
     * presenter's callback, or is false when no callback is set.
     */
    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        ActionPresenter presenter = (ActionPresenter) this.value;
        if (menu == presenter.menu) {
            return false;
        }
        // Fails fast when the submenu has no item.
        ((SubMenuModel) menu).item.getClass();
        PresenterCallback callback = ((ActionPresenter) this.value).callback;
        return callback != null ? callback.onOpenSubMenu(menu) : false;
    }

    /**
     * Moves to the next page only when the host's pager flag b0 is set, yet it always returns
     * true. No check against the item count is made here.
     */
    @Override
    public final boolean onNextClicked(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerHost host = (PagerHost) this.value;
        int currentItem = viewPager2.getCurrentItem() + 1;
        if (host.pager.b0) {
            host.pager.b(currentItem);
        }
        return true;
    }

    /**
     * Like the other ImageReader methods here, this is synchronized on the wrapper, so closing
     * cannot interleave with acquiring images or swapping listeners.
     */
    @Override
    public final synchronized void close() {
        ((ImageReader) this.value).close();
    }

    /**
     * checkState fails on a second call, so the first completer stays attached. The returned label
     * embeds this wrapper's toString.
     */
    @Override
    public final Object setResult(Completer completer) {
        Checks.checkState("The result can only set once!", ((ListFuture) this.value).completer == null);
        ((ListFuture) this.value).completer = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * A RuntimeException with exactly the message "ImageReaderContext is not initialized" is
     * treated as no image available and yields null. Any other exception is rethrown, and a real
     * image is returned inside a WrappedImage.
     */
    @Override
    public final synchronized ImageHandle acquireLatestImage2() {
        Image image;
        try {
            image = ((ImageReader) this.value).acquireLatestImage();
        } catch (RuntimeException e) {
            if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                image = null;
            } else {
                throw e;
            }
        }
        if (image == null) {
            return null;
        }
        return new WrappedImage(image);
    }

    /**
     * Passing null for both listener and handler detaches any forwarder installed by
     * setImageListener.
     */
    @Override
    public final synchronized void clearImageListener() {
        ((ImageReader) this.value).setOnImageAvailableListener(null, null);
    }

    /**
     * Kind 25 builds a Job from the bundle's seven fields, in order, as three task executors, two
     * listeners and a pool. Every other kind gets a fresh SHA-256 digest holder per call, and a
     * missing algorithm surfaces as an unchecked RuntimeException.
     */
    @Override
    public final Object createDelegate() {
        switch (this.kind) {
            case 25:
                ObjectBundle bundle = (ObjectBundle) this.value;
                return new Job((TaskExecutor) bundle.first, (TaskExecutor) bundle.second, (TaskExecutor) bundle.third, (TaskExecutor) bundle.fourth, (JobListener) bundle.fifth, (ResourceListener) bundle.sixth, (ObjectPool) bundle.seventh);
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * An empty family gives no best entry and returns null. Otherwise the typeface is built by
     * TypefaceFactory.impl, which may be a different instance than this one. Only a non-null
     * result is cached, under a key built with 0 and the style.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        EntryStyleExtractor extractor = new EntryStyleExtractor(this);
        FontFileEntry entry = (FontFileEntry) selectBestMatch(family.entries, style, extractor);
        if (entry == null) {
            return null;
        }
        TypedWrapper impl = TypefaceFactory.impl;
        int resourceId = entry.resourceId;
        String fileName = entry.fileName;
        Typeface typeface = impl.createFromResourcesFontFile(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String key = TypefaceFactory.createCacheKey(resources, resourceId, fileName, 0, style);
            TypefaceFactory.typefaceCache.put(key, typeface);
        }
        long nativeInstance;
        if (typeface != null) {
            try {
                // Reads the private native_instance field reflectively. If the field is missing or
                // inaccessible, the handle stays 0, an error is logged, and the family is not
                // recorded, though the typeface is still returned.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            }
        } else {
            nativeInstance = 0L;
        }
        // Remembers the family under the typeface's native handle.
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap) this.value).put(nativeInstance, family);
        }
        return typeface;
    }

    /**
     * An empty array returns null before any stream is opened. Otherwise only the best-scoring
     * font's URI is read; an IOException yields null, and the stream is closed in finally on every
     * path.
     */
    public Typeface createFromFontFiles(Context context, FontInfo[] fontInfos, int style) {
        int length = fontInfos.length;
        InputStream inputStream = null;
        if (length < 1) {
            return null;
        }
        FontInfo bestFont = findBestFont(style, fontInfos);
        try {
            inputStream = context.getContentResolver().openInputStream(bestFont.uri);
            return createFromInputStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            TempFiles.closeQuietly(inputStream);
        }
    }

    /**
     * The stream is copied to a temp file because Typeface.createFromFile needs a path. The file
     * is deleted in every outcome, after createFromFile has returned. A failed copy or a
     * RuntimeException yields null.
     */
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File file = TempFiles.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!TempFiles.copyStreamToFile(file, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Same temp-file route as createFromInputStream, but the file is filled from the resource id;
     * a missing temp file, a failed copy or a RuntimeException all return null.
     */
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int resourceId, String path, int style) {
        File file = TempFiles.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!TempFiles.copyResourceToFile(file, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Replaces any earlier listener. Reader callbacks arrive on HandlerProvider's handler and
     * reach the listener through the forwarder, which is given the executor.
     */
    @Override
    public final synchronized void setImageListener(ImageAvailableListener listener, Executor executor) {
        ImageAvailableForwarder forwarder = new ImageAvailableForwarder(this, executor, listener);
        ((ImageReader) this.value).setOnImageAvailableListener(forwarder, HandlerProvider.handler());
    }

    /**
     * The result is discarded; the cast only accepts null or a Void.
     */
    @Override
    public final void onSuccess(Object obj) {
        Void ignored = (Void) obj;
    }

    /**
     * ByteBuffer.wrap shares the array rather than copying it, so later changes to bytes show
     * through the buffer.
     */
    @Override
    public final Object wrapBuffer(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Same handling as acquireLatestImage2, but it takes the next queued image instead of skipping
     * to the newest.
     */
    @Override
    public final synchronized ImageHandle acquireNextImage2() {
        Image image;
        try {
            image = ((ImageReader) this.value).acquireNextImage();
        } catch (RuntimeException e) {
            if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                image = null;
            } else {
                throw e;
            }
        }
        if (image == null) {
            return null;
        }
        return new WrappedImage(image);
    }

    /**
     * Borrows a 64 KiB buffer from the pool and copies the stream to the file until read returns
     * -1. An IOException is logged at debug level when that level is enabled, and false is
     * returned. Any bytes written before the failure stay in the file.
     */
    @Override
    public final boolean writeStreamToFile(Object data, File file, EncodeOptions options) {
        InputStream source = (InputStream) data;
        byte[] buffer = (byte[]) ((ArrayPool) this.value).get(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            while (true) {
                int read = source.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            // Closing inside the try lets a failure on close reach the catch, so success becomes
            // true only after a clean close.
            output.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) this.value).put(buffer);
        }
        return success;
    }

    /**
     * Kind 4 keeps the quirk's value, or null when the quirks contain no ValueQuirk.
     */
    public TypedWrapper(Quirks quirks) {
        this.kind = 4;
        ValueQuirk valueQuirk = (ValueQuirk) quirks.get(ValueQuirk.class);
        this.value = valueQuirk == null ? null : valueQuirk.value;
    }

    public TypedWrapper(FontRequestCallback callback) {
        this.kind = 9;
        this.value = callback;
    }

    @Override
    public final void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Maps the code to its name; 9 and unknown codes give an empty message. Codes 6, 7 and 8 are
     * logged as errors, with obj cast to the Throwable, so obj must be a Throwable or null for
     * them. For example, 7 logs RESULT_IO_EXCEPTION at error level. Every code is then stored on
     * the receiver.
     */
    @Override
    public final void reportResultCode(int code, Object obj) {
        String resultMessage;
        switch (code) {
            case 1:
                resultMessage = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultMessage = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultMessage = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultMessage = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultMessage = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultMessage = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultMessage = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                resultMessage = "";
                break;
            case 10:
                resultMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", resultMessage);
        } else {
            Log.e("ProfileInstaller", resultMessage, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(code);
    }

    /**
     * With the overflow showing, the window callback is told panel 108 closed. Otherwise it is
     * told panel 108 opened, but only when preparing panel 0 for this menu returns true.
     */
    @Override
    public final void onMenuClosed(MenuModel menu) {
        if (((ToolbarMenuHost) this.value).decor.toolbar.isOverflowShowing()) {
            ((ToolbarMenuHost) this.value).windowCallback.onPanelClosed(108, menu);
        } else if (!((ToolbarMenuHost) this.value).windowCallback.onPreparePanel(0, null, menu)) {
        } else {
            ((ToolbarMenuHost) this.value).windowCallback.onMenuOpened(108, menu);
        }
    }

    @Override
    public final synchronized Surface getSurface2() {
        return ((ImageReader) this.value).getSurface();
    }

    @Override
    public final Loader createStreamEncoder(LoaderRegistry registry) {
        return new BytesLoader(1, (WrappedDelegate) this.value);
    }

    /**
     * From API 25 the platform-backed content info is used; older versions get a KindedHolder
     * built with 7 and 0.
     */
    public TypedWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 13;
        this.value = Build.VERSION.SDK_INT >= 25 ? new PlatformContentInfo(uri, clipDescription, uri2) : new KindedHolder(uri, clipDescription, uri2, 7, 0);
    }

    /**
     * Uses the same weight-then-italic scoring as selectBestMatch, reading each FontInfo through a
     * KindedCallback of kind 15.
     */
    public FontInfo findBestFont(int style, FontInfo[] fontInfos) {
        return (FontInfo) selectBestMatch(fontInfos, style, new KindedCallback(15, this));
    }

    public final State getState() {
        return (State) ((ValueFlow) ((MutableValueFlow) this.value)).getValue();
    }

    // A newer data version replaces the current state; failed or uninitialized states are always replaced.
    public final void setState(State newState) {
        NullChecks.checkParameter(newState, "newState");
        MutableValueFlow stateHolder = (MutableValueFlow) this.value;
        ValueFlow valueFlow;
        Object value;
        Object next;
        // Retries until compareAndSet succeeds, so a concurrent update between reading and writing
        // causes a fresh decision against the newer state.
        do {
            valueFlow = (ValueFlow) stateHolder;
            value = valueFlow.getValue();
            State current = (State) value;
            next = current;
            if (!(next instanceof FailedState) && !NullChecks.areEqual(next, Uninitialized.INSTANCE)) {
                // A FinalState is kept and newState is discarded, while any state type other than
                // the four handled here throws.
                if (!(next instanceof DataState)) {
                    if (!(next instanceof FinalState)) {
                        throw new androidx.fragment.app.b0_2(10, 0);
                    }
                } else {
                    // With current version 2, a new version 3 replaces it, while a new version 2
                    // or lower leaves next as current, so the set writes the same state back.
                    int version = current.version;
                    if (newState.version > version) {
                        next = newState;
                    }
                }
            } else {
                next = newState;
            }
            // The flow stores null as a marker token.
            Token nullToken = NullValues.NULL;
            // Both sides are mapped to the token before the set, so the comparison matches what
            // the flow actually stores.
            if (value == null) {
                value = nullToken;
            }
            if (next == null) {
                next = nullToken;
            }
        } while (!valueFlow.compareAndSet(value, next));
    }

    /**
     * Kind 17 rejects a null view and wraps it in a TextViewHelper.
     */
    public TypedWrapper(TextView textView) {
        this.kind = 17;
        Checks.checkNotNull(textView, "textView cannot be null");
        this.value = new TextViewHelper(textView);
    }

    /**
     * Kind 15 stores the output and points its c field back at this wrapper, which writeGroup
     * relies on when the schema writes a group's body.
     */
    public TypedWrapper(q_2 output) {
        this.kind = 15;
        f0_2.a(output, "output");
        this.value = output;
        output.c = this;
    }

    /**
     * Kind 22 stores the WebMessagePortBoundaryInterface that ProxyFactory builds over the
     * handler.
     */
    public TypedWrapper(InvocationHandler invocationHandler) {
        this.kind = 22;
        this.value = (WebMessagePortBoundaryInterface) ProxyFactory.create(WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    public TypedWrapper(View view) {
        InsetsControllerBase controller;
        this.kind = 12;
        // From API 30 the controller subclass is used and its view field is set as well; older
        // versions get the base controller.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsController30 controller30 = new InsetsController30(view);
            controller30.view = view;
            controller = controller30;
        } else {
            controller = new InsetsControllerBase(view);
        }
        this.value = controller;
    }

    /**
     * Also kind 12, but built with a null view and the given platform insets controller stored
     * directly.
     */
    public TypedWrapper(WindowInsetsController windowInsetsController) {
        this.kind = 12;
        InsetsController30 controller30 = new InsetsController30((View) null);
        controller30.controller = windowInsetsController;
        this.value = controller30;
    }
}
