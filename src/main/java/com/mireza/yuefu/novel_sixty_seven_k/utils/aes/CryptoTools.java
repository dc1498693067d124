/*
 * Provides Triple-DES encryption and decryption of byte arrays in ECB and CBC modes with PKCS5
 * padding. Each of the four methods builds a fresh key from the same static key bytes on every
 * call. The methods work in pairs by mode: des3EncodeECB output is read back by ees3DecodeECB, and
 * des3EncodeCBC output by des3DecodeCBC. The CBC pair shares one fixed IV.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.aes;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CryptoTools {


	public final static String keyStr = "qm";
	/**
	 * Computed once at class load by Base64-decoding keyStr; DESedeKeySpec takes its key from the
	 * first 24 bytes of this array.
	 */
	private static byte[] key = Base64.decode(keyStr.getBytes(), Base64.DEFAULT);
	/**
	 * Fixed initialisation vector for the CBC methods; CBC decryption must use the same vector
	 * that was used to encrypt.
	 */
	private static byte[] keyIv = { 1, 2, 3, 4, 5, 6, 7, 8 };

	/**
	 * Exceptions from key building or the cipher are passed to the caller rather than caught.
	 */
	public static byte[] des3EncodeECB(byte[] data) throws Exception
	{
		DESedeKeySpec dks = new DESedeKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory
				.getInstance("desede");
		SecretKey securekey = keyFactory.generateSecret(dks);

		Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");

		cipher.init(Cipher.ENCRYPT_MODE, securekey);

		return cipher.doFinal(data);
	}

	public static byte[] ees3DecodeECB(byte[] data) throws Exception
	{
		DESedeKeySpec dks = new DESedeKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory
				.getInstance("desede");
		SecretKey securekey = keyFactory.generateSecret(dks);

		Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");

		cipher.init(Cipher.DECRYPT_MODE, securekey);

		return cipher.doFinal(data);
	}



	public static byte[] des3EncodeCBC(byte[] data) throws Exception
	{
		DESedeKeySpec dks = new DESedeKeySpec(key);
		SecretKeyFactory keyFactory = SecretKeyFactory
				.getInstance("desede");

		SecretKey securekey = keyFactory.generateSecret(dks);

		// PKCS5 padding rounds the output up to a whole number of 8-byte blocks, so 10 input bytes
		// give 16 output bytes; decryption strips the padding again.
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

		IvParameterSpec iv = new IvParameterSpec(keyIv);
		cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);

		return cipher.doFinal(data);
	}

	public static byte[] des3DecodeCBC(byte[] data) throws Exception
	{
		DESedeKeySpec dks = new DESedeKeySpec(key);

		SecretKeyFactory keyFactory = SecretKeyFactory
				.getInstance("desede");
		SecretKey securekey = keyFactory.generateSecret(dks);


		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");

		IvParameterSpec iv = new IvParameterSpec(keyIv);
		cipher.init(Cipher.DECRYPT_MODE, securekey, iv);

		return cipher.doFinal(data);
	}

}
