package com.video.superpower.classlib;

/**
 * One entry of MyVideoActivity2's list. Of its seven strings only the file's path, the first, is
 * read.
 */
public class InforBorder {
    public String source_link;

    public InforBorder(String source_link, String link2, String info3, String info4, String info5,
                       String info6, String info7) {
        this.source_link = source_link;
    }
}
