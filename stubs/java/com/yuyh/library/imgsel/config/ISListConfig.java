// Stand-in for ImageSelector (yuyh, not served here): only the members this app calls.
package com.yuyh.library.imgsel.config;

/** How many images may be picked and the title (the system's picker has no other options). */
public class ISListConfig {
    public boolean multiSelect;
    public String title;
    public int maxNum;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean value) {
            config.multiSelect = value;
            return this;
        }

        public Builder rememberSelected(boolean value) {
            return this;
        }

        public Builder btnBgColor(int value) {
            return this;
        }

        public Builder btnTextColor(int value) {
            return this;
        }

        public Builder statusBarColor(int value) {
            return this;
        }

        public Builder backResId(int value) {
            return this;
        }

        public Builder title(String value) {
            config.title = value;
            return this;
        }

        public Builder titleColor(int value) {
            return this;
        }

        public Builder titleBgColor(int value) {
            return this;
        }

        /**
         * Ignored here, as are the other setters that store nothing; ImageSelector would crop the
         * picked image and offer a camera entry.
         */
        public Builder needCrop(boolean value) {
            return this;
        }

        public Builder needCamera(boolean value) {
            return this;
        }

        public Builder maxNum(int value) {
            config.maxNum = value;
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
