/*
 * Encrypts and decrypts with DES in ECB mode with PKCS5 padding, carrying the ciphertext as text
 * through ByteCodec. Each call builds its own key spec and cipher from the key string's
 * default-charset bytes. Both methods catch every exception and return an empty string.
 */
package com.alrovia.lettuce.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.base.library.util.ByteCodec;

public class DesCipher {

	public static String encrypt(String content, String key) {

		byte[] bContent;
		String code = "";
		try {
			// DES reads only the first eight key bytes. A shorter key makes init throw, which ends
			// in the empty-string return.
			SecretKeySpec mDesSpec = new SecretKeySpec(key.getBytes(), "DES");
			Cipher mEncryCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			mEncryCipher.init(Cipher.ENCRYPT_MODE, mDesSpec);
			bContent = mEncryCipher.doFinal(content.getBytes());
		} catch (Exception e) {
			return code;
		}
		code = ByteCodec.encode(bContent);
		return code;
	}

	public static String decrypt(String strMi, String key) {

		byte[] byteMi = null;
		byte[] byteMing = null;
		String mi = "";
		try {
			SecretKeySpec mDesSpec = new SecretKeySpec(key.getBytes(), "DES");
			Cipher mDecryCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			mDecryCipher.init(Cipher.DECRYPT_MODE, mDesSpec);

			byteMi = ByteCodec.decode(strMi);
			byteMing = mDecryCipher.doFinal(byteMi);
		} catch (Exception e) {
			return mi;
		}
		// Decoding uses the platform default charset, matching content.getBytes() in encrypt.
		mi = new String(byteMing);
		return mi;
	}
}
