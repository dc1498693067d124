package com.mireza.yuefu.novel_sixty_seven_k.utils.read_book;

/**
 * Text clean-up of downloaded chapters.
 */
public class StringUtils {

    private static final String INDENT = "\u3000\u3000";

    /**
     * Lays a chapter out as paragraphs: one per non-blank line, each trimmed of ordinary and
     * full-width spaces and indented by two full-width spaces, e.g. " a \r\n\r\n  b" gives
     * "\u3000\u3000a\n\u3000\u3000b".
     */
    public static String formatContent(String content) {
        if (content == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String line : content.replace("\r\n", "\n").replace('\r', '\n').split("\n")) {
            String paragraph = line.replaceAll("^[\\s\u3000\u00a0]+|[\\s\u3000\u00a0]+$", "");
            if (paragraph.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(INDENT).append(paragraph);
        }
        return builder.toString();
    }
}
