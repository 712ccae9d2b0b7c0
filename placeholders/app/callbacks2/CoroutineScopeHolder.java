// Placeholder until P0 brings app/callbacks2/CoroutineScopeHolder.java
package app.callbacks2;

public final class CoroutineScopeHolder {
}
