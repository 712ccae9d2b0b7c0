/*
 * Creates one component from a ComponentContainer, choosing the builder by the index fixed at
 * construction. Indices 0 to 8 map to static methods on the ABT, transport, executors and
 * installations registrars; every other index builds the default user-agent publisher.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    /**
     * Set once and never changed, so a given instance always produces the same kind of component.
     */
    public final int registrarIndex;

    public RegistrarFactory(int i) {
        this.registrarIndex = i;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.registrarIndex) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return TransportRegistrar.c(componentContainer);
            case 2:
                return TransportRegistrar.b(componentContainer);
            case 3:
                return TransportRegistrar.a(componentContainer);
            case 4:
                return ExecutorsRegistrar.g(componentContainer);
            case 5:
                return ExecutorsRegistrar.e(componentContainer);
            case 6:
                return ExecutorsRegistrar.a(componentContainer);
            case 7:
                return ExecutorsRegistrar.d(componentContainer);
            case 8:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            // Reached for 9 and for any out-of-range value, including negative ones; for example
            // RegistrarFactory(42) still yields the user-agent publisher.
            default:
                return DefaultUserAgentPublisher.a(componentContainer);
        }
    }
}
