/*
 * Value pair of a string id and a State, with equality and hashing based on both fields.
 */
package app.core;

import lang.NullChecks;

import work.State;

public final class IdAndState {
    public String id;
    public State state;

    /**
     * Equal only to another IdAndState whose id matches through the null-safe check and whose
     * state is the identical object, so two separately built instances with equal fields compare
     * equal and hash alike.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdAndState)) {
            return false;
        }
        IdAndState idAndState = (IdAndState) obj;
        if (!NullChecks.areEqual(this.id, idAndState.id)) {
            return false;
        }
        return this.state == idAndState.state;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // hash = state hash + 31 × id hash; null-safe like equals, a null field counts as 0.
        return (this.state == null ? 0 : this.state.hashCode()) + ((this.id == null ? 0 : this.id.hashCode()) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ')';
    }
}
