// Stands in for the app's backend (the server at Network.RELEASE, which can't be had): the data it keeps.
// Loaded from stubs/server/data.json at start and kept in memory. The field names of the classes below are
// the JSON keys of the app's Gson beans (UserInfoBean, DepartPeopleBean, PointPosBean, WarningEventBean,
// FireMessageDataBean, CarInfoBean, UpdateAppVersion), so they are written out as they stand.
package stub.server;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubData {
    /** The server's clock, "yyyy-MM-dd HH:mm:ss"; empty = the real clock. Chart windows end here. */
    public String now;
    public AppVersion appVersion;
    public List<User> users = new ArrayList<>();
    public List<Dept> departments = new ArrayList<>();
    public List<Point> points = new ArrayList<>();
    /** username -> deviceIds of the user's favourites, in the order added */
    public Map<String, List<String>> collects = new HashMap<>();
    public List<Alarm> alarms = new ArrayList<>();
    /** actions taken on alarms (id = the alarm's id), oldest first */
    public List<Record> records = new ArrayList<>();
    /** vehicle passes; id = the alarm's id */
    public List<Car> cars = new ArrayList<>();
    /** thresholds per reading kind */
    public List<Limit> limits = new ArrayList<>();
    public List<Series> readings = new ArrayList<>();

    /** UpdateAppVersion */
    public static class AppVersion {
        public String url;
        public int forcedUpdate;
        public String versionName;
        public String versionContent;
        public String versionNumber;
    }

    /** UserInfoBean, plus the password (never sent) */
    public static class User {
        public String id, username, password, name, avatar, phone, level, workNum;
        public List<Menu> menus = new ArrayList<>();
    }

    public static class Menu {
        public String name, path;
    }

    /** DepartPeopleBean */
    public static class Dept {
        public String dept_name;
        public List<Role> roleList = new ArrayList<>();
    }

    /** DepartPeopleBean.RoleBean */
    public static class Role {
        public long id;
        public String role_name;
    }

    /** PointPosBean, less isCollect (worked out per user) */
    public static class Point {
        public String deviceId, name, type, status, latitude, longitude, altitude, cameraIndexCode,
                deviceIndexCode, installPlace, charge, isPan, updateTime;
    }

    /** WarningEventBean */
    public static class Alarm {
        public String id, type, level, status, msg, message, dataTime, data_time, deviceId, plateNo, picUrl,
                alarmSendType, isSure, opinions, opinionsOrder, sendRole, send_time, rejection, rej_time,
                resultsOrder, result_time;
    }

    /** FireMessageDataBean */
    public static class Record {
        public int id;
        public String type, level, status, msg, dataTime, deviceId, isSure, opinions, opinionsOrder, picUrl,
                rejection, rej_time, results, resultsOrder, result_time, sendRole, send_time;
    }

    /** CarInfoBean */
    public static class Car {
        public String id, passId, plateNo, msg, cameraIndexCode, crossingName, dataTime, platePicUrl, imagePath,
                latitude, longitude;
    }

    public static class Limit {
        public String kind, name, unit;
        public double value;
    }

    /** readings of one kind at one device: values[i] is taken at from + i * stepMinutes */
    public static class Series {
        public String deviceId, kind, from;
        public int stepMinutes;
        public double[] values;
    }

    private static final Pattern FILE = Pattern.compile("\\$\\{base}/files/([\\w.-]+)");
    private static final int[] COLOURS = {0x3F7FBF, 0x4CAF50, 0xE5A323, 0xD9534F, 0x8E6BBF, 0x2CA5A5, 0x7A8A99};

    /** Reads the data file, with ${base} set to the server's address; files gets a placeholder for each file named. */
    static StubData load(Path file, String base, Map<String, byte[]> files) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        Set<String> names = new LinkedHashSet<>();
        Matcher m = FILE.matcher(text);
        while (m.find()) names.add(m.group(1));
        for (String name : names) {
            files.put(name, name.endsWith(".png")
                    ? png(COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)])
                    : ("placeholder " + name).getBytes(StandardCharsets.UTF_8));
        }
        StubData data = new Gson().fromJson(text.replace("${base}", base), StubData.class);
        for (Alarm a : data.alarms) {
            if (a.message == null) a.message = a.msg;
            if (a.data_time == null) a.data_time = a.dataTime;
        }
        return data;
    }

    /** A 16 x 16 PNG of one colour. */
    static byte[] png(int rgb) {
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(t);
        out.writeBytes(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
