package app.callbacks2;

import W5.C;
import W5.E;
import W5.L0_2;
import W5.P_2;

public final class CoroutineScopeHolder {
    public final b6.c_2 ioScope;

    public CoroutineScopeHolder() {
        L0_2 job = E.e();
        // Built once per holder, joining the default context with the job made just above.
        ioScope = E.c(P_2.getDefault().plus(job));
    }

    public final C getIoScope() {
        return this.ioScope;
    }
}
