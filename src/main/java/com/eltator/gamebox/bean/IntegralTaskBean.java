package com.eltator.gamebox.bean;

import java.util.List;

/**
 * Holds a BaseData response whose payload is a tree of nested types. Data carries an Info with a
 * single scores value and a MissionsList. The MissionsList holds one Sign record and a list of
 * Missions, and Sign holds a list of Sign_log entries. The outer code and message come from
 * BaseData, so the bean can flow through GetDataObserver or RxGetdataSubscriber. Every nested type
 * is a plain holder of private fields with getters and setters and no logic. Field names keep
 * snake_case spelling, so a mapper matching by field name expects keys spelled the same way.
 */
public class IntegralTaskBean extends BaseData {

    /**
     * Null until a setter or mapper fills it, so walking getData().getList().getMissions() needs a
     * null check at each step.
     */
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }

    /**
     * Like every nested type here, this is an inner (non-static) class. Building one directly in
     * Java therefore needs an enclosing IntegralTaskBean instance, as in bean.new Missions().
     */
    public class Missions {
        private String name;
        private int score;
        private String desc;
        private String img;
        private int status;
        private int mission_value;
        private int need_reply;
        private int reply;
        private int jump_type;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore() {
            return this.score;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return this.desc;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return this.img;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return this.status;
        }

        public void setMission_value(int mission_value) {
            this.mission_value = mission_value;
        }

        public int getMission_value() {
            return this.mission_value;
        }

        public int getNeed_reply() {
            return need_reply;
        }

        public void setNeed_reply(int need_reply) {
            this.need_reply = need_reply;
        }

        public int getReply() {
            return reply;
        }

        public void setReply(int reply) {
            this.reply = reply;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }
    }

    public class Sign {
        private int today_sign;
        private int continue_days;
        /**
         * May be null when absent; nothing here sorts or filters the entries, so they keep the
         * order they were given in.
         */
        private List<Sign_log> sign_log;
        private int got_score;

        public void setToday_sign(int today_sign) {
            this.today_sign = today_sign;
        }

        public int getToday_sign() {
            return this.today_sign;
        }

        public void setContinue_days(int continue_days) {
            this.continue_days = continue_days;
        }

        public int getContinue_days() {
            return this.continue_days;
        }

        public void setSign_log(List<Sign_log> sign_log) {
            this.sign_log = sign_log;
        }

        public List<Sign_log> getSign_log() {
            return this.sign_log;
        }

        public void setGot_score(int got_score) {
            this.got_score = got_score;
        }

        public int getGot_score() {
            return this.got_score;
        }
    }

    /**
     * Each entry carries day, score and is_sign as plain ints, and nothing here checks their
     * ranges.
     */
    public class Sign_log {
        private int day;
        private int score;
        private int is_sign;

        public void setDay(int day) {
            this.day = day;
        }

        public int getDay() {
            return this.day;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore() {
            return this.score;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public int getIs_sign() {
            return this.is_sign;
        }
    }

    /**
     * Wraps a single int, scores, with no other state.
     */
    public class Info {
        private int scores;

        public void setScores(int scores) {
            this.scores = scores;
        }

        public int getScores() {
            return this.scores;
        }
    }

    /**
     * Named as a list and stored in Data's list field, yet it holds one Sign alongside the
     * missions list rather than being a list itself.
     */
    public class MissionsList {
        private Sign sign;
        private List<Missions> missions;

        public void setSign(Sign sign) {
            this.sign = sign;
        }

        public Sign getSign() {
            return this.sign;
        }

        public void setMissions(List<Missions> missions) {
            this.missions = missions;
        }

        public List<Missions> getMissions() {
            return this.missions;
        }
    }

    /**
     * Root of the payload; getInfo and getList each return null until their setter or a mapper
     * fills them.
     */
    public class Data {
        private Info info;
        private MissionsList list;

        public void setInfo(Info info) {
            this.info = info;
        }

        public Info getInfo() {
            return this.info;
        }

        public void setList(MissionsList list) {
            this.list = list;
        }

        public MissionsList getList() {
            return this.list;
        }
    }

}
