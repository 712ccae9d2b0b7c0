/*
 * Finds the ServiceExtension implementations once, when the class is initialized, using the class
 * loader of ServiceExtension, and keeps them in a shared array.
 */
package app.flow.collect;

import T5.l_2;

import java.util.Collection;
import java.util.ServiceLoader;

public abstract class ServiceRegistry {
	// every implementation registered through ServiceLoader
	public static final ServiceExtension[] implementations = (ServiceExtension[]) ((Collection) l_2.c0(l_2.W(ServiceLoader.load(ServiceExtension.class,
			ServiceExtension.class.getClassLoader()).iterator()))).toArray(new ServiceExtension[0]);
}
