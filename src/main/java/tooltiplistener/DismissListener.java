package tooltiplistener;

/**
 * Told when the onboarding tooltip is closed.
 */
public interface DismissListener {
    void onDismiss();
}
