/*
 * Keeps a local database of regions, where each row is a province, city, area or town, and serves
 * Room queries over it. initRegion checks on a background thread whether region_local.db already
 * exists and opens as SQLite. If it doesn't, the thread copies a bundled raw database file into
 * the app's database path. If that copy throws, it instead parses a bundled JSON resource with
 * Gson and refills the table through the DAO. Room opens the same file name, so later queries read
 * whichever data was placed there.
 */
package com.velbevo.hkdanbing.v2.helper.data;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Database;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.Insert;
import androidx.room.PrimaryKey;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevo.core.utils.Logger;
import com.velbevo.hkdanbing.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;

public class RegionInstance {

    /**
     * Created lazily by get() and shared by every caller.
     */
    private static RegionInstance instance;
    private static final Object lock = new Object();
    /**
     * Must match the name passed to Room.databaseBuilder in RegionDB, or the check and copy would
     * touch a file Room never opens.
     */
    private static final String db_name = "region_local.db";

    private RegionInstance() {
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating one.
     */
    public static RegionInstance get() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RegionInstance();
                }
            }
        }
        return instance;
    }


    /**
     * Returns at once; callers get no signal when the copy or JSON import finishes.
     */
    public void initRegion(Context context) {
        new Thread(() -> {
            boolean db = checkDataBase(context.getApplicationContext());
            // A file that exists but won't open also lands here, and the copy then writes over it.
            if (!db) {
                try {
                    copyDataBase(context);
                    Logger.e("region init success");
                } catch (Exception e) {
                    Logger.e("copy dn error：" + e.getMessage());
                    // Reached only when the copy threw, so a partly written file is replaced by
                    // rows built from JSON.
                    replaceDbByJson(context);
                }
            }
        }).start();
    }

    /**
     * Runs its queries on the calling thread; Room rejects queries on the main thread unless the
     * builder allows them, and RegionDB's builder doesn't.
     */
    public void replaceDbByJson(Context context) {
        String json = getRegionJson(context);
        // An empty string, from an unreadable or empty resource, leaves the existing table
        // untouched.
        if (!TextUtils.isEmpty(json)) {
            List<RegionEntry> list = new Gson().fromJson(json, new TypeToken<List<RegionEntry>>() {
            }.getType());
            // Clearing first matters because @Insert uses the ABORT conflict strategy by default,
            // so any id already present would fail the whole insert.
            dao(context).clearAll();
            dao(context).insertRegion(list);
            Logger.e("region init success");
        }
    }

    /**
     * Lines are joined without separators, which only drops whitespace between JSON tokens; any
     * exception is swallowed and whatever was read so far, possibly an empty string, is returned.
     */
    private String getRegionJson(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            Resources resources = context.getResources();
            try (InputStream trueInput = resources.openRawResource(R.raw.region);
                 BufferedReader in = new BufferedReader(new InputStreamReader(trueInput))) {
                String str;
                while ((str = in.readLine()) != null) {
                    sb.append(str);
                }
            }
        } catch (Exception e) {
        }

        return sb.toString();
    }


    /**
     * Overwrites any file already at the database path.
     */
    private void copyDataBase(Context context) throws IOException {
        Resources resources = context.getResources();
        String outFileName = context.getDatabasePath(db_name).getPath();
        try (InputStream trueInput = resources.openRawResource(R.raw.region_local);
             OutputStream fileOut = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; the > 0 test also stops it on
            // a zero-length read.
            while ((length = trueInput.read(buffer)) > 0) {
                fileOut.write(buffer, 0, length);
            }
            fileOut.flush();
        }
    }


    /**
     * Returns true only when the file exists and opens read-only as SQLite; any exception while
     * opening leaves db null and counts as missing.
     */
    private boolean checkDataBase(Context context) {
        SQLiteDatabase db = null;
        try {
            File file = context.getDatabasePath(db_name);
            if (!file.exists()) {
                return false;
            }
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
        }
        if (db != null) {
            Logger.e("region db version:" + db.getVersion());
            // Closed at once because the check only needs to prove the file opens.
            db.close();
        }
        return db == null ? false : true;
    }

    /**
     * 数据库
     */
    public RegionDao dao(Context context) {
        // Goes through RegionDB's singleton, so only the context from the first call is used to
        // build it.
        return RegionDB.getInstance(context).regionDao();
    }

    /**
     * 数据库实体
     */
    @Entity(tableName = "region", indices = {@Index("id"), @Index("code"),
            @Index("name")})
    public static class RegionEntry {
        // Rows with the same id conflict on insert; see clearAll before insertRegion.
        @PrimaryKey
        @NonNull
        private int id;
        private String code;
        private String name;
        private String province;
        private String city;
        private String area;
        private String town;
        private String firstLetter;

        @Override
        public String toString() {
            return "RegionEntry{" +
                    "id=" + id +
                    ", code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", area='" + area + '\'' +
                    ", town='" + town + '\'' +
                    ", firstLetter='" + firstLetter + '\'' +
                    '}';
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getCode() {
            return code;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getTown() {
            return town;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setTown(String town) {
            this.town = town;
        }
    }

    /**
     * 数据库 dao
     */
    @androidx.room.Dao
    public interface RegionDao {
        /**
         * A row's level comes from which columns hold the empty string: a town row has all four
         * filled, and each level up leaves one more trailing column empty. Sorting uses only the
         * first character of firstLetter, so ties have no set order.
         */
        @Query("select * from region where province=:province and city=:city and area=:area and town!='' order by substr(firstLetter,1,1) asc")
        List<RegionEntry> getTown(String province, String city, String area);

        @Query("select * from region where province=:province and city=:city and area!='' and town='' order by substr(firstLetter,1,1) asc")
        List<RegionEntry> getArea(String province, String city);

        @Query("select * from region where province=:province and city!='' and area='' and town=''  order by substr(firstLetter,1,1) asc")
        List<RegionEntry> getCity(String province);

        /**
         * Comparisons with NULL are never true in SQL, so rows holding NULL instead of '' in these
         * columns match none of the four level queries.
         */
        @Query("select * from region where province!='' and city='' and area='' and town='' order by substr(firstLetter,1,1) asc")
        List<RegionEntry> getProvince();


        @Insert
        void insertRegion(List<RegionEntry> list);

        @Query("select * from region")
        List<RegionEntry> allRegion();

        @Query("select * from region")
        LiveData<List<RegionEntry>> allRegionLiveData();

        /**
         * Returns the number of rows deleted.
         */
        @Query("DELETE from region")
        int clearAll();
    }

    /**
     * With no migrations defined, Room drops and recreates the tables when the stored version
     * doesn't match 1, which leaves region empty.
     */
    @Database(entities = {RegionEntry.class}, exportSchema = false, version = 1)
    public abstract static class RegionDB extends RoomDatabase {
        public abstract RegionDao regionDao();

        private static volatile RegionDB rsDataBase = null;

        public static RegionDB getInstance(Context context) {
            if (rsDataBase == null) {
                synchronized (RegionDB.class) {
                    if (rsDataBase == null) {
                        // Same file name as db_name, so Room opens the file that copyDataBase
                        // wrote.
                        rsDataBase = Room.databaseBuilder(context, RegionDB.class, "region_local.db")
                                .fallbackToDestructiveMigration()
                                .build();
                    }
                }
            }
            return rsDataBase;
        }
    }


}
