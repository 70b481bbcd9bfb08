/*
 * Holds a charge point's settings as public fields. The fields are filled from one of two
 * protocol-buffer replies and carried between Android components as a Parcelable.
 * parserFormVendorDefineMessage overwrites every setting at once from a vendor data-transfer
 * reply. parserFromGetConfigurationConf changes only the fields whose keys appear in a
 * GetConfiguration reply, so several paged replies can be merged into one object.
 * genGetConfigurationReq builds the request for one such page. The Parcel constructor and
 * writeToParcel have to read and write the same fields in the same order.
 */
package com.telbetro.smartchargepile.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass;
import com.telbetro.smartchargepile.ocpp.GetConfigurationConfOuterClass;
import com.telbetro.smartchargepile.ocpp.GetConfigurationReqOuterClass;
import com.telbetro.smartchargepile.ocpp.Types;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChargeFeature extends BaseModule implements Parcelable {
    // DataPullAllConfiguration
    public float max_work_temp;
    public float max_work_voltage;
    public float max_work_current;
    public float min_work_voltage;
    public int screen_sensitivity;
    public String wifi_ap_ssid;
    public String wifi_ap_pass;
    public String wifi_sta_ssid;
    public String wifi_sta_pass;
    public boolean direct_work_mode;
    public int utc_offset;
    public boolean connect_server;
    public String chargepoint_name;
    public int max_wh_per_charge;
    public int energy_card;
    public boolean AllowOfflineTxForUnknownId;
    public boolean AuthorizationCacheEnabled;
    public boolean AuthorizeRemoteTxRequests;
    public int ClockAlignedDataInterval;
    public int ConnectionTimeOut;
    public int GetConfigurationMaxKeys;
    public int HeartbeatInterval;
    public boolean LocalAuthorizeOffline;
    public boolean LocalPreAuthorize;
    public int MaxEnergyOnInvalidId;
    /**
     * Starts as an empty ArrayList rather than null because the Parcel constructor fills the
     * existing list with readStringList instead of assigning a new one. The same holds for the
     * other four list fields.
     */
    public List<String> MeterValuesAlignedDataList = new ArrayList<>();
    public List<String> MeterValuesSampledDataList = new ArrayList<>();
    public int MeterValueSampleInterval;
    public int MinimumStatusDuration;
    public int NumberOfConnectors;
    public int ResetRetries;
    public boolean StopTransactionOnEVSideDisconnect;
    public boolean StopTransactionOnInvalidId;
    public List<String> StopTxnAlignedDataList = new ArrayList<>();
    public List<String> StopTxnSampledDataList = new ArrayList<>();
    public List<String> SupportedFeatureProfiles = new ArrayList<>();
    public int TransactionMessageAttempts;
    public int TransactionMessageRetryInterval;
    public boolean UnlockConnectorOnEVSideDisconnect;
    public boolean LocalAuthListEnabled;
    public int LocalAuthListMaxLength;
    public int SendLocalListMaxLength;
    public boolean ReserveConnectorZeroSupported;
    public int ChargeProfileMaxStackLevel;
    public int ChargingScheduleMaxPeriods;
    public boolean ConnectorSwitch3to1PhaseSupported;
    public int MaxChargingProfilesInstalled;
    /**
     * Records whether an energy card mode was actually reported, so that a real mode of 0 can be
     * told apart from the 0 that energy_card keeps when the reply has no such value.
     */
    public boolean has_energy_card;

    /**
     * Leaves numbers at 0, booleans false, strings null and lists empty until one of the parser
     * methods is called.
     */
    public ChargeFeature() {
    }

    /**
     * Copies every setting from the vendor reply, replacing whatever the object held before,
     * including values merged from earlier GetConfiguration replies. Each field takes the reply's
     * value directly with no range checks, so the object mirrors the reply exactly.
     */
    public void parserFormVendorDefineMessage(DataTransferReqOuterClass.DataPullAllConfigurationConf value) {
        max_work_temp = value.getMaxWorkTemp();
        max_work_voltage = value.getMaxWorkVoltage();
        max_work_current = value.getMaxWorkCurrent();
        min_work_voltage = value.getMinWorkVoltage();
        screen_sensitivity = value.getScreenSensitivity();
        wifi_ap_ssid = value.getWifiApSsid();
        wifi_ap_pass = value.getWifiApPass();
        wifi_sta_ssid = value.getWifiStaSsid();
        wifi_sta_pass = value.getWifiStaPass();
        direct_work_mode = value.getDirectWorkMode();
        utc_offset = value.getUtcOffset();
        connect_server = value.getConnectServer();
        chargepoint_name = value.getChargepointName();
        max_wh_per_charge = value.getMaxWhPerCharge();
        // Vendor card mode is optional in the reply. When it is absent, energy_card falls back to
        // 0 and has_energy_card on the next line becomes false, so callers should test
        // has_energy_card before trusting energy_card.
        energy_card = value.hasVendorCardMode() ? value.getVendorCardMode() : 0;
        has_energy_card = value.hasVendorCardMode();

        AllowOfflineTxForUnknownId = value.getAllowOfflineTxForUnknownId();
        AuthorizationCacheEnabled = value.getAuthorizationCacheEnabled();
        AuthorizeRemoteTxRequests = value.getAuthorizeRemoteTxRequests();
        ClockAlignedDataInterval = value.getClockAlignedDataInterval();
        ConnectionTimeOut = value.getConnectionTimeOut();
        GetConfigurationMaxKeys = value.getGetConfigurationMaxKeys();
        HeartbeatInterval = value.getHeartbeatInterval();
        LocalAuthorizeOffline = value.getLocalAuthorizeOffline();
        LocalPreAuthorize = value.getLocalPreAuthorize();
        MaxEnergyOnInvalidId = value.getMaxEnergyOnInvalidId();
        // The reply carries each measurand list as one comma-separated string, for example
        // "Voltage,Current.Import", which splits into two entries. An empty string gives a
        // one-element list holding "". The result is copied into a new ArrayList because
        // Arrays.asList returns a fixed-size view that cannot grow.
        MeterValuesAlignedDataList = new ArrayList<>(Arrays.asList(value.getMeterValuesAlignedData().split(",")));
        MeterValuesSampledDataList = new ArrayList<>(Arrays.asList(value.getMeterValuesSampledDataList().split(",")));
        MeterValueSampleInterval = value.getMeterValueSampleInterval();
        MinimumStatusDuration = value.getMinimumStatusDuration();
        NumberOfConnectors = value.getNumberOfConnectors();
        ResetRetries = value.getResetRetries();
        StopTransactionOnEVSideDisconnect = value.getStopTransactionOnEvSideDisconnect();
        StopTransactionOnInvalidId = value.getStopTransactionOnInvalidId();
        StopTxnAlignedDataList = new ArrayList<>(Arrays.asList(value.getStopTxnAlignedData().split(",")));
        StopTxnSampledDataList = new ArrayList<>(Arrays.asList(value.getStopTxnSampledData().split(",")));
        SupportedFeatureProfiles = new ArrayList<>(Arrays.asList(value.getSupportedFeatureProfiles().split(",")));
        TransactionMessageAttempts = value.getTransactionMessageAttempts();
        TransactionMessageRetryInterval = value.getTransactionMessageRetryInterval();
        UnlockConnectorOnEVSideDisconnect = value.getUnlockConnectorOnEvSideDisconnect();
        LocalAuthListEnabled = value.getLocalAuthListEnabled();
        LocalAuthListMaxLength = value.getLocalAuthListMaxLength();
        SendLocalListMaxLength = value.getSendLocalListMaxLength();
        ReserveConnectorZeroSupported = value.getReserveConnectorZeroSupported();
        ChargeProfileMaxStackLevel = value.getChargeProfileMaxStackLevel();
        ChargingScheduleMaxPeriods = value.getChargingScheduleMaxPeriods();
        ConnectorSwitch3to1PhaseSupported = value.getConnectorSwitch3To1PhaseSupported();
        MaxChargingProfilesInstalled = value.getMaxChargingProfilesInstalled();
    }

    /**
     * Walks the reply's key/value pairs and matches each key by its exact, case-sensitive name.
     * Keys with no case are skipped, and fields whose keys are absent keep their current values.
     * Because of this, the replies to each page from genGetConfigurationReq can be fed in one
     * after another to build up the full configuration. All values arrive as text and are parsed
     * here.
     */
    public void parserFromGetConfigurationConf(GetConfigurationConfOuterClass.GetConfigurationConf getConfigurationConf) {
        for (Types.KeyValue key : getConfigurationConf.getConfigurationKeyList()) {
            switch (key.getKey()) {
                case "AllowOfflineTxForUnknownId":
                    // Boolean settings arrive as integer text: "1" gives true and any other number
                    // gives false. Text that is not an integer, such as "true", makes
                    // Integer.valueOf throw NumberFormatException. That exception leaves the loop,
                    // so keys handled earlier in the same reply stay applied and later ones are
                    // not.
                    AllowOfflineTxForUnknownId = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "AuthorizationCacheEnabled":
                    AuthorizationCacheEnabled = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "AuthorizeRemoteTxRequests":
                    AuthorizeRemoteTxRequests = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "ClockAlignedDataInterval":
                    // Integer text is parsed directly, so "300" becomes 300. A value outside the
                    // int range throws in the same way as non-numeric text.
                    ClockAlignedDataInterval = Integer.valueOf(key.getValue());
                    break;
                case "ConnectionTimeOut":
                    ConnectionTimeOut = Integer.valueOf(key.getValue());
                    break;
                case "GetConfigurationMaxKeys":
                    GetConfigurationMaxKeys = Integer.valueOf(key.getValue());
                    break;
                case "HeartbeatInterval":
                    HeartbeatInterval = Integer.valueOf(key.getValue());
                    break;
                case "LocalAuthorizeOffline":
                    LocalAuthorizeOffline = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "LocalPreAuthorize":
                    LocalPreAuthorize = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "MaxEnergyOnInvalidId":
                    MaxEnergyOnInvalidId = Integer.valueOf(key.getValue());
                    break;
                case "MeterValuesAlignedData":
                    // Same comma splitting as in the vendor reply, so a setting received through
                    // either path ends up as the same list shape.
                    MeterValuesAlignedDataList = new ArrayList<>(Arrays.asList(key.getValue().split(",")));
                    break;
                case "MeterValuesSampledData":
                    MeterValuesSampledDataList = new ArrayList<>(Arrays.asList(key.getValue().split(",")));
                    break;
                case "MeterValueSampleInterval":
                    MeterValueSampleInterval = Integer.valueOf(key.getValue());
                    break;
                case "MinimumStatusDuration":
                    MinimumStatusDuration = Integer.valueOf(key.getValue());
                    break;
                case "NumberOfConnectors":
                    NumberOfConnectors = Integer.valueOf(key.getValue());
                    break;
                case "ResetRetries":
                    ResetRetries = Integer.valueOf(key.getValue());
                    break;
                case "StopTransactionOnEVSideDisconnect":
                    StopTransactionOnEVSideDisconnect = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "StopTransactionOnInvalidId":
                    StopTransactionOnInvalidId = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "StopTxnAlignedData":
                    StopTxnAlignedDataList = new ArrayList<>(Arrays.asList(key.getValue().split(",")));
                    break;
                case "StopTxnSampledData":
                    StopTxnSampledDataList = new ArrayList<>(Arrays.asList(key.getValue().split(",")));
                    break;
                case "SupportedFeatureProfiles":
                    SupportedFeatureProfiles = new ArrayList<>(Arrays.asList(key.getValue().split(",")));
                    break;
                case "TransactionMessageAttempts":
                    TransactionMessageAttempts = Integer.valueOf(key.getValue());
                    break;
                case "TransactionMessageRetryInterval":
                    TransactionMessageRetryInterval = Integer.valueOf(key.getValue());
                    break;
                case "UnlockConnectorOnEVSideDisconnect":
                    UnlockConnectorOnEVSideDisconnect = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "LocalAuthListEnabled":
                    LocalAuthListEnabled = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "LocalAuthListMaxLength":
                    LocalAuthListMaxLength = Integer.valueOf(key.getValue());
                    break;
                case "SendLocalListMaxLength":
                    SendLocalListMaxLength = Integer.valueOf(key.getValue());
                    break;
                case "ReserveConnectorZeroSupported":
                    ReserveConnectorZeroSupported = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "ChargeProfileMaxStackLevel":
                    ChargeProfileMaxStackLevel = Integer.valueOf(key.getValue());
                    break;
                case "ConnectorSwitch3to1PhaseSupported":
                    ConnectorSwitch3to1PhaseSupported = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "MaxChargingProfilesInstalled":
                    MaxChargingProfilesInstalled = Integer.valueOf(key.getValue());
                    break;
                case "VendorMaxWorkTemperature":
                    // Vendor electrical limits arrive as decimal text and are parsed with
                    // Float.valueOf, so "65.5" becomes 65.5f.
                    max_work_temp = Float.valueOf(key.getValue());
                    break;
                case "VendorMaxWorkVoltage":
                    max_work_voltage = Float.valueOf(key.getValue());
                    break;
                case "VendorMinWorkVoltage":
                    min_work_voltage = Float.valueOf(key.getValue());
                    break;
                case "VendorMaxWorkCurrent":
                    max_work_current = Float.valueOf(key.getValue());
                    break;
                case "VendorMaxWHPerCharge":
                    max_wh_per_charge = Integer.valueOf(key.getValue());
                    break;
                case "VendorEnergyCardMode":
                    // Presence of this key is what marks the mode as known, which matches the
                    // hasVendorCardMode check in the vendor-reply parser.
                    energy_card = Integer.valueOf(key.getValue());
                    has_energy_card = true;
                    break;
                case "VendorScreenSensitivity":
                    screen_sensitivity = Integer.valueOf(key.getValue());
                    break;
                case "VendorWifiAPSSID":
                    // String settings are stored as received, with no parsing or trimming.
                    wifi_ap_ssid = key.getValue();
                    break;
                case "VendorWifiAPPass":
                    wifi_ap_pass = key.getValue();
                    break;
                case "VendorWifiSTASSID":
                    wifi_sta_ssid = key.getValue();
                    break;
                case "VendorWifiSTAPass":
                    wifi_sta_pass = key.getValue();
                    break;
                case "VendorUTCOffset":
                    utc_offset = Integer.valueOf(key.getValue());
                    break;
                case "VendorDirectWorkMode":
                    // Vendor flags use the same "1" means true rule as the standard boolean keys
                    // above.
                    direct_work_mode = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "VendorConnectServer":
                    connect_server = Integer.valueOf(key.getValue()) == 1;
                    break;
                case "VendorChargePointName":
                    // Last matched key. There is no default case, so any other key, including the
                    // MaxLength keys requested by genGetConfigurationReq, falls through without
                    // changing a field.
                    chargepoint_name = key.getValue();
                    break;
            }
        }
    }


    /**
     * Builds the request for one page of configuration keys, chosen by i from 0 to 11. Pages 6 and
     * 11 name five keys and every other page names four. Any i outside 0 to 11 matches no branch
     * and returns a request with no keys. To cover every key, request pages 0 through 11 and pass
     * each reply to parserFromGetConfigurationConf, which merges them.
     */
    public GetConfigurationReqOuterClass.GetConfigurationReq genGetConfigurationReq(int i) {
        GetConfigurationReqOuterClass.GetConfigurationReq.Builder builder = GetConfigurationReqOuterClass.GetConfigurationReq.newBuilder();
        if (i == 0) {
            // The vendor keys come first, on pages 0 to 3, before the standard keys. Each name
            // must match a case label in parserFromGetConfigurationConf exactly, or its reply
            // value is ignored.
            builder.addKey("VendorMaxWorkTemperature");
            builder.addKey("VendorChargePointName");
            builder.addKey("VendorMaxWHPerCharge");
            builder.addKey("VendorMaxWorkVoltage");
        } else if (i == 1) {
            builder.addKey("VendorMinWorkVoltage");
            builder.addKey("VendorMaxWorkCurrent");
            builder.addKey("VendorScreenSensitivity");
            builder.addKey("VendorWifiAPSSID");
        } else if (i == 2) {
            builder.addKey("VendorWifiAPPass");
            builder.addKey("VendorWifiSTASSID");
            builder.addKey("VendorWifiSTAPass");
            builder.addKey("VendorDirectWorkMode");
        } else if (i == 3) {
            builder.addKey("VendorEnergyCardMode");
            builder.addKey("VendorConnectServer");
            builder.addKey("AllowOfflineTxForUnknownId");
            builder.addKey("AuthorizationCacheEnabled");
        } else if (i == 4) {
            builder.addKey("AuthorizeRemoteTxRequests");
            builder.addKey("ClockAlignedDataInterval");
            builder.addKey("ConnectionTimeOut");
            builder.addKey("GetConfigurationMaxKeys");
        } else if (i == 5) {
            builder.addKey("HeartbeatInterval");
            builder.addKey("LocalAuthorizeOffline");
            builder.addKey("LocalPreAuthorize");
            builder.addKey("MaxEnergyOnInvalidId");
        } else if (i == 6) {
            builder.addKey("MeterValuesAlignedData");
            // The MaxLength keys are requested alongside their lists, but
            // parserFromGetConfigurationConf has no case for them, so their reply values do not
            // reach any field.
            builder.addKey("MeterValuesAlignedDataMaxLength");
            builder.addKey("MeterValuesSampledData");
            builder.addKey("MeterValuesSampledDataMaxLength");

            builder.addKey("MeterValueSampleInterval");
        } else if (i == 7) {
            builder.addKey("MinimumStatusDuration");
            builder.addKey("NumberOfConnectors");
            builder.addKey("ResetRetries");
            builder.addKey("StopTransactionOnEVSideDisconnect");
        } else if (i == 8) {
            builder.addKey("StopTransactionOnInvalidId");
            builder.addKey("StopTxnAlignedData");
            builder.addKey("StopTxnAlignedDataMaxLength");
            builder.addKey("StopTxnSampledData");
        } else if (i == 9) {
            builder.addKey("StopTxnSampledDataMaxLength");
            builder.addKey("SupportedFeatureProfiles");
            builder.addKey("SupportedFeatureProfilesMaxLength");
            builder.addKey("TransactionMessageAttempts");
        } else if (i == 10) {
            builder.addKey("TransactionMessageRetryInterval");
            builder.addKey("UnlockConnectorOnEVSideDisconnect");
            builder.addKey("LocalAuthListEnabled");
            builder.addKey("LocalAuthListMaxLength");
        } else if (i == 11) {
            builder.addKey("SendLocalListMaxLength");
            builder.addKey("ReserveConnectorZeroSupported");
            builder.addKey("ChargeProfileMaxStackLevel");
            builder.addKey("ConnectorSwitch3to1PhaseSupported");
            // Fifth key on this page, so the final request holds five keys like page 6.
            builder.addKey("MaxChargingProfilesInstalled");
        }
        return builder.build();
    }

    /**
     * Rebuilds an object from a parcel. It reads fields in exactly the order writeToParcel wrote
     * them, because a parcel holds no field names. Adding, removing or reordering a field on one
     * side without the other shifts every later read onto the wrong value.
     */
    protected ChargeFeature(Parcel in) {
        max_work_temp = in.readFloat();
        max_work_voltage = in.readFloat();
        max_work_current = in.readFloat();
        min_work_voltage = in.readFloat();
        screen_sensitivity = in.readInt();
        wifi_ap_ssid = in.readString();
        wifi_ap_pass = in.readString();
        wifi_sta_ssid = in.readString();
        wifi_sta_pass = in.readString();
        // Booleans travel as ints, and any nonzero value reads back as true, matching the 1 or 0
        // written by writeToParcel.
        direct_work_mode = in.readInt() != 0;
        utc_offset = in.readInt();
        connect_server = in.readInt() != 0;
        chargepoint_name = in.readString();
        max_wh_per_charge = in.readInt();
        energy_card = in.readInt();
        AllowOfflineTxForUnknownId = in.readInt() != 0;
        AuthorizationCacheEnabled = in.readInt() != 0;
        AuthorizeRemoteTxRequests = in.readInt() != 0;
        ClockAlignedDataInterval = in.readInt();
        ConnectionTimeOut = in.readInt();
        GetConfigurationMaxKeys = in.readInt();
        HeartbeatInterval = in.readInt();
        LocalAuthorizeOffline = in.readInt() != 0;
        LocalPreAuthorize = in.readInt() != 0;
        MaxEnergyOnInvalidId = in.readInt();
        // readStringList fills the list the field already holds. It relies on the field
        // initialiser having created that list before this constructor body runs.
        in.readStringList(MeterValuesAlignedDataList);
        in.readStringList(MeterValuesSampledDataList);
        MeterValueSampleInterval = in.readInt();
        MinimumStatusDuration = in.readInt();
        NumberOfConnectors = in.readInt();
        ResetRetries = in.readInt();
        StopTransactionOnEVSideDisconnect = in.readInt() != 0;
        StopTransactionOnInvalidId = in.readInt() != 0;
        // Three string lists are read back to back here, in the same order they are written.
        in.readStringList(StopTxnAlignedDataList);
        in.readStringList(StopTxnSampledDataList);
        in.readStringList(SupportedFeatureProfiles);
        TransactionMessageAttempts = in.readInt();
        TransactionMessageRetryInterval = in.readInt();
        UnlockConnectorOnEVSideDisconnect = in.readInt() != 0;
        LocalAuthListEnabled = in.readInt() != 0;
        LocalAuthListMaxLength = in.readInt();
        SendLocalListMaxLength = in.readInt();
        ReserveConnectorZeroSupported = in.readInt() != 0;
        ChargeProfileMaxStackLevel = in.readInt();
        // Read at this exact position because writeToParcel writes it between
        // ChargeProfileMaxStackLevel and the phase-switch flag.
        ChargingScheduleMaxPeriods = in.readInt();
        ConnectorSwitch3to1PhaseSupported = in.readInt() != 0;
        MaxChargingProfilesInstalled = in.readInt();
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, so any change here needs
     * the matching change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(max_work_temp);
        dest.writeFloat(max_work_voltage);
        dest.writeFloat(max_work_current);
        dest.writeFloat(min_work_voltage);
        dest.writeInt(screen_sensitivity);
        // writeString also accepts null, which is what a string holds when the object came from
        // the no-arg constructor and no parser filled it.
        dest.writeString(wifi_ap_ssid);
        dest.writeString(wifi_ap_pass);
        dest.writeString(wifi_sta_ssid);
        dest.writeString(wifi_sta_pass);
        // Booleans are written as 1 or 0 because the constructor reads them with readInt and tests
        // for nonzero.
        dest.writeInt(direct_work_mode ? 1 : 0);
        dest.writeInt(utc_offset);
        dest.writeInt(connect_server ? 1 : 0);
        dest.writeString(chargepoint_name);
        dest.writeInt(max_wh_per_charge);
        dest.writeInt(energy_card);
        dest.writeInt(AllowOfflineTxForUnknownId ? 1 : 0);
        dest.writeInt(AuthorizationCacheEnabled ? 1 : 0);
        dest.writeInt(AuthorizeRemoteTxRequests ? 1 : 0);
        dest.writeInt(ClockAlignedDataInterval);
        dest.writeInt(ConnectionTimeOut);
        dest.writeInt(GetConfigurationMaxKeys);
        dest.writeInt(HeartbeatInterval);
        dest.writeInt(LocalAuthorizeOffline ? 1 : 0);
        dest.writeInt(LocalPreAuthorize ? 1 : 0);
        dest.writeInt(MaxEnergyOnInvalidId);
        // Writes the list's size followed by each entry, which readStringList uses on the other
        // side to fill the existing list.
        dest.writeStringList(MeterValuesAlignedDataList);
        dest.writeStringList(MeterValuesSampledDataList);
        dest.writeInt(MeterValueSampleInterval);
        dest.writeInt(MinimumStatusDuration);
        dest.writeInt(NumberOfConnectors);
        dest.writeInt(ResetRetries);
        dest.writeInt(StopTransactionOnEVSideDisconnect ? 1 : 0);
        dest.writeInt(StopTransactionOnInvalidId ? 1 : 0);
        dest.writeStringList(StopTxnAlignedDataList);
        dest.writeStringList(StopTxnSampledDataList);
        dest.writeStringList(SupportedFeatureProfiles);
        dest.writeInt(TransactionMessageAttempts);
        dest.writeInt(TransactionMessageRetryInterval);
        dest.writeInt(UnlockConnectorOnEVSideDisconnect ? 1 : 0);
        dest.writeInt(LocalAuthListEnabled ? 1 : 0);
        dest.writeInt(LocalAuthListMaxLength);
        dest.writeInt(SendLocalListMaxLength);
        dest.writeInt(ReserveConnectorZeroSupported ? 1 : 0);
        dest.writeInt(ChargeProfileMaxStackLevel);
        dest.writeInt(ChargingScheduleMaxPeriods);
        dest.writeInt(ConnectorSwitch3to1PhaseSupported ? 1 : 0);
        dest.writeInt(MaxChargingProfilesInstalled);
    }

    /**
     * Returns 0 because the parcel holds only plain values and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its name CREATOR when unparcelling a ChargeFeature, so it must
     * stay public, static and named exactly this way.
     */
    public static final Creator<ChargeFeature> CREATOR = new Creator<ChargeFeature>() {
        @Override
        public ChargeFeature createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which carries the field ordering that
            // must match writeToParcel.
            return new ChargeFeature(in);
        }

        @Override
        public ChargeFeature[] newArray(int size) {
            // Used by the platform when unparcelling arrays, and returns an array of nulls of the
            // requested length.
            return new ChargeFeature[size];
        }
    };
}
