/*
 * Keeps a (version, Boolean) pair in a state flow and exposes it through a VersionedFlow. Each
 * bumpVersion call publishes the next version together with the given flag.
 */
package app.data.paging;

import flow.Flow;
import flow.MutableStateFlow;
import flow.StateFlowImpl;
import flow.StateFlowKt;

import lang.GroupActionResult;

public final class VersionedState {
    /**
     * Starts at version Integer.MIN_VALUE with a null flag.
     */
    public final StateFlowImpl stateFlow = StateFlowKt.MutableStateFlow(new GroupActionResult(Integer.MIN_VALUE, null));
    public final VersionedFlow flow = new VersionedFlow(stateFlow, 1);

    public final void bumpVersion(Boolean bool) {
        MutableStateFlow mutableStateFlow = this.stateFlow;
        // This is plain int addition, so the first bump gives Integer.MIN_VALUE + 1, and
        // Integer.MAX_VALUE + 1 wraps back to Integer.MIN_VALUE.
        Integer version = ((Number) ((GroupActionResult) mutableStateFlow.getValue()).getFirst()).intValue() + 1;
        mutableStateFlow.setValue(new GroupActionResult(version, bool));
    }

    public final Flow getFlow() {
        return this.flow;
    }
}
