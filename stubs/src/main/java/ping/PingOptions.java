// Stand-in for the ping library's options: how long a ping waits for an answer.
package ping;

public final class PingOptions {
    public int timeoutMs = 1000;
}
