/*
 * Forwards events from a request to its XhrTransport: kind 1 passes the first argument straight to
 * the transport's requestHeaders event on the calling thread, while every other kind wraps this
 * and the arguments in a TaskDispatcher handed to jg.a_2.a.
 */
package bridge;

import app.tasks.TaskDispatcher;

import eg.a_2;

public final class EventForwarder
implements a_2 {
    public final int kind;
    public final XhrTransport transport;

    @Override
    public final void
    a(
            final Object... args
    ) {
        switch (kind) {
            case 0:
            jg.a_2.a(new TaskDispatcher(19, this, args));
            break;

            case 2:
            jg.a_2.a(new TaskDispatcher(20, this, args));
            break;

            case 3:
            jg.a_2.a(new TaskDispatcher(21, this, args));
            break;

            case 1: {
                // Only args[0] is forwarded, so a call with no arguments throws
                // ArrayIndexOutOfBoundsException.
                Object[] objects = {args[0]};
                transport.g("requestHeaders", objects);
            }
            break;

            default:
            jg.a_2.a(new TaskDispatcher(22, this, args));
        }
    }

    public
    EventForwarder(final XhrTransport transport, int kind) {
        this.kind = kind;
        this.transport = transport;
    }
}
