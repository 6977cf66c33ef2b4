package com.alrovia.lettuce.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** normalizeUrl keeps a URL's base; a URL without a query has no parameters to keep. */
public class AppUtilTest {

    @Test
    public void aUrlWithoutAQueryNormalizesToItsBase() {
        assertEquals("http://localhost/task?", AppUtil.normalizeUrl("http://localhost/task"));
    }
}
