/*
 * Pairs a work spec id with its Progress; both arguments pass through parameter checks before
 * being stored in final fields.
 */
package app.core;

import lang.NullChecks;

import work.Progress;

public final class WorkSpecProgress {
    public final String workSpecId;
    public final Progress progress;

    public WorkSpecProgress(String workSpecId, Progress progress) {
        NullChecks.checkParameter(workSpecId, "workSpecId");
        NullChecks.checkParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
