// Placeholder until P2 brings app/pdf/FileCacheHelper.kt
package app.pdf;

public class FileCacheHelper {
    public FileCacheHelper(int kind) {
    }
}
