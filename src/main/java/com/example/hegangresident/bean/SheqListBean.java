/*
 * Holds a list of communities, each with a name, a region code, an image reference, a creation
 * time and an h5url string; the list and every value are stored and returned as given, without
 * copies or checks.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** A page of communities. */
public class SheqListBean {

    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String region_name;
        /**
         * A string, so leading zeros or letters in the code survive unchanged.
         */
        private String region_code;
        private String region_img;
        private String create_time;
        private String h5url;

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getRegion_code() {
            return region_code;
        }

        public void setRegion_code(String region_code) {
            this.region_code = region_code;
        }

        public String getRegion_img() {
            return region_img;
        }

        public void setRegion_img(String region_img) {
            this.region_img = region_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getH5url() {
            return h5url;
        }

        public void setH5url(String h5url) {
            this.h5url = h5url;
        }
    }
}
