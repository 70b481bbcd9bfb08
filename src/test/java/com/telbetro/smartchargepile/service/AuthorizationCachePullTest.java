package com.telbetro.smartchargepile.service;

import com.telbetro.smartchargepile.module.AuthorizationItem;
import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.ocpp.DataTransferConfOuterClass.DataTransferConf;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass.DataPullAllAuthorizationCacheConf;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass.DataTransferReq;
import com.telbetro.smartchargepile.ocpp.OcppMessageOuterClass.OcppMessage;
import com.telbetro.smartchargepile.ocpp.Types;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The worker's loop over the pile's authorization cache, a fragment at a time. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationCachePullTest {
    private final WifiDirectService service = new WifiDirectService();
    private final WifiDirectService.DeviceBackgroundWorker worker = service.new DeviceBackgroundWorker(false);
    private final List<String> updates = new ArrayList<>();

    @Subscriber(tag = "AuthorizationDataUpdate")
    public void onUpdate(String serial) {
        updates.add(serial);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        synchronized (WifiDirectService.mBackWorkers) {
            WifiDirectService.mBackWorkers.clear();
        }
    }

    private static OcppMessage conf(DataTransferConf.DataTransferStatus status, int frag, int endFrag, String... idTags) {
        DataPullAllAuthorizationCacheConf.Builder cache = DataPullAllAuthorizationCacheConf.newBuilder().setFrag(frag).setEndFrag(endFrag);
        for (String idTag : idTags) {
            cache.addList(Types.AuthorizationData.newBuilder().setIdTag(idTag)
                    .setIdTagInfo(Types.IdTagInfo.newBuilder().setStatus(Types.AuthorizationStatus.Accepted)));
        }
        return OcppMessage.newBuilder().setClientId("SCP1").setMessageId(9).setDataTransferConf(
                DataTransferConf.newBuilder().setStatus(status).setDataPullAllAuthorizationCacheConf(cache)).build();
    }

    @Test
    public void fragmentsAreAskedOnFromEachEndUntilTheLastAndOnlyTheFirstClears() {
        ChargePile pile = new ChargePile("SCP-7", "SCP1", "vendor", "100");
        pile.getAuthorizationItems().put("STALE", new AuthorizationItem());
        worker.chargePile = pile;
        synchronized (WifiDirectService.mBackWorkers) {
            WifiDirectService.mBackWorkers.put("SCP1", worker);
        }
        EventBus.getDefault().register(this);

        // a card as the app writes it (0x0a, length, token) and a bare one, both by their token
        worker.doDataTransferConf(conf(DataTransferConf.DataTransferStatus.Accepted, 0, 1, "\n\u0004AAAA", "BBBB"));
        assertEquals(Set.of("AAAA", "BBBB"), pile.getAuthorizationItems().keySet());
        DataTransferReq next = worker.ocppRequests.poll().getDataTransferReq();
        assertEquals(service.VENDOR_ID, next.getVendorId());
        assertEquals("DataPullAllAuthorizationCacheReq", next.getMessageId());
        assertEquals(2, next.getDataPullAllAuthorizationCacheReq().getFrag());
        assertTrue(updates.isEmpty());

        worker.doDataTransferConf(conf(DataTransferConf.DataTransferStatus.Rejected, 2, 2039, "CCCC"));
        assertEquals(2, pile.getAuthorizationItems().size());
        assertNull(worker.ocppRequests.poll());

        worker.doDataTransferConf(conf(DataTransferConf.DataTransferStatus.Accepted, 2, 2039, "CCCC"));
        assertEquals(Set.of("AAAA", "BBBB", "CCCC"), pile.getAuthorizationItems().keySet());
        assertNull(worker.ocppRequests.poll());
        assertEquals(Collections.singletonList("SCP1"), updates);
    }
}
