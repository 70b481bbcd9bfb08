package alnolin.lib.onecode.image;

/**
 * 一张图片: its local path and, once uploaded, its url.
 */
public class Image {
    /**
     * Local file path; url stays null until set after an upload.
     */
    public String path;
    public String url;
}
