/*
 * Turns a content Uri into a File under a root registered by name in rootsByName. The first
 * encoded path segment picks the root. The decoded remainder is resolved against that root and
 * canonicalised. The result is returned only when isChildPath places it inside that root.
 */
package app.compat;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class ConfiguredFileResolver implements FileResolver {
  public final HashMap rootsByName = new HashMap();
  public final String rootTag;

  public ConfiguredFileResolver(String rootTag) {
    this.rootTag = rootTag;
  }

  /**
   * Compares the FileProvider.a results of both paths. If they are "/a/b" and "/a/bc", equality
   * fails and the startsWith test against "/a/b/" fails, so a sibling that only shares a prefix is
   * rejected.
   */
  public static boolean isChildPath(String path, String rootPath) {
    String normalizedPath = FileProvider.a(path);
    String normalizedRoot = FileProvider.a(rootPath);
    if (normalizedPath.equals(normalizedRoot) || normalizedPath.startsWith(normalizedRoot + "/")) {
      return true;
    }
    return false;
  }

  @Override
  public final File getFileForUri(Uri uri) {
    String encodedPath = uri.getEncodedPath();
    // For the encoded path "/docs/a%20b.txt" the second slash is at index 5, which gives root name
    // "docs" and relative path "a b.txt".
    int indexOf = encodedPath.indexOf('/', 1);
    String rootName = Uri.decode(encodedPath.substring(1, indexOf));
    String relativePath = Uri.decode(encodedPath.substring(indexOf + 1));
    File root = (File) this.rootsByName.get(rootName);
    if (root != null) {
      File target = new File(root, relativePath);
      try {
        File canonicalFile = target.getCanonicalFile();
        if (isChildPath(canonicalFile.getPath(), root.getPath())) {
          return canonicalFile;
        }
        // This is thrown inside the try but is not an IOException, so it passes the catch
        // unchanged.
        throw new SecurityException("Resolved path jumped beyond configured root");
      } catch (IOException unused) {
        throw new IllegalArgumentException("Failed to resolve canonical path for " + target);
      }
    }
    throw new IllegalArgumentException("Unable to find configured root for " + uri);
  }
}
