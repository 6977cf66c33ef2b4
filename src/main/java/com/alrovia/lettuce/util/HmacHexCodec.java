/*
 * Signs strings with HMAC-SHA256 using keys built from three string tables and the numeric seed
 * from ApiClient.getKeySeed. The result is every second MAC byte as lowercase hex. signA builds
 * its key from table B, signB from table A, and signC from table C. Each builder appends the
 * entries at indices 1, 2, 4 and 8, then the entry indexed by the seed's low byte, so the table
 * must hold those indices.
 */
package com.alrovia.lettuce.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.alrovia.lettuce.remote.ApiClient;

public class HmacHexCodec {
    // Lookup table from which the signing key is assembled
    public static String[] indexTableA = new String[] {
            "KEY_TABLE_A_PLACEHOLDER"
    };

    // Lookup table from which the signing key is assembled
    public static String[] indexTableB = new String[]{
            "KEY_TABLE_B_PLACEHOLDER"
    };

    // Lookup table from which the signing key is assembled
    public static String[] indexTableC = new String[]{
            "KEY_TABLE_C_PLACEHOLDER"
    };

    /**
     * Worked example: for seed 300, index = 300 & 0xff = 44 and rest = 300 >> 16 = 0, so entry 44
     * is appended once after the four fixed entries. A seed of zero or below appends only the
     * fixed four.
     */
    public static String buildKeyA(int i) {
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < 4; j++) {
            sb.append(indexTableB[1 << j]);
        }
        int rest = i;
        while (rest > 0) {
            int index = rest & 0x000000ff;
            rest = i >> 16;
            sb.append(indexTableB[index]);
        }
        return sb.toString();
    }


    public static String signA(String str){
        // parseInt throws NumberFormatException if the seed is not a decimal integer.
        return hmacHalfHex(str, buildKeyA(Integer.parseInt(ApiClient.getKeySeed())));
    }


    /**
     * Keeps the bytes at indices 0, 2 and so on up to 30 of the 32-byte MAC, giving 16 bytes and
     * so 32 hex characters. If the algorithm is unavailable or the key is rejected, hmac stays
     * null and the result is "".
     */
    public static String hmacHalfHex(String text, String key) {
        byte[] hmac = null;
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "HmacSHA256");
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(keySpec);
            hmac = mac.doFinal(text.getBytes());
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeyException e) {
        }

        byte[] half = new byte[0];
        if (hmac != null) {
            half = new byte[hmac.length / 2];
            for (int i = 0; i < half.length; i++) {
                half[i] = hmac[i * 2];
            }
        }

        return toHex(half);
    }

    private static String toHex(byte[] bytes){
        String result = "";
        for(int i=0; i < bytes.length; i++){
            // The 0xFF mask stops negative bytes from sign-extending, so byte -1 gives "ff". The
            // padding turns 0x0A into "0a".
            String tmp = Integer.toHexString(0x000000FF & bytes[i]);
            if(tmp.length() == 1){
                result += "0"+tmp;
            }else{
                result += tmp;
            }
        }
        return result;
    }

    public static String buildKeyB(int i) {
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < 4; j++) {
            sb.append(indexTableA[1 << j]);
        }
        int rest = i;
        while (rest > 0) {
            int index = rest & 0x000000ff;
            rest = i >> 16;
            sb.append(indexTableA[index]);
        }
        return sb.toString();
    }

    public static String signB(String str){
        return hmacHalfHex(str, buildKeyB(Integer.parseInt(ApiClient.getKeySeed())));
    }

    public static String buildKeyC(int i) {
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < 4; j++) {
            sb.append(indexTableC[1 << j]);
        }
        int rest = i;
        while (rest > 0) {
            int index = rest & 0x000000ff;
            rest = i >> 16;
            sb.append(indexTableC[index]);
        }
        return sb.toString();
    }

    public static String signC(String str){
        return hmacHalfHex(str, buildKeyC(Integer.parseInt(ApiClient.getKeySeed())));
    }

}
