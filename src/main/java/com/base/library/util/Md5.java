/*
 * Computes the MD5 digest of a string's bytes and returns it as 32 uppercase hex characters.
 * digest resets the state and feeds the bytes through update, which buffers them and runs
 * transformBlock on each full 64-byte block. finish then pads the message, appends its bit length
 * and encodes the four state words into the 16-byte digest. Words are kept in longs, but the
 * rotations and the byte encoding use only their low 32 bits.
 */
package com.base.library.util;

public class Md5 {

    static final byte[] PADDING = {-128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Four chaining words, updated by every transformBlock call.
     */
    private long state[] = new long[4];
    /**
     * Message length in bits, split across two words with the low word first.
     */
    private long count[] = new long[2];
    /**
     * Holds input bytes that have not yet filled a 64-byte block.
     */
    private byte buffer[] = new byte[64];
    private byte digest[] = new byte[16];
    public String hexDigest;

    private Md5() {
        reset();
    }

    public static long toUnsignedLong(byte param) {
        // Maps a signed byte to 0..255: -1 becomes 255 and 127 stays 127.
        return param < 0 ? (long) 256 + param : (long) param;
    }

    private long f(long x, long y, long z) {
        // Takes bits of y where x is set and bits of z where x is clear.
        return (x & y) | ((~x) & z);
    }

    private long ffStep(long a, long b, long c, long d, long x, long s, long ac) {
        a += f(b, c, d) + x + ac;
        // Rotates the low 32 bits left by s: the cast drops the high bits, the unsigned right
        // shift by 32 - s brings the top s bits round to the bottom, and the int result is widened
        // back to long.
        a = (int) a >>> 32 - s | (int) a << (int) s;
        a += b;
        return a;
    }

    private void reset() {
        // Sets the four chaining words to their fixed starting values and clears the bit count, so
        // one instance can hash again.
        count[0] = 0;
        count[1] = 0;
        state[0] = 0x67452301L;
        state[1] = 0xefcdab89L;
        state[2] = 0x98badcfeL;
        state[3] = 0x10325476L;
    }

    private void transformBlock(byte[] block) {
        long a = 0, b = 0, c = 0, d = 0;
        a = state[0];
        b = state[1];
        c = state[2];
        d = state[3];
        long x[] = new long[16];
        // Unpacks the block into sixteen little-endian 32-bit words, which each round reads in its
        // own order.
        decode(x, block, 64);

        // Round one uses f with the words in order; rounds two to four use g, h and i, starting at
        // words 1, 5 and 0 and stepping by 5, 3 and 7.
        a = ffStep(a, b, c, d, x[0], 7, 0xd76aa478L);
        d = ffStep(d, a, b, c, x[1], 12, 0xe8c7b756L);
        c = ffStep(c, d, a, b, x[2], 17, 0x242070dbL);
        b = ffStep(b, c, d, a, x[3], 22, 0xc1bdceeeL);
        a = ffStep(a, b, c, d, x[4], 7, 0xf57c0fafL);
        d = ffStep(d, a, b, c, x[5], 12, 0x4787c62aL);
        c = ffStep(c, d, a, b, x[6], 17, 0xa8304613L);
        b = ffStep(b, c, d, a, x[7], 22, 0xfd469501L);
        a = ffStep(a, b, c, d, x[8], 7, 0x698098d8L);
        d = ffStep(d, a, b, c, x[9], 12, 0x8b44f7afL);
        c = ffStep(c, d, a, b, x[10], 17, 0xffff5bb1L);
        b = ffStep(b, c, d, a, x[11], 22, 0x895cd7beL);
        a = ffStep(a, b, c, d, x[12], 7, 0x6b901122L);
        d = ffStep(d, a, b, c, x[13], 12, 0xfd987193L);
        c = ffStep(c, d, a, b, x[14], 17, 0xa679438eL);
        b = ffStep(b, c, d, a, x[15], 22, 0x49b40821L);

        a = ggStep(a, b, c, d, x[1], 5, 0xf61e2562L);
        d = ggStep(d, a, b, c, x[6], 9, 0xc040b340L);
        c = ggStep(c, d, a, b, x[11], 14, 0x265e5a51L);
        b = ggStep(b, c, d, a, x[0], 20, 0xe9b6c7aaL);
        a = ggStep(a, b, c, d, x[5], 5, 0xd62f105dL);
        d = ggStep(d, a, b, c, x[10], 9, 0x02441453L);
        c = ggStep(c, d, a, b, x[15], 14, 0xd8a1e681L);
        b = ggStep(b, c, d, a, x[4], 20, 0xe7d3fbc8L);
        a = ggStep(a, b, c, d, x[9], 5, 0x21e1cde6L);
        d = ggStep(d, a, b, c, x[14], 9, 0xc33707d6L);
        c = ggStep(c, d, a, b, x[3], 14, 0xf4d50d87L);
        b = ggStep(b, c, d, a, x[8], 20, 0x455a14edL);
        a = ggStep(a, b, c, d, x[13], 5, 0xa9e3e905L);
        d = ggStep(d, a, b, c, x[2], 9, 0xfcefa3f8L);
        c = ggStep(c, d, a, b, x[7], 14, 0x676f02d9L);
        b = ggStep(b, c, d, a, x[12], 20, 0x8d2a4c8aL);

        a = hhStep(a, b, c, d, x[5], 4, 0xfffa3942L);
        d = hhStep(d, a, b, c, x[8], 11, 0x8771f681L);
        c = hhStep(c, d, a, b, x[11], 16, 0x6d9d6122L);
        b = hhStep(b, c, d, a, x[14], 23, 0xfde5380cL);
        a = hhStep(a, b, c, d, x[1], 4, 0xa4beea44L);
        d = hhStep(d, a, b, c, x[4], 11, 0x4bdecfa9L);
        c = hhStep(c, d, a, b, x[7], 16, 0xf6bb4b60L);
        b = hhStep(b, c, d, a, x[10], 23, 0xbebfbc70L);
        a = hhStep(a, b, c, d, x[13], 4, 0x289b7ec6L);
        d = hhStep(d, a, b, c, x[0], 11, 0xeaa127faL);
        c = hhStep(c, d, a, b, x[3], 16, 0xd4ef3085L);
        b = hhStep(b, c, d, a, x[6], 23, 0x04881d05L);
        a = hhStep(a, b, c, d, x[9], 4, 0xd9d4d039L);
        d = hhStep(d, a, b, c, x[12], 11, 0xe6db99e5L);
        c = hhStep(c, d, a, b, x[15], 16, 0x1fa27cf8L);
        b = hhStep(b, c, d, a, x[2], 23, 0xc4ac5665L);

        a = iiStep(a, b, c, d, x[0], 6, 0xf4292244L);
        d = iiStep(d, a, b, c, x[7], 10, 0x432aff97L);
        c = iiStep(c, d, a, b, x[14], 15, 0xab9423a7L);
        b = iiStep(b, c, d, a, x[5], 21, 0xfc93a039L);
        a = iiStep(a, b, c, d, x[12], 6, 0x655b59c3L);
        d = iiStep(d, a, b, c, x[3], 10, 0x8f0ccc92L);
        c = iiStep(c, d, a, b, x[10], 15, 0xffeff47dL);
        b = iiStep(b, c, d, a, x[1], 21, 0x85845dd1L);
        a = iiStep(a, b, c, d, x[8], 6, 0x6fa87e4fL);
        d = iiStep(d, a, b, c, x[15], 10, 0xfe2ce6e0L);
        c = iiStep(c, d, a, b, x[6], 15, 0xa3014314L);
        b = iiStep(b, c, d, a, x[13], 21, 0x4e0811a1L);
        a = iiStep(a, b, c, d, x[4], 6, 0xf7537e82L);
        d = iiStep(d, a, b, c, x[11], 10, 0xbd3af235L);
        c = iiStep(c, d, a, b, x[2], 15, 0x2ad7d2bbL);
        b = iiStep(b, c, d, a, x[9], 21, 0xeb86d391L);

        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
    }

    private void update(byte[] param, int length) {
        byte[] parts = new byte[64];
        int index, partsLen;
        int i;
        index = (int) (count[0] >>> 3) & 0x3F;
        // Adds the length in bits to the low count word, carrying into the high word when the sum
        // comes out smaller than the addend.
        if ((count[0] += length << 3) < length << 3) {
            count[1]++;
        }
        count[1] += (length >>> 29);
        partsLen = 64 - index;
        // Example: with 10 bytes buffered and 100 new ones, the first 54 fill the buffer and are
        // transformed, the loop finds no further full block, and the last 46 are buffered at index
        // 0.
        if (length >= partsLen) {
            copyBytes(buffer, param, index, 0, partsLen);
            transformBlock(buffer);
            for (i = partsLen; i + 63 < length; i += 64) {
                copyBytes(parts, param, 0, i, 64);
                transformBlock(parts);
            }
            index = 0;
        } else {
            i = 0;
        }
        // Whatever is left, less than a full block, waits in the buffer for the next update or
        // finish.
        copyBytes(buffer, param, index, i, length - i);
    }

    private void copyBytes(byte[] dst, byte[] src, int dstIndex, int srcIndex, int len) {
        int i;
        for (i = 0; i < len; i++) {
            dst[dstIndex + i] = src[srcIndex + i];
        }
    }

    private void encode(byte[] dst, long[] src, int length) {
        int i = 0, j = 0;
        // Writes each word's low 32 bits as four bytes, least significant first; length is in
        // bytes, so 16 emits four words.
        while (j < length) {
            dst[j] = (byte) (src[i] & 0xffL);
            dst[j + 1] = (byte) ((src[i] >>> 8) & 0xffL);
            dst[j + 2] = (byte) ((src[i] >>> 16) & 0xffL);
            dst[j + 3] = (byte) ((src[i] >>> 24) & 0xffL);
            i++;
            j += 4;
        }
    }

    private void decode(long[] dst, byte[] src, int length) {
        int i = 0, j = 0;
        while (j < length) {
            // Rebuilds each word from four bytes, least significant first, making every byte
            // unsigned before shifting.
            dst[i] = toUnsignedLong(
                    src[j]) | toUnsignedLong(src[j + 1]) << 8 |
                    (toUnsignedLong(src[j + 2]) << 16) | (toUnsignedLong(src[j + 3]) << 24);
            i++;
            j += 4;
        }
    }

    private long g(long x, long y, long z) {
        return (x & z) | (y & (~z));
    }

    private long ggStep(long a, long b, long c, long d, long x, long s, long ac) {
        a += g(b, c, d) + x + ac;
        a = (int) a >>> 32 - s | (int) a << (int) s;
        a += b;
        return a;
    }

    public static String toHex(byte param) {
        char[] parts = {'0', '1', '2', '3',
                '4', '5', '6', '7',
                '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};
        // High nibble first, then low; the mask after the shift drops the sign bits, so byte -1
        // gives FF.
        char[] result = {parts[(param >>> 4) & 0x0F], parts[param & 0x0F]};
        return new String(result);
    }

    public static String md5(String str) {
        Md5 md5 = new Md5();
        return md5.digest(str);
    }

    private void finish() {
        byte[] bits = new byte[8];
        int index, padLen;

        // The length is encoded before padding because the padding's own update calls advance
        // count.
        encode(bits, count, 8);
        index = (int) (count[0] >>> 3) & 0x3f;
        // Pads until the buffered length reaches 56 modulo 64, leaving 8 bytes for the length:
        // index 60 needs 60 bytes, since 60 + 60 = 120 = 64 + 56.
        padLen = (index < 56) ? (56 - index) : (120 - index);
        update(PADDING, padLen);
        update(bits, 8);
        encode(digest, state, 16);
    }

    private long h(long x, long y, long z) {
        return x ^ y ^ z;
    }

    private long hhStep(long a, long b, long c, long d, long x, long s, long ac) {
        a += h(b, c, d) + x + ac;
        a = (int) a >>> 32 - s | (int) a << (int) s;
        a += b;
        return a;
    }

    private long i(long x, long y, long z) {
        return y ^ (x | (~z));
    }

    private long iiStep(long a, long b, long c, long d, long x, long s, long ac) {
        a += i(b, c, d) + x + ac;
        a = (int) a >>> 32 - s | (int) a << (int) s;
        a += b;
        return a;
    }

    public String digest(String str) {
        reset();
        // Uses the platform default charset, so the same text may hash differently on devices with
        // other defaults.
        update(str.getBytes(), str.getBytes().length);
        finish();
        hexDigest = "";
        for (int i = 0; i < 16; i++) {
            hexDigest += toHex(digest[i]);
        }
        return hexDigest;
    }

}
