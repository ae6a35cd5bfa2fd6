package com.valvolia.common.beans;

/**
 * Choices offered by a picker: each entry has an id, the text shown, and the state it reports.
 */
public class GetConfigReq {

    public static class DatasBean {
        private final String id;
        private final String name;
        private final String state;

        public DatasBean(String id, String name, String state) {
            this.id = id;
            this.name = name;
            this.state = state;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }
    }
}
