// Stand-in for the ping library that the server status check runs: measures how long the host takes
// to answer (InetAddress.isReachable) and always reports a result, with 0 for no answer.
package ping;

import java.net.InetAddress;

public final class PingTask implements Runnable {
    private final String host;
    private final PingOptions options;
    private final PingListener listener;

    public PingTask(String host, PingOptions options, PingListener listener) {
        this.host = host;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public void run() {
        float latencyMs = 0f;
        try {
            long start = System.nanoTime();
            // isReachable uses ICMP only with privilege, else TCP port 7, so pingable hosts may
            // read 0.
            if (InetAddress.getByName(host).isReachable(options.timeoutMs)) {
                latencyMs = Math.max((System.nanoTime() - start) / 1e6f, Float.MIN_VALUE);
            }
        } catch (Exception ignored) {
        }
        listener.onResult(new PingResult(latencyMs));
    }
}
