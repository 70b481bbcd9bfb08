/*
 * Builds ChargePile objects directly and checks the rules the rest of the app depends on. A pile's
 * identity rests only on its serial, both bare and wrapped in ChargePileBase, and genMessageID
 * gives a new id on each call. Connectors are looked up by id, and availability follows the
 * status. The second test shows that continue data is ignored until the four chart lines are made,
 * and that once they exist each line takes its samples with the voltage line capped at
 * MAX_VOLTAGE_POINTS.
 */
package com.telbetro.smartchargepile.module;

import com.github.mikephil.charting.data.LineDataSet;
import com.telbetro.smartchargepile.App;
import com.telbetro.smartchargepile.ocpp.DataTransferReqOuterClass;
import com.telbetro.smartchargepile.ocpp.Types;
import com.telbetro.smartchargepile.util.ChartUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The local pile's identity, state and chart lines, as the service and Home use them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargePileTest {

    @Test
    public void pilesAreTheSameBySerialAndKeepTheirState() {
        // Equal to the next pile though model and firmware differ: only the shared serial, the
        // second argument, counts.
        ChargePile pile = new ChargePile("M1", "SN1", "V", "1.0");
        ChargePile again = new ChargePile("M2", "SN1", "V", "2.0");
        assertEquals(pile, again);
        assertNotEquals(pile, new ChargePile("M1", "SN2", "V", "1.0"));
        // indexOf compares with equals, so a wrapper around one instance is found by a wrapper
        // around the other.
        assertEquals(0, Arrays.asList(new ChargePileBase(pile)).indexOf(new ChargePileBase(again)));
        assertNotEquals(ChargePile.genMessageID(), ChargePile.genMessageID());

        pile.setConnectors(Arrays.asList(new Connector(0), new Connector(1)));
        assertEquals(Integer.valueOf(1), pile.getConnector(1).getId());
        // getConnector matches by id; with no connector 2 it returns null rather than throwing.
        assertNull(pile.getConnector(2));

        // A new pile is not available; Charging, stored as 2, counts as available and Unavailable
        // does not.
        assertFalse(pile.isAvailable());
        pile.setStatus(Types.ChargePointStatus.Charging);
        assertEquals(2, pile.getStatus());
        assertTrue(pile.isAvailable());
        pile.setStatus(Types.ChargePointStatus.Unavailable);
        assertFalse(pile.isAvailable());
    }

    @Test
    public void continueDataFillsTheChartLinesUpToTheirLimit() {
        ChargePile pile = new ChargePile();
        // before the lines are made the samples are dropped
        pile.updateContinueData(DataTransferReqOuterClass.DataContinueReq.newBuilder().addVoltage(1).build());
        pile.initVoltageLine(App.getInstance());
        pile.initCurrentLine(App.getInstance());
        pile.initTemperatureLine(App.getInstance());
        pile.initCpSignalLine(App.getInstance());

        DataTransferReqOuterClass.DataContinueReq.Builder req = DataTransferReqOuterClass.DataContinueReq.newBuilder()
                .addCurrent(16).addTemperature(30).addCpSignal(12).addCpSignal(-12);
        // Adds MAX_VOLTAGE_POINTS + 5 voltages, 0 up to MAX + 4; only the newest MAX are kept, so
        // the first kept value is 5.
        for (int i = 0; i < ChartUtil.MAX_VOLTAGE_POINTS + 5; i++) {
            req.addVoltage(i);
        }
        pile.updateContinueData(req.build());

        LineDataSet voltage = pile.getVoltageLine().getDataSetByIndex(0);
        assertEquals(ChartUtil.MAX_VOLTAGE_POINTS, voltage.getEntryCount());
        assertEquals(5f, voltage.getEntryForIndex(0).getY(), 0);
        // Kept points have consecutive x values one apart.
        assertEquals(voltage.getEntryForIndex(0).getX() + 1, voltage.getEntryForIndex(1).getX(), 0);
        assertEquals(16f, pile.getCurrentLine().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        // The one temperature sample gives exactly one entry.
        assertEquals(1, pile.getTempLine().getDataSetByIndex(0).getEntryCount());
        // The two CP samples, 12 and -12, are kept in order, so index 1 holds -12.
        assertEquals(-12f, pile.getCpSignalLine().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0);
    }
}
