/*
 * Holds two lists of news items: image entries, each carrying one ImgUrl string, and text entries,
 * each carrying one Title string. Both lists start null and the setters store the given references
 * without copying, so callers must check for null before iterating.
 */
package fenmetia.com.erecharge.model;

import java.util.List;

public class DataForNews {

    private List<ImageNewsBean> ImageNews;
    private List<TextNewsBean> TextNews;

    public List<ImageNewsBean> getImageNews() {
        return ImageNews;
    }

    public List<TextNewsBean> getTextNews() {
        return TextNews;
    }

    public void setImageNews(List<ImageNewsBean> ImageNews) {
        this.ImageNews = ImageNews;
    }

    public void setTextNews(List<TextNewsBean> TextNews) {
        this.TextNews = TextNews;
    }

    public static class ImageNewsBean {

        private String ImgUrl;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }

    public static class TextNewsBean {

        private String Title;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
