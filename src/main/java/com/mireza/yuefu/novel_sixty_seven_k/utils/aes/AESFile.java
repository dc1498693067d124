/*
 * Reads a whole file into memory, passes the bytes through AESUtils with the shared static seed,
 * and writes the result out. encodeFile writes back over the same file, while decodeFile reads one
 * file and writes a second. Only encodeFile uses the static start flag.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.aes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class AESFile {
    static String seed = "qm";
    /**
     * Set when encodeFile starts its work and cleared in its finally block, so it is false again
     * whether the encoding succeeds or throws.
     */
    static boolean encodeFileStart = false;
    static boolean encodeStrStart = false;

    /**
     * 音频文件加密（原地覆盖写回）
     * @param file
     */
    public static synchronized void encodeFile(File file) {
        try {
            if(!encodeFileStart) {
                encodeFileStart = true;
                FileInputStream fis = new FileInputStream(file);
                // The buffer is sized from file.length(), so the whole file is held in memory at
                // once.
                byte[] mp3 = new byte[(int) file.length()];
                fis.read(mp3);
                fis.close();
                byte[] encrypt = AESUtils.encryptVoice(seed, mp3);
                // The same file is reopened for writing only after the encrypted bytes are ready,
                // so the original contents are replaced in one pass.
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(encrypt);
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            encodeFileStart = false;
        }
    }

    /**
     * 文件解密
     * @param endfile 加密文件
     * @param defile 解密后写入的文件
     */
    public static void decodeFile(File endfile, File defile) {
        // Unlike encodeFile, this method is not synchronized and leaves endfile unchanged;
        // exceptions are printed and swallowed, so the caller gets no return value either way.
        try {
            FileInputStream fis = new FileInputStream(endfile);
            byte[] mp3 = new byte[(int) endfile.length()];
            fis.read(mp3);
            fis.close();
            byte[] dencrypt = AESUtils.decryptVoice(seed, mp3);
            FileOutputStream fos = new FileOutputStream(defile);
            fos.write(dencrypt);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
