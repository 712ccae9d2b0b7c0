/*
 * Declares only a query for the number of permits currently available.
 */
package app.lock;

public interface Semaphore {

    int getAvailablePermits();
}
