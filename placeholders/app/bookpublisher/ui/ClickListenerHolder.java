// Placeholder until BOOK brings app/bookpublisher/ui/ClickListenerHolder.java
package app.bookpublisher.ui;

public class ClickListenerHolder {
    public kotlin.jvm.functions.Function1<Object, Object> clickListener;
}
