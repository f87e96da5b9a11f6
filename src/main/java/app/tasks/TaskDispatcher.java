/*
 * Runs one of many unrelated actions as a Runnable, picked by the type fixed at construction, with
 * target and payload cast to whatever that branch expects, so a wrong pairing fails with
 * ClassCastException only when run() executes. Branches cover delivering Task outcomes to
 * listeners and continuations, turning a Callable into a result, UI and image callbacks, and
 * socket and transport event plumbing. Some branches build further dispatchers: type 17 creates a
 * type 16 dispatcher that points back at it, and that one marks the transport paused and then runs
 * type 17's payload Runnable.
 */
package app.tasks;

import adapter.ItemAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.LinearLayoutManager;

import bytes.ByteSequence;

import callback.Callback;

import chain.ChainNode;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ob_2;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import emitter.Emitter;

import engine.Socket;
import engine.Transport;
import engine.TransportCloseTask;
import engine.TransportError;

import events.Event;
import events.EventHandler;
import events.FutureHelper;

import exceptions.PayloadException;

import images.ImageLoader;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.logging.Logger;

import app.json.ActivityHolder;

import app.chat.internal.DispatchLambda;

import util.mainthread.Message;

import network.Request;
import network.Response;

import parser.Packet;
import parser.PacketParser;

import text.DescriptionBuilder;

import threads.Threading;

import bridge.CountdownCallback;
import bridge.EventForwarder;
import bridge.PollingTransport;
import bridge.WebSocketTransport;
import bridge.XhrTransport;

import util.Equality;

// Runs one of several small callbacks, selected by type.
public final class TaskDispatcher implements Runnable {
    /**
     * Values 0–6 and 8–28 have their own cases; every other value, including 7, falls to the
     * default handleMessage branch.
     */
    public final int type;

    /**
     * Object the branch acts on; its class depends on type, e.g. a ListenerHolder for 0–3 or a
     * Transport for 15.
     */
    public final Object target;

    /**
     * Argument for the branch, cast per type: a Task for 0–3, a Packet[] for 15, an Object[] of
     * event arguments for 19–22.
     */
    public final Object payload;

    /**
     * Argument order is (type, target, payload), while the other constructor takes (payload,
     * target, type); new TaskDispatcher(16, this, t) sets target to this and payload to t.
     */
    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Type 0: the null check and the onComplete call happen under one lockOrContinuation monitor,
     * so a listener cleared by code holding that lock is not called afterwards.
     */
    private final void notifyComplete() {
        synchronized (((ListenerHolder) this.target).lockOrContinuation) {
            if (((ListenerHolder) this.target).listener != null) {
                ((OnCompleteListener) ((ListenerHolder) this.target).listener).onComplete((Task) this.payload);
            }
        }
    }

    /**
     * Type 1: Preconditions.checkNotNull throws NullPointerException when the Task reports no
     * exception, so the payload Task must have failed.
     */
    private final void notifyFailure() {
        synchronized (((ListenerHolder) this.target).lockOrContinuation) {
            if (((ListenerHolder) this.target).listener != null) {
                ((OnFailureListener) ((ListenerHolder) this.target).listener).onFailure(Preconditions.checkNotNull(((Task) this.payload).getException()));
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                notifyComplete();
                return;
            case 1:
                notifyFailure();
                return;
            case 2:
                // Type 2 repeats the locked check and passes the Task's result to onSuccess,
                // reading getResult inside the lock.
                synchronized (((ListenerHolder) this.target).lockOrContinuation) {
                    if (((ListenerHolder) this.target).listener != null) {
                        ((OnSuccessListener) ((ListenerHolder) this.target).listener).onSuccess(((Task) this.payload).getResult());
                    }
                }
                return;
            case 3:
                // Type 3: here lockOrContinuation holds a SuccessContinuation, not a lock, and the
                // holder itself receives the outcome through onFailure, onCanceled, or as a
                // listener on the Task the continuation returns.
                ListenerHolder continuationHolder = (ListenerHolder) this.target;
                Task then;
                try {
                    then = ((SuccessContinuation) continuationHolder.lockOrContinuation).then(((Task) this.payload).getResult());
                } catch (RuntimeExecutionException e) {
                    // An Exception cause is unwrapped so the holder sees the original failure; any
                    // other cause leaves the wrapper itself as the reported failure.
                    if (!(e.getCause() instanceof Exception)) {
                        continuationHolder.onFailure(e);
                        return;
                    }
                    continuationHolder.onFailure((Exception) e.getCause());
                    return;
                } catch (CancellationException unused) {
                    continuationHolder.onCanceled();
                    return;
                } catch (Exception e2) {
                    continuationHolder.onFailure(e2);
                    return;
                }
                // The holder is attached for success, failure and cancellation on the returned
                // Task, all on the same executor, so it learns the inner Task's outcome.
                if (then != null) {
                    Executor executor = TaskExecutors.a;
                    then.addOnSuccessListener(executor, continuationHolder);
                    then.addOnFailureListener(executor, continuationHolder);
                    then.addOnCanceledListener(executor, continuationHolder);
                    return;
                }
                // A null Task from the continuation becomes a NullPointerException failure instead
                // of being dereferenced.
                continuationHolder.onFailure(new NullPointerException("Continuation returned null"));
                return;
            case 4:
                // Type 4: target is a Callable and payload a FailureListener; a normal return goes
                // to setResult, an Exception to setException, and any other Throwable is wrapped
                // in RuntimeException first.
                try {
                    ((FailureListener) this.payload).setResult(((Callable) this.target).call());
                    return;
                } catch (Exception e3) {
                    ((FailureListener) this.payload).setException(e3);
                    return;
                } catch (Throwable th) {
                    ((FailureListener) this.payload).setException(new RuntimeException(th));
                    return;
                }
            case 5:
                try {
                    // Type 5: an ExecutionException passes its cause to the target's a method, a
                    // RuntimeException or Error is passed as is, and either ends the branch.
                    FutureHelper.getDone((Future) this.payload);
                } catch (ExecutionException e4) {
                    ((com.google.android.gms.measurement.internal.a_2) this.target).a(e4.getCause());
                    return;
                } catch (RuntimeException | Error e5) {
                    ((com.google.android.gms.measurement.internal.a_2) this.target).a(e5);
                    return;
                }
                // The target's c field is cast to zzjq, and zzt() is called on it before anything
                // else.
                com.google.android.gms.measurement.internal.a_2 futureCallback = (com.google.android.gms.measurement.internal.a_2) this.target;
                zzjq service = (zzjq) futureCallback.c;
                service.zzt();
                // Both paths set h to false and call l(); only this one also calls b() and sets i
                // to 1, and each logs its own message with the same zzno value from the target's b
                // field.
                if (service.zze().zza(zzbh.zzcn)) {
                    futureCallback.b();
                    service.h = false;
                    service.i = 1;
                    service.zzj().zzc().zza("Successfully registered trigger URI", ((zzno) futureCallback.b).zza);
                    service.l();
                    return;
                }
                service.h = false;
                service.l();
                service.zzj().zzc().zza("registerTriggerAsync ran. uri", ((zzno) futureCallback.b).zza);
                return;
            case 6:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.payload;
                // Type 6: the R0() check is taken before the adapter change; a null layout manager
                // counts as false.
                boolean wasAtTop = true;
                if (linearLayoutManager == null || linearLayoutManager.R0() != 0) {
                    wasAtTop = false;
                }
                ItemAdapter itemAdapter = (ItemAdapter) this.target;
                // One less than the adapter's a(): with a() returning 5, d(null, 4, 1) is called.
                int lastPosition = itemAdapter.a() - 1;
                itemAdapter.a.d(null, lastPosition, 1);
                // w0(0) runs only when the layout manager exists and R0() returned 0 before the
                // change.
                if (!wasAtTop || linearLayoutManager == null) {
                    return;
                }
                linearLayoutManager.w0(0);
                return;
            // Types 9 and 10 do the same thing: the payload Bitmap goes to the ImageLoader's
            // callback.
            case 10:
                ((ImageLoader) this.target).callback.deliver((Bitmap) this.payload);
                return;
            // Type 8: a true result clears ActivityHolder.activeCallback only while it still
            // refers to this same callback, so a newer one set meanwhile is kept.
            case 8:
                Callback callback = (Callback) this.payload;
                if (((Boolean) callback.invoke((Activity) this.target)).booleanValue()) {
                    ActivityHolder.Companion.getClass();
                    if (Equality.areEqual(ActivityHolder.activeCallback, callback)) {
                        ActivityHolder.activeCallback = null;
                    }
                }
                return;
            case 9:
                ((ImageLoader) this.target).callback.deliver((Bitmap) this.payload);
                return;
            // Type 11 reverses roles: target is the Bitmap, wrapped in a BitmapDrawable using the
            // DispatchLambda's Context resources before reaching its callback.
            case 11:
                Bitmap bitmap = (Bitmap) this.target;
                DispatchLambda dispatchLambda = (DispatchLambda) this.payload;
                ((Callback) dispatchLambda.callback).invoke(new BitmapDrawable(((Context) dispatchLambda.context).getResources(), bitmap));
                return;
            case 12:
                ((Request) this.payload).getClass();
                ((Response) this.target).getClass();
                throw null;
            case 13:
                ((Socket) this.payload).emit("error", new TransportError("No transports available"));
                return;
            // Type 14: the socket's onClose runs first, then closing the transport is handed to
            // Threading.execute rather than done on this thread.
            case 14:
                Socket socket = (Socket) this.payload;
                Logger logger = Socket.LOGGER;
                socket.onClose("forced close", null);
                Socket.LOGGER.fine("socket closing - telling transport to close");
                Transport transport = socket.transport;
                transport.getClass();
                Threading.execute(new TransportCloseTask(transport, 1));
                return;
            case 15:
                Transport transport2 = (Transport) this.target;
                // Type 15: writing needs readyState 2; any other state throws before write is
                // tried.
                if (transport2.readyState != 2) {
                    throw new RuntimeException("Transport not open");
                }
                // PayloadException is rethrown inside RuntimeException because run() cannot
                // declare checked exceptions.
                try {
                    transport2.write((Packet[]) this.payload);
                    return;
                } catch (PayloadException e) {
                    throw new RuntimeException(e);
                }
            // Type 16 is built only by type 17: it marks the payload transport paused with
            // readyState 4, then runs the payload Runnable of its target, the type 17 dispatcher.
            case 16:
                PollingTransport.LOGGER.fine("paused");
                ((PollingTransport) this.payload).readyState = 4;
                ((Runnable) ((TaskDispatcher) this.target).payload).run();
                return;
            // Type 17: target is the PollingTransport and payload the Runnable to run once paused;
            // readyState becomes 4 at once, before any pending poll or write ends.
            case 17:
                PollingTransport pollingTransport = (PollingTransport) this.target;
                Logger logger2 = PollingTransport.LOGGER;
                pollingTransport.readyState = 4;
                TaskDispatcher taskDispatcher = new TaskDispatcher(16, this, pollingTransport);
                // With no poll running and the transport writable, the pause runs now; otherwise
                // it is handed to event callbacks.
                if (pollingTransport.polling || !pollingTransport.writable) {
                    // The one-element array gives both CountdownCallback instances one shared
                    // counter: it ends at 2 when polling and not writable, otherwise 1.
                    int[] pending = {0};
                    if (pollingTransport.polling) {
                        PollingTransport.LOGGER.fine("we are currently polling - waiting to pause");
                        pending[0] = pending[0] + 1;
                        pollingTransport.on("pollComplete", new CountdownCallback(pending, taskDispatcher, 0));
                    }
                    if (!pollingTransport.writable) {
                        PollingTransport.LOGGER.fine("we are currently writing - waiting to pause");
                        pending[0] = pending[0] + 1;
                        pollingTransport.on("drain", new CountdownCallback(pending, taskDispatcher, 1));
                        return;
                    }
                    return;
                }
                taskDispatcher.run();
                return;
            case 18:
                // Type 18 sets writable before emitting drain, so drain listeners such as type
                // 17's see the transport writable.
                PollingTransport pollingTransport2 = (PollingTransport) this.payload;
                pollingTransport2.writable = true;
                pollingTransport2.emit("drain");
                return;
            // Type 19 reads args[0] with no length check, so the event must carry at least one
            // argument.
            case 19:
                ((EventForwarder) this.target).transport.emit("responseHeaders", ((Object[]) this.payload)[0]);
                return;
            case 20:
                Object[] args = (Object[]) this.payload;
                // Type 20: an empty array or a non-Exception first argument leaves the error's
                // cause null.
                Object first = args.length > 0 ? args[0] : null;
                Exception exc = first instanceof Exception ? (Exception) first : null;
                Emitter emitter = ((EventForwarder) this.target).transport;
                Logger logger3 = XhrTransport.LOGGER;
                emitter.getClass();
                emitter.emit("error", new TransportError("xhr post error", exc));
                return;
            case 21:
                // Type 21: String and byte[] data go to their onData overloads; any other value,
                // or none, is ignored.
                Object[] args2 = (Object[]) this.payload;
                Object data = args2.length > 0 ? args2[0] : null;
                if (data instanceof String) {
                    ((EventForwarder) this.target).transport.onData((String) data);
                    return;
                } else if (data instanceof byte[]) {
                    ((EventForwarder) this.target).transport.onData((byte[]) data);
                    return;
                } else {
                    return;
                }
            case 22:
                // Type 22 matches type 20 except for the poll error message.
                Object[] args3 = (Object[]) this.payload;
                Object first3 = args3.length > 0 ? args3[0] : null;
                Exception exc2 = first3 instanceof Exception ? (Exception) first3 : null;
                Emitter emitter2 = ((EventForwarder) this.target).transport;
                Logger logger4 = XhrTransport.LOGGER;
                emitter2.getClass();
                emitter2.emit("error", new TransportError("xhr poll error", exc2));
                return;
            // Type 23 emits responseHeaders first, then sets readyState 2 and writable before
            // emitting open, so open listeners see the transport ready.
            case 23:
                ((WebSocketTransport) ((ob_2) this.target).J).emit("responseHeaders", (Map) this.payload);
                WebSocketTransport webSocketTransport = (WebSocketTransport) ((ob_2) this.target).J;
                webSocketTransport.readyState = 2;
                webSocketTransport.writable = true;
                webSocketTransport.emit("open");
                return;
            case 24:
                WebSocketTransport webSocketTransport2 = (WebSocketTransport) ((ob_2) this.target).J;
                // Types 24 and 25 decode text or a ByteSequence's bytes into a packet before
                // emitting it, so a decoding exception leaves run() with nothing emitted.
                String str = (String) this.payload;
                Logger logger5 = WebSocketTransport.LOGGER;
                webSocketTransport2.getClass();
                webSocketTransport2.emit("packet", PacketParser.decodePacket(str, false));
                return;
            case 25:
                WebSocketTransport webSocketTransport3 = (WebSocketTransport) ((ob_2) this.target).J;
                byte[] bytes = ((ByteSequence) this.payload).toByteArray();
                Logger logger6 = WebSocketTransport.LOGGER;
                webSocketTransport3.getClass();
                webSocketTransport3.emit("packet", PacketParser.decodeBytes(bytes));
                return;
            case 26:
                WebSocketTransport webSocketTransport4 = (WebSocketTransport) ((ob_2) this.target).J;
                // Type 26 casts the Throwable payload to Exception, so it must be one.
                Exception exc3 = (Exception) ((Throwable) this.payload);
                Logger logger7 = WebSocketTransport.LOGGER;
                webSocketTransport4.getClass();
                webSocketTransport4.emit("error", new TransportError("websocket error", exc3));
                return;
            case 27:
                // Type 27 runs nothing now; it schedules through Threading a new Job built from 20
                // and this dispatcher.
                Threading.schedule(new Job(20, this));
                return;
            case 28:
                ((EventHandler) this.target).handleEvent((Event) this.payload);
                return;
            // Default branch reverses roles: target is the Message and payload the EventHandler.
            default:
                ((EventHandler) this.payload).handleMessage((Message) this.target);
                return;
        }
    }

    /**
     * Only type 5 gets a custom string: a DescriptionBuilder named after this class, with a
     * ChainNode holding the target linked at its tail; other types use Object.toString.
     */
    @Override // java.lang.Object
    public final String toString() {
        switch (this.type) {
            case 5:
                DescriptionBuilder descriptionBuilder = new DescriptionBuilder(TaskDispatcher.class.getSimpleName(), 0);
                com.google.android.gms.measurement.internal.a_2 futureCallback = (com.google.android.gms.measurement.internal.a_2) this.target;
                ChainNode chainNode = new ChainNode(0);
                ((ChainNode) descriptionBuilder.tail).next = chainNode;
                descriptionBuilder.tail = chainNode;
                chainNode.value = futureCallback;
                return descriptionBuilder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Same fields as the first constructor, but payload comes first and type last.
     */
    public TaskDispatcher(Object obj, Object obj2, int i) {
        this.type = i;
        this.payload = obj;
        this.target = obj2;
    }
}
