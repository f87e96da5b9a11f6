/*
 * Builds XhrRequest objects for this polling transport's endpoint and sends data with POST.
 * createRequest turns the secure flag, hostname, port, path and query into a full URL, fills
 * defaults for method and client, and registers EventForwarder listeners so request and response
 * header events reach the transport. post adds success and error listeners to such a request and
 * sends it.
 */
package bridge;

import ak.b0_2;

import app.core.i_2;

import com.google.android.gms.internal.ads.r1_2;

import fg.o_2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * HTTP long-polling transport.
 */
public final class XhrTransport
extends PollingTransport {
    public static final Logger LOGGER = Logger.getLogger(XhrTransport.class.getName());
    public static final boolean FINE_ENABLED = LOGGER.isLoggable(Level.FINE);

    /**
     * Creates a request.
     *
     * @param opt request options, or null for defaults.
     * @return request.
     */
    public final XhrRequest
    createRequest(
            i_2 opt
    ) {
        if (opt == null) {
            opt = new i_2(13);
        }

        // When query is set, the timestamp is put into the transport's own map, not into a copy.
        Map query = this.query;
        if (query == null)
            query = new HashMap();

        String prot = secure ? "https" : "http";
        if (timestampRequests)
            query.put(timestampParam, lg.a_2.b());

        String queryString = com.bumptech.glide.d_2.q(query);
        int port = this.port;
        // The port is added only when positive and not the scheme's default: https with 443 or any
        // port of 0 adds nothing, while https with 8443 takes the suffix branch.
        String portSuffix = port > 0 && (("https".equals(prot) && 443 != port) || ("http".equals(prot) && 80 != port))
                ? r1_2.f(":", port)
                : "";
        if (queryString.length() > 0)
            queryString = "?" + queryString;

        // A colon in the hostname marks an IPv6 literal, which is wrapped in brackets so its
        // colons are not read as a port separator.
        boolean ipv6 = hostname.contains(":");
        opt.I = a0.c_2.v(new StringBuilder().append(prot).append("://").append(
                        ipv6
                        ? a0.c_2.q("[", hostname, "]")
                        : hostname
                ).append(portSuffix
                ), path, queryString
        );
        opt.L = callFactory;
        XhrRequest req = new XhrRequest(10);
        String reqMethod = (String) opt.J;
        req.method = reqMethod == null ? "GET" : reqMethod;
        req.url = (String) opt.I;
        req.body = opt.K;
        ak.d_2 client = (ak.d_2) opt.L;
        // Without a client in the options, each request gets its own new b0_2.
        req.client = client == null ? new b0_2() : client;
        req.o("requestHeaders", new EventForwarder(this, 1));
        req.o("responseHeaders", new EventForwarder(this, 0));
        return req;
    }

    /**
     * Sends data.
     *
     * @param task Run when the request succeeds.
     * @param data Data.
     */
    public final void
    post(
            final Runnable task,
            Serializable data
    ) {
        i_2 opt = new i_2(13);
        opt.J = "POST";
        opt.K = data;

        XhrRequest req = createRequest(opt);
        req.o("success", new fg.f_2(task, 2));
        req.o("error", new EventForwarder(this, 2));
        req.send();
    }

    /**
     * Creates a new Xhr transport instance.
     */
    public
    XhrTransport(
            o_2 uri
    ) {
        super(uri);
    }
}
