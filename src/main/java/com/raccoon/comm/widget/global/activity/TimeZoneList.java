/*
 * Holds the result of a time zone search: a list of Zone entries, each pairing an id with the
 * label shown for it.
 */
package com.raccoon.comm.widget.global.activity;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneList {

    public static class Zone {
        public String id, label;

        public Zone(String id, String label) {
            this.id = id;
            this.label = label;
        }
    }

    public List<Zone> zones = new ArrayList<>();
}
