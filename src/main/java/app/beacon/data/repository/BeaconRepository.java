/*
 * Keeps beacons in a SQLite table and turns rows into Beacon objects and back. getAllBeacons reads
 * every row in id order, and update inserts or rewrites a row depending on the beacon's id.
 * TaskRunner groups several writes, such as a DeleteBeaconTask, into one transaction on the
 * database this helper opens. The reader's fixed column indexes depend on the column order of the
 * CREATE statement.
 */
package app.beacon.data.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.beacon.model.Beacon;
import app.compass.core.shared.Coordinate;

/**
 * The stored beacons, in the table beacons.
 */
public final class BeaconRepository extends SQLiteOpenHelper {
   static final String TABLE = "beacons";
   public final TaskRunner taskRunner = new TaskRunner();

   public BeaconRepository(Context context) {
      // Version 1 with no upgrade steps: onCreate runs only when the file beacons.db does not
      // exist yet.
      super(context, "beacons.db", null, 1);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE beacons (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
         + " latitude REAL NOT NULL, longitude REAL NOT NULL, visible INTEGER NOT NULL, description TEXT,"
         + " icon INTEGER, beacon_range REAL)");
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }

   public List<Beacon> getAllBeacons() {
      List<Beacon> beacons = new ArrayList<>();
      // Null columns select all of them in table order, so indexes 0 to 7 are id, name, latitude,
      // longitude, visible, description, icon and beacon_range; reordering the CREATE columns
      // would shift every read below.
      try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id")) {
         while (cursor.moveToNext()) {
            // getInt and getFloat give 0 for a NULL cell, so isNull keeps an unset icon or range
            // as null rather than 0.
            beacons.add(new Beacon(cursor.getLong(0), cursor.getString(1),
               new Coordinate(cursor.getDouble(2), cursor.getDouble(3)), cursor.getInt(4) != 0, cursor.getString(5),
               cursor.isNull(6) ? null : cursor.getInt(6), cursor.isNull(7) ? null : cursor.getFloat(7)));
         }
      }
      return beacons;
   }

   /**
    * Inserts a beacon whose id is 0, else updates the stored one.
    */
   public void update(Beacon beacon) {
      ContentValues values = new ContentValues();
      values.put("name", beacon.name);
      values.put("latitude", beacon.coordinate.latitude);
      values.put("longitude", beacon.coordinate.longitude);
      // The boolean is stored as 1 or 0, which getAllBeacons turns back with getInt != 0.
      values.put("visible", beacon.visible);
      values.put("description", beacon.description);
      values.put("icon", beacon.icon);
      values.put("beacon_range", beacon.range);
      // AUTOINCREMENT ids start at 1, so 0 never names a stored row.
      if (beacon.id == 0) {
         getWritableDatabase().insert(TABLE, null, values);
      } else {
         getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(beacon.id)});
      }
   }

   /**
    * Runs tasks in one transaction: begin, execute each, end commits.
    */
   public final class TaskRunner {
      /**
       * Call begin, then execute for each task, then end, all on one thread, because a SQLite
       * transaction belongs to the thread that began it.
       */
      public void begin() {
         getWritableDatabase().beginTransaction();
      }

      public void execute(Runnable task) {
         task.run();
      }

      public void end() {
         getWritableDatabase().setTransactionSuccessful();
         getWritableDatabase().endTransaction();
      }
   }
}
