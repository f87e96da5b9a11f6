/*
 * Delete statement whose SQL and key encoding both depend on kind: kind 0 deletes the WorkProgress
 * rows for one work_spec_id, and every other kind deletes all WorkProgress rows.
 */
package app.core;

import java.util.List;

import db.WorkDatabase;

public final class WorkProgressDeleteQuery extends statement.SharedStatement {
    public final int kind;

    /**
     * Leaves the superclass's no-argument setup in place and then fills in tracker, mapper and
     * constraint.
     */
    public WorkProgressDeleteQuery(tracking.WorkTracker tracker, mapping.RowMapper mapper, constraints.Constraint constraint, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.mapper = mapper;
        this.constraint = constraint;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }

    @Override
    public byte[] encode(Object key) {
        switch (kind) {
            case 0:
                return getEmptyBytes();
            case 6:
                return getEmptyBytes();
            // Only kind 7 encodes real data, a list key wrapped in a ProgressQuery and serialized;
            // every other kind returns ByteUtils.EMPTY, directly or through getEmptyBytes.
            case 7:
                List list = (List) key;
                return globals.LottieGlobals.serialize(new query.ProgressQuery(list));
            case 8:
                return mapping.ByteUtils.EMPTY;
            default:
                return getEmptyBytes();
        }
    }

    public byte[] getEmptyBytes() {
        switch (kind) {
            default:
                return mapping.ByteUtils.EMPTY;
        }
    }

    /**
     * Only kind is set here; the database goes to the superclass constructor.
     */
    public WorkProgressDeleteQuery(WorkDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
}
