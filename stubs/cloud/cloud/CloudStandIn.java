// Stands in for the maker's cloud API (a server that commands piles): the endpoints that http/Http
// and UploadFile call, each a form (or, for uploadFile, multipart) POST to <base URL><name>, answered
// with the envelope that AppConfig names, {"code": 0, "msg": "...", "bizData": ...}. It keeps in
// memory one account (its token, its piles, each with its status, update time, configuration,
// charging profiles and IC cards), the piles it knows that are not bound to the account, the
// firmware versions on offer, the uploaded files and the feedback, and computes every answer from
// that state and the request. A request without the account's token, or for a pile, profile, card,
// key or file it does not have, or with an empty value, is refused with a non-zero code and a
// message. It listens where the app's api_base_url points, 127.0.0.1:18080.
// Tests: CloudStandIn cloud = CloudStandIn.start(); ... cloud.stop(); report(serial, status) is a
// pile reporting its status to the server. By hand, in the app's namespace:
// ip netns exec scp-app java -cp <class path> cloud.CloudStandIn
package cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telbetro.smartchargepile.ocpp.DataTransferConfOuterClass.DataTransferConf;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass.DataPullAllConfigurationConf;
import com.telbetro.smartchargepile.ocpp.Types;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CloudStandIn {
    public static final String TOKEN = "cloud-account-token";
    public static final int PORT = 18080;
    /** A pile's configuration keys and values as it reported them; R marks the read-only ones. */
    private static final String[] CONFIG = {"VendorMaxWorkCurrent=32", "VendorMaxWorkTemperature=85",
            "VendorMaxWorkVoltage=265", "VendorMinWorkVoltage=185", "VendorScreenSensitivity=3",
            "VendorDirectWorkMode=0", "VendorConnectServer=1", "AllowOfflineTxForUnknownId=0",
            "AuthorizationCacheEnabled=1", "AuthorizeRemoteTxRequests=0", "ClockAlignedDataInterval=0",
            "ConnectionTimeOut=60", "R:GetConfigurationMaxKeys=5", "HeartbeatInterval=15", "LocalAuthListEnabled=1",
            "LocalAuthorizeOffline=1", "LocalPreAuthorize=0", "MaxEnergyOnInvalidId=0",
            "MeterValuesAlignedData=Energy.Active.Import.Register",
            "MeterValuesSampledData=Energy.Active.Import.Register,Current.Import,Voltage", "MeterValueSampleInterval=5",
            "MinimumStatusDuration=0", "R:NumberOfConnectors=1", "ResetRetries=3", "StopTransactionOnEVSideDisconnect=1",
            "StopTransactionOnInvalidId=1", "StopTxnAlignedData=Energy.Active.Import.Register",
            "StopTxnSampledData=Energy.Active.Import.Register", "TransactionMessageAttempts=3",
            "TransactionMessageRetryInterval=60", "R:ChargeProfileMaxStackLevel=7", "R:MaxChargingProfilesInstalled=8"};
    /** Keys whose DataPullAllConfigurationConf field is not the key (less "Vendor") in snake case. */
    private static final Map<String, String> FIELDS = Map.of("VendorMaxWorkTemperature", "max_work_temp",
            "MeterValuesSampledData", "meter_values_sampled_data_list");

    /** One pile the server knows: its record as the list shows it, and what it keeps for it. */
    public static final class Pile {
        public final JSONObject record = new JSONObject(true);
        public final Map<String, String> config = new LinkedHashMap<>();
        /** Schedule records (id, cpId, stackLevel, connectorId, chargingProfilePurpose, chargingProfile). */
        public final List<JSONObject> profiles = new ArrayList<>();
        /** ICCard records, expiration in ms (0: none). */
        public final List<JSONObject> cards = new ArrayList<>();
        public boolean bound;
    }

    public final List<Pile> piles = new ArrayList<>();
    /** Firmware versions on offer, by fwId. */
    public final Map<String, String> firmware = new LinkedHashMap<>(Map.of("fw-2.1.0", "2.1.0"));
    /** Uploaded files by their URL, in upload order. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Feedback records (content, images). */
    public final List<JSONObject> feedback = new ArrayList<>();
    private final HttpServer server;
    private final String base;
    private int nextId = 100;

    private CloudStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + port + "/";
        long now = System.currentTimeMillis(), day = 86400000L;
        Pile p = pile(1, "SCP100001", "Garage", "Deluxe@32A", "2.0.3", 0, now, true);
        profile(p, 1, 0, "Recurring", "Daily", 0, 32, 6 * 3600, 16);
        profile(p, 2, 1, "Absolute", "Daily", 0, 10);
        card(p, "04A1B2C3", "Accepted", 0);
        card(p, "04D4E5F6", "Blocked", now + 365 * day);
        card(p, "0412345", "Accepted", 0);
        pile(2, "SCP100002", "Carport", "Standard@16A", "2.0.1", 7, now - 3600000L, true);
        pile(3, "SCP000001", "", "Standard@16A", "2.0.1", 0, now, false);
        server.createContext("/", this::handle);
        server.start();
    }

    public static CloudStandIn start() throws IOException {
        return new CloudStandIn(PORT);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("cloud stand-in on http://127.0.0.1:" + PORT + "/ token " + TOKEN);
    }

    public void stop() {
        server.stop(0);
    }

    /** The pile reports its status (ChargePointStatus number) to the server now. */
    public synchronized void report(String serial, int status) {
        Pile p = pileBy("chargePointSerialNumber", serial);
        p.record.put("status", status);
        p.record.put("updateTime", String.valueOf(System.currentTimeMillis()));
    }

    public synchronized Pile pileBy(String field, Object value) {
        for (Pile p : piles) {
            if (String.valueOf(value).equals(p.record.getString(field))) return p;
        }
        return null;
    }

    private Pile pile(int id, String serial, String name, String model, String fw, int status, long updated, boolean bound) {
        Pile p = new Pile();
        p.record.fluentPut("id", id).fluentPut("chargePointSerialNumber", serial).fluentPut("pileName", name)
                .fluentPut("chargePointVendor", "smartchargepile").fluentPut("chargePointModel", model)
                .fluentPut("firmwareVersion", fw).fluentPut("status", status).fluentPut("pileStatus", status)
                .fluentPut("interval", 15).fluentPut("updateTime", String.valueOf(updated))
                .fluentPut("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(updated)));
        for (String kv : CONFIG) {
            String[] k = kv.replace("R:", "").split("=", 2);
            p.config.put(k[0], k[1]);
        }
        p.bound = bound;
        piles.add(p);
        return p;
    }

    private void profile(Pile p, int id, int stackLevel, String kind, String recurrency, int... periods) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < periods.length; i += 2) {
            list.add(new JSONObject(true).fluentPut("startPeriod", periods[i]).fluentPut("limit", periods[i + 1]));
        }
        long now = System.currentTimeMillis();
        JSONObject profile = new JSONObject(true).fluentPut("chargingProfileId", id).fluentPut("stackLevel", stackLevel)
                .fluentPut("chargingProfilePurpose", "TX_DEFAULT_PROFILE").fluentPut("chargingProfileKind", kind)
                .fluentPut("recurrencyKind", recurrency).fluentPut("validFrom", now).fluentPut("validTo", now + 365 * 86400000L)
                .fluentPut("chargingSchedule", new JSONObject(true).fluentPut("chargingRateUnit", "A")
                        .fluentPut("chargingSchedulePeriod", list));
        schedule(p, 1, profile);
    }

    private void schedule(Pile p, int connectorId, JSONObject profile) {
        p.profiles.add(new JSONObject(true).fluentPut("id", String.valueOf(nextId++)).fluentPut("cpId", p.record.getIntValue("id"))
                .fluentPut("stackLevel", profile.getIntValue("stackLevel")).fluentPut("connectorId", connectorId)
                .fluentPut("chargingProfilePurpose", profile.getString("chargingProfilePurpose")).fluentPut("chargingProfile", profile));
    }

    private void card(Pile p, String idTag, String status, long expiration) {
        p.cards.add(new JSONObject(true).fluentPut("id", nextId++).fluentPut("idTag", idTag).fluentPut("authStatus", status)
                .fluentPut("expiration", expiration).fluentPut("energyConstraint", "0")
                .fluentPut("chargePointSerialNumber", p.record.getString("chargePointSerialNumber")).fluentPut("del", 0));
    }

    /** A refusal: the request is wrong. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String api = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        JSONObject answer = new JSONObject(true);
        synchronized (this) {
            if ("GET".equals(ex.getRequestMethod()) && files.containsKey(base + api)) {
                send(ex, 200, files.get(base + api), "application/octet-stream");
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, new byte[0], "text/plain");
                return;
            }
            try {
                if (!TOKEN.equals(ex.getRequestHeaders().getFirst("token"))) throw new Refused(401, "Please log in");
                Map<String, String> form = new LinkedHashMap<>();
                Map<String, byte[]> parts = new LinkedHashMap<>();
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/form-data")) {
                    multipart(body, type.substring(type.indexOf("boundary=") + 9), form, parts);
                } else {
                    for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                        String[] k = kv.split("=", 2);
                        if (k.length == 2) form.put(URLDecoder.decode(k[0], "UTF-8"), URLDecoder.decode(k[1], "UTF-8"));
                    }
                }
                answer.put("bizData", call(api, form, parts));
                answer.put("code", 0);
                answer.put("msg", "OK");
            } catch (Refused r) {
                answer.put("code", r.code);
                answer.put("msg", r.getMessage());
            } catch (RuntimeException e) {
                answer.put("code", 400);
                answer.put("msg", "Bad request: " + e.getMessage());
            }
        }
        send(ex, 200, answer.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The form's text fields and file parts; the bytes are read one char a byte to find the parts. */
    private static void multipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> parts) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        for (String part : ("\r\n" + all).split(Pattern.quote("\r\n--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(part);
            if (head < 0 || !m.find() || m.start() > head) continue;
            byte[] content = part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) != null) {
                parts.put(m.group(1) + "/" + m.group(3), content);
            } else {
                form.put(m.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private Object call(String api, Map<String, String> f, Map<String, byte[]> parts) throws Refused {
        switch (api) {
            case "deviceList": {
                JSONArray list = new JSONArray();
                for (Pile p : piles) {
                    if (p.bound) list.add(p.record);
                }
                return list;
            }
            case "pullALLConfig": {
                Pile p = bound(f, "id");
                DataPullAllConfigurationConf.Builder b = DataPullAllConfigurationConf.newBuilder();
                for (Map.Entry<String, String> e : p.config.entrySet()) {
                    FieldDescriptor d = field(e.getKey());
                    if (d != null) b.setField(d, value(d, e.getValue()));
                }
                DataTransferConf conf = DataTransferConf.newBuilder().setStatus(DataTransferConf.DataTransferStatus.Accepted)
                        .setDataPullAllConfigurationConf(b).build();
                return new JSONObject().fluentPut("data", Base64.getEncoder().encodeToString(conf.toByteArray()));
            }
            case "setChangeConfiguration": {
                Pile p = bound(f, "id");
                String key = need(f, "key"), value = need(f, "value");
                if (!p.config.containsKey(key)) throw new Refused(404, "NotSupported: " + key);
                FieldDescriptor d = field(key);
                try {
                    if (Arrays.stream(CONFIG).anyMatch(kv -> kv.startsWith("R:" + key + "="))) throw new IllegalArgumentException();
                    if (d != null) value(d, value);
                } catch (IllegalArgumentException e) {
                    throw new Refused(400, "Rejected: " + key + "=" + value);
                }
                p.config.put(key, value);
                return true;
            }
            case "pullCpProfile": {
                Pile p = bound(f, "id");
                int connector = Integer.parseInt(need(f, "connectorId"));
                JSONArray list = new JSONArray();
                for (JSONObject s : p.profiles) {
                    if (connector == 0 || s.getIntValue("connectorId") == connector) list.add(s);
                }
                return new JSONObject().fluentPut("chargingProfileDtoList", list);
            }
            case "setCpProfile": {
                Pile p = bound(f, "id");
                JSONObject profile;
                try {
                    profile = JSON.parseObject(URLDecoder.decode(need(f, "profile"), "UTF-8"));
                    profile.remove("calr");
                } catch (Exception e) {
                    throw new Refused(400, "The profile is not JSON");
                }
                JSONObject schedule = profile.getJSONObject("chargingSchedule");
                int level = profile.getIntValue("stackLevel");
                if (schedule == null || schedule.getJSONArray("chargingSchedulePeriod") == null
                        || schedule.getJSONArray("chargingSchedulePeriod").isEmpty()) throw new Refused(400, "The schedule has no period");
                if (level < 0 || level > Integer.parseInt(p.config.get("ChargeProfileMaxStackLevel"))) throw new Refused(400, "Stack level out of range");
                if (profile.getLongValue("validTo") <= profile.getLongValue("validFrom")) throw new Refused(400, "validTo is not after validFrom");
                // a profile of the same stack level and purpose takes the old one's place (OCPP 1.6)
                p.profiles.removeIf(s -> s.getIntValue("stackLevel") == level
                        && s.getString("chargingProfilePurpose").equals(profile.getString("chargingProfilePurpose")));
                if (p.profiles.size() >= Integer.parseInt(p.config.get("MaxChargingProfilesInstalled"))) throw new Refused(400, "No room for another profile");
                schedule(p, Integer.parseInt(need(f, "connectorId")), profile);
                return true;
            }
            case "deleteProfile": {
                Pile p = bound(f, "cpId");
                String id = need(f, "chargingProfileId"), level = need(f, "stackLevel");
                if (!p.profiles.removeIf(s -> s.getJSONObject("chargingProfile").getString("chargingProfileId").equals(id)
                        && s.getString("stackLevel").equals(level))) throw new Refused(404, "No such profile");
                return true;
            }
            case "pullAuthList":
                return new JSONObject().fluentPut("idTagInfoList", bound(f, "id").cards);
            case "setICardInfo": {
                Pile p = bound(f, "id");
                JSONObject card = JSON.parseObject(need(f, "card"));
                JSONObject kept = null;
                for (JSONObject c : p.cards) {
                    if (c.getIntValue("id") == card.getIntValue("id")) kept = c;
                }
                if (kept == null) throw new Refused(404, "No such card");
                try {
                    Types.AuthorizationStatus.valueOf(card.getString("authStatus"));
                } catch (RuntimeException e) {
                    throw new Refused(400, "No such status: " + card.getString("authStatus"));
                }
                // the app sends the expiry in seconds (its list turns the ms it reads into seconds)
                kept.fluentPut("authStatus", card.getString("authStatus")).fluentPut("expiration", card.getLongValue("expiration") * 1000)
                        .fluentPut("energyConstraint", card.getString("energyConstraint"));
                return true;
            }
            case "deleteICardInfo":
                bound(f, "id").cards.clear();
                return true;
            case "renameChargingPile": {
                Pile p = bound(f, "chargePointSerialNumber");
                p.record.put("pileName", need(f, "pileName").trim());
                return true;
            }
            case "bindChargePile":
            case "unbindChargePile": {
                Pile p = pileBy("chargePointSerialNumber", need(f, "chargePointSerialNumber"));
                boolean bind = api.startsWith("bind");
                if (p == null || p.bound == bind) throw new Refused(404, bind ? "No such pile to bind" : "The pile is not bound");
                p.bound = bind;
                return true;
            }
            case "checkChargingPileFirmware": {
                // the newest firmware on offer that is newer than the pile's, "" when none is
                String newest = "", version = bound(f, "id").record.getString("firmwareVersion");
                for (Map.Entry<String, String> e : firmware.entrySet()) {
                    if (newer(e.getValue(), version)) {
                        newest = e.getKey();
                        version = e.getValue();
                    }
                }
                return newest;
            }
            case "upgradeChargingPileFirmware": {
                Pile p = bound(f, "id");
                String version = firmware.get(need(f, "fwId"));
                if (version == null) throw new Refused(404, "No such firmware");
                p.record.put("firmwareVersion", version);
                return true;
            }
            case "changeChargingPileStatus": {
                Pile p = bound(f, "id");
                // an AvailabilityType: 1 Operative makes an unavailable pile available, 0 the reverse
                String status = need(f, "status");
                if (!status.matches("[01]")) throw new Refused(400, "No such availability: " + status);
                p.record.put("status", status.equals("1") ? 0 : 7);
                return true;
            }
            case "uploadFile": {
                if (parts.isEmpty()) throw new Refused(400, "No file");
                String url = null;
                for (Map.Entry<String, byte[]> e : parts.entrySet()) {
                    if (e.getValue().length == 0) throw new Refused(400, "The file is empty");
                    url = base + "files/" + (nextId++) + "-" + e.getKey().substring(e.getKey().indexOf('/') + 1);
                    files.put(url, e.getValue());
                }
                return url;
            }
            case "commitFeedback": {
                String content = need(f, "content").trim(), images = f.getOrDefault("images", "");
                List<String> urls = images.isEmpty() ? new ArrayList<>() : Arrays.asList(images.split(","));
                for (String url : urls) {
                    if (!files.containsKey(url)) throw new Refused(400, "Not an uploaded file: " + url);
                }
                feedback.add(new JSONObject(true).fluentPut("content", content).fluentPut("images", urls));
                return true;
            }
            default:
                throw new Refused(404, "No such interface: " + api);
        }
    }

    /** Whether version a is newer than b, their dot-separated parts compared as numbers (2.10.0 after 2.9.1). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c > 0;
        }
        return false;
    }

    /** The form's value, refused when missing or blank. */
    private static String need(Map<String, String> f, String name) throws Refused {
        String v = f.get(name);
        if (v == null || v.trim().isEmpty()) throw new Refused(400, name + " is empty");
        return v;
    }

    /** The account's pile named by the form's field (its id, or its serial number). */
    private Pile bound(Map<String, String> f, String name) throws Refused {
        Pile p = pileBy(name.equals("chargePointSerialNumber") ? name : "id", need(f, name));
        if (p == null || !p.bound) throw new Refused(404, "No such pile in this account");
        return p;
    }

    private static FieldDescriptor field(String key) {
        String name = FIELDS.getOrDefault(key, key.replaceFirst("^Vendor", ""));
        for (FieldDescriptor d : DataPullAllConfigurationConf.getDescriptor().getFields()) {
            if (d.getName().equals(name) || d.getName().replace("_", "").equalsIgnoreCase(name)) return d;
        }
        return null;
    }

    /** The value as the field's type; IllegalArgumentException when it is not one. */
    private static Object value(FieldDescriptor d, String v) {
        switch (d.getJavaType()) {
            case FLOAT: return Float.parseFloat(v);
            case INT: return Integer.parseInt(v);
            case BOOLEAN:
                if (!v.matches("[01]")) throw new IllegalArgumentException(v);
                return v.equals("1");
            default: return v;
        }
    }
}
