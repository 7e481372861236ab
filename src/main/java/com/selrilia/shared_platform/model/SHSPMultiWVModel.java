package com.selrilia.shared_platform.model;

/**
 * Parameter of the two-web-view screen (read with Gson): the top and bottom layers, which one is
 * the master, and the layout type ("F": fixed heights in dp, else weights).
 */
public class SHSPMultiWVModel {
    private MultiLayer top = new MultiLayer();
    private MultiLayer bottom = new MultiLayer();
    private String master = "";
    private String layoutType = "";

    public MultiLayer getTop() {
        return top;
    }

    public MultiLayer getBottom() {
        return bottom;
    }

    public String getMaster() {
        return master;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public static class MultiLayer {
        private String pid = "";
        private String url = "";
        private int height;
        private String param = "";
        private String post = "";

        public String getPid() {
            return pid;
        }

        public String getUrl() {
            return url;
        }

        public int getHeight() {
            return height;
        }

        public String getParam() {
            return param;
        }

        public String getPost() {
            return post;
        }
    }
}
