// Stand-in for com.tencent.qt.alg.crypt.Base64, outside code: decodes standard Base64 text.
package com.tencent.qt.alg.crypt;

public class Base64 {

    public static byte[] decode(byte[] text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
