/*
 * Holds an article search result in public fields: data lists Article objects, and each wraps an
 * Attributes object whose fields are all strings, including body, title, slug, language and
 * timestamps. It has no methods or checks.
 */
package mira.fertilitytracker.android_us.reciverbean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索文章结果
 */
public class SearchArticlesBean implements Serializable {
    public List<Article> data;

    /**
     * Reaching a title takes data.get(i).attributes.title, and any level of that chain may be
     * null.
     */
    public static final class Article implements Serializable {
        public Attributes attributes;
    }

    public static final class Attributes implements Serializable {
        public String createdAt;
        public String hash;
        public String article;
        public String title;
        public String slug;
        public String updatedAt;
        public String lang;
        public String modifiedAt;
        public String publishedAt;
    }
}
