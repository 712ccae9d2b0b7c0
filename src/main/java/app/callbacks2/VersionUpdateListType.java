/*
 * Gives Gson the full generic type, a List of VersionUpdate subtypes, kept through this TypeToken
 * subclass.
 */
package app.callbacks2;

import com.google.gson.reflect.TypeToken;
import com.bravemex.android.revamp.model.VersionUpdate;

import java.util.List;

public final class VersionUpdateListType extends TypeToken<List<? extends VersionUpdate>> {}
