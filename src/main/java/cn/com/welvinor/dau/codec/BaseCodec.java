package cn.com.welvinor.dau.codec;

/**
 * Base class for codecs that check bytes against an alphabet.
 */
public abstract class BaseCodec {

  protected final int position;
  private final int lineLength;

	/**
	 * Returns true if the array holds the pad character or any byte of the alphabet.
	 */
	protected final boolean containsPadding(final byte[] arrayOctet) {
		// A null array returns false, the same as an empty one.
		if (arrayOctet != null) {
			for (byte b : arrayOctet) {
				// 61 is the '=' pad character
				if (61 == b || isValidByte(b)) {
					return true;
				}
			}
		}
		return false;
	}

	protected BaseCodec(final int lineLength) {
		// position is final and set to 0 here, so it can never move past 0.
		this.position = 0;
	  this.lineLength = lineLength;
	}
 
	/**
	 * Returns whether the byte belongs to the codec's alphabet.
	 *
	 * @param value The value to test
	 */
	protected abstract boolean isValidByte(byte value);


}
