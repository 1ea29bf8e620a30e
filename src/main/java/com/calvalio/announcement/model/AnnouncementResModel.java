/*
 * Plain serialisable holder of the announcement answer, nested as request_id plus data.notices;
 * each notice has an id, a title and HTML content.
 */
package com.calvalio.announcement.model;

import java.io.Serializable;
import java.util.List;

/**
 * The announcement server's answer: its request id and the notices to show.
 */
public class AnnouncementResModel implements Serializable {
    public String request_id;
    public AnnouncementData data;

    public static class AnnouncementData implements Serializable {
        /**
         * The order of this list is the page order in AnnouncementPagerAdapter.
         */
        public List<AnnouncementDetailData> notices;
    }

    public static class AnnouncementDetailData implements Serializable {
        public String notice_id;
        public String title;
        public String content;
    }
}
