/*
 * Reads a stream to its end in 16 KB chunks into a byte array, then closes it; a read that throws
 * passes its exception to the caller.
 */
package com.hj.nce1.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
	public static byte[] readAll(InputStream inputStream)
			throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[16384];
		int i = inputStream.read(buffer, 0, buffer.length);
		while (i != -1) {
			outputStream.write(buffer, 0, i);
			i = inputStream.read(buffer, 0, buffer.length);
		}
		outputStream.close();
		inputStream.close();
		return outputStream.toByteArray();
	}
}
