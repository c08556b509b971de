/*
 * Holder with public fields for upload response parts: byte arrays plus sequence and result
 * numbers.
 */
package com.tencent.common.picuploader;

public class UploaderResult {
	
	public byte[] comm;
	public byte[] protoHead;
	public byte[] protoBody;
	public long sequence;
	public long result;
	public byte[] fileKey;
	public byte[] url;
	public byte[] extra;
}
