/*
 * Decodes a Base64 string into bytes with Spongy Castle's decoder.
 */
package com.garrovo.my2c2psdk.utils;

import org.spongycastle.util.encoders.Base64;

public class ByteDecoder {

    public static byte[] decode(String data) {
        return Base64.decode(data);
    }
}
