/*
 * Builds and sends one HTTP request from method, url and body, and reports progress through named
 * events: requestHeaders before sending so listeners can see the header map, then data with
 * success or error once handleResponse reads the response body. send copies the headers into a
 * builder, picks a body type from the body's runtime class and starts an i_2 call with a
 * RequestCallback. The client field must be set before send, since send casts it to b0_2.
 */
package bridge;

import ak.b0_2;
import ak.d0_2;
import ak.f0_2;
import ak.g0_2;
import ak.i0_2;
import ak.l0_2;
import ak.u_2;
import ak.w_2;

import ek.i_2;

import g1.j_2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pi.h_2;
import pi.o_2;

/**
 * An HTTP request that reports its progress as events.
 */
public final class XhrRequest
extends j_2 {
    public static final w_2 OCTET_STREAM = h_2.n("application/octet-stream");
    public static final w_2 TEXT_PLAIN = h_2.n("text/plain;charset=UTF-8");
    public String method;
    public String url;
    public Object body;
    public ak.d_2 client;
    public i0_2 response;

    /**
     * Called upon completion of a request.
     * Emits the response body as data, then success, or error if the body can't be read.
     */
    public static void
    handleResponse(
            final XhrRequest request
    ) {
        l0_2 body = request.response.O;
        w_2 mediaType = body.c();
        // A response with no media type gives a null type, which fails the equalsIgnoreCase check
        // and so is read as text.
        String type = mediaType != null ? mediaType.a : null;
        try {
            if ("application/octet-stream".equalsIgnoreCase(type))
                request.g("data", body.a());
            else
                request.g("data", body.m());
            request.g("success");
        } catch (IOException e) {
            request.g("error", e);
        }
    }

    /**
     * Sends an xhr request.
     */
    public final void
    send() {
        final boolean fine = XhrTransport.FINE_ENABLED;
        String url = this.url;
        String method = this.method;
        if (fine) {
            XhrTransport.LOGGER.fine("xhr open " + method + ": " + url);
        }
        // Case-insensitive keys mean a listener putting content-type replaces the Content-type
        // entry instead of adding a second one.
        TreeMap<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // Only POST gets a Content-type header; GET and other methods send Accept alone.
        boolean expectResponse = "POST".equals(method);
        Object data = this.body;
        if (expectResponse) {
            headers.put(
                    "Content-type",
                    data instanceof byte[]
                            ? new LinkedList<>(
                                    Collections.singletonList("application/octet-stream")
                    )
                            : new LinkedList<>(
                                    Collections.singletonList("text/plain;charset=UTF-8")
                    )
            );
        }
        headers.put(
                "Accept",
                new LinkedList<>(
                        Collections.singletonList("*/*")
                )
        );
        // The event fires before the loop below reads headers, so edits made to the map during it
        // are the ones sent.
        g("requestHeaders", headers);
        if (fine) {
            XhrTransport.LOGGER.fine(
                    String.format(
                            "sending xhr with url %s | data %s",
                            url,
                            data instanceof byte[]
                                    ? Arrays.toString((byte[]) data)
                                    : data
                    )
            );
        }
        d0_2 builder = new d0_2();
        // A header name may carry several values, and each one is added separately under that
        // name.
        for (Map.Entry<String, List<String>> i : headers.entrySet()) {
            List<String> value = i.getValue();
            String key = i.getKey();
            for (String v : value)
                builder.a(key, v);
        }

        f0_2 request;
        // A byte[] body is sent whole as octet-stream and a String as UTF-8 text; any other body,
        // null included, sends no body.
        if (data instanceof byte[])
            request = o_2.e((byte[])
                    data,
                    OCTET_STREAM,
                    0,
                    ((byte[])data
                    ).length
            );
        else if (data instanceof String)
            request = g0_2.c(TEXT_PLAIN, (String) data);
        else
            request = null;

        u_2 parsedUrl = null;
        try {
            parsedUrl = o_2.k(url);
        } catch (IllegalArgumentException e) {
            // an unparsable url leaves the builder without one
        }
        builder.a = parsedUrl;
        builder.d(method, request);
        n.w_2 ok = builder.b();

        b0_2 client = (b0_2) this.client;
        // Throws NullPointerException here when no client was set.
        client.getClass();
        i_2 i = new i_2(client, ok, false);
        i.d(new RequestCallback(0, this, this));
    }

    public
    XhrRequest(int kind) {
        super(kind);
    }
}
