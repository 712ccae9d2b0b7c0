package datastore

/** The file a Preferences DataStore keeps its values in. */
object PreferencesFile {
    /** The extension Preferences DataStore requires of its file (name.preferences_pb). */
    const val fileExtension = "preferences_pb"
}
