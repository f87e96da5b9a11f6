/*
 * Runs one of many small deferred actions chosen by kind, each casting target to the type that
 * action needs. The actions include closing a stream, starting a composition load and posting work
 * to a dispatcher. Others settle a side sheet, refresh text field icons and popups, persist
 * pending metadata or a queue, and time out a service request. The default sets up a camera
 * preview with frame analysis. The persistence actions copy state out under a lock; the metadata
 * ones write it only after releasing the lock.
 */
package lottie.cache;

import usecase.PreviewUseCase;

import android.content.SharedPreferences;
import android.util.Log;

import storage.PrefsQueue;
import lottieutils.IoUtils;
import logtags.LogTags;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the action in run(). Values without a case, including 4, fall to the default camera
     * setup.
     */
    public final int kind;
    /**
     * The object each action works on; a target whose type does not match the kind fails with a
     * ClassCastException when run.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                IoUtils.closeQuietly((InputStream)target);
                return;
            case 1:
                CompositionTask task = (CompositionTask)target;
                ExecutorService executorService = CompositionTask.executor;
                task.load();
                return;
            case 2:
                uploads.WorkRunner runner;
                runner = (uploads.WorkRunner)target;
                // The runner is wrapped and posted to its own dispatcher instead of running on
                // this thread.
                runnables.IndexedRunnable indexedRunnable = new runnables.IndexedRunnable(14, runner);
                ((dispatching.TaskDispatcher) runner.dispatcher).post(indexedRunnable);
                return;
            case 3:
                ((CarouselLayoutManager)target).u0();
                return;
            case 5:
                sheets.SettlingTracker tracker = (sheets.SettlingTracker)target;
                // The pending flag is cleared before any branch is chosen, so it is false
                // afterwards even when settling starts again.
                tracker.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.behavior;
                dragging.DragHelper dragHelper = sideSheetBehavior.i;
                // If the drag helper still reports dragging, settling is started again for the
                // same target.
                if (dragHelper != null && dragHelper.isDragging()) {
                    tracker.startSettling(tracker.target);
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(tracker.target);
                }
                return;
            case 6:
                ((endicons.AnimatedIconDelegate)target).animateIcon(true);
                return;
            case 7:
                endicons.DropdownIconDelegate dropdownDelegate = (endicons.DropdownIconDelegate)target;
                // The popup state is read before updatePopup runs and is stored afterwards, so
                // popupWasShowing holds the state this update saw.
                boolean wasShowing = dropdownDelegate.dropdown.isPopupShowing();
                dropdownDelegate.updatePopup(wasShowing);
                dropdownDelegate.popupWasShowing = wasShowing;
                return;
            case 8:
                ((TextInputLayout)target).L.requestLayout();
                return;
            case 9:
                flushPendingValue();
                return;
            case 10:
                flushPendingMap();
                return;
            case 11:
                installations.InstallationService installationService = (installations.InstallationService)target;
                installationService.registerOrRefresh(false);
                return;
            case 12:
                saveQueueToPrefs();
                return;
            case 13:
                messaging.ServiceRequest request = (messaging.ServiceRequest)target;
                // A request that ran too long is logged, and its task source is completed with
                // null so anything waiting on it can continue.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.taskSource.trySetResult(null);
                return;
            case 14:
                handling.EventHandler.handle((handling.EventHandler)((app.core2.WrappedDelegate)target).delegate);
                return;
            case 15:
                flushing.PendingItem pendingItem = ((flushing.FlushRequest)target).item;
                pendingItem.enabled = false;
                pendingItem.flush();
                return;
            default:
                scanning.ScannerCamera scanner = (scanning.ScannerCamera)target;
                try {
                    // Builds a preview drawing to the scanner's view surface, a camera selector
                    // from the builder's filters, and a frame analysis in mode 0. All three are
                    // then bound to the scanner's lifecycle.
                    PreviewUseCase preview = camerasetup.UseCaseFactory.buildPreviewConfig(new builders.ConfigBuilder(12));
                    builders.ConfigBuilder selectorBuilder = new builders.ConfigBuilder(11);
                    LinkedHashSet filters = (LinkedHashSet) selectorBuilder.filters;
                    usecase.CameraChooser cameraSelector = new usecase.CameraChooser();
                    cameraSelector.filters = filters;
                    preview.setSurfaceProvider(scanner.previewView.getSurfaceProvider());
                    analysisbuilder.AnalysisBuilder analysisBuilder = new analysisbuilder.AnalysisBuilder(1);
                    options.OptionKey modeKey = options.AnalysisOptions.MODE;
                    Integer mode = 0;
                    analysisBuilder.options.insert(modeKey, mode);
                    usecase.FrameAnalysis analysis = camerasetup.UseCaseFactory.buildCameraConfig(analysisBuilder);
                    // A new single-thread executor is made on each run, so analyzer callbacks run
                    // one at a time, off the calling thread.
                    ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
                    scanning.FrameAnalyzer analyzer = new scanning.FrameAnalyzer(scanner);
                    // Installs the analyzer and activates the analysis on its first analyzer
                    synchronized (analysis.lock) {
                        analysis.analyzerWrapper.setAnalyzer(analysisExecutor, new adapters.AnalyzerAdapter(2, analysis, analyzer));
                        // Only the change from no analyzer to one sets the state and notifies;
                        // replacing an existing analyzer just swaps the reference.
                        if (analysis.currentAnalyzer == null) {
                            analysis.state = 1;
                            analysis.notifyActive();
                        }
                        analysis.currentAnalyzer = analyzer;
                    }
                    if (scanner.camera != null) {
                        ((ProcessCameraProvider) scanner.cameraProviderFuture.get()).b();
                    }
                    // The returned camera is kept, so a later run finds scanner.camera set and
                    // takes the branch above before binding again.
                    scanner.camera = ((ProcessCameraProvider) scanner.cameraProviderFuture.get())
                            .bindToLifecycle(scanner.lifecycleOwner, cameraSelector, preview, analysis);
                } catch (Exception e) {
                    // Any failure, such as the provider future failing or the bind being rejected,
                    // is logged with its stack trace and not rethrown.
                    Log.e(LogTags.tag(), Log.getStackTraceString(e));
                }
                return;
        }
    }

    /**
     * Saves one pending string only when its mark is set. The value is read and the mark cleared
     * under the lock, and the save runs after the lock is released. A second run with nothing
     * newly marked writes nothing.
     */
    private void flushPendingValue() {
        metadata.SessionMetadata sessionMetadata = (metadata.SessionMetadata)target;
        boolean needSave = false;
        String value = null;
        synchronized (sessionMetadata.lock) {
            if (((AtomicMarkableReference)sessionMetadata.lock).isMarked()) {
                needSave = true;
                value = ((AtomicMarkableReference<String>)sessionMetadata.lock).getReference();
                ((AtomicMarkableReference)sessionMetadata.lock).set(value, false);
            }
        }
        if (needSave) {
            ((persistence.MetadataWriter)sessionMetadata.service).save((String)sessionMetadata.key, value);
        }
    }

    private void flushPendingMap() {
        // Same pattern for a key map. Under the holder's lock it is copied with toMap and its mark
        // cleared, and the copy is written outside the lock. An unmarked reference leaves counts
        // null and skips the write.
        com.bumptech.glide.k_2 holder = (com.bumptech.glide.k_2)target;
        ((AtomicReference)holder.K).set(null);
        Map counts = null;
        synchronized (holder) {
            if (((AtomicMarkableReference)holder.J).isMarked()) {
                counts = ((persistence.KeyValueMap)((AtomicMarkableReference)holder.J).getReference()).toMap();
                ((AtomicMarkableReference)holder.J).set((persistence.KeyValueMap)((AtomicMarkableReference)holder.J).getReference(), false);
            }
        }
        if (counts != null) {
            metadata.SessionMetadata store = (metadata.SessionMetadata)holder.L;
            ((persistence.MetadataWriter)store.service).saveKeys((String)store.key, counts, holder.I);
        }
    }

    /**
     * Stores the whole queue as one string, each element followed by the separator. With elements
     * a and b and separator ',' the value is 'a,b,', and an empty queue stores an empty string.
     * The queue is streamed and committed while its lock is held.
     */
    private void saveQueueToPrefs() {
        PrefsQueue store = (PrefsQueue)target;
        synchronized (store.queue) {
            ((SharedPreferences)(store.prefs)).edit()
                    .putString((String)(store.prefsKey), ((ArrayDeque<String>)(store.queue)).stream().map((String value) -> value + (String)(store.separator)).collect(Collectors.joining()))
                    .commit();
        }
    }
}
