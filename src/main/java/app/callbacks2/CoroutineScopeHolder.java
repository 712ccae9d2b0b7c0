package app.callbacks2;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineScopeHolder {
    public final CoroutineScope ioScope;

    public CoroutineScopeHolder() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // Built once per holder, joining the I/O context with the job made just above.
        ioScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
    }

    public final CoroutineScope getIoScope() {
        return this.ioScope;
    }
}
