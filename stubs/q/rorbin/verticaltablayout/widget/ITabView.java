/*
 * Stand-in for q.rorbin:VerticalTabLayout (ITabView), which no registry serves.
 */
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    /** The text a tab shows. */
    class TabTitle {
        private final String content;

        private TabTitle(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        /**
         * Unlike the library's builder, this one sets no text colours or size.
         */
        public static class Builder {
            private String content = "";

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(content);
            }
        }
    }
}
