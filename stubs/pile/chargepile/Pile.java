// Stands in for the charge pile device: its state (identity, configuration keys, charging profiles,
// authorization list, connector 1 with its transaction and meter, firmware) and its answers to the
// app's OCPP requests, computed from that state. One pile serves every connection.
package chargepile;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.telbetro.smartchargepile.ocpp.BootNotificationConfOuterClass.BootNotificationConf;
import com.telbetro.smartchargepile.ocpp.BootNotificationReqOuterClass.BootNotificationReq;
import com.telbetro.smartchargepile.ocpp.ChangeAvailabilityConfOuterClass.ChangeAvailabilityConf;
import com.telbetro.smartchargepile.ocpp.ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq;
import com.telbetro.smartchargepile.ocpp.ChangeConfigurationConfOuterClass.ChangeConfigurationConf;
import com.telbetro.smartchargepile.ocpp.ChangeConfigurationReqOuterClass.ChangeConfigurationReq;
import com.telbetro.smartchargepile.ocpp.ClearCacheConfOuterClass.ClearCacheConf;
import com.telbetro.smartchargepile.ocpp.ClearChargingProfileConfOuterClass.ClearChargingProfileConf;
import com.telbetro.smartchargepile.ocpp.ClearChargingProfileReqOuterClass.ClearChargingProfileReq;
import com.telbetro.smartchargepile.ocpp.DataTransferConfOuterClass.DataTransferConf;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass.*;
import com.telbetro.smartchargepile.ocpp.FirmwareStatusNotificationReqOuterClass.FirmwareStatusNotificationReq.FirmwareStatus;
import com.telbetro.smartchargepile.ocpp.FirmwareStatusNotificationReqOuterClass.FirmwareStatusNotificationReq;
import com.telbetro.smartchargepile.ocpp.GetConfigurationConfOuterClass.GetConfigurationConf;
import com.telbetro.smartchargepile.ocpp.HeartbeatReqOuterClass.HeartbeatReq;
import com.telbetro.smartchargepile.ocpp.MeterValuesReqOuterClass.MeterValuesReq;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass.OcppMessage;
import com.telbetro.smartchargepile.ocpp.RemoteStartTransactionConfOuterClass.RemoteStartTransactionConf;
import com.telbetro.smartchargepile.ocpp.RemoteStartTransactionReqOuterClass.RemoteStartTransactionReq;
import com.telbetro.smartchargepile.ocpp.RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf;
import com.telbetro.smartchargepile.ocpp.SendLocalListConfOuterClass.SendLocalListConf;
import com.telbetro.smartchargepile.ocpp.SendLocalListReqOuterClass.SendLocalListReq;
import com.telbetro.smartchargepile.ocpp.SetChargingProfileConfOuterClass.SetChargingProfileConf;
import com.telbetro.smartchargepile.ocpp.StartTransactionReqOuterClass.StartTransactionReq;
import com.telbetro.smartchargepile.ocpp.StatusNotificationReqOuterClass.StatusNotificationReq;
import com.telbetro.smartchargepile.ocpp.StopTransactionReqOuterClass.StopTransactionReq;
import com.telbetro.smartchargepile.ocpp.TriggerMessageConfOuterClass.TriggerMessageConf;
import com.telbetro.smartchargepile.ocpp.TriggerMessageReqOuterClass.TriggerMessageReq;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.ocpp.Types.ChargePointStatus;
import com.telbetro.smartchargepile.ocpp.Types.ChargingProfile;
import com.telbetro.smartchargepile.ocpp.UpdateFirmwareConfOuterClass.UpdateFirmwareConf;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.zip.CRC32;

final class Pile {
    static final String VENDOR_ID = "smartchargepile.x-cheng.com";
    /** Fragments of the two pulls: the app asks from end_frag + 1 until end_frag reaches these. */
    static final int PROFILE_END = 7, CARD_END = 2039, PROFILES_PER_FRAG = 2, CARDS_PER_FRAG = 4;

    /**
     * Key, default value, R (read-only) or B (a change needs a reboot), and the field of
     * DataPullAllConfigurationConf that shows it where its name is not the key's in snake case.
     */
    private static final String[][] KEYS = {
            {"VendorMaxWorkTemperature", "85", "", "max_work_temp"}, {"VendorChargePointName", "Garage", "", "chargepoint_name"},
            {"VendorMaxWHPerCharge", "60000", "", "max_wh_per_charge"}, {"VendorMaxWorkVoltage", "265", "", "max_work_voltage"},
            {"VendorMinWorkVoltage", "185", "", "min_work_voltage"}, {"VendorMaxWorkCurrent", "32", "", "max_work_current"},
            {"VendorScreenSensitivity", "3", "", "screen_sensitivity"}, {"VendorWifiAPSSID", "SCP-AP", "B", "wifi_ap_ssid"},
            {"VendorWifiAPPass", "12345678", "B", "wifi_ap_pass"}, {"VendorWifiSTASSID", "", "B", "wifi_sta_ssid"},
            {"VendorWifiSTAPass", "", "B", "wifi_sta_pass"}, {"VendorDirectWorkMode", "1", "B", "direct_work_mode"},
            {"VendorEnergyCardMode", "0", "", "vendor_card_mode"}, {"VendorConnectServer", "0", "B", "connect_server"},
            {"VendorUTCOffset", "0", "", "utc_offset"},
            {"AllowOfflineTxForUnknownId", "0", ""}, {"AuthorizationCacheEnabled", "1", ""},
            {"AuthorizeRemoteTxRequests", "0", ""}, {"ClockAlignedDataInterval", "0", ""},
            {"ConnectionTimeOut", "60", ""}, {"GetConfigurationMaxKeys", "5", "R"},
            {"HeartbeatInterval", "15", ""}, {"LocalAuthorizeOffline", "1", ""},
            {"LocalPreAuthorize", "0", ""}, {"MaxEnergyOnInvalidId", "0", ""},
            {"MeterValuesAlignedData", "Energy.Active.Import.Register", ""},
            {"MeterValuesAlignedDataMaxLength", "4", "R"},
            {"MeterValuesSampledData", "Energy.Active.Import.Register,Current.Import,Voltage,Temperature", "",
                    "meter_values_sampled_data_list"},
            {"MeterValuesSampledDataMaxLength", "6", "R"}, {"MeterValueSampleInterval", "5", ""},
            {"MinimumStatusDuration", "0", ""}, {"NumberOfConnectors", "1", "R"},
            {"ResetRetries", "3", ""}, {"StopTransactionOnEVSideDisconnect", "1", ""},
            {"StopTransactionOnInvalidId", "1", ""}, {"StopTxnAlignedData", "Energy.Active.Import.Register", ""},
            {"StopTxnAlignedDataMaxLength", "4", "R"}, {"StopTxnSampledData", "Energy.Active.Import.Register", ""},
            {"StopTxnSampledDataMaxLength", "4", "R"},
            {"SupportedFeatureProfiles", "Core,FirmwareManagement,LocalAuthListManagement,SmartCharging,RemoteTrigger", "R"},
            {"SupportedFeatureProfilesMaxLength", "6", "R"}, {"TransactionMessageAttempts", "3", ""},
            {"TransactionMessageRetryInterval", "60", ""}, {"UnlockConnectorOnEVSideDisconnect", "1", ""},
            {"LocalAuthListEnabled", "1", ""}, {"LocalAuthListMaxLength", "2040", "R"},
            {"SendLocalListMaxLength", "20", "R"}, {"ReserveConnectorZeroSupported", "0", "R"},
            {"ChargeProfileMaxStackLevel", "7", "R"}, {"ChargingScheduleMaxPeriods", "12", "R"},
            {"ConnectorSwitch3to1PhaseSupported", "0", "R"}, {"MaxChargingProfilesInstalled", "8", "R"},
    };
    /** The access points around the pile: ssid, rssi, password ("" for an open one). */
    private static final String[][] ACCESS_POINTS = {
            {"HomeWiFi", "-45", "home1234"}, {"Office-Guest", "-63", ""}, {"Neighbour_5G", "-81", "secret99"}};

    final String serial, model, vendor;
    final boolean usr;
    int firmware;
    FirmwareStatus firmwareStatus = FirmwareStatus.Idle;
    final Map<String, String> config = new LinkedHashMap<>();
    final Map<Integer, ChargingProfile> profiles = new TreeMap<>();
    /** The authorization list (local list and cache are one here), by card token. */
    final Map<String, Types.AuthorizationData> cards = new LinkedHashMap<>();
    int listVersion = 1;
    /** What was changed since the last DataUpdateToflash of its type (0 configuration, 1 profiles). */
    final Set<String> unsaved = new TreeSet<>();
    boolean plugged, inoperative, charging;
    int transactionId = -1;
    String idTag = "";
    long txStart, txStop, lastAdvance = System.currentTimeMillis();
    double energyWh = 1520, meterStartWh;
    ChargePointStatus reported;
    final List<Session> sessions = new CopyOnWriteArrayList<>();

    Pile(String serial, String model, String vendor, int firmware, boolean usr) {
        this.serial = serial;
        this.model = model;
        this.vendor = vendor;
        this.firmware = firmware;
        this.usr = usr;
        for (String[] k : KEYS) config.put(k[0], k[1]);
        long now = System.currentTimeMillis() / 1000 / 60 * 60, day = 86400;
        profile(1, 0, ChargingProfile.ChargingProfileKindType.Recurring, ChargingProfile.RecurrencyKindType.Daily,
                now - day, now + 365 * day, 0, 32, 7 * 3600, 16, 22 * 3600, 32);
        profile(2, 1, ChargingProfile.ChargingProfileKindType.Recurring, ChargingProfile.RecurrencyKindType.Weekly,
                now - day, now + 365 * day, 0, 10, 5 * 86400, 32);
        profile(3, 2, ChargingProfile.ChargingProfileKindType.Absolute, ChargingProfile.RecurrencyKindType.Daily,
                now, now + 30 * day, 0, 24, 3600, 16);
        card("04A1B2C3", Types.AuthorizationStatus.Accepted, 0, "");
        card("04D4E5F6", Types.AuthorizationStatus.Accepted, now + 365 * day, "");
        card("04112233", Types.AuthorizationStatus.Blocked, now + 365 * day, "");
        card("04445566", Types.AuthorizationStatus.Expired, now - 30 * day, "");
        card("04778899", Types.AuthorizationStatus.Accepted, now + 730 * day, "04A1B2C3");
        reported = status();
    }

    private void profile(int id, int stackLevel, ChargingProfile.ChargingProfileKindType kind,
                         ChargingProfile.RecurrencyKindType recurrency, long from, long to, int... periods) {
        Types.ChargingSchedule.Builder s = Types.ChargingSchedule.newBuilder().setStartSchedule(from)
                .setChargingRateUnit(Types.ChargingRateUnitType.A);
        for (int i = 0; i < periods.length; i += 2) {
            s.addChargingSchedulePeriod(Types.ChargingSchedulePeriod.newBuilder().setStartPeriod(periods[i]).setLimit(periods[i + 1]));
        }
        profiles.put(id, ChargingProfile.newBuilder().setChargingProfileId(id).setStackLevel(stackLevel)
                .setChargingProfilePurpose(Types.ChargingProfilePurposeType.TX_DEFAULT_PROFILE)
                .setChargingProfileKind(kind).setRecurrencyKind(recurrency).setValidFrom(from).setValidTo(to)
                .setChargingSchedule(s).build());
    }

    private void card(String idTag, Types.AuthorizationStatus status, long expiry, String parent) {
        // held as the app writes a card into the list (AuthorizationItem.setToken): 0x0a, the length, the token
        cards.put(idTag, Types.AuthorizationData.newBuilder().setIdTag("\n" + (char) idTag.length() + idTag).setIdTagInfo(
                Types.IdTagInfo.newBuilder().setStatus(status).setExpiryDate(expiry).setParentIdTag(parent)).build());
    }

    /** A card's token: the app may send it as 0x0a, its length, then the token (AuthorizationItem.setToken). */
    static String token(String idTag) {
        return idTag.length() > 2 && idTag.charAt(0) == 0x0a ? idTag.substring(2) : idTag;
    }

    ChargePointStatus status() {
        if (charging) return ChargePointStatus.Charging;
        if (inoperative) return ChargePointStatus.Unavailable;
        return plugged ? ChargePointStatus.Preparing : ChargePointStatus.Available;
    }

    // ---- the app's requests

    /** Answers one request from the app; null for one that needs no answer. */
    synchronized OcppMessage.Builder handle(Session s, OcppMessage m) {
        OcppMessage.Builder conf = OcppMessage.newBuilder();
        switch (m.getDataCase()) {
            case TRIGGERMESSAGEREQ: {
                TriggerMessageReq.MessageTrigger t = m.getTriggerMessageReq().getRequestedMessage();
                // FirmwareStatusNotification and DiagnosticsStatusNotification get NotImplemented
                // here, although OCPP 1.6 defines both triggers. The request's connector id is not
                // read, so a trigger for any connector is handled as one for connector 1.
                boolean ok = t == TriggerMessageReq.MessageTrigger.BootNotification
                        || t == TriggerMessageReq.MessageTrigger.Heartbeat
                        || t == TriggerMessageReq.MessageTrigger.StatusNotification
                        || t == TriggerMessageReq.MessageTrigger.MeterValues;
                if (t == TriggerMessageReq.MessageTrigger.BootNotification) boot(s);
                if (t == TriggerMessageReq.MessageTrigger.Heartbeat) {
                    s.request(OcppMessage.newBuilder().setHeartbeatReq(HeartbeatReq.newBuilder()), c -> { });
                }
                if (t == TriggerMessageReq.MessageTrigger.StatusNotification) s.request(statusNotification(), c -> { });
                if (t == TriggerMessageReq.MessageTrigger.MeterValues) s.request(meterValues(), c -> { });
                return conf.setTriggerMessageConf(TriggerMessageConf.newBuilder().setStatus(ok
                        ? TriggerMessageConf.TriggerMessageStatus.Accepted : TriggerMessageConf.TriggerMessageStatus.NotImplemented));
            }
            case GETCONFIGURATIONREQ: {
                GetConfigurationConf.Builder c = GetConfigurationConf.newBuilder();
                // An empty key list gives an empty answer here, while in OCPP 1.6 it asks for
                // every key. GetConfigurationMaxKeys is not enforced, and no returned key carries
                // the readonly flag, even for the keys marked R.
                for (String k : m.getGetConfigurationReq().getKeyList()) {
                    if (config.containsKey(k)) {
                        c.addConfigurationKey(Types.KeyValue.newBuilder().setKey(k).setValue(config.get(k)));
                    } else {
                        c.addUnknownKey(k);
                    }
                }
                return conf.setGetConfigurationConf(c);
            }
            case CHANGECONFIGURATIONREQ:
                return conf.setChangeConfigurationConf(ChangeConfigurationConf.newBuilder()
                        .setStatus(changeConfiguration(m.getChangeConfigurationReq())));
            case DATATRANSFERREQ:
                return conf.setDataTransferConf(dataTransfer(m.getDataTransferReq()));
            case SETCHARGINGPROFILEREQ:
                return conf.setSetChargingProfileConf(SetChargingProfileConf.newBuilder().setStatus(
                        setProfile(m.getSetChargingProfileReq().getCsChargingProfiles())));
            case CLEARCHARGINGPROFILEREQ: {
                ClearChargingProfileReq r = m.getClearChargingProfileReq();
                // Only purpose and stack level filter here; the request's profile id and connector
                // id, which OCPP 1.6 also uses to choose the profiles to clear, are not read. A
                // request with neither purpose nor stack level therefore clears every profile.
                boolean removed = profiles.values().removeIf(p ->
                        (!r.hasChargingProfilePurpose() || p.getChargingProfilePurpose() == r.getChargingProfilePurpose())
                                && (!r.hasStackLevel() || p.getStackLevel() == r.getStackLevel()));
                if (removed) unsaved.add("profiles");
                return conf.setClearChargingProfileConf(ClearChargingProfileConf.newBuilder().setStatus(removed
                        ? ClearChargingProfileConf.ClearChargingProfileStatus.Accepted
                        : ClearChargingProfileConf.ClearChargingProfileStatus.Unknown));
            }
            case SENDLOCALLISTREQ:
                return conf.setSendLocalListConf(SendLocalListConf.newBuilder().setStatus(sendLocalList(m.getSendLocalListReq())));
            case CLEARCACHEREQ:
                // Empties the whole authorization list, local-list cards included. In OCPP 1.6,
                // ClearCache clears only the authorization cache and leaves the local
                // authorization list as it is.
                cards.clear();
                return conf.setClearCacheConf(ClearCacheConf.newBuilder().setStatus(ClearCacheConf.ClearCacheStatus.Accepted));
            case CHANGEAVAILABILITYREQ: {
                ChangeAvailabilityReq r = m.getChangeAvailabilityReq();
                ChangeAvailabilityConf.AvailabilityStatus a = ChangeAvailabilityConf.AvailabilityStatus.Accepted;
                if (r.getConnectorId() > 1) {
                    a = ChangeAvailabilityConf.AvailabilityStatus.Rejected;
                } else {
                    // The change takes effect at once, even during a transaction. OCPP 1.6 applies
                    // a Scheduled change only after the transaction ends. Here status() stays
                    // Charging only because charging is tested before inoperative.
                    inoperative = r.getType() == ChangeAvailabilityReq.AvailabilityType.Inoperative;
                    if (inoperative && charging) a = ChangeAvailabilityConf.AvailabilityStatus.Scheduled;
                    statusChanged();
                }
                return conf.setChangeAvailabilityConf(ChangeAvailabilityConf.newBuilder().setStatus(a));
            }
            case REMOTESTARTTRANSACTIONREQ: {
                RemoteStartTransactionReq r = m.getRemoteStartTransactionReq();
                ChargePointStatus st = status();
                // AuthorizeRemoteTxRequests is not consulted and no Authorize is sent, whatever
                // its value. A charging profile carried in the request is neither checked nor
                // installed, unlike OCPP 1.6, where it is set for the new transaction.
                boolean ok = (st == ChargePointStatus.Available || st == ChargePointStatus.Preparing)
                        && (!r.hasConnectorId() || r.getConnectorId() == 1);
                if (ok) startTransaction(s, r.getIdTag());
                return conf.setRemoteStartTransactionConf(RemoteStartTransactionConf.newBuilder().setStatus(ok
                        ? RemoteStartTransactionConf.RemoteStartStopStatus.Accepted
                        : RemoteStartTransactionConf.RemoteStartStopStatus.Rejected));
            }
            case REMOTESTOPTRANSACTIONREQ: {
                boolean ok = charging && transactionId >= 0
                        && m.getRemoteStopTransactionReq().getTransactionId() == transactionId;
                if (ok) stopTransaction(StopTransactionReq.Reason.Remote);
                return conf.setRemoteStopTransactionConf(RemoteStopTransactionConf.newBuilder().setStatus(ok
                        ? RemoteStopTransactionConf.RemoteStartStopStatus.Accepted
                        : RemoteStopTransactionConf.RemoteStartStopStatus.Rejected));
            }
            case UPDATEFIRMWAREREQ:
                // The request's location, retrieve date and retry settings are not read. The image
                // is pulled over this connection at once through DataTransfer, whereas under OCPP
                // 1.6 the charge point downloads it from the given location no earlier than the
                // retrieve date.
                upgrade(s, null);
                return conf.setUpdateFirmwareConf(UpdateFirmwareConf.newBuilder());
            default:
                Main.log("not handled: " + m.getDataCase());
                return null;
        }
    }

    private ChangeConfigurationConf.ConfigurationStatus changeConfiguration(ChangeConfigurationReq r) {
        String[] key = null;
        for (String[] k : KEYS) if (k[0].equals(r.getKey())) key = k;
        if (key == null || key[2].equals("R")) return ChangeConfigurationConf.ConfigurationStatus.Rejected;
        if (integer(config.get(key[0])) && !integer(r.getValue())) return ChangeConfigurationConf.ConfigurationStatus.Rejected;
        config.put(key[0], r.getValue());
        unsaved.add("configuration");
        return key[2].equals("B") ? ChangeConfigurationConf.ConfigurationStatus.RebootRequired
                : ChangeConfigurationConf.ConfigurationStatus.Accepted;
    }

    private static boolean integer(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private SetChargingProfileConf.ChargingProfileStatus setProfile(ChargingProfile p) {
        boolean ok = p.hasChargingSchedule() && p.getChargingSchedule().getChargingSchedulePeriodCount() > 0
                && p.getChargingSchedule().getChargingSchedulePeriodCount() <= intKey("ChargingScheduleMaxPeriods")
                && p.getStackLevel() >= 0 && p.getStackLevel() <= intKey("ChargeProfileMaxStackLevel")
                && (p.getChargingProfileKind() != ChargingProfile.ChargingProfileKindType.Recurring || p.hasRecurrencyKind())
                && (p.getChargingProfilePurpose() != Types.ChargingProfilePurposeType.TX_PROFILE || charging);
        // OCPP: a profile with the same id, or the same stack level and purpose, is replaced
        Predicate<ChargingProfile> replaced = o -> o.getChargingProfileId() == p.getChargingProfileId()
                || o.getStackLevel() == p.getStackLevel() && o.getChargingProfilePurpose() == p.getChargingProfilePurpose();
        if (!ok || profiles.values().stream().filter(replaced.negate()).count() >= intKey("MaxChargingProfilesInstalled")) {
            return SetChargingProfileConf.ChargingProfileStatus.Rejected;
        }
        profiles.values().removeIf(replaced);
        profiles.put(p.getChargingProfileId(), p);
        unsaved.add("profiles");
        return SetChargingProfileConf.ChargingProfileStatus.Accepted;
    }

    private SendLocalListConf.UpdateStatus sendLocalList(SendLocalListReq r) {
        if (!"1".equals(config.get("LocalAuthListEnabled"))) return SendLocalListConf.UpdateStatus.NotSupported;
        if (r.getLocalAuthorizationListCount() > intKey("SendLocalListMaxLength")) return SendLocalListConf.UpdateStatus.Failed;
        boolean full = r.getUpdateType() == SendLocalListReq.UpdateType.Full;
        // a differential list carries the version after the update; 0 (the app's) names none
        if (!full && r.getListVersion() > 0 && r.getListVersion() <= listVersion) return SendLocalListConf.UpdateStatus.VersionMismatch;
        Map<String, Types.AuthorizationData> next = new LinkedHashMap<>(full ? Map.of() : cards);
        for (Types.AuthorizationData d : r.getLocalAuthorizationListList()) {
            String t = token(d.getIdTag());
            next.keySet().removeIf(k -> token(k).equals(t));
            if (d.hasIdTagInfo()) next.put(d.getIdTag(), d);
        }
        if (next.size() > intKey("LocalAuthListMaxLength")) return SendLocalListConf.UpdateStatus.Failed;
        cards.clear();
        cards.putAll(next);
        listVersion = full || r.getListVersion() > 0 ? r.getListVersion() : listVersion + 1;
        return SendLocalListConf.UpdateStatus.Accepted;
    }

    private DataTransferConf.Builder dataTransfer(DataTransferReq r) {
        DataTransferConf.Builder c = DataTransferConf.newBuilder().setStatus(DataTransferConf.DataTransferStatus.Accepted);
        if (!VENDOR_ID.contains(r.getVendorId())) return c.setStatus(DataTransferConf.DataTransferStatus.UnknownVendorId);
        switch (r.getMessageId()) {
            case "DataPullAllConfigurationReq": {
                DataPullAllConfigurationConf.Builder b = DataPullAllConfigurationConf.newBuilder();
                for (String[] k : KEYS) {
                    FieldDescriptor d = DataPullAllConfigurationConf.getDescriptor().getFields().stream().filter(f -> k.length > 3
                            ? f.getName().equals(k[3]) : f.getName().replace("_", "").equalsIgnoreCase(k[0])).findFirst().orElse(null);
                    if (d == null) continue;
                    String v = config.get(k[0]);
                    switch (d.getJavaType()) {
                        case FLOAT: b.setField(d, Float.parseFloat(v)); break;
                        case INT: b.setField(d, Integer.parseInt(v)); break;
                        case BOOLEAN: b.setField(d, "1".equals(v)); break;
                        default: b.setField(d, v);
                    }
                }
                return c.setDataPullAllConfigurationConf(b);
            }
            case "DataPullAllChargeProfileReq": {
                int frag = Math.max(0, r.getDataPullAllChargeProfileReq().getFrag());
                List<ChargingProfile> all = new ArrayList<>(profiles.values());
                int to = Math.min(all.size(), frag + PROFILES_PER_FRAG);
                DataPullAllChargeProfileConf.Builder b = DataPullAllChargeProfileConf.newBuilder().setFrag(frag)
                        .setEndFrag(to >= all.size() ? PROFILE_END : to - 1);
                for (int i = frag; i < to; i++) b.addProfile(all.get(i));
                return c.setDataPullAllChargeProfileConf(b);
            }
            case "DataPullAllAuthorizationCacheReq": {
                int frag = Math.max(0, r.getDataPullAllAuthorizationCacheReq().getFrag());
                List<Types.AuthorizationData> all = new ArrayList<>(cards.values());
                int to = Math.min(all.size(), frag + CARDS_PER_FRAG);
                DataPullAllAuthorizationCacheConf.Builder b = DataPullAllAuthorizationCacheConf.newBuilder().setFrag(frag)
                        .setEndFrag(to >= all.size() ? CARD_END : to - 1);
                for (int i = frag; i < to; i++) b.addList(all.get(i));
                return c.setDataPullAllAuthorizationCacheConf(b);
            }
            case "DataUpdateToflashReq":   // the state kept over a reboot
                unsaved.remove(r.getDataUpdateToflashReq().getType() == 0 ? "configuration" : "profiles");
                return c;
            case "DataScanApPointReq": {
                DataScanApPointConf.Builder b = DataScanApPointConf.newBuilder();
                for (String[] ap : ACCESS_POINTS) b.addSsid(ap[0]).addRssi(Integer.parseInt(ap[1]));
                return c.setDataScanApPointConf(b);
            }
            case "DataSwitchWorkModeReq": {
                DataSwitchWorkModeReq w = r.getDataSwitchWorkModeReq();
                c.setDataSwitchWorkModeConf(DataSwitchWorkModeConf.newBuilder());
                if (!w.getDirectWorkMode()) {
                    String[] ap = Arrays.stream(ACCESS_POINTS).filter(a -> a[0].equals(w.getSsid())).findFirst().orElse(null);
                    if (ap == null || !ap[2].equals(w.getPassword())) return c.setStatus(DataTransferConf.DataTransferStatus.Rejected);
                    config.put("VendorWifiSTASSID", w.getSsid());
                    config.put("VendorWifiSTAPass", w.getPassword());
                }
                config.put("VendorDirectWorkMode", w.getDirectWorkMode() ? "1" : "0");
                return c;
            }
            default:
                return c.setStatus(DataTransferConf.DataTransferStatus.UnknownMessageId);
        }
    }

    int intKey(String key) {
        return Integer.parseInt(config.get(key));
    }

    synchronized int meterInterval() {
        return Math.max(2, intKey("MeterValueSampleInterval"));
    }

    // ---- what the pile sends by itself

    private void boot(Session s) {
        s.request(OcppMessage.newBuilder().setBootNotificationReq(BootNotificationReq.newBuilder()
                .setChargePointModel(model).setChargePointSerialNumber(serial).setChargePointVendor(vendor)
                .setFirmwareVersion(String.valueOf(firmware))), c -> {
            if (c != null && c.getBootNotificationConf().getStatus() == BootNotificationConf.RegistrationStatus.Accepted) {
                synchronized (this) {
                    s.request(statusNotification(), x -> { });
                }
            }
        });
    }

    private OcppMessage.Builder statusNotification() {
        return OcppMessage.newBuilder().setStatusNotificationReq(StatusNotificationReq.newBuilder().setConnectorId(1)
                .setErrorCode(Types.ChargePointErrorCode.NoError).setStatus(status())
                .setTimestamp(System.currentTimeMillis() / 1000));
    }

    /** Sends StatusNotification to every app when the status is another than last sent. */
    private void statusChanged() {
        if (status() == reported) return;
        reported = status();
        for (Session s : sessions) s.request(statusNotification(), c -> { });
    }

    private void startTransaction(Session s, String tag) {
        advance();
        charging = true;
        idTag = tag;
        transactionId = -1;
        txStart = System.currentTimeMillis() / 1000;
        txStop = 0;
        meterStartWh = energyWh;
        s.request(OcppMessage.newBuilder().setStartTransactionReq(StartTransactionReq.newBuilder().setConnectorId(1)
                .setIdTag(tag).setMeterStart((int) meterStartWh).setTimestamp(txStart)), c -> {
            synchronized (this) {
                if (c != null && charging) transactionId = c.getStartTransactionConf().getTransactionId();
            }
        });
        statusChanged();
    }

    private void stopTransaction(StopTransactionReq.Reason reason) {
        advance();
        charging = false;
        txStop = System.currentTimeMillis() / 1000;
        StopTransactionReq.Builder r = StopTransactionReq.newBuilder().setIdTag(idTag).setMeterStop((int) energyWh)
                .setTimestamp(txStop).setTransactionId(transactionId).setReason(reason);
        for (Session s : sessions) s.request(OcppMessage.newBuilder().setStopTransactionReq(r), c -> { });
        statusChanged();
    }

    /** Runs the meter on to now: energy rises while charging. */
    private void advance() {
        long now = System.currentTimeMillis();
        if (charging) energyWh += voltage(now) * current() * (now - lastAdvance) / 3600_000.0;
        lastAdvance = now;
    }

    private double current() {
        return charging ? intKey("VendorMaxWorkCurrent") : 0;
    }

    private static double voltage(long ms) {
        return 230 + 1.5 * Math.sin(ms / 5000.0);
    }

    private double temperature(long ms) {
        return (charging ? 38 : 26) + 0.3 * Math.sin(ms / 7000.0);
    }

    /** The control pilot's high level: 12 V no car (state A), 9 V car (B), 6 V charging (C). */
    private double cpHigh() {
        return charging ? 6 : plugged ? 9 : 12;
    }

    /** The periodic report on one connection: live values, chart samples and, when due, meter values. */
    synchronized void report(Session s, boolean meter) {
        advance();
        long now = System.currentTimeMillis();
        String hint = charging ? "H3." : inoperative ? "H4." : plugged ? "H2." : "H1.";
        DataVendorStatusReq.Builder v = DataVendorStatusReq.newBuilder().setTransactionId(charging ? transactionId : -1)
                .setStatus(status()).setCurrent((float) current()).setEnergy((float) energyWh)
                .setAccEnergy((float) (charging || txStop > 0 ? energyWh - meterStartWh : 0)).setFreq(50)
                .setTemp((float) temperature(now)).setVoltage((float) voltage(now))
                .setPower((float) (voltage(now) * current())).setPowerFactor(charging ? 0.99f : 1)
                .setCpHigh((float) cpHigh()).setCpFreq(1000)
                .setCpDuty(plugged || charging ? (float) (intKey("VendorMaxWorkCurrent") / 0.6) : 100)
                .setCpState(charging ? 3 : plugged ? 2 : 1).setOtempA((float) temperature(now) - 1)
                .setOtempB((float) temperature(now) - 2).setBrd12V(12.1f).setBrd5V(5.02f).setTimestamp(now / 1000)
                .setTransactoinStart(txStart).setTransactoinStop(txStop).setIdtag(idTag).setVendorInfo(hint);
        s.request(dataTransfer("DataVendorStatusReq", DataTransferReq.newBuilder().setDataVendorStatusReq(v)), c -> { });
        DataContinueReq.Builder samples = DataContinueReq.newBuilder();
        for (long t = now - Session.TICK_MS + 200; t <= now; t += 200) {
            samples.addVoltage((float) voltage(t)).addCurrent((float) current())
                    .addTemperature((float) temperature(t)).addCpSignal((float) cpHigh());
        }
        s.request(dataTransfer("DataContinueReq", DataTransferReq.newBuilder().setDataContinueReq(samples)), c -> { });
        if (meter && intKey("MeterValueSampleInterval") > 0) s.request(meterValues(), c -> { });
    }

    private OcppMessage.Builder meterValues() {
        advance();
        long now = System.currentTimeMillis();
        Types.MeterValue.Builder v = Types.MeterValue.newBuilder().setTimestamp(now / 1000);
        sample(v, energyWh, Types.Measurand.EnergyActiveImportRegister);
        sample(v, current(), Types.Measurand.CurrentImport);
        sample(v, intKey("VendorMaxWorkCurrent"), Types.Measurand.CurrentOffered);
        sample(v, voltage(now), Types.Measurand.Voltage);
        sample(v, temperature(now), Types.Measurand.Temperature);
        MeterValuesReq.Builder r = MeterValuesReq.newBuilder().setConnectorId(1).addMeterValue(v);
        if (charging && transactionId >= 0) r.setTransactionId(transactionId);
        return OcppMessage.newBuilder().setMeterValuesReq(r);
    }

    private static void sample(Types.MeterValue.Builder v, double value, Types.Measurand measurand) {
        v.addSampledValue(Types.SampledValue.newBuilder().setValue(String.format("%.1f", value))
                .setContext(Types.ReadingContext.SamplePeriodic).setFormat(Types.SampledValue.ValueFormat.Raw)
                .setMeasurand(measurand).setLocation(measurand == Types.Measurand.Temperature
                        ? Types.SampledValue.Location.Body : Types.SampledValue.Location.Outlet));
    }

    private static OcppMessage.Builder dataTransfer(String messageId, DataTransferReq.Builder r) {
        return OcppMessage.newBuilder().setDataTransferReq(r.setVendorId(VENDOR_ID).setMessageId(messageId));
    }

    // ---- firmware: the pile asks the app for the image's info, then for each fragment

    /** Starts an upgrade over s: asks for the info (of this version, when one is given). */
    void upgrade(Session s, Integer version) {
        DataFirmwareUpgradeInfoReq.Builder info = DataFirmwareUpgradeInfoReq.newBuilder();
        if (version != null) info.setVersion(version);
        s.request(dataTransfer("DataFirmwareUpgradeInfoReq", DataTransferReq.newBuilder().setDataFirmwareUpgradeInfoReq(info)), c -> {
            synchronized (this) {
                DataFirmwareUpgradeInfoConf i = c == null ? null : c.getDataTransferConf().getDataFirmwareUpgradeInfoConf();
                if (i == null || c.getDataTransferConf().getStatus() != DataTransferConf.DataTransferStatus.Accepted
                        || i.getVersion() == 0 || version != null && i.getVersion() != version
                        || i.getFragNum() <= 0 || i.getFragLen() <= 0 || (long) i.getFragNum() * i.getFragLen() < i.getLen()) {
                    firmwareStatus(s, FirmwareStatus.DownloadFailed);
                    return;
                }
                firmwareStatus(s, FirmwareStatus.Downloading);
                fragment(s, i, 0, new ByteArrayOutputStream());
            }
        });
    }

    private void fragment(Session s, DataFirmwareUpgradeInfoConf info, int fragId, ByteArrayOutputStream image) {
        if (fragId == info.getFragNum()) {
            byte[] bin = Arrays.copyOf(image.toByteArray(), info.getLen());
            if (crc(bin) != (info.getCrc() & 0xffffffffL)) {
                firmwareStatus(s, FirmwareStatus.DownloadFailed);
                return;
            }
            firmwareStatus(s, FirmwareStatus.Downloaded);
            firmwareStatus(s, FirmwareStatus.Installing);
            firmware = info.getVersion();
            firmwareStatus(s, FirmwareStatus.Installed);
            boot(s);   // it comes back with its new version
            return;
        }
        s.request(dataTransfer("DataFirmwareUpgradeReq", DataTransferReq.newBuilder().setDataFirmwareUpgradeReq(
                DataFirmwareUpgradeReq.newBuilder().setVersion(info.getVersion()).setFragId(fragId))), c -> {
            synchronized (this) {
                DataFirmwareUpgradeConf f = c == null ? null : c.getDataTransferConf().getDataFirmwareUpgradeConf();
                if (f == null || c.getDataTransferConf().getStatus() != DataTransferConf.DataTransferStatus.Accepted
                        || f.getFragId() != fragId || f.getData().size() != info.getFragLen()
                        || crc(f.getData().toByteArray()) != (f.getCrc() & 0xffffffffL)) {
                    firmwareStatus(s, FirmwareStatus.DownloadFailed);
                    return;
                }
                image.writeBytes(f.getData().toByteArray());
                fragment(s, info, fragId + 1, image);
            }
        });
    }

    private static long crc(byte[] b) {
        CRC32 crc = new CRC32();
        crc.update(b);
        return crc.getValue();
    }

    private void firmwareStatus(Session s, FirmwareStatus status) {
        firmwareStatus = status;
        s.request(OcppMessage.newBuilder().setFirmwareStatusNotificationReq(
                FirmwareStatusNotificationReq.newBuilder().setStatus(status)), c -> { });
    }

    // ---- connections and the control input

    synchronized void closed(Session s) {
        sessions.remove(s);
    }

    /** One control line, one answer line. */
    synchronized String command(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "plug":
                plugged = true;
                statusChanged();
                return "ok " + status();
            case "unplug":
                plugged = false;
                if (charging) stopTransaction(StopTransactionReq.Reason.EVDisconnected);
                statusChanged();
                return "ok " + status();
            case "firmware": {
                if (sessions.isEmpty()) return "error no app connected";
                Session s = sessions.get(sessions.size() - 1);   // the latest connection
                upgrade(s, w.length > 1 ? Integer.valueOf(w[1]) : null);
                return "ok asking for firmware";
            }
            case "status": {
                advance();
                StringBuilder b = new StringBuilder("status=" + status() + " transaction=" + (charging ? transactionId : -1)
                        + " idTag=" + idTag + " energyWh=" + (int) energyWh + " firmware=" + firmware
                        + " firmwareStatus=" + firmwareStatus + " apps=" + sessions.size()
                        + " listVersion=" + listVersion + " profiles=" + profiles.keySet() + " cards=");
                for (Types.AuthorizationData d : cards.values()) {
                    b.append(token(d.getIdTag())).append(':').append(d.getIdTagInfo().getStatus()).append(',');
                }
                for (Map.Entry<String, String> e : config.entrySet()) {
                    if (!e.getValue().equals(Arrays.stream(KEYS).filter(k -> k[0].equals(e.getKey())).findFirst().get()[1])) {
                        b.append(' ').append(e.getKey()).append('=').append(e.getValue());
                    }
                }
                if (!unsaved.isEmpty()) b.append(" unsaved=").append(String.join(",", unsaved));
                return b.toString();
            }
            default:
                return "error unknown command: plug, unplug, firmware [version], status, quit";
        }
    }
}
