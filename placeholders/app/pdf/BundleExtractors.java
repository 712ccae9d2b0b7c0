// Placeholder until P2 brings app/pdf/BundleExtractors.java
package app.pdf;

import android.os.Bundle;
import com.bravemex.db.LibraryData;

public abstract class BundleExtractors {
    public static LibraryData extractLibraryDataFromBundle(Bundle bundle) {
        return null;
    }
}
