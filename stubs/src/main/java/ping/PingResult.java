// Stand-in for the ping library's result: the answer's latency in milliseconds, 0 when none came.
package ping;

public final class PingResult {
    public final float latencyMs;

    public PingResult(float latencyMs) {
        this.latencyMs = latencyMs;
    }
}
