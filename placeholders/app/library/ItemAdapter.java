// Placeholder until LIB brings app/library/ItemAdapter (missing in the first commit)
package app.library;

public class ItemAdapter {
    public android.app.Activity context;
}
