package voucher;

/**
 * Posted to restart the scanner's preview, which a decode pauses.
 */
public final class TriggerEvent {
}
