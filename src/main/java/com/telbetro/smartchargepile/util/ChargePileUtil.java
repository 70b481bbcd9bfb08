/*
 * Holds the currently controlled charge pile and related state in static fields. The pile is
 * chosen by serial number and resolved on each getInstance() call from WifiDirectService's
 * per-device workers, with a cached object as fallback. It also keeps the schedule profile and a
 * firmware image, which Firmware splits into 512-byte fragments and checksums with CRC-32.
 */
package com.telbetro.smartchargepile.util;

import com.telbetro.smartchargepile.module.ChargePile;
import com.telbetro.smartchargepile.module.ScheduleProfile;
import com.telbetro.smartchargepile.service.WifiDirectService;

/**
 * 充电桩对象和控制类
 */

public class ChargePileUtil {

    /**
     * 充电桩序列号
     */
    private static String INSTANCE_SN;

    /**
     * 充电桩对象
     */
    private static ChargePile INSTANCE;

    /**
     * 充电桩预约对象
     */
    private static ScheduleProfile SCHEDULEPROFILE;
    private static final int FRAG_LEN = 512;

    private static Firmware FIRMWARE;

    //region verify

    private static long[] crc32Table = new long[256];

    static {
        // Builds the table for standard table-driven reflected CRC-32, with one entry per byte
        // value.
        for (int i = 0; i < 256; ++i) {
            long crc = i;
            for (int j = 0; j < 8; ++j) {
                if ((crc & 0x0001) == 1)
                    crc = (crc >> 1) ^ 0xEDB88320L;
                else
                    crc = crc >> 1;
            }
            crc32Table[i] = crc;
        }
    }

    public static long getCrc32(byte[] data) {
        long crc = 0xFFFFFFFFL;
        for (int i = 0; i < data.length; ++i) {
            // The input byte XORed with the running CRC's low byte picks the table entry. The &
            // 0xFF also discards the sign extension of negative bytes.
            int id = (int) ((data[i] ^ crc) & 0xFF);
            crc = crc32Table[id] ^ (crc >> 8);
        }
        // The CRC starts from all ones and is inverted at the end, so an empty array returns 0.
        return crc ^ 0xFFFFFFFFL;
    }

    public static class Firmware {
        public int len;
        public int cur_frag_id;     //当前待发送的分片id
        public int version;
        public int frag_len;
        public int frag_num;
        public byte[] bin;
        public long crc;

        public Firmware(int version, byte[] bin) {
            this.version = version;
            this.bin = bin;
            this.len = bin.length;
            this.frag_len = FRAG_LEN;
            // Ceiling division: a 1000-byte image gives (1000 + 511) / 512 = 2 fragments, and an
            // empty image gives 0.
            this.frag_num = (len + frag_len - 1) / frag_len;

            crc = getCrc32(this.bin);
        }
    }

    //endregion


    /**
     * 获取充电桩对象
     */
    public static ChargePile getInstance() {
        // Under the worker map's lock, a worker registered for INSTANCE_SN replaces the cached
        // object. Otherwise the previous INSTANCE is kept, or a new empty ChargePile is made, so
        // the result is never null.
        synchronized (WifiDirectService.mBackWorkers) {
            if (WifiDirectService.mBackWorkers.get(INSTANCE_SN) != null)
                INSTANCE = WifiDirectService.mBackWorkers.get(INSTANCE_SN).getChargePile();
        }
        if (INSTANCE == null) {
            INSTANCE = new ChargePile();
        }
        return INSTANCE;
    }

    /**
     * 通过序列号获取充电桩对象
     **/
    public static ChargePile getInstance(String sn){
        // Returns a new empty ChargePile when no worker is registered for sn. Unlike
        // getInstance(), nothing is cached.
        ChargePile INSTANCE = new ChargePile();
        synchronized (sn) {
            if (WifiDirectService.mBackWorkers.get(sn) != null) {
                INSTANCE = WifiDirectService.mBackWorkers.get(sn).getChargePile();
            }
            return INSTANCE;
        }
    }

    /**
     * 设置当前控制的充电桩的序列号
     */
    public static void setCurrentInstance(String sn) {
        INSTANCE_SN = sn;
    }

    /**
     * 设置当前控制的充电桩的预约对象
     */
    public static void setCurrentScheduleProfile(ScheduleProfile profile) {
        SCHEDULEPROFILE = profile;
    }

    /**
     * 获取当前控制的充电桩的预约对象
     */
    public static ScheduleProfile getCurrentScheduleProfile() {
        return SCHEDULEPROFILE;
    }

    public static void setFirmwareFile(Firmware file) {
        FIRMWARE = file;
    }

    public static Firmware getFirmwareFile() {
        return FIRMWARE;
    }

}
