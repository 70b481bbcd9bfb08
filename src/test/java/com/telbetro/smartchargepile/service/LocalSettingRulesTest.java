/*
 * Checks that ChargeFeature ends with the same values whether it parses one
 * DataPullAllConfigurationConf or the twelve GetConfiguration batches it generates for itself. It
 * also checks that a worker pulls charging profiles one fragment at a time. The first test gives
 * every field of the whole-configuration message a value of one and answers every batch key with
 * "1". It then compares the two objects' public fields by reflection. The second test registers a
 * worker in the static mBackWorkers map and a subscriber on the default EventBus, then feeds the
 * worker three profile answers. It checks the kept profiles, the queued next request and the
 * update event.
 */
package com.telbetro.smartchargepile.service;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.telbetro.smartchargepile.module.ChargeFeature;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.ScheduleProfile;
import com.telbetro.smartchargepile.ocpp.DataTransferConfOuterClass.DataTransferConf;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass.DataPullAllChargeProfileConf;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass.DataPullAllConfigurationConf;
import com.telbetro.smartchargepile.ocpp.GetConfigurationConfOuterClass.GetConfigurationConf;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass.OcppMessage;
import com.telbetro.smartchargepile.ocpp.Types;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the local settings and schedules rest on: ChargeFeature's two ways of reading a pile's
 * configuration and the fragment loop of the charging profiles.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSettingRulesTest {

    @After
    public void tearDown() {
        // mBackWorkers is static, so the worker put there by the profile test must not reach other
        // tests.
        WifiDirectService.mBackWorkers.clear();
    }

    @Test
    public void configurationReadsTheSameWhetherPulledWholeOrKeyByKey() throws Exception {
        DataPullAllConfigurationConf.Builder all = DataPullAllConfigurationConf.newBuilder();
        // Each field gets a value of one that suits its Java type: 1f, 1, true, or "1" for every
        // other type.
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
        // Batches 0 to 11 are asked for, and each batch key is answered "1", as a pile would
        // answer GetConfiguration.
        for (int i = 0; i < 12; i++) {
            GetConfigurationConf.Builder conf = GetConfigurationConf.newBuilder();
            for (String key : asked.genGetConfigurationReq(i).getKeyList()) {
                conf.addConfigurationKey(Types.KeyValue.newBuilder().setKey(key).setValue("1"));
            }
            asked.parserFromGetConfigurationConf(conf.build());
        }
        // Batch 12 asks for no keys, which shows that the twelve batches before it are all there
        // are.
        assertEquals(0, asked.genGetConfigurationReq(12).getKeyCount());

        // A TreeSet keeps the names sorted, so the comparison below does not depend on
        // reflection's field order.
        Set<String> differ = new TreeSet<>();
        // getFields returns only public fields, so any other state of ChargeFeature is not
        // compared.
        for (Field f : ChargeFeature.class.getFields()) {
            if (!f.get(pulled).equals(f.get(asked))) {
                differ.add(f.getName());
            }
        }
        // what no batch asks for
        assertEquals(new TreeSet<>(Arrays.asList("ChargingScheduleMaxPeriods", "utc_offset")), differ);
        // The sampled-data answer "1" becomes a list with the single entry "1".
        assertEquals(Arrays.asList("1"), asked.MeterValuesSampledDataList);

        ChargeFeature noCard = new ChargeFeature();
        // Without the vendor card mode field, the feature reports no energy card and a card value
        // of 0.
        noCard.parserFormVendorDefineMessage(all.clearVendorCardMode().build());
        assertFalse(noCard.has_energy_card);
        assertEquals(0, noCard.energy_card);
    }

    private static OcppMessage profiles(DataTransferConf.DataTransferStatus status, int frag, int endFrag, int... stackLevels) {
        // Each stack level gives a profile with that level and id 100 + level; levels 0 and 1 give
        // ids 100 and 101, which are kept under the keys "0" and "1".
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
        // A profile kept from before, along with the need-update flag, lets the test show that the
        // first fragment replaces the old profiles and that only the last fragment clears the
        // flag.
        pile.updateScheduleProfile(new ScheduleProfile(6, 9, Types.ChargingProfile.ChargingProfileKindType.Absolute));
        pile.setProfileNeedUpdate(true);
        List<String> updates = new ArrayList<>();
        // The anonymous subscriber records the serial that each ChargeProfileUpdate event carries.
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
            // Only the keys 0 and 1 remain, so the profile stored above is gone.
            assertEquals(new TreeSet<>(Arrays.asList("0", "1")), new TreeSet<>(pile.getScheduleProfiles().keySet()));
            OcppMessage next = worker.ocppRequests.poll();
            assertEquals("DataPullAllChargeProfileReq", next.getDataTransferReq().getMessageId());
            assertEquals(service.VENDOR_ID, next.getDataTransferReq().getVendorId());
            // The answer's end fragment is 1, so the next request starts at fragment 2.
            assertEquals(2, next.getDataTransferReq().getDataPullAllChargeProfileReq().getFrag());
            assertTrue(updates.isEmpty());

            // a refused answer ends nothing and asks nothing
            worker.doDataTransferConf(profiles(DataTransferConf.DataTransferStatus.Rejected, 2, 7, 2));
            assertNull(worker.ocppRequests.poll());
            assertEquals(2, pile.getScheduleProfiles().size());

            // the last fragment (its end at 7) adds to them and tells the screens
            worker.doDataTransferConf(profiles(DataTransferConf.DataTransferStatus.Accepted, 2, 7, 2));
            // The two kept profiles plus level 2 make three.
            assertEquals(3, pile.getScheduleProfiles().size());
            assertNull(worker.ocppRequests.poll());
            assertFalse(pile.isProfileNeedUpdate());
            assertEquals(Arrays.asList("SN1"), updates);
        } finally {
            // Unregistering in finally keeps the default bus from holding this subscriber after a
            // failed assertion.
            EventBus.getDefault().unregister(screen);
        }
    }
}
