// Placeholder until NEWS brings app/newspaper/NewspaperAdapter2.java
package app.newspaper;

public class NewspaperAdapter2 {
    public android.app.Activity activity;
}
