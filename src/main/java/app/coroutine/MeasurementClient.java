/*
 * Abstract client returning MeasurementTask results for the API status and for a given Uri.
 */
package app.coroutine;

import android.net.Uri;

import ui.task.MeasurementTask;

public abstract class MeasurementClient {
  public abstract MeasurementTask getMeasurementApiStatusAsync();

  public abstract MeasurementTask getMeasurementStatusForUri(Uri uri);
}
