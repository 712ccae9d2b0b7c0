// Placeholder until ALV1 brings tooltiplistener.DismissListener (told when the onboarding tooltip closes)
package tooltiplistener;

public interface DismissListener {
}
