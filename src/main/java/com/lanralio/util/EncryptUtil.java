/*
 * Hashes or encodes the UTF-8 bytes of a string: MD5 as uppercase hex, or standard padded Base64.
 */
package com.lanralio.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

// 摘要与编码工具类，均按UTF-8字节计算。
public class EncryptUtil {

	// MD5摘要，返回32位大写十六进制。
	public static String md5Digest(String src) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(src.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		for(byte b : digest) {
			// %02X keeps leading zeros and prints negative bytes unsigned, so -1 gives FF and the
			// 16 digest bytes give 32 digits.
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}

	// Base64编码。
	public static String base64Encoder(String src) {
		return Base64.getEncoder().encodeToString(src.getBytes(StandardCharsets.UTF_8));
	}
}
