package com.bravemex.net;

/**
 * Maintenance Event for EventBus.
 */
public class MaintenanceEvent {
    /**
     * Carries no data. ApiTask posts it after an HTTP 503.
     */
    public MaintenanceEvent() {
    }
}
