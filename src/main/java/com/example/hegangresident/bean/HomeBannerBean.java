/*
 * Wraps a list of banner items, each holding an image link, a title and a page link as strings.
 */
package com.example.hegangresident.bean;

import java.util.List;

/** Items of the home banner carousel. */
public class HomeBannerBean {

    /**
     * Null until set; the getter returns the same list, so a caller editing it edits the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * news_img and h5url are stored as given, with no format check.
         */
        private String news_img;
        private String news_title;
        private String h5url;

        public String getNews_img() {
            return news_img;
        }

        public void setNews_img(String news_img) {
            this.news_img = news_img;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getH5url() {
            return h5url;
        }

        public void setH5url(String h5url) {
            this.h5url = h5url;
        }
    }
}
