/*
 * Runs work chosen by a kind fixed at construction. Kind 0 runs an AsyncTask2's doInBackground on
 * a pool thread and posts the result to AsyncTask2.sHandler so the main-thread callbacks run.
 * Kinds 1 and 2 insert a list through a DAO inside one transaction. Any other kind maps the first
 * row of a Room query to a Member. params must be set before call; for kind 0, AsyncTask2.execute
 * assigns it before submitting the task's future.
 */
package app.task;

import static androidx.room.util.DBUtil.query;
import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import android.os.Process;

import app.hotspot.dao.NewHotspotDaoImpl;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import welbetec.db.WelbeTecDaoImpl;
import member.db.MemberConverters;

import com.bravemex.android.revamp.entity.Devices;
import com.bravemex.android.revamp.entity.Member;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of several kinds of work: the background part of an {@link AsyncTask2},
 * batch inserts in a transaction, or a member query.
 */
public final class WorkerCallable implements Callable {

  /**
   * The object the work is done on.
   */
  public final Object target;

  /**
   * Task parameters.
   */
  public Object params;

  /**
   * Which kind of work this callable does.
   */
  public final int kind;

  /**
   * Initializes background parameters.
   *
   * @param target  the task whose background work is run
   */
  public WorkerCallable(AsyncTask2 target) {
    // params stays null here, so calling before it is assigned hands doInBackground a null array.
    this.kind = 0;
    this.target = target;
  }

  /**
   * Initializes parameters.
   *
   * @param kind    perform task worker content by type
   * @param target  the object the work is done on
   */
  public WorkerCallable(int kind,  Object target, Object params) {
    this.kind = kind;
    this.target = target;
    this.params = params;
  }

  /**
   * Executes the work selected by {@code kind}.
   *
   * @return the result of the work, or null for inserts
   */
  @Override public final Object call() {
    Object loading;
    Object task = target;

    switch (kind) {
      case 0 :
        AsyncTask2 job = (AsyncTask2) task;

        // Set before doInBackground, so the flag is true once the work has started, even if
        // doInBackground then throws.
        job.taskInvoked.set(true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        // The cast passes the stored array itself as the varargs list; e.g. execute("a", "b")
        // gives doInBackground two elements, not one nested array.
        loading = job.doInBackground((Object[]) params);

        // If doInBackground throws, this point is never reached, so no message reaches
        // ResultHandler for this run.
        AsyncResult result = new AsyncResult(job, loading);
        // 1 tells the handler that the task has a result.
        AsyncTask2.sHandler.obtainMessage(1, result).sendToTarget();

        // The same object is posted for the main thread and returned from call.
        return loading;
      case 1 :
        NewHotspotDaoImpl dao = (NewHotspotDaoImpl) task;
        // If insert throws, including a ClassCastException when params is not a List,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // batch back, so no partial list is stored.
        dao.__db.beginTransaction();
        try {
          dao.__hotspotAdapter.insert((List) params);
          dao.__db.setTransactionSuccessful();
        } finally {
          dao.__db.endTransaction();
        }
        return null;
      case 2 :
        WelbeTecDaoImpl dao1 = (WelbeTecDaoImpl) task;
        // Same transaction pattern as kind 1, against the other DAO's database and replace
        // adapter.
        dao1.db.beginTransaction();
        try {
          dao1.replaceAdapter.insert((List) params);
          dao1.db.setTransactionSuccessful();
        } finally {
          dao1.db.endTransaction();
        }
        return null;
      // Every kind other than 0, 1 and 2 lands here, so params must be a RoomSQLiteQuery and
      // target a MemberConverters.
      default :
        MemberConverters that = (MemberConverters) task;
        RoomSQLiteQuery query = (RoomSQLiteQuery) params;

        // The null argument gives the query no cancellation signal.
        final Cursor cursor = query(that.database, query, false, null);
        try {
          // Column indices are resolved once before reading; a missing column makes
          // getColumnIndexOrThrow throw, and the finally block still closes the cursor.
          final int id = getColumnIndexOrThrow(cursor, "id");
          final int fullName = getColumnIndexOrThrow(cursor, "full_name");
          final int email = getColumnIndexOrThrow(cursor, "email");
          final int gender = getColumnIndexOrThrow(cursor, "gender");
          final int city = getColumnIndexOrThrow(cursor, "city");
          final int country = getColumnIndexOrThrow(cursor, "country");
          final int countryId = getColumnIndexOrThrow(cursor, "country_id");
          final int cityId = getColumnIndexOrThrow(cursor, "city_id");
          final int picture = getColumnIndexOrThrow(cursor, "picture");
          final int birthDate = getColumnIndexOrThrow(cursor, "birth_date");
          final int subscription = getColumnIndexOrThrow(cursor, "subscription");
          final int quadavio = getColumnIndexOrThrow(cursor, "quadavio");
          final int devices = getColumnIndexOrThrow(cursor, "devices");
          final int registerToken = getColumnIndexOrThrow(cursor, "register_token");
          final int phoneNumber = getColumnIndexOrThrow(cursor, "phone_number");

          final Member entity;
          // Only the first row is mapped; any further rows are ignored.
          if (cursor.moveToFirst()) {
            // id, country_id and city_id are read as primitives with no isNull check, unlike the
            // string columns.
            final long tmpId = cursor.getLong(id);
            final String tmpFullName = cursor.isNull(fullName) ? null : cursor.getString(fullName);
            final String tmpEmail = cursor.isNull(email) ? null : cursor.getString(email);
            final String tmpGender = cursor.isNull(gender) ? null : cursor.getString(gender);
            final String tmpCity = cursor.isNull(city) ? null : cursor.getString(city);
            final String tmpCountry = cursor.isNull(country) ? null : cursor.getString(country);
            final int tmpCountryId = cursor.getInt(countryId);
            final int tmpCityId = cursor.getInt(cityId);
            final String tmpPicture = cursor.isNull(picture) ? null : cursor.getString(picture);
            final String tmpBirthDate = cursor.isNull(birthDate) ? null : cursor.getString(birthDate);
            // Stored integers become booleans by comparing with zero: 0 gives false, 1 or any
            // other value gives true.
            final boolean tmpSubscription = cursor.getInt(subscription) != 0;
            final boolean tmpQuadavio = cursor.getInt(quadavio) != 0;

            final String _tmp;
            if (cursor.isNull(devices)) {
              _tmp = null;
            } else {
              _tmp = cursor.getString(devices);
            }

            final List<Devices> tmpDevices;
            // deviceConverter only sees non-null text; a null devices column stays a null list.
            if (_tmp == null) {
              tmpDevices = null;
            } else {
              tmpDevices = that.deviceConverter.toDevice(_tmp);
            }

            final String tmpRegisterToken = cursor.isNull(registerToken) ? null : cursor.getString(registerToken);
            final String tmpPhoneNumber = cursor.isNull(phoneNumber) ? null : cursor.getString(phoneNumber);

            entity = new Member(
                tmpId,
                tmpFullName,
                tmpEmail,
                tmpGender,
                tmpCity,
                tmpCountry,
                tmpCountryId,
                tmpCityId,
                tmpPicture,
                tmpBirthDate,
                tmpSubscription,
                tmpQuadavio,
                tmpDevices,
                tmpRegisterToken,
                tmpPhoneNumber
            );
          } else {
            entity = null;
          }

          // entity is null only when the cursor had no row, so an empty result throws instead of
          // returning null, with the SQL text in the message.
          if (entity == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
          }
          return entity;
        } finally {
          cursor.close();
        }
    }
  }

  /**
   * Releases the query held by kind 3.
   */
  @Override public void finalize() throws Throwable {
    // Only kind 3 releases its RoomSQLiteQuery. The other kinds defer to the inherited finalize.
    switch (kind) {
      case 3 :
        ((RoomSQLiteQuery) params).release();
        break;
      default :
        super.finalize();
    }
  }
}
