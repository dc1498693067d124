package com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read;

import android.content.Context;
import android.os.Environment;

import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

/**
 * Where chapter texts live (one file per chapter: Constant.PATH_TXT/{bookId}/{chapter}.txt) and
 * the file work around them.
 */
public class FileUtils {

    private static final String SUFFIX = ".txt";

    /**
     * @return the app's own storage folder: its external files folder when storage is mounted,
     * else its internal files folder
     */
    public static String createRootPath(Context context) {
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = context.getExternalFilesDir(null);
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath();
    }

    public static String getChapterPath(String bookId, int chapter) {
        return Constant.PATH_TXT + bookId + File.separator + chapter + SUFFIX;
    }

    /**
     * @return the chapter's file, created empty (with its folder) when it does not exist yet
     */
    public static File getChapterFile(String bookId, int chapter) {
        File file = new File(getChapterPath(bookId, chapter));
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * @return the first of GB2312, ISO-8859-1, UTF-8 and GBK that encodes the text and decodes it
     * back unchanged, "" when none does
     */
    public static String getEncoding(String str) {
        String[] encodings = {"GB2312", "ISO-8859-1", "UTF-8", "GBK"};
        for (String encoding : encodings) {
            if (Charset.isSupported(encoding)) {
                Charset charset = Charset.forName(encoding);
                if (str.equals(new String(str.getBytes(charset), charset))) {
                    return encoding;
                }
            }
        }
        return "";
    }

    /**
     * Writes the text over the file in the given charset.
     */
    public static void writeFile(String filePath, String content, String charset) {
        write(filePath, content, Charset.forName(charset), false);
    }

    /**
     * Writes the text in UTF-8, after what the file holds or over it.
     */
    public static void writeFile(String filePath, String content, boolean append) {
        write(filePath, content, Charset.forName("UTF-8"), append);
    }

    private static void write(String filePath, String content, Charset charset, boolean append) {
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, append), charset);
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
            if (!append) {
                file.delete();
            }
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies a file, making the target's folder when needed.
     */
    public static void fileChannelCopy(File source, File target) {
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            FileChannel inChannel = in.getChannel();
            long size = inChannel.size();
            long position = 0;
            while (position < size) {
                position += inChannel.transferTo(position, size - position, out.getChannel());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @return a size for people, e.g. "512B", "1.5KB", "2.25MB"
     */
    public static String formatFileSizeToString(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return size + units[0];
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
