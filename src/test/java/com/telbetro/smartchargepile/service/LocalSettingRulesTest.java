package com.telbetro.smartchargepile.service;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.sun.net.httpserver.HttpServer;
import com.telbetro.smartchargepile.R;
import com.telbetro.smartchargepile.activity.DeviceSettingSActivity;
import com.telbetro.smartchargepile.module.ChargeFeature;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.ScheduleProfile;
import com.telbetro.smartchargepile.ocpp.DataTransferConfOuterClass.DataTransferConf;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass.DataPullAllChargeProfileConf;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass.DataPullAllConfigurationConf;
import com.telbetro.smartchargepile.ocpp.GetConfigurationConfOuterClass.GetConfigurationConf;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass.OcppMessage;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.view.SettingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the local settings and schedules rest on: ChargeFeature's two ways of reading a pile's
 * configuration, the fragment loop of the charging profiles, and the "changed" test of a list
 * setting on the server's settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSettingRulesTest {

    @After
    public void tearDown() {
        WifiDirectService.mBackWorkers.clear();
    }

    @Test
    public void configurationReadsTheSameWhetherPulledWholeOrKeyByKey() throws Exception {
        DataPullAllConfigurationConf.Builder all = DataPullAllConfigurationConf.newBuilder();
        for (FieldDescriptor f : all.getDescriptorForType().getFields()) {
            switch (f.getJavaType()) {
                case FLOAT: all.setField(f, 1f); break;
                case INT: all.setField(f, 1); break;
                case BOOLEAN: all.setField(f, true); break;
                default: all.setField(f, "1");
            }
        }
        ChargeFeature pulled = new ChargeFeature();
        pulled.parserFormVendorDefineMessage(all.build());

        // GetConfiguration's twelve batches, every key answered "1"
        ChargeFeature asked = new ChargeFeature();
        for (int i = 0; i < 12; i++) {
            GetConfigurationConf.Builder conf = GetConfigurationConf.newBuilder();
            for (String key : asked.genGetConfigurationReq(i).getKeyList()) {
                conf.addConfigurationKey(Types.KeyValue.newBuilder().setKey(key).setValue("1"));
            }
            asked.parserFromGetConfigurationConf(conf.build());
        }
        assertEquals(0, asked.genGetConfigurationReq(12).getKeyCount());

        Set<String> differ = new TreeSet<>();
        for (Field f : ChargeFeature.class.getFields()) {
            if (!f.get(pulled).equals(f.get(asked))) {
                differ.add(f.getName());
            }
        }
        // what no batch asks for, and the card mode's presence, which only the whole pull tells
        assertEquals(new TreeSet<>(Arrays.asList("ChargingScheduleMaxPeriods", "has_energy_card", "utc_offset")), differ);
        assertEquals(Arrays.asList("1"), asked.MeterValuesSampledDataList);

        ChargeFeature noCard = new ChargeFeature();
        noCard.parserFormVendorDefineMessage(all.clearVendorCardMode().build());
        assertFalse(noCard.has_energy_card);
        assertEquals(0, noCard.energy_card);
    }

    private static OcppMessage profiles(DataTransferConf.DataTransferStatus status, int frag, int endFrag, int... stackLevels) {
        DataPullAllChargeProfileConf.Builder conf = DataPullAllChargeProfileConf.newBuilder().setFrag(frag).setEndFrag(endFrag);
        for (int level : stackLevels) {
            conf.addProfile(Types.ChargingProfile.newBuilder().setChargingProfileId(100 + level).setStackLevel(level));
        }
        return OcppMessage.newBuilder().setClientId("SN1").setDataTransferConf(
                DataTransferConf.newBuilder().setStatus(status).setDataPullAllChargeProfileConf(conf)).build();
    }

    @Test
    public void profilesArePulledFragmentByFragmentUntilTheLast() {
        WifiDirectService service = new WifiDirectService();
        WifiDirectService.DeviceBackgroundWorker worker = service.new DeviceBackgroundWorker(false);
        ChargePile pile = new ChargePile("M@32A", "SN1", "V", "1");
        worker.chargePile = pile;
        WifiDirectService.mBackWorkers.put("SN1", worker);
        pile.updateScheduleProfile(new ScheduleProfile(6, 9, Types.ChargingProfile.ChargingProfileKindType.Absolute));
        pile.setProfileNeedUpdate(true);
        List<String> updates = new ArrayList<>();
        Object screen = new Object() {
            @Subscriber(tag = "ChargeProfileUpdate")
            void onUpdate(String serial) {
                updates.add(serial);
            }
        };
        EventBus.getDefault().register(screen);
        try {
            // the first fragment replaces what was kept; the next is asked for from its end on
            worker.doDataTransferConf(profiles(DataTransferConf.DataTransferStatus.Accepted, 0, 1, 0, 1));
            assertEquals(new TreeSet<>(Arrays.asList("0", "1")), new TreeSet<>(pile.getScheduleProfiles().keySet()));
            OcppMessage next = worker.ocppRequests.poll();
            assertEquals("DataPullAllChargeProfileReq", next.getDataTransferReq().getMessageId());
            assertEquals(service.VENDOR_ID, next.getDataTransferReq().getVendorId());
            assertEquals(2, next.getDataTransferReq().getDataPullAllChargeProfileReq().getFrag());
            assertTrue(updates.isEmpty());

            // a refused answer ends nothing and asks nothing
            worker.doDataTransferConf(profiles(DataTransferConf.DataTransferStatus.Rejected, 2, 7, 2));
            assertNull(worker.ocppRequests.poll());
            assertEquals(2, pile.getScheduleProfiles().size());

            // the last fragment (its end at 7) adds to them and tells the screens
            worker.doDataTransferConf(profiles(DataTransferConf.DataTransferStatus.Accepted, 2, 7, 2));
            assertEquals(3, pile.getScheduleProfiles().size());
            assertNull(worker.ocppRequests.poll());
            assertFalse(pile.isProfileNeedUpdate());
            assertEquals(Arrays.asList("SN1"), updates);
        } finally {
            EventBus.getDefault().unregister(screen);
        }
    }

    /**
     * SLIPS 7 on the server's screen: a list setting's change reaches the cloud call (a recorder on
     * the cloud API's address stands for the cloud here).
     */
    @Test
    public void serverScreenSendsAListSettingsChange() throws Exception {
        List<String> sent = new CopyOnWriteArrayList<>();
        HttpServer cloud = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        cloud.createContext("/", exchange -> {
            String api = exchange.getRequestURI().getPath();
            sent.add(api + "?" + URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8), "UTF-8"));
            String data = Base64.encodeToString(DataTransferConf.newBuilder().setDataPullAllConfigurationConf(
                    DataPullAllConfigurationConf.newBuilder().setMeterValuesSampledDataList("Voltage")).build().toByteArray(), Base64.NO_WRAP);
            byte[] answer = ("{\"code\":0,\"bizData\":" + (api.endsWith("pullALLConfig") ? "{\"data\":\"" + data + "\"}" : "true") + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        cloud.start();
        try {
            Activity settings = Robolectric.buildActivity(DeviceSettingSActivity.class).setup().get();
            SettingView sampled = settings.findViewById(R.id.device_setting_metervaluessampleddata);
            for (long waited = 0; !"Voltage".equals(sampled.getContentTxt()); waited += 20) {
                assertTrue("no configuration shown", waited < 10000);
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            sampled.performClick();
            RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.alert_content);
            options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            options.layout(0, 0, 1080, options.getMeasuredHeight());
            for (int i = 0; i < options.getChildCount(); i++) {
                if (((TextView) options.getChildAt(i)).getText().toString().equals("Temperature")) {
                    options.getChildAt(i).performClick();
                }
            }
            for (long waited = 0; sent.size() < 2; waited += 20) {
                assertTrue("nothing sent", waited < 10000);
                Thread.sleep(20);
            }
            assertTrue(sent.get(1), sent.get(1).startsWith("/setChangeConfiguration?"));
            assertTrue(sent.get(1), sent.get(1).contains("key=MeterValuesSampledData&value=Voltage,Temperature"));
        } finally {
            cloud.stop(0);
        }
    }
}
