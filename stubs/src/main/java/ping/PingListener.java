// Stand-in for the ping library's callback.
package ping;

public interface PingListener {
    void onResult(PingResult result);
}
