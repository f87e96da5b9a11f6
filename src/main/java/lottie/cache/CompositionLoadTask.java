/*
 * Loads an animation composition for a URL as a Callable and returns a LottieResult holding either
 * the composition or the exception that stopped it. Kind 0 runs the whole load here. It creates
 * the shared cache manager on first use, then reads and parses a file cached under the URL. If
 * that yields nothing it fetches the URL through the manager. Any successful result is stored in
 * the memory cache under cacheKey. Every other kind hands the work to
 * LottieCompositionFactory.loadCompositionFromUrl.
 */
package lottie.cache;

import android.content.Context;

import lottienet.FetchResult;
import lottienet.FileCache;
import lottienet.FileType;
import lottienet.LottieCacheManager;
import lottieconfig.LottieGlobals;
import lottieutils.LottieLog;
import fetching.NetworkFetcher;
import lottiecache.CompositionMemoryCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class CompositionLoadTask implements Callable {
    /**
     * Selects the path in call(): 0 runs the disk and network load below, and any other value uses
     * the factory's URL loader.
     */
    public final int kind;
    public final Context context;
    public final String url;
    /**
     * When null, both the disk cache read and the memory cache write are skipped, so only the
     * network path runs.
     */
    public final String cacheKey;

    public CompositionLoadTask(int kind, Context context, String url, String cacheKey) {
        this.kind = kind;
        this.context = context;
        this.url = url;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                LottieCacheManager cacheManager = LottieGlobals.networkFetcher;
                // Double-checked creation: the field is read again inside the lock, so two tasks
                // racing here still create only one manager and both use it.
                if (cacheManager == null) {
                    synchronized (LottieCacheManager.class) {
                        cacheManager = LottieGlobals.networkFetcher;
                        if (cacheManager == null) {
                            cacheManager = new LottieCacheManager(LottieGlobals.networkCache(context), new NetworkFetcher(23));
                            LottieGlobals.networkFetcher = cacheManager;
                        }
                    }
                }
                // Look in the disk cache before going to the network
                Composition cached = null;
                if (cacheKey != null) {
                    FileCache fileCache = cacheManager.cache;
                    if (fileCache != null) {
                        File file = null;
                        FileInputStream stream = null;
                        try {
                            // A null file or a FileNotFoundException leaves stream null, which
                            // sends the load to the network instead.
                            file = fileCache.getCachedFile(url);
                            if (file != null) {
                                stream = new FileInputStream(file);
                            }
                        } catch (FileNotFoundException e) {
                            stream = null;
                        }
                        if (stream != null) {
                            // The format comes from the path suffix alone: 'a.zip' is ZIP,
                            // 'a.json.gz' is GZIP, and any other name, including one with no
                            // suffix, is parsed as plain JSON.
                            FileType type = file.getAbsolutePath().endsWith(".zip") ? FileType.ZIP
                                    : file.getAbsolutePath().endsWith(".gz") ? FileType.GZIP : FileType.JSON;
                            LottieLog.debug();
                            // ordinal 1 is the zip format, ordinal 2 the gzip format
                            int ordinal = type.ordinal();
                            LottieResult cachedResult;
                            if (ordinal == 1) {
                                cachedResult = LottieCompositionFactory.parseZipStream(context, new ZipInputStream(stream), cacheKey);
                            } else if (ordinal == 2) {
                                try {
                                    cachedResult = LottieCompositionFactory.parseJsonStream(new GZIPInputStream(stream), cacheKey);
                                } catch (IOException e) {
                                    // A bad gzip header becomes a failed result, whose null value
                                    // lets the load fall through to the network.
                                    cachedResult = new LottieResult(e);
                                }
                            } else {
                                cachedResult = LottieCompositionFactory.parseJsonStream(stream, cacheKey);
                            }
                            // Any parse failure leaves cached null, so an unreadable cache file is
                            // fetched again rather than returned.
                            if (cachedResult.value != null) {
                                cached = (Composition) cachedResult.value;
                            }
                        }
                    }
                }
                LottieResult result;
                if (cached == null) {
                    LottieLog.debug();
                    LottieLog.debug();
                    FetchResult fetchResult = null;
                    try {
                        fetchResult = NetworkFetcher.fetch(url);
                        HttpURLConnection connection = fetchResult.connection;
                        boolean successful;
                        try {
                            // Integer division keeps only the status class: 200 and 204 give 2 and
                            // pass, while 304 gives 3 and 404 gives 4 and fail. An IOException
                            // while reading the code also counts as unsuccessful.
                            successful = connection.getResponseCode() / 100 == 2;
                        } catch (IOException e) {
                            successful = false;
                        }
                        if (successful) {
                            result = cacheManager.fromInputStream(context, url, connection.getInputStream(),
                                    connection.getContentType(), cacheKey);
                            LottieLog.debug();
                        } else {
                            result = new LottieResult(new IllegalArgumentException(fetchResult.error()));
                        }
                    } catch (Exception e) {
                        // Any exception from fetching or parsing is returned inside the result,
                        // not thrown to the executor.
                        result = new LottieResult(e);
                    } finally {
                        if (fetchResult != null) {
                            try {
                                // Closing runs on every path once a fetch result exists. A close
                                // failure is only logged and never replaces the result already
                                // computed.
                                fetchResult.close();
                            } catch (IOException e) {
                                LottieLog.warning("LottieFetchResult close failed ", e);
                            }
                        }
                    }
                } else {
                    result = new LottieResult(cached);
                }
                // Successes from disk and from the network both go into the memory cache under the
                // key. Failed results are not stored.
                if (cacheKey != null) {
                    Object value = result.value;
                    if (value != null) {
                        CompositionMemoryCache.instance.cache.put(cacheKey, (Composition) value);
                    }
                }
                return result;
            }
            default:
                return LottieCompositionFactory.loadCompositionFromUrl(context, url, cacheKey);
        }
    }
}
