// Placeholder until P0 brings app.base.MvpView
package app.base;

public interface MvpView {
}
