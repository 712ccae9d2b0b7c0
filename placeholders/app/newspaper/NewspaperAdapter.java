// Placeholder until NEWS brings app/newspaper/NewspaperAdapter.java
package app.newspaper;

import android.content.Context;

public class NewspaperAdapter {
    public Context context;
}
