package com.telbetro.smartchargepile.ocpp;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass.OcppMessage;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The OCPP messages: the envelope, the committed generated classes and the handler table. */
public class OcppMessagesTest {

    private static OcppMessage.Builder msg() {
        return OcppMessage.newBuilder().setClientId("SN1").setMessageId(7);
    }

    private static DataTransferReqOuterClass.DataTransferReq.Builder req() {
        return DataTransferReqOuterClass.DataTransferReq.newBuilder()
                .setVendorId("smartchargepile.x-cheng.com").setMessageId("m");
    }

    private static DataTransferConfOuterClass.DataTransferConf.Builder conf() {
        return DataTransferConfOuterClass.DataTransferConf.newBuilder()
                .setStatus(DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.Accepted);
    }

    /** Every message the app builds, with values as its callers set them, survives the wire. */
    @Test
    public void builtMessagesRoundTrip() throws Exception {
        Types.IdTagInfo accepted = Types.IdTagInfo.newBuilder().setStatus(Types.AuthorizationStatus.Accepted).build();
        Types.ChargingProfile profile = Types.ChargingProfile.newBuilder().setChargingProfileId(5).setStackLevel(2)
                .setChargingProfilePurpose(Types.ChargingProfilePurposeType.TX_DEFAULT_PROFILE)
                .setChargingProfileKind(Types.ChargingProfile.ChargingProfileKindType.Recurring)
                .setRecurrencyKind(Types.ChargingProfile.RecurrencyKindType.Weekly)
                .setValidFrom(1600000000L).setValidTo(1700000000L)
                .setChargingSchedule(Types.ChargingSchedule.newBuilder().setStartSchedule(1600000000L)
                        .setChargingRateUnit(Types.ChargingRateUnitType.A)
                        .addChargingSchedulePeriod(Types.ChargingSchedulePeriod.newBuilder().setStartPeriod(3600).setLimit(16f)))
                .build();
        List<OcppMessage> table = Arrays.asList(
                msg().setRemoteStartTransactionReq(RemoteStartTransactionReqOuterClass.RemoteStartTransactionReq.newBuilder()
                        .setConnectorId(1).setIdTag("tag")).build(),
                msg().setRemoteStopTransactionReq(RemoteStopTransactionReqOuterClass.RemoteStopTransactionReq.newBuilder()
                        .setTransactionId(42)).build(),
                msg().setClearChargingProfileReq(ClearChargingProfileReqOuterClass.ClearChargingProfileReq.newBuilder()
                        .setChargingProfilePurpose(Types.ChargingProfilePurposeType.TX_DEFAULT_PROFILE).setStackLevel(3)).build(),
                msg().setSetChargingProfileReq(SetChargingProfileReqOuterClass.SetChargingProfileReq.newBuilder()
                        .setConnectorId(1).setCsChargingProfiles(profile)).build(),
                msg().setGetConfigurationReq(GetConfigurationReqOuterClass.GetConfigurationReq.newBuilder()
                        .addKey("VendorMaxWorkTemperature").addKey("HeartbeatInterval")).build(),
                msg().setDataTransferReq(req().setDataPullAllConfigurationReq(
                        DataTransferReqOuterClass.DataPullAllConfigurationReq.newBuilder())).build(),
                msg().setDataTransferReq(req().setDataPullAllChargeProfileReq(
                        DataTransferReqOuterClass.DataPullAllChargeProfileReq.newBuilder().setType(0).setFrag(2))).build(),
                msg().setDataTransferReq(req().setDataPullAllAuthorizationCacheReq(
                        DataTransferReqOuterClass.DataPullAllAuthorizationCacheReq.newBuilder().setFrag(1))).build(),
                msg().setDataTransferReq(req().setDataUpdateToflashReq(
                        DataTransferReqOuterClass.DataUpdateToflashReq.newBuilder().setType(1))).build(),
                msg().setTriggerMessageReq(TriggerMessageReqOuterClass.TriggerMessageReq.newBuilder().setConnectorId(1)
                        .setRequestedMessage(TriggerMessageReqOuterClass.TriggerMessageReq.MessageTrigger.Heartbeat)).build(),
                msg().setChangeConfigurationReq(ChangeConfigurationReqOuterClass.ChangeConfigurationReq.newBuilder()
                        .setKey("VendorConnectServer").setValue("1")).build(),
                msg().setSendLocalListReq(SendLocalListReqOuterClass.SendLocalListReq.newBuilder().setListVersion(0)
                        .setUpdateType(SendLocalListReqOuterClass.SendLocalListReq.UpdateType.Differential)
                        .addLocalAuthorizationList(Types.AuthorizationData.newBuilder().setIdTag("\n\u0002AB")
                                .setIdTagInfo(Types.IdTagInfo.newBuilder().setExpiryDate(1700000000L)
                                        .setStatus(Types.AuthorizationStatus.Blocked)))).build(),
                msg().setClearCacheReq(ClearCacheReqOuterClass.ClearCacheReq.newBuilder()).build(),
                msg().setChangeAvailabilityReq(ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.newBuilder().setConnectorId(1)
                        .setType(ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.AvailabilityType.Operative)).build(),
                msg().setAuthorizeConf(AuthorizeConfOuterClass.AuthorizeConf.newBuilder().setIdTagInfo(accepted)).build(),
                msg().setBootNotificationConf(BootNotificationConfOuterClass.BootNotificationConf.newBuilder()
                        .setCurrentTime(1600000000L).setInterval(0)
                        .setStatus(BootNotificationConfOuterClass.BootNotificationConf.RegistrationStatus.Accepted)).build(),
                msg().setDataTransferConf(conf().setDataVendorStatusConf(
                        DataTransferReqOuterClass.DataVendorStatusConf.newBuilder())).build(),
                msg().setDataTransferConf(conf().setDataFirmwareUpgradeInfoConf(DataTransferReqOuterClass.DataFirmwareUpgradeInfoConf
                        .newBuilder().setVersion(3).setCrc((int) 0xCBF43926L).setLen(1025).setFragLen(512).setFragNum(3))).build(),
                msg().setDataTransferConf(conf().setDataFirmwareUpgradeConf(DataTransferReqOuterClass.DataFirmwareUpgradeConf
                        .newBuilder().setFragId(2).setCrc(-1).setData(ByteString.copyFrom(new byte[] {1, (byte) 0xff})))).build(),
                msg().setDataTransferConf(conf().setDataContinueConf(DataTransferReqOuterClass.DataContinueConf.newBuilder())).build(),
                msg().setDataTransferConf(conf().setStatus(
                        DataTransferConfOuterClass.DataTransferConf.DataTransferStatus.UnknownMessageId)).build(),
                msg().setDiagnosticsStatusNotificationConf(
                        DiagnosticsStatusNotificationConfOuterClass.DiagnosticsStatusNotificationConf.newBuilder()).build(),
                msg().setFirmwareStatusNotificationConf(
                        FirmwareStatusNotificationConfOuterClass.FirmwareStatusNotificationConf.newBuilder()).build(),
                msg().setHeartbeatConf(HeartbeatConfOuterClass.HeartbeatConf.newBuilder().setCurrentTime(1600000000L)).build(),
                msg().setMeterValuesConf(MeterValuesConfOuterClass.MeterValuesConf.newBuilder()).build(),
                msg().setStartTransactionConf(StartTransactionConfOuterClass.StartTransactionConf.newBuilder()
                        .setIdTagInfo(accepted).setTransactionId(12345)).build(),
                msg().setStatusNotificationConf(StatusNotificationConfOuterClass.StatusNotificationConf.newBuilder()).build(),
                msg().setStopTransactionConf(StopTransactionConfOuterClass.StopTransactionConf.newBuilder()).build());
        for (OcppMessage m : table) {
            OcppMessage back = OcppMessage.parseFrom(m.toByteArray());
            assertEquals(m.getDataCase(), back.getDataCase());
            assertEquals(m.toString(), back.toString());
            assertEquals(m.getMessageId(), back.getMessageId());
        }
    }

    private static final List<Message> COMMITTED = Arrays.asList(
            ChangeAvailabilityReqOuterClass.ChangeAvailabilityReq.getDefaultInstance(),
            GetCompositeScheduleConfOuterClass.GetCompositeScheduleConf.getDefaultInstance(),
            GetCompositeScheduleReqOuterClass.GetCompositeScheduleReq.getDefaultInstance(),
            GetConfigurationConfOuterClass.GetConfigurationConf.getDefaultInstance(),
            HeartbeatConfOuterClass.HeartbeatConf.getDefaultInstance(),
            RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf.getDefaultInstance(),
            ReserveNowReqOuterClass.ReserveNowReq.getDefaultInstance(),
            SendLocalListReqOuterClass.SendLocalListReq.getDefaultInstance(),
            SetChargingProfileReqOuterClass.SetChargingProfileReq.getDefaultInstance(),
            StartTransactionConfOuterClass.StartTransactionConf.getDefaultInstance(),
            StatusNotificationReqOuterClass.StatusNotificationReq.getDefaultInstance(),
            StopTransactionConfOuterClass.StopTransactionConf.getDefaultInstance(),
            UpdateFirmwareReqOuterClass.UpdateFirmwareReq.getDefaultInstance());

    /** Sets every field (repeated ones twice) to a value other than its default. */
    private static Message fill(Message.Builder b) {
        for (FieldDescriptor f : b.getDescriptorForType().getFields()) {
            for (int i = 0; i < (f.isRepeated() ? 2 : 1); i++) {
                Object v;
                switch (f.getJavaType()) {
                    case INT: v = 7 + i; break;
                    case LONG: v = 1600000000123L + i; break;
                    case FLOAT: v = 1.5f; break;
                    case DOUBLE: v = 2.5; break;
                    case BOOLEAN: v = true; break;
                    case STRING: v = f.getName() + i; break;
                    case BYTE_STRING: v = ByteString.copyFromUtf8(f.getName()); break;
                    case ENUM: v = f.getEnumType().getValues().get(f.getEnumType().getValues().size() - 1); break;
                    default: v = fill(b.newBuilderForField(f)); break;
                }
                if (f.isRepeated()) b.addRepeatedField(f, v); else b.setField(f, v);
            }
        }
        return b.build();
    }

    /** Each committed generated class writes and reads what its own descriptor says. */
    @Test
    public void committedClassesAgreeWithTheirDescriptors() throws Exception {
        for (Message type : COMMITTED) {
            Message m = fill(type.newBuilderForType());
            Descriptor d = m.getDescriptorForType();
            DynamicMessage dyn = DynamicMessage.parseFrom(d, m.toByteArray());
            assertEquals(d.getName(), TextFormat.printer().printToString(dyn), m.toString());
            assertEquals(d.getName(), m.toString(), type.getParserForType().parseFrom(dyn.toByteArray()).toString());
            assertEquals(d.getName(), d.getFields().size(), m.getAllFields().size());
        }
    }

    /** These seven descriptors load, java_package and all. */
    @Test
    public void sevenDescriptorsLoad() {
        for (Message type : Arrays.asList(COMMITTED.get(0), COMMITTED.get(1), COMMITTED.get(3), COMMITTED.get(4),
                COMMITTED.get(7), COMMITTED.get(8), COMMITTED.get(11))) {
            assertEquals("com.telbetro.smartchargepile.ocpp",
                    type.getDescriptorForType().getFile().getOptions().getJavaPackage());
        }
    }

    /** WifiDirectService calls doMethod[dataCase number]: each handler named there serves its message. */
    @Test
    public void dataCaseNumbersMatchTheHandlerTable() throws Exception {
        String src = new String(Files.readAllBytes(Paths.get(
                "src/main/java/com/telbetro/smartchargepile/service/WifiDirectService.java")), "UTF-8");
        Matcher table = Pattern.compile("String\\[\\] doMethod = \\{([^}]*)\\}").matcher(src);
        table.find();
        Matcher name = Pattern.compile("\"(do\\w+)\"").matcher(table.group(1));
        int n = 0;
        for (; name.find(); n++) {
            if (!name.group(1).equals("doDefault")) {
                assertEquals(name.group(1).substring(2).toUpperCase(), OcppMessage.DataCase.forNumber(n).name());
            }
        }
        assertEquals(57, n);
        assertEquals(57, OcppMessage.DataCase.values().length);
        for (n = 2; n <= 56; n++) { // the rest of the 1..56 order: alphabetical, each Conf before its Req
            assertEquals(-1, Integer.signum(OcppMessage.DataCase.forNumber(n - 1).name()
                    .compareTo(OcppMessage.DataCase.forNumber(n).name())));
        }
    }
}
