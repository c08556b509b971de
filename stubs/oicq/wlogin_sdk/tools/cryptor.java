/*
 * Stand-in for the QQ sign-in SDK's cipher (oicq.wlogin_sdk.tools.cryptor), outside code: a TEA
 * cipher in QQ's chained mode, written from the cipher's definition. The auth server encrypts
 * qt_auth with the st key, and QQAuthorizer decrypts it with b().
 */
package oicq.wlogin_sdk.tools;

import java.security.SecureRandom;

public class cryptor {
	private static final int DELTA = 0x9E3779B9;
	private static final int ROUNDS = 16;
	private static final SecureRandom random = new SecureRandom();

	/**
	 * Encrypts in[offset, offset + len) with a 16-byte key. The plain text is framed as: one byte
	 * whose low 3 bits give the pad length, that many random pad bytes, 2 random salt bytes, the
	 * data and 7 zero bytes, so the total is a multiple of 8. Blocks are chained: each block is
	 * XORed with the previous cipher block before TEA, and the TEA output with the previous TEA
	 * input after it.
	 */
	public static byte[] a(byte[] in, int offset, int len, byte[] key) {
		int pad = (len + 10) % 8;
		if (pad != 0) {
			pad = 8 - pad;
		}
		byte[] plain = new byte[len + 10 + pad];
		byte[] noise = new byte[1 + pad + 2];
		random.nextBytes(noise);
		plain[0] = (byte) ((noise[0] & 0xF8) | pad);
		System.arraycopy(noise, 1, plain, 1, pad + 2);
		System.arraycopy(in, offset, plain, 3 + pad, len);

		int[] k = keyWords(key);
		byte[] out = new byte[plain.length];
		byte[] preCrypt = new byte[8];
		byte[] prePlain = new byte[8];
		byte[] block = new byte[8];
		for (int pos = 0; pos < plain.length; pos += 8) {
			for (int i = 0; i < 8; i++) {
				block[i] = (byte) (plain[pos + i] ^ preCrypt[i]);
			}
			byte[] crypt = encipher(block, k);
			for (int i = 0; i < 8; i++) {
				out[pos + i] = (byte) (crypt[i] ^ prePlain[i]);
			}
			System.arraycopy(block, 0, prePlain, 0, 8);
			System.arraycopy(out, pos, preCrypt, 0, 8);
		}
		return out;
	}

	/**
	 * Decrypts what a() produced from in[offset, offset + len) with the same key. Returns null
	 * when the length is not a whole number of blocks, or the framing (pad length, trailing
	 * zeros) does not check out, as it does not for a wrong key.
	 */
	public static byte[] b(byte[] in, int offset, int len, byte[] key) {
		if (len < 16 || len % 8 != 0) {
			return null;
		}
		int[] k = keyWords(key);
		byte[] plain = new byte[len];
		byte[] preCrypt = new byte[8];
		byte[] prePlain = new byte[8];
		byte[] block = new byte[8];
		for (int pos = 0; pos < len; pos += 8) {
			for (int i = 0; i < 8; i++) {
				block[i] = (byte) (in[offset + pos + i] ^ prePlain[i]);
			}
			byte[] decrypted = decipher(block, k);
			for (int i = 0; i < 8; i++) {
				plain[pos + i] = (byte) (decrypted[i] ^ preCrypt[i]);
			}
			System.arraycopy(decrypted, 0, prePlain, 0, 8);
			System.arraycopy(in, offset + pos, preCrypt, 0, 8);
		}
		int pad = plain[0] & 0x07;
		int dataLen = len - pad - 10;
		if (dataLen < 0) {
			return null;
		}
		for (int i = len - 7; i < len; i++) {
			if (plain[i] != 0) {
				return null;
			}
		}
		byte[] out = new byte[dataLen];
		System.arraycopy(plain, 3 + pad, out, 0, dataLen);
		return out;
	}

	private static int[] keyWords(byte[] key) {
		int[] k = new int[4];
		for (int i = 0; i < 4; i++) {
			k[i] = readInt(key, i * 4);
		}
		return k;
	}

	private static byte[] encipher(byte[] block, int[] k) {
		int y = readInt(block, 0);
		int z = readInt(block, 4);
		int sum = 0;
		for (int i = 0; i < ROUNDS; i++) {
			sum += DELTA;
			y += ((z << 4) + k[0]) ^ (z + sum) ^ ((z >>> 5) + k[1]);
			z += ((y << 4) + k[2]) ^ (y + sum) ^ ((y >>> 5) + k[3]);
		}
		return words(y, z);
	}

	private static byte[] decipher(byte[] block, int[] k) {
		int y = readInt(block, 0);
		int z = readInt(block, 4);
		int sum = DELTA * ROUNDS;
		for (int i = 0; i < ROUNDS; i++) {
			z -= ((y << 4) + k[2]) ^ (y + sum) ^ ((y >>> 5) + k[3]);
			y -= ((z << 4) + k[0]) ^ (z + sum) ^ ((z >>> 5) + k[1]);
			sum -= DELTA;
		}
		return words(y, z);
	}

	private static int readInt(byte[] b, int pos) {
		return ((b[pos] & 0xFF) << 24) | ((b[pos + 1] & 0xFF) << 16) | ((b[pos + 2] & 0xFF) << 8) | (b[pos + 3] & 0xFF);
	}

	private static byte[] words(int y, int z) {
		return new byte[] {(byte) (y >>> 24), (byte) (y >>> 16), (byte) (y >>> 8), (byte) y,
				(byte) (z >>> 24), (byte) (z >>> 16), (byte) (z >>> 8), (byte) z};
	}
}
