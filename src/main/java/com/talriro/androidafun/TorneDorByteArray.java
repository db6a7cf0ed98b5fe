/*
 * Reads big-endian values from a bounded slice of a caller's array by moving a cursor toward an
 * end index, or writes them into a growing stream. Each instance comes from one of the two
 * factories, and only that mode's methods work on it. getBytes returns the written bytes in
 * writing mode, or otherwise a copy of what is still unread.
 */
package com.talriro.androidafun;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;

/**
 * Big-endian byte buffer: read from a slice of an array, or written to a growing one.
 */
public class TorneDorByteArray
{
	private byte[] mData;
	private int mPosition;
	/**
	 * mPosition and mEnd are absolute indexes into mData, and mEnd is exclusive; in writing mode
	 * both stay 0, so any read throws EOFException.
	 */
	private int mEnd;
	/**
	 * Set only by the writing factory; getBytes uses it to tell the two modes apart.
	 */
	private ByteArrayOutputStream mOutput;

	public static TorneDorByteArray createByteArrayForReading(byte[] data, int offset, int length)
	{
		TorneDorByteArray array = new TorneDorByteArray();
		array.mData = data;
		array.mPosition = offset;
		// For example, offset 4 with length 3 allows reads at indexes 4, 5 and 6.
		array.mEnd = offset + length;
		return array;
	}

	public static TorneDorByteArray createByteArrayForWriting()
	{
		TorneDorByteArray array = new TorneDorByteArray();
		array.mOutput = new ByteArrayOutputStream();
		return array;
	}

	public int readUnsignedByte() throws EOFException
	{
		if (mPosition >= mEnd) {
			throw new EOFException();
		}
		return mData[mPosition++] & 0xFF;
	}

	public byte readByte() throws EOFException
	{
		return (byte) readUnsignedByte();
	}

	public boolean readBoolean() throws EOFException
	{
		return readUnsignedByte() != 0;
	}

	public short readShort() throws EOFException
	{
		// Java evaluates the two calls left to right, so the first byte becomes the high one: 0x12
		// then 0x34 give 0x1234.
		return (short) ((readUnsignedByte() << 8) | readUnsignedByte());
	}

	public int readInt() throws EOFException
	{
		// The low short is masked so its sign bits do not overwrite the high half: shorts 0x0001
		// and 0xFFFF give 0x0001FFFF, not -1.
		return (readShort() << 16) | (readShort() & 0xFFFF);
	}

	public void skip(int count) throws EOFException
	{
		// The whole count is checked before moving, so a failed skip leaves the cursor where it
		// was.
		if (mPosition + count > mEnd) {
			throw new EOFException();
		}
		mPosition += count;
	}

	public void writeByte(int value)
	{
		mOutput.write(value);
	}

	public void writeBoolean(boolean value)
	{
		mOutput.write(value ? 1 : 0);
	}

	public void writeInt(int value)
	{
		// ByteArrayOutputStream.write keeps only the low 8 bits, so each shift brings the next
		// byte down, highest first: 0x01020304 writes 1, 2, 3, 4.
		writeByte(value >>> 24);
		writeByte(value >>> 16);
		writeByte(value >>> 8);
		writeByte(value);
	}

	/** The written bytes, or the unread rest of a reading array. */
	public byte[] getBytes()
	{
		if (mOutput != null) {
			return mOutput.toByteArray();
		}
		// Copies from the cursor to the end without moving the cursor; at the end it returns an
		// empty array.
		byte[] rest = new byte[mEnd - mPosition];
		System.arraycopy(mData, mPosition, rest, 0, rest.length);
		return rest;
	}
}
