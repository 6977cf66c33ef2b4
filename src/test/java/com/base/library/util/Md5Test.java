package com.base.library.util;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;

/** The device ids rest on Md5: the standard MD5 of a string's bytes, in upper-case hex. */
public class Md5Test {

    @Test
    public void hashesAllTheStringsBytes() throws Exception {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5.md5("abc"));
        String name = "生菜用户";
        byte[] hash = MessageDigest.getInstance("MD5").digest(name.getBytes());
        assertEquals(String.format("%032X", new BigInteger(1, hash)), Md5.md5(name));
    }
}
