/*
 * Decrypts and encrypts text with DES in CBC mode with PKCS5 padding, using the key's first eight
 * characters as both key material and IV. encrypt outputs the ciphertext as uppercase hex and
 * decrypt parses that hex back, so the two round-trip for the same key.
 */
package com.hj.nce1.core;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesCipher {
	public static String decrypt(String data, String key) {
		// Stays empty if any step throws, such as bad hex or wrong padding.
		String outString = "";
		try {
			// Each two hex digits make one byte, e.g. "3F0A" gives 0x3F and 0x0A; an odd trailing
			// digit is dropped.
			byte[] bytesrc = new byte[data.length() / 2];
			for (int i = 0; i < bytesrc.length; i++) {
				int size = i * 2;
				bytesrc[i] = (byte) Integer.parseInt(
						data.substring(size, size + 2), 16);
			}
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			// A key shorter than eight characters makes substring throw, so the call returns an
			// empty string; getBytes uses the platform default charset.
			DESKeySpec desKeySpec = new DESKeySpec(key.substring(0, 8)
					.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(desKeySpec);
			IvParameterSpec iv = new IvParameterSpec(key.substring(0, 8)
					.getBytes());
			cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
			byte[] retByte = cipher.doFinal(bytesrc);
			outString = new String(retByte, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return outString;
	}

	public static String encrypt(String info, String key) {
		String outString = "";
		try {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec desKeySpec = new DESKeySpec(key.substring(0, 8)
					.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(desKeySpec);
			IvParameterSpec iv = new IvParameterSpec(key.substring(0, 8)
					.getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);
			StringBuilder sb = new StringBuilder();
			byte[] retByte = cipher.doFinal(info.getBytes("UTF-8"));
			for (byte aRetByte : retByte) {
				sb.append(String.format("%02X", aRetByte));
			}
			outString = sb.toString().toUpperCase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return outString;
	}
}
