/*
 * Process-wide static holder for the current ChargePileS and its selected ConnectorS and Schedule,
 * shared by any caller.
 */
package com.telbetro.smartchargepile.util;

import com.telbetro.smartchargepile.module.ChargePileS;
import com.telbetro.smartchargepile.module.ConnectorS;
import com.telbetro.smartchargepile.module.Schedule;

/**
 * ChargePileS对象和控制类
 */

public class ChargePileSUtil {

    private static ChargePileS chargePile;
    private static ConnectorS connector;
    private static Schedule schedule;

    /**
     * Lazily creates an empty ChargePileS, so this never returns null. After clear(), the next
     * call builds a fresh one.
     */
    public static ChargePileS getInstance() {
        if (chargePile == null) {
            chargePile = new ChargePileS();
        }
        return chargePile;
    }

    public static void setInstance(ChargePileS chargePile) {
        ChargePileSUtil.chargePile = chargePile;
    }

    public static void setConnector(ConnectorS connector) {
        ChargePileSUtil.connector = connector;
    }

    /**
     * Returns null until setConnector is called, and again after clear().
     */
    public static ConnectorS getConnector() {
        return connector;
    }

    public static void setSchedule(Schedule schedule) {
        ChargePileSUtil.schedule = schedule;
    }

    public static Schedule getSchedule() {
        return schedule;
    }

    public static void clear() {
        setSchedule(null);
        setConnector(null);
        setInstance(null);
    }


}
