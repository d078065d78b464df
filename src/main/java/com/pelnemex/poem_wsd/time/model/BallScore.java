/*
 * Match data response: the Result status fields plus one BallScoreBean. That bean's schedule and
 * statistics lists reuse the same bean type.
 */
package com.pelnemex.poem_wsd.time.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BallScore extends Result implements Serializable {
    public BallScoreBean data;

    /**
     * One recursive class describes the whole response, a schedule entry and a statistics row, so
     * fields a level does not use stay null. value1 and value2 are primitives and default to 0
     * when absent, while the boxed startTime stays null.
     */
    public static class BallScoreBean implements Serializable {
        public String competitionName;
        public String id;
        public String name;
        public String roundName;
        public ArrayList<String> rounds;
        public List<BallScoreBean> schedule;
        public Long startTime;
        public List<BallScoreBean> statistics;
        public BallTeamBean team1;
        public String team1Score;
        public BallTeamBean team2;
        public String team2Score;
        public int value1;
        public int value2;
    }

    public static class BallTeamBean implements Serializable {
        public String id;
        public String logo;
        public String name;
    }
}
