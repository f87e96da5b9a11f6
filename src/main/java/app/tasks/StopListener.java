/*
 * Contract for receiving a stop notice and a finished Task.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface StopListener {
    void notifyStop();

    void onComplete(Task task);
}
