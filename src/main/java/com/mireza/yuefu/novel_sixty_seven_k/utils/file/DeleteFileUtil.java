package com.mireza.yuefu.novel_sixty_seven_k.utils.file;

import java.io.File;

/**
 * Deletes files and folders by path.
 */
public class DeleteFileUtil {

    /**
     * Deletes a file, or a folder with all it holds.
     *
     * @return true when the path no longer exists
     */
    public static boolean delete(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        return deleteDirectory(path);
    }

    /**
     * Deletes a folder with all it holds.
     *
     * @return true when the folder no longer exists
     */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return true;
        }
        deleteChild(path);
        return dir.delete();
    }

    /**
     * Deletes all that a folder holds and keeps the folder.
     */
    public static void deleteChild(String path) {
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDirectory(child.getPath());
            } else {
                child.delete();
            }
        }
    }
}
