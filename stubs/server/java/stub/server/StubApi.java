// Stands in for the app's backend (the server at Network.RELEASE, which can't be had): the answer of each
// endpoint, worked out from StubData and the request. Paths as in com.velbevo.core.app.http.v2.Url; request
// bodies as the app's presenters build them; answers keyed as the app's Gson beans read them.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stub.server.StubData.Alarm;
import stub.server.StubData.Dept;
import stub.server.StubData.Limit;
import stub.server.StubData.Point;
import stub.server.StubData.Record;
import stub.server.StubData.Role;
import stub.server.StubData.Series;
import stub.server.StubData.User;

final class StubApi {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Set<String> PATHS = Set.of("login", "getUserInfo", "updatePassword",
            "alarmEvent/queryAlarmEvent", "alarmEvent/editAlarmEvent", "alarmEvent/editAutoAlarmEvent",
            "alarmEvent/queryAlarmEventsIndexCount", "alarmEvent/queryAlarmEventsIndex",
            "alarmEvent/queryAlarmEventHis", "alarmEvent/queryAlarmEventCar", "alarmEvent/queryRejbyAlarmId",
            "alarmEvent/getSendAlarmList", "alarmEvent/updateViewTime", "smartCity/eventInfo",
            "smartCity/getPointList", "smartCity/callAppPostApiGetPreviewURLs", "smartCity/callAppPostApiGetplayBack",
            "smartCity/callPostApiTalkURL", "smartCity/deviceCollect", "smartCity/delDeviceCollect",
            "smartCity/getDeviceCollect", "smartCity/getAppVersion", "app/updateRegistrationId", "gps/getGps",
            "gdfc/gdfcList", "gdfc/gdfcNew", "waterQuality/queryWaterQualityInfo", "waterQuality/queryAlarmPie",
            "waterlogging/queryWaterLevelRealTime", "waterlogging/queryWaterLoggingInfo",
            "waterlogging/queryWaterLoggingInfoMonth", "waterlogging/queryRainfallMonth", "word/upload");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final ZoneOffset ZONE = ZoneOffset.ofHours(8);
    private static final List<String> WATER = List.of("cod", "bod", "resol", "an");

    private final StubServer server;
    private int uploads;

    StubApi(StubServer server) {
        this.server = server;
    }

    JsonObject call(String path, JsonObject body, User user) {
        StubData d = server.data;
        String id = str(body, "id");
        switch (path) {
            case "login": {
                User u = user(str(body, "username"));
                if (u == null || !u.password.equals(str(body, "password"))) return resp(500, "用户名或密码错误");
                return resp(200, server.issueToken(u.username));
            }
            case "getUserInfo": {
                String name = str(body, "username");
                User u = name == null ? user : user(name);
                if (u == null) return resp(500, "用户不存在");
                JsonObject json = GSON.toJsonTree(u).getAsJsonObject();
                json.remove("password");
                return obj(json);
            }
            case "updatePassword": {
                String password = str(body, "newpassword");
                if (!user.password.equals(str(body, "password"))) return resp(500, "原密码错误");
                if (password == null || password.isEmpty()) return resp(500, "新密码不能为空");
                user.password = password;
                return resp(200, "密码修改成功");
            }
            case "alarmEvent/queryAlarmEvent": {
                if (id != null) {
                    Alarm a = server.alarm(id);
                    return a == null ? fail("告警不存在") : list(records(a));
                }
                String type = str(body, "type"), status = str(body, "status"), deviceId = str(body, "deviceId");
                return list(sorted(d.alarms.stream().filter(a -> matches(type, a.type) && matches(status, a.status)
                        && matches(deviceId, a.deviceId))));
            }
            case "alarmEvent/editAlarmEvent":
                return edit(body, user);
            case "alarmEvent/editAutoAlarmEvent": {
                int n = 0;
                for (Alarm a : d.alarms) {
                    if (!"0".equals(a.status)) continue;
                    a.status = "2";
                    a.resultsOrder = user.name;
                    a.result_time = now().format(TIME);
                    Record r = record(a);
                    r.results = "一键处理";
                    r.resultsOrder = a.resultsOrder;
                    r.result_time = a.result_time;
                    d.records.add(r);
                    n++;
                }
                return resp(200, "已处理" + n + "条告警");
            }
            case "alarmEvent/queryAlarmEventsIndexCount": {
                JsonObject count = new JsonObject();
                count.addProperty("total", unread(user).size());
                return obj(count);
            }
            case "alarmEvent/queryAlarmEventsIndex":
                return list(unread(user));
            case "alarmEvent/queryAlarmEventHis": {
                String type = str(body, "type");
                return list(sorted(d.alarms.stream().filter(a -> matches(type, a.type) && "2".equals(a.status))));
            }
            case "alarmEvent/queryAlarmEventCar":
                return list(d.cars.stream().filter(c -> c.id.equals(id)).collect(Collectors.toList()));
            case "alarmEvent/queryRejbyAlarmId": {
                Alarm a = server.alarm(String.valueOf(id));
                if (a == null) return fail("告警不存在");
                // No sendRole means every role is listed. Otherwise only roles whose id is in the
                // comma-separated list are kept, and a department left without roles is dropped.
                Set<String> sent = a.sendRole == null || a.sendRole.isEmpty() ? null
                        : new HashSet<>(Arrays.asList(a.sendRole.split(",")));
                List<Dept> depts = new ArrayList<>();
                for (Dept dept : d.departments) {
                    Dept copy = new Dept();
                    copy.dept_name = dept.dept_name;
                    for (Role r : dept.roleList) if (sent == null || sent.contains(String.valueOf(r.id))) copy.roleList.add(r);
                    if (!copy.roleList.isEmpty()) depts.add(copy);
                }
                return list(depts);
            }
            case "alarmEvent/getSendAlarmList":
                return list(d.departments);
            case "alarmEvent/updateViewTime": {
                if (server.alarm(String.valueOf(id)) == null) return fail("告警不存在");
                server.viewedBy(user.username).add(id);
                return resp(200, "success");
            }
            case "smartCity/eventInfo": {
                Alarm a = server.alarm(String.valueOf(id));
                return a == null ? fail("告警不存在") : obj(a);
            }
            case "smartCity/getPointList": {
                String type = str(body, "type"), deviceId = str(body, "deviceId");
                List<JsonObject> out = new ArrayList<>();
                for (Point p : d.points) {
                    if (!matches(type, p.type) || !matches(deviceId, p.deviceId)) continue;
                    JsonObject json = GSON.toJsonTree(p).getAsJsonObject();
                    json.addProperty("isCollect", server.collects(user.username).contains(p.deviceId) ? "1" : "0");
                    out.add(json);
                }
                return list(out);
            }
            case "smartCity/callAppPostApiGetPreviewURLs":
            case "smartCity/callPostApiTalkURL": {
                Point p = camera(str(body, "cameraIndexCode"));
                if (p == null) return fail("设备不存在");
                boolean talk = path.endsWith("TalkURL");
                JsonObject url = new JsonObject();
                url.addProperty("url", !"1".equals(p.status) ? ""
                        : talk ? "rtmp://127.0.0.1/rtmp/talkdown_" + p.cameraIndexCode : "rtsp://127.0.0.1/" + p.cameraIndexCode);
                return obj(url);
            }
            case "smartCity/callAppPostApiGetplayBack":
                return playBack(body);
            case "smartCity/deviceCollect":
            case "smartCity/delDeviceCollect": {
                String deviceId = str(body, "deviceId");
                if (point(deviceId) == null) return fail("设备不存在");
                List<String> collects = server.collects(user.username);
                // Removing first keeps each device at most once and moves a re-collected one to
                // the end of the list.
                collects.remove(deviceId);
                if (path.endsWith("/deviceCollect")) collects.add(deviceId);
                return resp(200, path.endsWith("/deviceCollect") ? "收藏成功" : "已取消收藏");
            }
            case "smartCity/getDeviceCollect": {
                List<JsonObject> out = new ArrayList<>();
                for (String deviceId : server.collects(user.username)) {
                    Point p = point(deviceId);
                    JsonObject json = new JsonObject();
                    for (String key : List.of("deviceId", "name", "type", "status", "cameraIndexCode", "latitude", "longitude")) {
                        json.add(key, GSON.toJsonTree(p).getAsJsonObject().get(key));
                    }
                    out.add(json);
                }
                return list(out);
            }
            case "smartCity/getAppVersion":
                return obj(d.appVersion);
            case "app/updateRegistrationId":
                server.registrationIds.put(user.username, str(body, "registrationId"));
                return resp(200, "success");
            case "gps/getGps": {
                Point p = camera(str(body, "cameraIndexCode"));
                if (p == null) return fail("设备不存在");
                JsonObject gps = new JsonObject();
                gps.addProperty("latitude", p.latitude);
                gps.addProperty("longitude", p.longitude);
                return obj(gps);
            }
            case "gdfc/gdfcList": {
                String type = str(body, "type");
                if (!"PM2.5".equals(type) && !"PM10".equals(type)) return fail("type应为PM2.5或PM10");
                return chart(str(body, "deviceId"), type, str(body, "dateType"));
            }
            case "gdfc/gdfcNew": {
                String deviceId = str(body, "deviceId");
                if (point(deviceId) == null) return fail("设备不存在");
                JsonObject pm = new JsonObject();
                for (String kind : List.of("PM10", "PM2.5")) {
                    List<Reading> rs = readings(deviceId, kind);
                    double limit = limit(kind).value;
                    JsonObject v = new JsonObject();
                    Reading last = rs.isEmpty() ? null : rs.get(rs.size() - 1);
                    v.addProperty("alarm", last != null && last.v > limit ? "1" : "0");
                    v.addProperty("value", last == null ? "" : fmt(last.v));
                    v.addProperty("svalue", limit);
                    pm.add(kind, v);
                }
                return obj(pm);
            }
            case "waterQuality/queryWaterQualityInfo": {
                String deviceId = str(body, "deviceId");
                if (point(deviceId) == null) return fail("设备不存在");
                List<String> labels = new ArrayList<>();
                List<LocalDateTime> bounds = bounds(str(body, "dateType"), labels);
                if (bounds == null) return fail("dateType应为day、week、month或year");
                JsonObject chart = new JsonObject();
                chart.add("month", GSON.toJsonTree(labels));
                for (String kind : WATER) chart.add(kind, GSON.toJsonTree(values(readings(deviceId, kind), bounds, false)));
                return obj(chart);
            }
            case "waterQuality/queryAlarmPie": {
                List<JsonObject> out = new ArrayList<>();
                for (Limit l : d.limits) {
                    if (!WATER.contains(l.kind)) continue;
                    List<Reading> rs = readings(null, l.kind);
                    long over = rs.stream().filter(r -> r.v > l.value).count();
                    boolean alarm = false;
                    for (Point p : d.points) {
                        List<Reading> own = readings(p.deviceId, l.kind);
                        alarm |= !own.isEmpty() && own.get(own.size() - 1).v > l.value;
                    }
                    JsonObject y = new JsonObject();
                    y.addProperty("name", l.name);
                    // The share of all devices' readings above the threshold, as a percentage: 3
                    // of 12 gives "25". Status is "1" when any device's latest reading is above
                    // it.
                    y.addProperty("pie", fmt(rs.isEmpty() ? 0 : 100.0 * over / rs.size()));
                    y.addProperty("unit", l.unit);
                    y.addProperty("yuzhi", fmt(l.value));
                    y.addProperty("status", alarm ? "1" : "0");
                    out.add(y);
                }
                return list(out);
            }
            case "waterlogging/queryWaterLevelRealTime": {
                List<Reading> rs = readings(null, "level");
                JsonObject bean = new JsonObject();
                if (!rs.isEmpty()) {
                    Reading last = rs.get(rs.size() - 1), max = rs.stream().max(Comparator.comparingDouble(r -> r.v)).get();
                    JsonObject l = new JsonObject(), m = new JsonObject();
                    l.addProperty("value", fmt(last.v));
                    l.addProperty("dateTime", last.t.format(TIME));
                    m.addProperty("value", fmt(max.v));
                    m.addProperty("date", max.t.toLocalDate().toString());
                    bean.add("LastTimeWaterLevel", l);
                    bean.add("MaxWaterLevel", m);
                }
                bean.addProperty("alarmLevel", fmt(limit("level").value));
                return obj(bean);
            }
            case "waterlogging/queryWaterLoggingInfo":
                return chart(str(body, "deviceId"), "level", "day");
            case "waterlogging/queryWaterLoggingInfoMonth":
                return chart(str(body, "deviceId"), "level", str(body, "dateType"));
            case "waterlogging/queryRainfallMonth":
                return chart(str(body, "deviceId"), "rain", str(body, "dateType"));
            default:
                return resp(404, "接口不存在: " + path);
        }
    }

    /** editAlarmEvent: the body's keys tell the action (api.md §3.5). */
    private JsonObject edit(JsonObject body, User user) {
        StubData d = server.data;
        String id = str(body, "id"), now = now().format(TIME);
        if (id == null) { // a record made by hand: a new alarm
            if (point(str(body, "deviceId")) == null) return fail("设备不存在");
            Alarm a = new Alarm();
            // The new id is the highest numeric id plus one (ids 1, 2 and 7 give "8"), or "1" when
            // there are no alarms.
            a.id = String.valueOf(d.alarms.stream().mapToInt(x -> Integer.parseInt(x.id)).max().orElse(0) + 1);
            a.type = str(body, "type");
            a.level = str(body, "level");
            a.status = str(body, "status") == null ? "0" : str(body, "status");
            a.msg = a.message = str(body, "msg");
            a.dataTime = a.data_time = str(body, "dataTime") == null ? now : str(body, "dataTime");
            a.deviceId = str(body, "deviceId");
            a.alarmSendType = "0";
            d.alarms.add(a);
            return resp(200, "上报成功");
        }
        Alarm a = server.alarm(id);
        if (a == null) return fail("告警不存在");
        List<Long> ids = new ArrayList<>();
        JsonElement idsJson = body.get("ids");
        if (idsJson != null && idsJson.isJsonArray()) for (JsonElement e : idsJson.getAsJsonArray()) ids.add(e.getAsLong());
        Set<Long> roles = new HashSet<>();
        for (Dept dept : d.departments) for (Role r : dept.roleList) roles.add(r.id);
        if (!roles.containsAll(ids)) return fail("角色不存在");
        String sendRole = ids.stream().map(String::valueOf).collect(Collectors.joining(","));
        Record r = record(a);
        // Only one action is applied per call: results is checked before rejection, and rejection
        // before opinions.
        if (body.has("results")) { // handled, with an optional photo
            a.status = "2";
            a.resultsOrder = r.resultsOrder = user.name;
            a.result_time = r.result_time = now;
            r.results = str(body, "results");
            String pic = str(body, "picUrl");
            r.picUrl = pic == null || pic.isEmpty() ? null : pic;
            r.sendRole = str(body, "sendRole");
        } else if (body.has("rejection")) { // isSure "1" approves, "0" rejects and sends to ids
            if ("0".equals(str(body, "isSure")) && ids.isEmpty()) return fail("请选择驳回人员");
            a.status = str(body, "status") == null ? a.status : str(body, "status");
            a.isSure = r.isSure = str(body, "isSure");
            a.rejection = r.rejection = str(body, "rejection");
            a.rej_time = r.rej_time = now;
            if (!ids.isEmpty()) a.sendRole = r.sendRole = sendRole;
        } else if (body.has("opinions")) { // dispatched to the roles ids
            if (ids.isEmpty()) return fail("请选择人员");
            a.status = str(body, "status") == null ? "1" : str(body, "status");
            a.opinions = r.opinions = str(body, "opinions");
            a.opinionsOrder = r.opinionsOrder = user.name;
            a.send_time = r.send_time = now;
            a.sendRole = r.sendRole = sendRole;
        } else {
            return fail("参数错误");
        }
        r.status = a.status;
        d.records.add(r);
        return resp(200, "操作成功");
    }

    /** The report itself, then the actions taken. */
    List<Record> records(Alarm a) {
        Record report = record(a);
        report.status = "0";
        report.picUrl = a.picUrl;
        List<Record> out = new ArrayList<>(List.of(report));
        for (Record r : server.data.records) if (String.valueOf(r.id).equals(a.id)) out.add(r);
        return out;
    }

    private static Record record(Alarm a) {
        Record r = new Record();
        r.id = Integer.parseInt(a.id);
        r.type = a.type;
        r.level = a.level;
        r.msg = a.msg;
        r.dataTime = a.dataTime;
        r.deviceId = a.deviceId;
        return r;
    }

    private List<Alarm> unread(User user) {
        Set<String> viewed = server.viewedBy(user.username);
        return sorted(server.data.alarms.stream().filter(a -> !viewed.contains(a.id)));
    }

    /** newest first */
    private static List<Alarm> sorted(java.util.stream.Stream<Alarm> alarms) {
        // Newest first, comparing dataTime as text, which orders the yyyy-MM-dd HH:mm:ss form
        // correctly. Equal times put the higher numeric id first, and a null dataTime counts as
        // empty text and so comes last. Every id must parse as an int.
        return alarms.sorted(Comparator.comparing((Alarm a) -> a.dataTime == null ? "" : a.dataTime)
                .thenComparing(a -> Integer.parseInt(a.id)).reversed()).collect(Collectors.toList());
    }

    private JsonObject playBack(JsonObject body) {
        Point p = camera(str(body, "cameraIndexCode"));
        if (p == null) return fail("设备不存在");
        LocalDateTime begin, end;
        try {
            begin = LocalDateTime.parse(String.valueOf(str(body, "beginTime")), TIME);
            String e = str(body, "endTime");
            // A missing or empty endTime means the end of beginTime's day: a begin at 09:15 gives
            // 23:59:59 of the same day.
            end = e == null || e.isEmpty() ? begin.truncatedTo(ChronoUnit.DAYS).plusDays(1).minusSeconds(1) : LocalDateTime.parse(e, TIME);
        } catch (DateTimeParseException ex) {
            return fail("时间格式应为yyyy-MM-dd HH:mm:ss");
        }
        if (end.isAfter(now())) end = now();
        JsonArray list = new JsonArray();
        // After the cap at now, a window that is empty or starts in the future gives an empty
        // list, but the answer still carries a URL.
        if (begin.isBefore(end)) {
            JsonObject segment = new JsonObject();
            segment.addProperty("beginTime", begin.atOffset(ZONE).format(ISO));
            segment.addProperty("endTime", end.atOffset(ZONE).format(ISO));
            list.add(segment);
        }
        JsonObject bean = new JsonObject();
        bean.add("list", list);
        bean.addProperty("url", "rtsp://127.0.0.1/" + p.cameraIndexCode + "/playback");
        return obj(bean);
    }

    private JsonObject chart(String deviceId, String kind, String dateType) {
        if (point(deviceId) == null) return fail("设备不存在");
        List<String> labels = new ArrayList<>();
        List<LocalDateTime> bounds = bounds(dateType, labels);
        if (bounds == null) return fail("dateType应为day、week、month或year");
        JsonObject chart = new JsonObject();
        chart.add("xList", GSON.toJsonTree(labels));
        chart.add("yList", GSON.toJsonTree(values(readings(deviceId, kind), bounds, kind.equals("rain"))));
        return obj(chart);
    }

    /** Bucket bounds of the window that dateType names, ending with the bucket that holds now; labels get one per bucket. */
    private List<LocalDateTime> bounds(String dateType, List<String> labels) {
        LocalDateTime now = now(), end;
        ChronoUnit unit;
        int n;
        String label;
        // Example for day with now at 14:20: end is 15:00, and the 25 bounds run hourly from 15:00
        // the day before. That gives 24 one-hour buckets labelled by their start hour, the last
        // one 14:00 to 15:00. Year buckets are calendar months, ending with the current one.
        switch (dateType == null ? "" : dateType) {
            case "day": end = now.truncatedTo(ChronoUnit.HOURS).plusHours(1); unit = ChronoUnit.HOURS; n = 24; label = "HH:00"; break;
            case "week": end = now.truncatedTo(ChronoUnit.DAYS).plusDays(1); unit = ChronoUnit.DAYS; n = 7; label = "MM-dd"; break;
            case "month": end = now.truncatedTo(ChronoUnit.DAYS).plusDays(1); unit = ChronoUnit.DAYS; n = 30; label = "MM-dd"; break;
            case "year": end = now.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1).plusMonths(1); unit = ChronoUnit.MONTHS; n = 12; label = "yyyy-MM"; break;
            default: return null;
        }
        List<LocalDateTime> bounds = new ArrayList<>();
        for (int i = n; i >= 0; i--) bounds.add(end.minus(i, unit));
        for (int i = 0; i < n; i++) labels.add(bounds.get(i).format(DateTimeFormatter.ofPattern(label)));
        return bounds;
    }

    /**
     * One value per bucket: the mean (sum for rain) of the readings in it, taken from the coarsest series whose
     * step fits the bucket; an empty bucket holds the last value before it ("0" for rain); "null" if none.
     */
    private static List<String> values(List<Reading> rs, List<LocalDateTime> bounds, boolean sum) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i + 1 < bounds.size(); i++) {
            LocalDateTime start = bounds.get(i), end = bounds.get(i + 1);
            long width = Duration.between(start, end).toMinutes();
            List<Reading> in = rs.stream().filter(r -> !r.t.isBefore(start) && r.t.isBefore(end)).collect(Collectors.toList());
            if (in.isEmpty()) {
                Reading before = null;
                for (Reading r : rs) if (r.t.isBefore(end)) before = r;
                out.add(before == null ? "null" : sum ? "0" : fmt(before.v));
                continue;
            }
            // The coarsest step that fits the bucket is used, so series of different rates are not
            // mixed. In a 60-minute bucket holding 5- and 60-minute readings, only the 60-minute
            // ones count; if no step fits, the finest step present is used.
            int step = in.stream().mapToInt(r -> r.step).filter(s -> s <= width).max()
                    .orElse(in.stream().mapToInt(r -> r.step).min().getAsInt());
            double total = in.stream().filter(r -> r.step == step).mapToDouble(r -> r.v).sum();
            long count = in.stream().filter(r -> r.step == step).count();
            out.add(fmt(sum ? total : total / count));
        }
        return out;
    }

    private static final class Reading {
        final LocalDateTime t;
        final double v;
        final int step;

        Reading(LocalDateTime t, double v, int step) {
            this.t = t;
            this.v = v;
            this.step = step;
        }
    }

    /** The readings of kind up to now, oldest first; deviceId null = all devices. */
    private List<Reading> readings(String deviceId, String kind) {
        List<Reading> out = new ArrayList<>();
        LocalDateTime now = now();
        for (Series s : server.data.readings) {
            if ((deviceId != null && !deviceId.equals(s.deviceId)) || !kind.equals(s.kind)) continue;
            LocalDateTime from = LocalDateTime.parse(s.from, TIME);
            for (int i = 0; i < s.values.length; i++) {
                // Reading i of a series falls at from plus i steps. Readings later than now are
                // left out, so a series can run into the future and fill in as the clock moves.
                LocalDateTime t = from.plusMinutes((long) i * s.stepMinutes);
                if (!t.isAfter(now)) out.add(new Reading(t, s.values[i], s.stepMinutes));
            }
        }
        out.sort(Comparator.comparing(r -> r.t));
        return out;
    }

    private Limit limit(String kind) {
        for (Limit l : server.data.limits) if (l.kind.equals(kind)) return l;
        throw new IllegalStateException("no limit for " + kind + " in the data");
    }

    private LocalDateTime now() {
        String now = server.data.now;
        // A now set in the data pins every time-based answer to that instant; otherwise the clock
        // at UTC+8 is used.
        return now == null || now.isEmpty() ? LocalDateTime.now(ZONE) : LocalDateTime.parse(now, TIME);
    }

    private User user(String username) {
        for (User u : server.data.users) if (u.username.equals(username)) return u;
        return null;
    }

    private Point point(String deviceId) {
        for (Point p : server.data.points) if (p.deviceId.equals(deviceId)) return p;
        return null;
    }

    private Point camera(String cameraIndexCode) {
        for (Point p : server.data.points) if (p.cameraIndexCode.equals(cameraIndexCode)) return p;
        return null;
    }

    /** upload-<n>.<extension of the sent name> */
    synchronized String uploadName(String filename) {
        int dot = filename.lastIndexOf('.');
        // Only word characters and dots of the extension are kept, so "a.jp-g" gives ".jpg". The
        // counter belongs to this StubApi and counts every call, so the third upload of a photo is
        // named "upload-3.jpg".
        String ext = dot < 0 ? "" : filename.substring(dot).replaceAll("[^\\w.]", "");
        return "upload-" + (++uploads) + ext;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String fmt(double v) {
        // Rounds to two decimals half up and drops trailing zeros: 12.345 gives "12.35", 3.10
        // gives "3.1" and 5.0 gives "5".
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static JsonObject resp(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject fail(String msg) {
        return resp(500, msg);
    }

    private static JsonObject obj(Object data) {
        JsonObject o = resp(200, "success");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject list(Collection<?> data) {
        return obj(data);
    }
}
